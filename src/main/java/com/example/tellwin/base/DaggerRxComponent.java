/*
 * Connects presenters to the activities, fragments, dialog and service that use them, drawing on
 * one outside dependency: a BaseAppComponent that supplies the TwjfApi. Builder.build checks that
 * the BaseAppComponent was set and then constructs the component, whose constructor runs
 * initialize once to build the whole provider graph. In that graph a single GetKPApiProvider feeds
 * the API into a factory per presenter type, and each MembersInjector holds the presenter
 * providers its target needs. Callers pass an already created object to the matching inject
 * overload, which fills its fields through that injector and returns the same object. The provider
 * and injector fields are the shared state; initialize writes them and the inject methods only
 * read them.
 */
package com.example.tellwin.base;

import com.example.tellwin.CallService;
import com.example.tellwin.CallService_MembersInjector;
import com.example.tellwin.IdentitySelectActivity;
import com.example.tellwin.IdentitySelectActivity_MembersInjector;
import com.example.tellwin.MainActivity;
import com.example.tellwin.MainActivity_MembersInjector;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.home.StudentHomeFragment;
import com.example.tellwin.home.StudentHomeFragment_MembersInjector;
import com.example.tellwin.home.TeacherHomeFragment;
import com.example.tellwin.home.TeacherHomeFragment_MembersInjector;
import com.example.tellwin.home.act.ActDetailActivity;
import com.example.tellwin.home.act.ActDetailActivity_MembersInjector;
import com.example.tellwin.home.act.HuoDongListActivity;
import com.example.tellwin.home.act.HuoDongListActivity_MembersInjector;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.home.act.QuestionDetailActivity_MembersInjector;
import com.example.tellwin.home.act.SearchActivity;
import com.example.tellwin.home.act.SearchActivity_MembersInjector;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.home.act.TeacherDetailActivity_MembersInjector;
import com.example.tellwin.home.act.UploadWorkActivity;
import com.example.tellwin.home.act.UploadWorkActivity_MembersInjector;
import com.example.tellwin.home.presenter.ActivityDetailPresenter;
import com.example.tellwin.home.presenter.ActivityDetailPresenter_Factory;
import com.example.tellwin.home.presenter.ActivityListPresenter;
import com.example.tellwin.home.presenter.ActivityListPresenter_Factory;
import com.example.tellwin.home.presenter.AnwerHomePresenter;
import com.example.tellwin.home.presenter.AnwerHomePresenter_Factory;
import com.example.tellwin.home.presenter.NormalHomePresenter;
import com.example.tellwin.home.presenter.NormalHomePresenter_Factory;
import com.example.tellwin.home.presenter.QuestionDetailPresenter;
import com.example.tellwin.home.presenter.QuestionDetailPresenter_Factory;
import com.example.tellwin.home.presenter.SearchPresenter;
import com.example.tellwin.home.presenter.SearchPresenter_Factory;
import com.example.tellwin.home.presenter.TeacherDetailPresenter;
import com.example.tellwin.home.presenter.TeacherDetailPresenter_Factory;
import com.example.tellwin.home.presenter.UploadWorkPresenter;
import com.example.tellwin.home.presenter.UploadWorkPresenter_Factory;
import com.example.tellwin.mine.MineFragment;
import com.example.tellwin.mine.MineFragment_MembersInjector;
import com.example.tellwin.mine.act.ApplyResultActivity;
import com.example.tellwin.mine.act.ApplyResultActivity_MembersInjector;
import com.example.tellwin.mine.act.BindActivity;
import com.example.tellwin.mine.act.BindActivity_MembersInjector;
import com.example.tellwin.mine.act.CancellationActivity;
import com.example.tellwin.mine.act.CancellationActivity_MembersInjector;
import com.example.tellwin.mine.act.CreditsExchangeActivity;
import com.example.tellwin.mine.act.CreditsExchangeActivity_MembersInjector;
import com.example.tellwin.mine.act.FeeDescriptionActivity;
import com.example.tellwin.mine.act.FeeDescriptionActivity_MembersInjector;
import com.example.tellwin.mine.act.FeedBackActivity;
import com.example.tellwin.mine.act.FeedBackActivity_MembersInjector;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.act.LoginRegisterActivity_MembersInjector;
import com.example.tellwin.mine.act.MineAttentionActivity;
import com.example.tellwin.mine.act.MineAttentionActivity_MembersInjector;
import com.example.tellwin.mine.act.MineDetailActivity;
import com.example.tellwin.mine.act.MineDetailActivity_MembersInjector;
import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.mine.act.OrderDetailActivity_MembersInjector;
import com.example.tellwin.mine.act.OrderListActivity;
import com.example.tellwin.mine.act.OrderListActivity_MembersInjector;
import com.example.tellwin.mine.act.RechargeActivity;
import com.example.tellwin.mine.act.RechargeActivity_MembersInjector;
import com.example.tellwin.mine.act.ShareRecordActivity;
import com.example.tellwin.mine.act.ShareRecordActivity_MembersInjector;
import com.example.tellwin.mine.act.WalletActivity;
import com.example.tellwin.mine.act.WalletActivity_MembersInjector;
import com.example.tellwin.mine.act.WithdrawMoneyActivity;
import com.example.tellwin.mine.act.WithdrawMoneyActivity_MembersInjector;
import com.example.tellwin.mine.fragment.AttentionQuestionFragment;
import com.example.tellwin.mine.fragment.AttentionQuestionFragment_MembersInjector;
import com.example.tellwin.mine.fragment.AttentionTeacherFragment;
import com.example.tellwin.mine.fragment.AttentionTeacherFragment_MembersInjector;
import com.example.tellwin.mine.presenter.ApplyResultPresenter;
import com.example.tellwin.mine.presenter.ApplyResultPresenter_Factory;
import com.example.tellwin.mine.presenter.AttentionQuestionPresenter;
import com.example.tellwin.mine.presenter.AttentionQuestionPresenter_Factory;
import com.example.tellwin.mine.presenter.AttentionTeacherPresenter;
import com.example.tellwin.mine.presenter.AttentionTeacherPresenter_Factory;
import com.example.tellwin.mine.presenter.BindPresenter;
import com.example.tellwin.mine.presenter.BindPresenter_Factory;
import com.example.tellwin.mine.presenter.CallPresenter;
import com.example.tellwin.mine.presenter.CallPresenter_Factory;
import com.example.tellwin.mine.presenter.CancellationAccountPresenter;
import com.example.tellwin.mine.presenter.CancellationAccountPresenter_Factory;
import com.example.tellwin.mine.presenter.CreditsExchangePresenter;
import com.example.tellwin.mine.presenter.CreditsExchangePresenter_Factory;
import com.example.tellwin.mine.presenter.FeeDescriptionPresenter;
import com.example.tellwin.mine.presenter.FeeDescriptionPresenter_Factory;
import com.example.tellwin.mine.presenter.FeedBackPresenter;
import com.example.tellwin.mine.presenter.FeedBackPresenter_Factory;
import com.example.tellwin.mine.presenter.IdentitySelectPresenter;
import com.example.tellwin.mine.presenter.IdentitySelectPresenter_Factory;
import com.example.tellwin.mine.presenter.LoginRegisterPresenter;
import com.example.tellwin.mine.presenter.LoginRegisterPresenter_Factory;
import com.example.tellwin.mine.presenter.MainPresenter;
import com.example.tellwin.mine.presenter.MainPresenter_Factory;
import com.example.tellwin.mine.presenter.MineAttentionPresenter;
import com.example.tellwin.mine.presenter.MineAttentionPresenter_Factory;
import com.example.tellwin.mine.presenter.MineDetailPresenter;
import com.example.tellwin.mine.presenter.MineDetailPresenter_Factory;
import com.example.tellwin.mine.presenter.MinePresenter;
import com.example.tellwin.mine.presenter.MinePresenter_Factory;
import com.example.tellwin.mine.presenter.OrderDetailPresenter;
import com.example.tellwin.mine.presenter.OrderDetailPresenter_Factory;
import com.example.tellwin.mine.presenter.OrderListPresenter;
import com.example.tellwin.mine.presenter.OrderListPresenter_Factory;
import com.example.tellwin.mine.presenter.RechargePresenter;
import com.example.tellwin.mine.presenter.RechargePresenter_Factory;
import com.example.tellwin.mine.presenter.ShareRecordPresenter;
import com.example.tellwin.mine.presenter.ShareRecordPresenter_Factory;
import com.example.tellwin.mine.presenter.WalletPresenter;
import com.example.tellwin.mine.presenter.WalletPresenter_Factory;
import com.example.tellwin.mine.presenter.WithdrawMoneyPresenter;
import com.example.tellwin.mine.presenter.WithdrawMoneyPresenter_Factory;
import com.example.tellwin.question.QuestionFragment;
import com.example.tellwin.question.QuestionFragment_MembersInjector;
import com.example.tellwin.question.act.AnswerActivity;
import com.example.tellwin.question.act.AnswerActivity_MembersInjector;
import com.example.tellwin.question.act.WriteBroadActivity;
import com.example.tellwin.question.act.WriteBroadActivity_MembersInjector;
import com.example.tellwin.question.presenter.AnswerPresenter;
import com.example.tellwin.question.presenter.AnswerPresenter_Factory;
import com.example.tellwin.question.presenter.QuestionPresenter;
import com.example.tellwin.question.presenter.QuestionPresenter_Factory;
import com.example.tellwin.question.presenter.WriteBroadPresenter;
import com.example.tellwin.question.presenter.WriteBroadPresenter_Factory;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.ShareDialog_MembersInjector;
import com.example.tellwin.view.SharePresenter;
import com.example.tellwin.view.SharePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements RxComponent with one inject overload per target type. Java picks the overload by the
 * static type of the argument, so an object whose declared type is one of these classes is handled
 * by that class's injector.
 */
