/*
 * Shows one question. It loads the question by the id in the launching Intent, renders its HTML
 * content in a WebView, and lets the user share or follow it. onCreate binds the views; initViews
 * injects and attaches the presenter and sets up the WebView; initEvents wires the follow button;
 * initDatas starts the request. Results come back through questionDetailResult and attention.
 * Full-screen video from the page moves into the fullscreen frame while the main container is
 * hidden, and exitFullscreen reverses that, whether the page or the back key triggers it.
 */
package com.example.tellwin.home.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrichtext.XRichText;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.bean.QuestionBean;
import com.example.tellwin.home.contract.QuestionDetailContract;
import com.example.tellwin.home.presenter.QuestionDetailPresenter;
import com.example.tellwin.view.ShareDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 问题详情：标题和内容（网页显示，视频可全屏），分享和关注
 */
public class QuestionDetailActivity extends CpBaseActivity implements QuestionDetailContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rich_text)
    XRichText richText;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.fullscreen)
    FrameLayout frameLayout;
    @Inject
    QuestionDetailPresenter mPresenter;

    /**
     * Read from the "question" Intent extra; it is null when the extra is absent, which the follow
     * click checks for.
     */
    private String questionId;
    /**
     * First bean of the last non-empty detail result; until one arrives it is null and the share
     * click does nothing.
     */
    private QuestionBean questionBean;
    /**
     * Handed over when the page enters full screen and kept so exitFullscreen can tell the page
     * its custom view was hidden; cleared after use.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        // Binding must come before initViews, which uses webView, frameLayout and container.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection has to run before attachView, since mPresenter is null until then.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);
        setTitle(R.string.question_detail);
        // JavaScript is enabled so scripts inside the question's HTML content can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        //内容中的视频全屏时放到 fullscreen 中显示
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customViewCallback = callback;
                // The page's view goes into the fullscreen frame and the normal layout is hidden;
                // onBackPressed later reads this frame's visibility to know full screen is on.
                frameLayout.addView(view);
                frameLayout.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen();
            }
        });
    }

    @Override
    protected void initEvents() {
        attentionTv.setOnClickListener(v -> {
            // The request is skipped when checkLogin returns false or when no id was passed in.
            if (checkLogin() && questionId != null) {
                mPresenter.attention(questionId);
            }
        });
    }

    @Override
    protected void initDatas() {
        questionId = getIntent().getStringExtra("question");
        // The reply is delivered to questionDetailResult.
        mPresenter.getQuestionDetail(questionId);
    }

    @OnClick(R.id.share_iv)
    public void onViewClicked() {
        if (questionBean != null) {
            // The second argument, 2, is passed to ShareDialog as is, together with the question's
            // id and title.
            new ShareDialog(this, 2, questionBean.getQuestionId(), questionBean.getQuestionName()).show();
        }
    }

    @Override
    public void questionDetailResult(List<QuestionBean> beans) {
        // A null or empty list leaves both the screen and questionBean unchanged.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        questionBean = beans.get(0);
        titleTv.setText(questionBean.getQuestionName());
        // Any isFollow other than 0 selects the button, and the label is then chosen from the
        // selected state; for example, isFollow 1 gives the attentioned text.
        attentionTv.setSelected(questionBean.getIsFollow() != 0);
        attentionTv.setText(attentionTv.isSelected() ? R.string.attentioned : R.string.attention);
        // Null content loads as an empty page; with no base URL, relative references in the HTML
        // have nothing to resolve against.
        String content = questionBean.getIndexContent() == null ? "" : questionBean.getIndexContent();
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void attention() {
        // Flips the current selected state rather than reading a server value, then picks the
        // label from the new state, as questionDetailResult does.
        attentionTv.setSelected(!attentionTv.isSelected());
        attentionTv.setText(attentionTv.isSelected() ? R.string.attentioned : R.string.attention);
    }

    private void exitFullscreen() {
        // Restores the normal layout first. It also runs when no callback is held, for example on
        // a back press after the page has already hidden its view.
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first; only when the frame is hidden does it go on to the
        // default back handling.
        if (frameLayout.getVisibility() == View.VISIBLE) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the WebView destroyed before the base class runs its own
        // teardown.
        mPresenter.detachView();
        webView.destroy();
        super.onDestroy();
    }
}
