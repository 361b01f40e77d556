package com.example.tellwin.base;

import com.example.tellwin.CallService;
import com.example.tellwin.IdentitySelectActivity;
import com.example.tellwin.MainActivity;
import com.example.tellwin.home.StudentHomeFragment;
import com.example.tellwin.home.TeacherHomeFragment;
import com.example.tellwin.home.act.ActDetailActivity;
import com.example.tellwin.home.act.HuoDongListActivity;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.home.act.SearchActivity;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.home.act.UploadWorkActivity;
import com.example.tellwin.mine.MineFragment;
import com.example.tellwin.mine.act.ApplyResultActivity;
import com.example.tellwin.mine.act.BindActivity;
import com.example.tellwin.mine.act.CancellationActivity;
import com.example.tellwin.mine.act.CreditsExchangeActivity;
import com.example.tellwin.mine.act.FeeDescriptionActivity;
import com.example.tellwin.mine.act.FeedBackActivity;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.act.MineAttentionActivity;
import com.example.tellwin.mine.act.MineDetailActivity;
import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.mine.act.OrderListActivity;
import com.example.tellwin.mine.act.RechargeActivity;
import com.example.tellwin.mine.act.ShareRecordActivity;
import com.example.tellwin.mine.act.WalletActivity;
import com.example.tellwin.mine.act.WithdrawMoneyActivity;
import com.example.tellwin.mine.fragment.AttentionQuestionFragment;
import com.example.tellwin.mine.fragment.AttentionTeacherFragment;
import com.example.tellwin.question.QuestionFragment;
import com.example.tellwin.question.act.AnswerActivity;
import com.example.tellwin.question.act.WriteBroadActivity;
import com.example.tellwin.view.ShareDialog;

public interface RxComponent {
    /**
     * MainActivity_MembersInjector sets this screen's mPresenter.
     */
    MainActivity inject(MainActivity target);

    /**
     * Login screen, also opened by AppHelper.checkLogin when no user is stored.
     */
    LoginRegisterActivity inject(LoginRegisterActivity target);

    /**
     * Student and teacher home fragments are separate targets, and each needs its own entry.
     */
    StudentHomeFragment inject(StudentHomeFragment target);

    IdentitySelectActivity inject(IdentitySelectActivity target);

    HuoDongListActivity inject(HuoDongListActivity target);

    ActDetailActivity inject(ActDetailActivity target);

    UploadWorkActivity inject(UploadWorkActivity target);

    SearchActivity inject(SearchActivity target);

    QuestionDetailActivity inject(QuestionDetailActivity target);

    TeacherDetailActivity inject(TeacherDetailActivity target);

    /**
     * Targets from here on cover the personal area: profile, wallet, orders, attention lists and
     * account.
     */
    MineFragment inject(MineFragment target);

    MineDetailActivity inject(MineDetailActivity target);

    ApplyResultActivity inject(ApplyResultActivity target);

    WalletActivity inject(WalletActivity target);

    FeeDescriptionActivity inject(FeeDescriptionActivity target);

    OrderListActivity inject(OrderListActivity target);

    MineAttentionActivity inject(MineAttentionActivity target);

    AttentionQuestionFragment inject(AttentionQuestionFragment target);

    AttentionTeacherFragment inject(AttentionTeacherFragment target);

    /**
     * Question tab and its answering screens.
     */
    QuestionFragment inject(QuestionFragment target);

    OrderDetailActivity inject(OrderDetailActivity target);

    TeacherHomeFragment inject(TeacherHomeFragment target);

    AnswerActivity inject(AnswerActivity target);

    WriteBroadActivity inject(WriteBroadActivity target);

    RechargeActivity inject(RechargeActivity target);

    BindActivity inject(BindActivity target);

    CreditsExchangeActivity inject(CreditsExchangeActivity target);

    FeedBackActivity inject(FeedBackActivity target);

    WithdrawMoneyActivity inject(WithdrawMoneyActivity target);

    /**
     * Targets need not be screens: this dialog and the service below are filled the same way.
     */
    ShareDialog inject(ShareDialog target);

    ShareRecordActivity inject(ShareRecordActivity target);

    CancellationActivity inject(CancellationActivity target);

    CallService inject(CallService target);
}