public final class DaggerRxComponent implements RxComponent {
  /**
   * Injector fields, one per target type. Each one stays null until initialize assigns it, and
   * initialize assigns it only after the presenter providers it is built from.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<LoginRegisterActivity> loginRegisterActivityMembersInjector;

  private MembersInjector<StudentHomeFragment> studentHomeFragmentMembersInjector;

  /**
   * Injector for the identity selection screen, built from the IdentitySelectPresenter provider
   * alone.
   */
  private MembersInjector<IdentitySelectActivity> identitySelectActivityMembersInjector;

  private MembersInjector<HuoDongListActivity> huoDongListActivityMembersInjector;

  private MembersInjector<ActDetailActivity> actDetailActivityMembersInjector;

  private MembersInjector<UploadWorkActivity> uploadWorkActivityMembersInjector;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<QuestionDetailActivity> questionDetailActivityMembersInjector;

  private MembersInjector<TeacherDetailActivity> teacherDetailActivityMembersInjector;

  /**
   * The MineFragment injector shares minePresenterProvider with the StudentHomeFragment and
   * WalletActivity injectors instead of having its own provider.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<MineDetailActivity> mineDetailActivityMembersInjector;

  private MembersInjector<ApplyResultActivity> applyResultActivityMembersInjector;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  private MembersInjector<FeeDescriptionActivity> feeDescriptionActivityMembersInjector;

  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

  private MembersInjector<MineAttentionActivity> mineAttentionActivityMembersInjector;

  private MembersInjector<AttentionQuestionFragment> attentionQuestionFragmentMembersInjector;

  private MembersInjector<AttentionTeacherFragment> attentionTeacherFragmentMembersInjector;

  private MembersInjector<QuestionFragment> questionFragmentMembersInjector;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * The TeacherHomeFragment injector is built from anwerHomePresenterProvider, not from a provider
   * named after the fragment.
   */
  private MembersInjector<TeacherHomeFragment> teacherHomeFragmentMembersInjector;

