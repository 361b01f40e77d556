/*
 * Shows one of four info pages in a WebView, chosen by the "type" intent extra. Values 0 through 3
 * each set a matching title and load a page by file name. readHtmlFormAssets configures the
 * WebView, loads the page under a fixed base address and installs MyWebViewClient. That client
 * hands every link to an outside viewer, and for type 3 only it writes a year-and-version label
 * into the finished page. The client reads type, so type is set in initDatas before any page is
 * loaded.
 */
package com.example.tellwin.mine.act;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.utils.OSUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;

public class TextActivity extends CpBaseActivity {
    @BindView(R.id.text)
    WebView mWebView;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // A missing extra defaults to 0. A value outside 0 to 3 sets no title and loads nothing.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle(R.string.accounting_rules);
            readHtmlFormAssets("设置1服务内容.html");
        } else if (type == 1) {
            setTitle(R.string.help_center);
            readHtmlFormAssets("设置2帮助中心.html");
        } else if (type == 2) {
            setTitle(R.string.contact_us);
            readHtmlFormAssets("设置3联系我们.html");
        } else if (type == 3) {
            setTitle(R.string.privacy_policy);
            readHtmlFormAssets("用户服务协议及隐私政策.html");
        }

    }

    /**
     * Both overloads hand the target to an ACTION_VIEW intent and return true, so the WebView
     * never follows a link itself. The request form covers newer API levels and the string form
     * covers older ones.
     */
    class MyWebViewClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
            startActivity(intent);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The label is the current year, the letter v and the app's version name, so version
            // name 1.2.0 gives the year followed by v1.2.0. The posted script sets the inner HTML
            // of every element with class version_name to that label.
            if (type == 3) {
                mWebView.post(()->{
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    String versionName = OSUtils.getVersionName(getBaseContext());
                    String version = currentYear + "v" + versionName;
                    String func = "function setVersion(){ var versions= document.getElementsByClassName('version_name');for (var i=0;i<versions.length;i++){" +
                            "    versions[i].innerHTML = '" + version + "';" +
                            "}} setVersion();";
                    mWebView.loadUrl("javascript:" + func);
                });
            }
        }
    }

    private void readHtmlFormAssets(String filename) {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // On API 16 and up the setter is called directly. Below that it is found by reflection,
        // and any lookup or call failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {   //运行android4.1及以上版本
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            //否则使用反射，这样可以解决运行android 4.1以下的浏览器跨域问题
            Method m = null;
            try {
                m = mWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(mWebView.getSettings(), true);
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Fully transparent, so the activity background shows through.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        mWebView.loadUrl("https://docs.example/privacy-pages/" + filename);
        mWebView.setWebViewClient(new MyWebViewClient());

    }

}
