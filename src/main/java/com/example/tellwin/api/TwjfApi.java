/*
 * Wraps the app's remote endpoints behind one callback-based client. A Retrofit service built on a
 * shared OkHttpClient turns each request into an RxJava Observable. Each public method hands that
 * Observable to a common pipeline that runs the request on the IO scheduler, delivers events on
 * the Android main thread and passes them to the caller's SimpleCallback through BaseObserver.
 * Callers normally get the object from getInstance, which builds the service once and reuses it.
 * The two upload methods skip that pipeline: they unwrap the upload result themselves, treat a
 * missing file path as a failure and map network errors to toast messages.
 */
package com.example.tellwin.api;

import android.text.TextUtils;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.BaseObserver;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ActivityContentBean;
import com.example.tellwin.home.bean.ActivityDetailContentBean;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.ContentBean2;
import com.example.tellwin.home.bean.ListContentBean;
import com.example.tellwin.home.bean.QuestionContentBean;
import com.example.tellwin.home.bean.UploadFileResultBean;
import com.example.tellwin.mine.bean.AttentionQuestionContentBean;
import com.example.tellwin.mine.bean.AttentionTeacherContentBean;
import com.example.tellwin.mine.bean.ExpenseRecordContentBean;
import com.example.tellwin.mine.bean.MemberBean;
import com.example.tellwin.mine.bean.OrderContentBean;
import com.example.tellwin.mine.bean.ShareContentBean;
import com.example.tellwin.mine.bean.TeacherContentBean;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.utils.NetUtil;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.LoadingDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps no per-request state: apart from the singleton, its only field is the generated service,
 * so concurrent calls share nothing else.
 */
public class TwjfApi {


    /**
     * Read only when the client constructor runs, so changing it after an instance exists does not
     * affect that instance; Retrofit rejects a base URL whose path does not end in a slash, so the
     * trailing slash must stay.
     */
    public static String serviceUrl = "https://service.example/";


    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed object published by
     * another thread, not a partly initialised one.
     */
    private volatile static TwjfApi instance;

    /**
     * Retrofit proxy that turns each interface method into an HTTP call returning an Observable;
     * only the OkHttpClient constructor assigns it.
     */
    private TwjfApiService service;

    /**
     * Leaves service unassigned; of the constructors shown, only the one taking an OkHttpClient
     * builds it.
     */
    private TwjfApi() {

    }

    /**
     * Public, so code outside getInstance can build further instances, each with its own Retrofit
     * and service over whatever client it passes.
     */
    public TwjfApi(OkHttpClient client) {
        // RxJava2CallAdapterFactory lets the service methods return Observables, and
        // GsonConverterFactory parses response bodies into the bean types with Gson; the given
        // client carries timeouts, interceptors and connection settings for every request this
        // instance makes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serviceUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        service = retrofit.create(TwjfApiService.class);
    }