  private MembersInjector<AnswerActivity> answerActivityMembersInjector;

  private MembersInjector<WriteBroadActivity> writeBroadActivityMembersInjector;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private MembersInjector<BindActivity> bindActivityMembersInjector;

  private MembersInjector<CreditsExchangeActivity> creditsExchangeActivityMembersInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private MembersInjector<WithdrawMoneyActivity> withdrawMoneyActivityMembersInjector;

  private MembersInjector<ShareDialog> shareDialogMembersInjector;

  private MembersInjector<ShareRecordActivity> shareRecordActivityMembersInjector;

  private MembersInjector<CancellationActivity> cancellationActivityMembersInjector;

  /**
   * Injector for CallService, so injection here also covers a service and is not tied to screens.
   */
  private MembersInjector<CallService> callServiceMembersInjector;

  /**
   * Source of the TwjfApi for every presenter factory set up in initialize. It asks the
   * BaseAppComponent on each get() and keeps no copy of its own.
   */
  private Provider<TwjfApi> getKPApiProvider;

  /**
   * Presenter providers, one per presenter type. None of them is wrapped in a caching provider
   * here, so any reuse of a presenter instance between get() calls is up to the factory itself.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<LoginRegisterPresenter> loginRegisterPresenterProvider;

  private Provider<NormalHomePresenter> normalHomePresenterProvider;

  /**
   * Read by three injectors (StudentHomeFragment, MineFragment and WalletActivity), so it has to
   * be assigned before the first of them in initialize.
   */
  private Provider<MinePresenter> minePresenterProvider;

