/*
 * Shows the user's followed questions and teachers as two pages of a ViewPager, with a two-button
 * RadioGroup acting as its tab bar. initViews injects and attaches the presenter, then fills the
 * pager with a question fragment at index 0 and a teacher fragment at index 1. initEvents keeps
 * the tab and the page in step in both directions. The list-result callbacks from the contract do
 * nothing here.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.adapter.AttentionVpAdapter;
import com.example.tellwin.mine.bean.AttentionQuestionBean;
import com.example.tellwin.mine.bean.AttentionTeacherBean;
import com.example.tellwin.mine.contract.MineAttentionContract;
import com.example.tellwin.mine.fragment.AttentionQuestionFragment;
import com.example.tellwin.mine.fragment.AttentionTeacherFragment;
import com.example.tellwin.mine.presenter.MineAttentionPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MineAttentionActivity extends CpBaseActivity implements MineAttentionContract.View {
    private String[] titles = {"问题", "老师"};
    @Inject
    MineAttentionPresenter mPresenter;
    @BindView(R.id.question_rbtn)
    RadioButton questionRbtn;
    @BindView(R.id.teacher_rbtn)
    RadioButton teacherRbtn;
    @BindView(R.id.mine_attention_tab)
    RadioGroup mineAttentionTab;
    @BindView(R.id.attention_vp)
    ViewPager attentionVp;
    private AttentionVpAdapter attentionVpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_attention);
        // Binding comes before the init steps because each of them reads bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
        // The order of this list fixes the page indices that both listeners below rely on;
        // reordering it means changing them too.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AttentionQuestionFragment());
        fragmentList.add(new AttentionTeacherFragment());
        attentionVpAdapter = new AttentionVpAdapter(getSupportFragmentManager(), fragmentList);
        attentionVp.setAdapter(attentionVpAdapter);
    }

    @Override
    protected void initEvents() {
        // Checked before the listener is attached, so nothing fires at start; the pager already
        // starts on page 0.
        mineAttentionTab.check(R.id.question_rbtn);
        // page 0 holds questions, page 1 holds teachers
        mineAttentionTab.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.question_rbtn:
                    attentionVp.setCurrentItem(0);
                    break;
                case R.id.teacher_rbtn:
                    attentionVp.setCurrentItem(1);
                    break;
            }
        });
        attentionVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching button, whose listener then asks the pager for the
                // page it is already on.
                switch (position) {
                    case 0:
                        mineAttentionTab.check(R.id.question_rbtn);
                        break;
                    case 1:
                        mineAttentionTab.check(R.id.teacher_rbtn);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initDatas() {
        setTitle(R.string.mine_attention);
    }

    @Override
    public void attentionQuestionListResult(boolean isLoadMore, List<AttentionQuestionBean> list) {

    }

    @Override
    public void attentionTeacherListResult(boolean isLoadMore, List<AttentionTeacherBean> list) {

    }
}