    /**
     * The client argument matters only on the call that finds no instance; later calls return the
     * existing object and ignore their argument, so callers passing different clients all share
     * whichever client came first.
     */
    public static TwjfApi getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null outside
            // it from each building an instance.
            synchronized (TwjfApi.class) {
                if (instance == null) {
                    instance = new TwjfApi(okHttpClient);
                }
            }
        }
        return instance;
    }


    /**
     * Each wrapper follows one pattern: ask the service for a cold Observable, which sends nothing
     * yet, and let setObservable subscribe to it, which starts the request.
     */
    public void login(RequestBody requestBody, SimpleCallback callback) {
        Observable observable = service.login(requestBody);
        setObservable(observable, callback);
    }

    /**
     * The callback's type argument is not checked: the Observable is raw, so the compiler cannot
     * confirm that the service emits a UserBean.
     */
    public void loginByToken(RequestBody requestBody, SimpleCallback<UserBean> callback) {
        Observable observable = service.loginByToken(requestBody);
        setObservable(observable, callback);
    }

    /**
     * Takes a raw SimpleCallback, so the result reaches the caller untyped.
     */
    public void getVerificationCode(RequestBody requestBody, SimpleCallback callback) {
        Observable observable = service.getVerificationCode(requestBody);
        setObservable(observable, callback);
    }

    /**
     * Shared pipeline for every wrapper except the two upload methods: subscribeOn moves the
     * network call onto the IO scheduler, and observeOn moves every callback onto the main thread
     * so the callback may touch views.
     */
    private void setObservable(Observable observable, SimpleCallback callback) {
        // bindUntilEvent ends the stream once the given subject emits DESTROY; that subject is
        // created inside this call and not stored anywhere else.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(BehaviorSubject.<ActivityEvent>create(), ActivityEvent.DESTROY))
                .subscribe(new BaseObserver(callback));
    }

    public void register(RequestBody requestBody, SimpleCallback<UserBean> callback) {
        Observable observable = service.register(requestBody);
        setObservable(observable, callback);
    }

    /**
     * Takes no arguments; the request is fully defined by the service method, and the reply is
     * read as a ContentBean.
     */
    public void homeBanner(SimpleCallback<ContentBean> callback) {
        Observable observable = service.homeBanner();
        setObservable(observable, callback);
    }

    public void homeColumn(SimpleCallback<ContentBean> callback) {
        Observable observable = service.homeColumn();
        setObservable(observable, callback);
    }

    /**
     * page, pageSize and columnId go to the service unchanged as strings, so turning numeric
     * paging values into text is the caller's job.
     */
    public void indexQuestionList(String page, String pageSize, String columnId, SimpleCallback<QuestionContentBean> callback) {
        Observable observable = service.indexQuestionList(page, pageSize, columnId);
        setObservable(observable, callback);
    }

    public void updateUserInfo(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.updateUserInfo(requestBody);
        setObservable(observable, callback);
    }

    public void getTeacherTeam(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getTeacherTeam();
        setObservable(observable, callback);
    }

    /**
     * Paging works as in search, myAccount, getOrderList and shareList: each call fetches one
     * page, so loading more means calling again with the next page value.
     */
    public void getActivityList(String page, String pageSize, SimpleCallback<ActivityContentBean> callback) {
        Observable observable = service.getActivityList(page, pageSize);
        setObservable(observable, callback);
    }

    public void follow(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.follow(requestBody);
        setObservable(observable, callback);
    }

    public void getActivityDetail(String activityId, SimpleCallback<ActivityDetailContentBean> callback) {
        Observable observable = service.getActivityDetail(activityId);
        setObservable(observable, callback);
    }

    /**
     * Unlike setObservable, this subscription has no lifecycle binding and unwraps the upload
     * result itself, so the caller receives only the file path string.
     */
    public void uploadFile(RequestBody requestBody, SimpleCallback<String> stringSimpleCallback) {
        // Needs MainApplication to report a current activity to host the dialog; the dialog is
        // shown before subscribing and stays up until onError or onComplete dismisses it.
        LoadingDialog loadingDialog=new LoadingDialog(MainApplication.getCurActivity());
        loadingDialog.show();
        Observable<UploadFileResultBean> observable = service.uploadFile(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFileResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the calling thread during subscribe, before the request starts,
                        // so onLoading always comes ahead of any result.
                        stringSimpleCallback.onLoading();
                    }

                    @Override
                    public void onNext(UploadFileResultBean uploadFileResultBean) {
                        // A reply counts as success only when data exists and its src is
                        // non-empty; for example, data present with src "" still goes to onFail
                        // with the server message, and a null data takes that path without calling
                        // getSrc.
                        if( uploadFileResultBean.getData()==null|| TextUtils.isEmpty( uploadFileResultBean.getData().getSrc())){
                            ToastUtil.show(MainApplication.getContext(), uploadFileResultBean.getMsg());
                            // The stream still completes after this item, so onFail here is
                            // followed by onComplete, which dismisses the dialog.
                            stringSimpleCallback.onFail( uploadFileResultBean.getMsg());
                        }else{
                            stringSimpleCallback.onSuccess( uploadFileResultBean.getData().getSrc() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connectivity is checked first, so with no network at all the no-network
                        // message wins even when the exception is a timeout or a refused
                        // connection.
                        int status = NetUtil.getNetWorkStatus(MainApplication.getContext());
                        if (status == NetUtil.NETWORK_NONE) {
                            ToastUtil.show(MainApplication.getContext(), R.string.currently_no_network);
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtil.show(MainApplication.getContext(), R.string.timeout);
                        } else if (e instanceof ConnectException) {
                            ToastUtil.show(MainApplication.getContext(), R.string.network_interruption);
                        } else {
                            // Any other error shows the exception's own message, which is null for
                            // exceptions created without one.
                            ToastUtil.show(MainApplication.getContext(), e.getMessage());
                        }
                        // onFail follows the toast for every error; no onComplete comes after an
                        // error, so the dialog must also be dismissed here.
                        stringSimpleCallback.onFail(e.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // On the success path this is the only place the dialog is closed.
                        stringSimpleCallback.onComplete();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Same result handling and error mapping as uploadFile but with no loading dialog, for callers
     * that show their own progress or none.
     */
    public void uploadFileNotDialog(RequestBody requestBody, SimpleCallback<String> stringSimpleCallback) {
        Observable<UploadFileResultBean> observable = service.uploadFile(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFileResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Fires on the caller's thread during subscribe, before any network work
                        // begins.
                        stringSimpleCallback.onLoading();
                    }



                    @Override
                    public void onNext(UploadFileResultBean uploadFileResultBean) {
                        // Same success rule as uploadFile: a null data or an empty src becomes
                        // onFail carrying the server message.
                        if( uploadFileResultBean.getData()==null|| TextUtils.isEmpty( uploadFileResultBean.getData().getSrc())){
                            ToastUtil.show(MainApplication.getContext(), uploadFileResultBean.getMsg());
                            stringSimpleCallback.onFail( uploadFileResultBean.getMsg());
                        }else{
                            stringSimpleCallback.onSuccess( uploadFileResultBean.getData().getSrc() );

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same order of checks as uploadFile: no network first, then timeout, then
                        // refused connection, then the raw message.
                        int status = NetUtil.getNetWorkStatus(MainApplication.getContext());
                        if (status == NetUtil.NETWORK_NONE) {
                            ToastUtil.show(MainApplication.getContext(), R.string.currently_no_network);
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtil.show(MainApplication.getContext(), R.string.timeout);
                        } else if (e instanceof ConnectException) {
                            ToastUtil.show(MainApplication.getContext(), R.string.network_interruption);
                        } else {
                            ToastUtil.show(MainApplication.getContext(), e.getMessage());
                        }
                        // There is no dialog to close, so onFail is the last callback on the error
                        // path.
                        stringSimpleCallback.onFail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext on a normal reply, including one that onNext turned
                        // into onFail.
                        stringSimpleCallback.onComplete();
                    }
                });
    }

    public void participateActivity(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.participateActivity(requestBody);
        setObservable(observable, callback);
    }

    public void workVote(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.workVote(requestBody);
        setObservable(observable, callback);
    }

    public void historySearch(SimpleCallback<ContentBean> callback) {
        Observable observable = service.historySearch();
        setObservable(observable, callback);
    }

    public void hotSearch(SimpleCallback<ContentBean> callback) {
        Observable observable = service.hotSearch();
        setObservable(observable, callback);
    }

    /**
     * searchName is forwarded as given; an empty string is not filtered here.
     */
    public void search(String searchName, String page, String pageSize, SimpleCallback<QuestionContentBean> callback) {
        Observable observable = service.search(searchName, page, pageSize);
        setObservable(observable, callback);
    }

    public void getQuestionDetail(String questionId, SimpleCallback<ContentBean> callback) {
        Observable observable = service.getQuestionDetail(questionId);
        setObservable(observable, callback);
    }

    public void getTeacherDetail(String userId, SimpleCallback<TeacherContentBean> callback) {
        Observable observable = service.getTeacherDetail(userId);
        setObservable(observable, callback);
    }

    public void getUserInfo(SimpleCallback<UserContentBean> callback) {
        Observable observable = service.getUserInfo();
        setObservable(observable, callback);
    }

    public void getGradeList(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getGradeList();
        setObservable(observable, callback);
    }

    public void getSubjectList(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getSubjectList();
        setObservable(observable, callback);
    }

    public void getQualificationsList(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getQualificationsList();
        setObservable(observable, callback);
    }

    public void getMandarinList(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getMandarinList();
        setObservable(observable, callback);
    }

    public void applyAnswer(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.applyAnswer(requestBody);
        setObservable(observable, callback);
    }

    public void applyDetail(SimpleCallback<ContentBean> callback) {
        Observable observable = service.applyDetail();
        setObservable(observable, callback);
    }

    /**
     * Paging arguments here are named pageNum rather than page but are forwarded the same way, as
     * strings in the given order.
     */
    public void myAccount(String pageNum, String pageSize, SimpleCallback<ExpenseRecordContentBean> callback) {
        Observable observable = service.myAccount(pageNum, pageSize);
        setObservable(observable, callback);
    }

    public void getBillingInstructions(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getBillingInstructions();
        setObservable(observable, callback);
    }

    /**
     * orderStatus, pageNum and pageSize are forwarded as strings in that order, with no checks
     * here.
     */
    public void getOrderList(String orderStatus, String pageNum, String pageSize, SimpleCallback<OrderContentBean> callback) {
        Observable observable = service.getOrderList(orderStatus, pageNum, pageSize);
        setObservable(observable, callback);
    }

    /**
     * Takes the same attentionType, pageNum and pageSize arguments as getAttentionTeacherList;
     * only the endpoint and the result bean differ.
     */
    public void getAttentionQuestionList(String attentionType, String pageNum, String pageSize, SimpleCallback<AttentionQuestionContentBean> callback) {
        Observable observable = service.getAttentionQuestionList(attentionType, pageNum, pageSize);
        setObservable(observable, callback);
    }

    public void getAttentionTeacherList(String attentionType, String pageNum, String pageSize, SimpleCallback<AttentionTeacherContentBean> callback) {
        Observable observable = service.getAttentionTeacherList(attentionType, pageNum, pageSize);
        setObservable(observable, callback);
    }

    public void uploadQuestion(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.uploadQuestion(requestBody);
        setObservable(observable, callback);
    }

    public void getOrderDetail(String orderId, SimpleCallback<ContentBean> callback) {
        Observable observable = service.getOrderDetail(orderId);
        setObservable(observable, callback);
    }

    public void cancelOrder(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.cancelOrder(requestBody);
        setObservable(observable, callback);
    }

    public void getTopStatistics(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getTopStatistics();
        setObservable(observable, callback);
    }

    public void getAnswerQuestionList(String page, String pageSize, SimpleCallback<ListContentBean> callback) {
        Observable observable = service.getAnswerQuestionList(page, pageSize);
        setObservable(observable, callback);
    }

    public void meetOrder(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.meetOrder(requestBody);
        setObservable(observable, callback);
    }

    public void selectAnswerType(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.selectAnswerType(requestBody);
        setObservable(observable, callback);
    }

    public void userHeadPic(String userId, SimpleCallback<ContentBean> callback) {
        Observable observable = service.userHeadPic(userId);
        setObservable(observable, callback);
    }

    public void answerSuccess(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.answerSuccess(requestBody);
        setObservable(observable, callback);
    }

    public void switchIdentity(RequestBody requestBody, SimpleCallback<UserBean> callback) {
        Observable observable = service.switchIdentity(requestBody);
        setObservable(observable, callback);
    }

    public void sendOrder(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.sendOrder(requestBody);
        setObservable(observable, callback);
    }

    /**
     * Sends the caller's body as is; the reply is read as a ContentBean, the same as recharge.
     */
    public void orderPay(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.orderPay(requestBody);
        setObservable(observable, callback);
    }

    public void recharge(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.recharge(requestBody);
        setObservable(observable, callback);
    }

    /**
     * Both strings go to the service unchanged, in the order payId then payType.
     */
    public void payQuery(String payId, String payType, SimpleCallback<ContentBean> callback) {
        Observable observable = service.payQuery(payId, payType);
        setObservable(observable, callback);
    }

    public void orderEvaluate(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.orderEvaluate(requestBody);
        setObservable(observable, callback);
    }

    public void getRegulation(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getRegulation();
        setObservable(observable, callback);
    }

    public void creditsExchange(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.creditsExchange(requestBody);
        setObservable(observable, callback);
    }

    public void newOrder(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.newOrder(requestBody);
        setObservable(observable, callback);
    }

    public void cancelTakeOrder(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.cancelTakeOrder(requestBody);
        setObservable(observable, callback);
    }

    public void feedback(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.feedback(requestBody);
        setObservable(observable, callback);
    }

    public void withDrawal(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.withDrawal(requestBody);
        setObservable(observable, callback);
    }

    public void share(RequestBody requestBody, SimpleCallback<Object> callback) {
        Observable observable = service.share(requestBody);
        setObservable(observable, callback);
    }

    public void shareList(String pageNum, String pageSize, SimpleCallback<ShareContentBean> callback) {
        Observable observable = service.shareList(pageNum, pageSize);
        setObservable(observable, callback);
    }

    public void urgePay(String orderId, SimpleCallback<ContentBean> callback) {
        Observable observable = service.urgePay(orderId);
        setObservable(observable, callback);
    }

    public void getAliAuthToken(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getAliAuthToken();
        setObservable(observable, callback);
    }

    public void uploadAliToken(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.uploadAliToken(requestBody);
        setObservable(observable, callback);
    }

    public void getWithDrawalHint(SimpleCallback<ContentBean> callback) {
        Observable observable = service.getWithDrawalHint();
        setObservable(observable, callback);
    }

    public void orderAppeal(RequestBody requestBody, SimpleCallback<ContentBean> callback) {
        Observable observable = service.orderAppeal(requestBody);
        setObservable(observable, callback);
    }

    public void cancellation(SimpleCallback<ContentBean> callback) {
        Observable observable = service.cancellation();
        setObservable(observable, callback);
    }

    /**
     * Takes a raw SimpleCallback, so the result type is not fixed by this wrapper.
     */
    public void pushAnswer(SimpleCallback callback) {
        Observable observable = service.pushAnswer();
        setObservable(observable, callback);
    }

    /**
     * openId is forwarded unchanged, and the callback is raw, as in pushAnswer.
     */
    public void bindWX(String openId, SimpleCallback callback) {
        Observable observable = service.bindWX(openId);
        setObservable(observable, callback);
    }

    public void canAddOrder(SimpleCallback<ContentBean> callback) {
        Observable observable = service.canAddOrder();
        setObservable(observable, callback);
    }
    /**
     * Same call pattern as canAddOrder, but the callback expects a MemberBean instead of a
     * ContentBean.
     */
    public void canAddOrderV2(SimpleCallback<MemberBean> callback) {
        Observable observable = service.canAddOrderV2();
        setObservable(observable, callback);
    }

    public void bindRegId(String regId, SimpleCallback<ContentBean> callback) {
        Observable observable = service.bindRegId(regId);
        setObservable(observable, callback);
    }

    /**
     * Calls the service method imStatus, and the callback expects ContentBean2 rather than
     * ContentBean.
     */
    public void getIMStatus(String userId, SimpleCallback<ContentBean2> callback) {
        Observable observable = service.imStatus(userId);
        setObservable(observable, callback);
    }

    /**
     * The service call takes status first and userId second, the reverse of this method's
     * parameter order.
     */
    public void saveIMStatus(String userId, String status, SimpleCallback<ContentBean> callback) {
        Observable observable = service.saveImStatus(status, userId);
        setObservable(observable, callback);
    }

    /**
     * Sends only the userId, which is forwarded unchanged.
     */
    public void delIMStatus(String userId, SimpleCallback<ContentBean> callback) {
        Observable observable = service.delImStatus(userId);
        setObservable(observable, callback);
    }

    /**
     * The callback expects a Boolean; whatever the service emits is passed on through the shared
     * pipeline.
     */
    public void firstOrder( SimpleCallback<Boolean> callback) {
        Observable observable = service.firstOrder();
        setObservable(observable, callback);
    }
    /**
     * phone is forwarded as given, and the callback expects a Boolean.
     */
    public void historyRegister(String phone, SimpleCallback<Boolean> callback) {
        Observable observable = service.historyRegister(phone);
        setObservable(observable, callback);
    }


    /**
     * The int status is sent as its decimal text, so 3 becomes "3", because the service takes it
     * as a string.
     */
    public void updateOrderStatus(String orderId, int status, SimpleCallback<Object> callback) {
        Observable observable = service.updateOrderStatus(orderId,String.valueOf(status));
        setObservable(observable, callback);
    }

    /**
     * The body is forwarded untouched, so building its content is the caller's job.
     */
    public void sendOrderMsg(RequestBody body, SimpleCallback<Object> callback) {
        Observable observable = service.sendOrderMsg(body);
        setObservable(observable, callback);
    }

}