  private Provider<IdentitySelectPresenter> identitySelectPresenterProvider;

  private Provider<ActivityListPresenter> activityListPresenterProvider;

  private Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

  private Provider<UploadWorkPresenter> uploadWorkPresenterProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  private Provider<QuestionDetailPresenter> questionDetailPresenterProvider;

  private Provider<TeacherDetailPresenter> teacherDetailPresenterProvider;

  private Provider<MineDetailPresenter> mineDetailPresenterProvider;

  private Provider<ApplyResultPresenter> applyResultPresenterProvider;

  private Provider<WalletPresenter> walletPresenterProvider;

  private Provider<FeeDescriptionPresenter> feeDescriptionPresenterProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private Provider<MineAttentionPresenter> mineAttentionPresenterProvider;

  private Provider<AttentionQuestionPresenter> attentionQuestionPresenterProvider;

  private Provider<AttentionTeacherPresenter> attentionTeacherPresenterProvider;

  private Provider<QuestionPresenter> questionPresenterProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Feeds the TeacherHomeFragment injector.
   */
  private Provider<AnwerHomePresenter> anwerHomePresenterProvider;

  private Provider<AnswerPresenter> answerPresenterProvider;

  private Provider<WriteBroadPresenter> writeBroadPresenterProvider;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private Provider<BindPresenter> bindPresenterProvider;

  private Provider<CreditsExchangePresenter> creditsExchangePresenterProvider;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private Provider<WithdrawMoneyPresenter> withdrawMoneyPresenterProvider;

  /**
   * Feeds the ShareDialog injector rather than an activity.
   */
  private Provider<SharePresenter> sharePresenterProvider;

  private Provider<ShareRecordPresenter> shareRecordPresenterProvider;

  private Provider<CancellationAccountPresenter> cancellationAccountPresenterProvider;

  /**
   * Feeds the CallService injector.
   */
  private Provider<CallPresenter> callPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing
   * BaseAppComponent. initialize therefore runs once, with a non-null dependency, before any
   * inject call can read the fields.
   */
  private DaggerRxComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. Builders share no state, so separate builders produce
   * components with separate provider graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the graph in dependency order: the API provider first, then, for each target, its
   * presenter providers followed by its injector. Each create call receives the current value of a
   * field, not the field itself. If an assignment moved below a create that uses it, that create
   * would be handed null. For example, moving the getKPApiProvider line below the MainPresenter
   * factory line would give that factory a null API provider.
   */
  private void initialize(final Builder builder) {
    // Wraps the BaseAppComponent that build has already checked is non-null. Every presenter
    // factory below receives this same provider object.
    this.getKPApiProvider = new GetKPApiProvider(builder.baseAppComponent);
    // The noOp members injector means no fields of MainPresenter are filled after construction, so
    // the API provider is its only dependency supplied here.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getKPApiProvider);
    // The MainActivity injector is built from one provider, so its injected fields come from
    // MainPresenter alone.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
    // Same pattern as MainPresenter: a noOp members injector plus the shared API provider.
    this.loginRegisterPresenterProvider =
        LoginRegisterPresenter_Factory.create(
            MembersInjectors.<LoginRegisterPresenter>noOp(), getKPApiProvider);
    this.loginRegisterActivityMembersInjector =
        LoginRegisterActivity_MembersInjector.create(
            loginRegisterPresenterProvider);
    // NormalHomePresenter and MinePresenter are both set up before the StudentHomeFragment
    // injector, which takes both providers.
    this.normalHomePresenterProvider =
        NormalHomePresenter_Factory.create(
            MembersInjectors.<NormalHomePresenter>noOp(), getKPApiProvider);
    // This is the one place MinePresenter's provider is created. It is reused further down by the
    // MineFragment and WalletActivity injectors, so it must stay above both.
    this.minePresenterProvider =
        MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), getKPApiProvider);
    // Two arguments of different Provider types, so swapping them would fail to compile instead of
    // silently mixing up presenters.
    this.studentHomeFragmentMembersInjector =
        StudentHomeFragment_MembersInjector.create(
            normalHomePresenterProvider, minePresenterProvider);
    this.identitySelectPresenterProvider =
        IdentitySelectPresenter_Factory.create(
            MembersInjectors.<IdentitySelectPresenter>noOp(), getKPApiProvider);
    this.identitySelectActivityMembersInjector =
        IdentitySelectActivity_MembersInjector.create(
            identitySelectPresenterProvider);
    // ActivityListPresenter backs HuoDongListActivity, whose injector is created next.
    this.activityListPresenterProvider =
        ActivityListPresenter_Factory.create(
            MembersInjectors.<ActivityListPresenter>noOp(), getKPApiProvider);
    this.huoDongListActivityMembersInjector =
        HuoDongListActivity_MembersInjector.create(activityListPresenterProvider);
    // ActivityDetailPresenter backs ActDetailActivity.
    this.activityDetailPresenterProvider =
        ActivityDetailPresenter_Factory.create(
            MembersInjectors.<ActivityDetailPresenter>noOp(), getKPApiProvider);
    this.actDetailActivityMembersInjector =
        ActDetailActivity_MembersInjector.create(activityDetailPresenterProvider);
    this.uploadWorkPresenterProvider =
        UploadWorkPresenter_Factory.create(
            MembersInjectors.<UploadWorkPresenter>noOp(), getKPApiProvider);
    this.uploadWorkActivityMembersInjector =
        UploadWorkActivity_MembersInjector.create(uploadWorkPresenterProvider);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp(), getKPApiProvider);
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(searchPresenterProvider);
    // QuestionDetailPresenter and its activity follow the same pair pattern as the entries above.
    this.questionDetailPresenterProvider =
        QuestionDetailPresenter_Factory.create(
            MembersInjectors.<QuestionDetailPresenter>noOp(), getKPApiProvider);
    this.questionDetailActivityMembersInjector =
        QuestionDetailActivity_MembersInjector.create(questionDetailPresenterProvider);
    this.teacherDetailPresenterProvider =
        TeacherDetailPresenter_Factory.create(
            MembersInjectors.<TeacherDetailPresenter>noOp(), getKPApiProvider);
    this.teacherDetailActivityMembersInjector =
        TeacherDetailActivity_MembersInjector.create(teacherDetailPresenterProvider);
    // No new presenter is created here: the MineFragment injector reuses minePresenterProvider
    // from the StudentHomeFragment step.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(minePresenterProvider);
    this.mineDetailPresenterProvider =
        MineDetailPresenter_Factory.create(
            MembersInjectors.<MineDetailPresenter>noOp(), getKPApiProvider);
    this.mineDetailActivityMembersInjector =
        MineDetailActivity_MembersInjector.create(mineDetailPresenterProvider);
    // ApplyResultPresenter and its activity injector form one more provider-then-injector pair.
    this.applyResultPresenterProvider =
        ApplyResultPresenter_Factory.create(
            MembersInjectors.<ApplyResultPresenter>noOp(), getKPApiProvider);
    this.applyResultActivityMembersInjector =
        ApplyResultActivity_MembersInjector.create(applyResultPresenterProvider);
    // walletPresenterProvider is assigned just above the WalletActivity injector because that
    // injector needs it.
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.<WalletPresenter>noOp(), getKPApiProvider);
    // WalletActivity takes two providers: the shared MinePresenter provider and its own
    // WalletPresenter provider.
    this.walletActivityMembersInjector =
        WalletActivity_MembersInjector.create(
            minePresenterProvider, walletPresenterProvider);
    this.feeDescriptionPresenterProvider =
        FeeDescriptionPresenter_Factory.create(
            MembersInjectors.<FeeDescriptionPresenter>noOp(), getKPApiProvider);
    this.feeDescriptionActivityMembersInjector =
        FeeDescriptionActivity_MembersInjector.create(
            feeDescriptionPresenterProvider);
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(), getKPApiProvider);
    this.orderListActivityMembersInjector =
        OrderListActivity_MembersInjector.create(orderListPresenterProvider);
    // The attention screen and its two fragments get three separate presenter providers, one each,
    // even though they form one feature.
    this.mineAttentionPresenterProvider =
        MineAttentionPresenter_Factory.create(
            MembersInjectors.<MineAttentionPresenter>noOp(), getKPApiProvider);
    this.mineAttentionActivityMembersInjector =
        MineAttentionActivity_MembersInjector.create(mineAttentionPresenterProvider);
    // AttentionQuestionFragment's presenter provider, assigned before its injector like the
    // others.
    this.attentionQuestionPresenterProvider =
        AttentionQuestionPresenter_Factory.create(
            MembersInjectors.<AttentionQuestionPresenter>noOp(), getKPApiProvider);
    this.attentionQuestionFragmentMembersInjector =
        AttentionQuestionFragment_MembersInjector.create(
            attentionQuestionPresenterProvider);
    // AttentionTeacherFragment's presenter provider, independent of the question one above.
    this.attentionTeacherPresenterProvider =
        AttentionTeacherPresenter_Factory.create(
            MembersInjectors.<AttentionTeacherPresenter>noOp(), getKPApiProvider);
    this.attentionTeacherFragmentMembersInjector =
        AttentionTeacherFragment_MembersInjector.create(
            attentionTeacherPresenterProvider);
    // QuestionPresenter backs QuestionFragment. QuestionDetailPresenter is a different provider
    // set up earlier.
    this.questionPresenterProvider =
        QuestionPresenter_Factory.create(
            MembersInjectors.<QuestionPresenter>noOp(), getKPApiProvider);
    this.questionFragmentMembersInjector =
        QuestionFragment_MembersInjector.create(questionPresenterProvider);
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.<OrderDetailPresenter>noOp(), getKPApiProvider);
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
    // AnwerHomePresenter is the presenter for TeacherHomeFragment, whose injector follows.
    this.anwerHomePresenterProvider =
        AnwerHomePresenter_Factory.create(
            MembersInjectors.<AnwerHomePresenter>noOp(), getKPApiProvider);
    this.teacherHomeFragmentMembersInjector =
        TeacherHomeFragment_MembersInjector.create(anwerHomePresenterProvider);
    // AnswerPresenter backs AnswerActivity. It is a separate type from AnwerHomePresenter above.
    this.answerPresenterProvider =
        AnswerPresenter_Factory.create(
            MembersInjectors.<AnswerPresenter>noOp(), getKPApiProvider);
    this.answerActivityMembersInjector =
        AnswerActivity_MembersInjector.create(answerPresenterProvider);
    this.writeBroadPresenterProvider =
        WriteBroadPresenter_Factory.create(
            MembersInjectors.<WriteBroadPresenter>noOp(), getKPApiProvider);
    this.writeBroadActivityMembersInjector =
        WriteBroadActivity_MembersInjector.create(writeBroadPresenterProvider);
    // The recharge, bind, credits, feedback and withdraw pairs below repeat the single-provider
    // pattern. Each presenter is created just before its injector.
    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.<RechargePresenter>noOp(), getKPApiProvider);
    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(rechargePresenterProvider);
    this.bindPresenterProvider =
        BindPresenter_Factory.create(
            MembersInjectors.<BindPresenter>noOp(), getKPApiProvider);
    this.bindActivityMembersInjector =
        BindActivity_MembersInjector.create(bindPresenterProvider);
    this.creditsExchangePresenterProvider =
        CreditsExchangePresenter_Factory.create(
            MembersInjectors.<CreditsExchangePresenter>noOp(), getKPApiProvider);
    this.creditsExchangeActivityMembersInjector =
        CreditsExchangeActivity_MembersInjector.create(
            creditsExchangePresenterProvider);
    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(
            MembersInjectors.<FeedBackPresenter>noOp(), getKPApiProvider);
    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
    this.withdrawMoneyPresenterProvider =
        WithdrawMoneyPresenter_Factory.create(
            MembersInjectors.<WithdrawMoneyPresenter>noOp(), getKPApiProvider);
    this.withdrawMoneyActivityMembersInjector =
        WithdrawMoneyActivity_MembersInjector.create(withdrawMoneyPresenterProvider);
    // SharePresenter backs ShareDialog, a dialog rather than an activity or fragment.
    this.sharePresenterProvider =
        SharePresenter_Factory.create(
            MembersInjectors.<SharePresenter>noOp(), getKPApiProvider);
    this.shareDialogMembersInjector =
        ShareDialog_MembersInjector.create(sharePresenterProvider);
    this.shareRecordPresenterProvider =
        ShareRecordPresenter_Factory.create(
            MembersInjectors.<ShareRecordPresenter>noOp(), getKPApiProvider);
    this.shareRecordActivityMembersInjector =
        ShareRecordActivity_MembersInjector.create(shareRecordPresenterProvider);
    // CancellationAccountPresenter backs CancellationActivity. The names differ, but the pairing
    // is fixed by this create call.
    this.cancellationAccountPresenterProvider =
        CancellationAccountPresenter_Factory.create(
            MembersInjectors.<CancellationAccountPresenter>noOp(), getKPApiProvider);
    this.cancellationActivityMembersInjector =
        CancellationActivity_MembersInjector.create(
            cancellationAccountPresenterProvider);
    // The last pair: CallPresenter for CallService. Nothing after it depends on either field.
    this.callPresenterProvider =
        CallPresenter_Factory.create(
            MembersInjectors.<CallPresenter>noOp(), getKPApiProvider);
    this.callServiceMembersInjector =
        CallService_MembersInjector.create(callPresenterProvider);
  }

  /**
   * Fills MainActivity's injected fields through its injector and returns the same instance so
   * callers can chain. It creates nothing for the activity itself, only the presenters its fields
   * receive.
   */
  @Override
  public MainActivity inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * LoginRegisterActivity's injector was built from the LoginRegisterPresenter provider alone.
   */
  @Override
  public LoginRegisterActivity inject(LoginRegisterActivity target) {
    loginRegisterActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * One injectMembers call sets both presenters of StudentHomeFragment, a NormalHomePresenter and
   * a MinePresenter.
   */
  @Override
  public StudentHomeFragment inject(StudentHomeFragment target) {
    studentHomeFragmentMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * Same single-provider injection, here for IdentitySelectPresenter.
   */
  @Override
  public IdentitySelectActivity inject(IdentitySelectActivity target) {
    identitySelectActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * HuoDongListActivity receives an ActivityListPresenter through this injector.
   */
  @Override
  public HuoDongListActivity inject(HuoDongListActivity target) {
    huoDongListActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * ActDetailActivity receives an ActivityDetailPresenter.
   */
  @Override
  public ActDetailActivity inject(ActDetailActivity target) {
    actDetailActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public UploadWorkActivity inject(UploadWorkActivity target) {
    uploadWorkActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public SearchActivity inject(SearchActivity target) {
    searchActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * QuestionDetailActivity receives a QuestionDetailPresenter through its injector.
   */
  @Override
  public QuestionDetailActivity inject(QuestionDetailActivity target) {
    questionDetailActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public TeacherDetailActivity inject(TeacherDetailActivity target) {
    teacherDetailActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * MineFragment's presenter comes from the same MinePresenter provider used for
   * StudentHomeFragment and WalletActivity.
   */
  @Override
  public MineFragment inject(MineFragment target) {
    mineFragmentMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public MineDetailActivity inject(MineDetailActivity target) {
    mineDetailActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public ApplyResultActivity inject(ApplyResultActivity target) {
    applyResultActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * WalletActivity gets two presenters in one call: a MinePresenter and a WalletPresenter.
   */
  @Override
  public WalletActivity inject(WalletActivity target) {
    walletActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public FeeDescriptionActivity inject(FeeDescriptionActivity target) {
    feeDescriptionActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public OrderListActivity inject(OrderListActivity target) {
    orderListActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public MineAttentionActivity inject(MineAttentionActivity target) {
    mineAttentionActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * Fragments inside the attention screen are injected separately from MineAttentionActivity, each
   * with its own presenter provider.
   */
  @Override
  public AttentionQuestionFragment inject(AttentionQuestionFragment target) {
    attentionQuestionFragmentMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public AttentionTeacherFragment inject(AttentionTeacherFragment target) {
    attentionTeacherFragmentMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * QuestionFragment receives a QuestionPresenter.
   */
  @Override
  public QuestionFragment inject(QuestionFragment target) {
    questionFragmentMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public OrderDetailActivity inject(OrderDetailActivity target) {
    orderDetailActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * TeacherHomeFragment receives an AnwerHomePresenter.
   */
  @Override
  public TeacherHomeFragment inject(TeacherHomeFragment target) {
    teacherHomeFragmentMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * AnswerActivity receives an AnswerPresenter.
   */
  @Override
  public AnswerActivity inject(AnswerActivity target) {
    answerActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public WriteBroadActivity inject(WriteBroadActivity target) {
    writeBroadActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public RechargeActivity inject(RechargeActivity target) {
    rechargeActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public BindActivity inject(BindActivity target) {
    bindActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public CreditsExchangeActivity inject(CreditsExchangeActivity target) {
    creditsExchangeActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public FeedBackActivity inject(FeedBackActivity target) {
    feedBackActivityMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public WithdrawMoneyActivity inject(WithdrawMoneyActivity target) {
    withdrawMoneyActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * Works the same for ShareDialog: the caller passes the dialog and gets it back with its
   * SharePresenter set.
   */
  @Override
  public ShareDialog inject(ShareDialog target) {
    shareDialogMembersInjector.injectMembers(target);
    return target;
  }

  @Override
  public ShareRecordActivity inject(ShareRecordActivity target) {
    shareRecordActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * CancellationActivity receives a CancellationAccountPresenter.
   */
  @Override
  public CancellationActivity inject(CancellationActivity target) {
    cancellationActivityMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * Fills CallService's injected fields from the CallPresenter provider and returns the service
   * instance it was given.
   */
  @Override
  public CallService inject(CallService target) {
    callServiceMembersInjector.injectMembers(target);
    return target;
  }

  /**
   * Adapts BaseAppComponent.getKPApi to the Provider interface the factories expect. As a static
   * nested class it holds no reference to the enclosing component, only to the BaseAppComponent.
   */
  private static class GetKPApiProvider implements Provider<TwjfApi> {
    /**
     * Set once in the constructor. The only caller passes the builder's value, which build has
     * checked is non-null.
     */
    private final BaseAppComponent baseAppComponent;

    GetKPApiProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    /**
     * Calls getKPApi on every request instead of caching the result, so the lifetime of the API
     * instance is decided by BaseAppComponent. A null return is turned into a NullPointerException
     * with the given message here, before the null can reach a presenter.
     */
    @Override
    public TwjfApi get() {
      return Preconditions.checkNotNull(
          baseAppComponent.getKPApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the one required dependency. Setting it twice keeps the last value, and the same
   * builder can call build repeatedly, each time creating a separate component over the same
   * BaseAppComponent.
   */
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    /**
     * Private, so builders can only be obtained through DaggerRxComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the RxComponent interface, so callers see only the inject methods and not the fields
     * or this class.
     */
    public RxComponent build() {
      // A builder whose setter was never called fails here with an IllegalStateException naming
      // the missing class, instead of failing later inside GetKPApiProvider.get.
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRxComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so the check in build only catches the
     * case where this setter was never called. Returns this for chaining, as in
     * builder().baseAppComponent(app).build().
     */
    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }
}
