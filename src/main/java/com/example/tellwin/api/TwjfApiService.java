package com.example.tellwin.api;

import com.example.tellwin.base.BaseResponse;
import com.example.tellwin.home.bean.ActivityContentBean;
import com.example.tellwin.home.bean.ActivityDetailContentBean;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.ContentBean2;
import com.example.tellwin.home.bean.ListContentBean;
import com.example.tellwin.home.bean.OrderDataBean;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 说明：请求服务对象
 */

public interface TwjfApiService {
    /**
     * 验证码
     */
    @POST("heaven-api/api/send/sms")
    Observable<BaseResponse<Object>> getVerificationCode(@Body RequestBody requestBody);

    /**
     * 用户注册
     */
    @POST("heaven-api/api/user/userRegister")
    Observable<BaseResponse<UserBean>> register(@Body RequestBody requestBody);

    /**
     * 用户登录
     */
    @POST("heaven-api/api/user/userLogion")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody requestBody);

    /**
     * 反馈
     */
    @POST("heaven-api/api/my/feedback")
    Observable<BaseResponse<Object>> feedback(@Body RequestBody requestBody);

    /**
     * wx绑定
     */
    @PUT("heaven-api/api/user/wx/binding/{code}")
    Observable<BaseResponse<Object>> bindWX(@Path("code") String code);

    /**
     * 请求是否是新用户
     */
    @GET("heaven-api/api/user/findUserIsHistoryRegistration/{mobile}")
    Observable<BaseResponse<Boolean>> historyRegister(@Path("mobile") String mobile);

    /**
     * wx token登录
     */
    @POST("heaven-api/api/user/userLoginByToken")
    Observable<BaseResponse<UserBean>> loginByToken(@Body RequestBody requestBody);

    /**
     * 首页轮播图
     */
    @GET("heaven-api/api/index/banner")
    Observable<BaseResponse<ContentBean>> homeBanner();

    /**
     * 上传文件
     */
    @POST("heaven-api/api/upload/upload")
    Observable<UploadFileResultBean> uploadFile(@Body RequestBody requestBody);

    /**
     * 提交问题
     */
    @POST("heaven-api/api/order/addOrder")
    Observable<BaseResponse<Object>> uploadQuestion(@Body RequestBody requestBody);

    /**
     * 热搜搜索
     */
    @GET("heaven-api/api/index/hotSearch")
    Observable<BaseResponse<ContentBean>> hotSearch();

    /**
     * 历史搜索
     */
    @GET("heaven-api/api/index/history")
    Observable<BaseResponse<ContentBean>> historySearch();

    /**
     * 搜索
     */
    @GET("heaven-api/api/index/search")
    Observable<BaseResponse<QuestionContentBean>> search(@Query("searchName") String searchName
            , @Query("page") String page
            , @Query("pageSize") String pageSize);

    /**
     * 新订单
     */
    @POST("heaven-api/api/order/newOrder")
    Observable<BaseResponse<ContentBean>> newOrder(@Body RequestBody requestBody);

    /**
     * 学科
     */
    @GET("heaven-api/api/select/subject")
    Observable<BaseResponse<ContentBean>> getSubjectList();

    /**
     * 年级
     */
    @GET("heaven-api/api/select/grade")
    Observable<BaseResponse<ContentBean>> getGradeList();

    /**
     * 普通话
     */
    @GET("heaven-api/api/select/mandarin")
    Observable<BaseResponse<ContentBean>> getMandarinList();

    /**
     * 学历
     */
    @GET("heaven-api/api/select/qualifications")
    Observable<BaseResponse<ContentBean>> getQualificationsList();

    /**
     * 确认支付
     */
    @POST("heaven-api/api/order/orderPay")
    Observable<BaseResponse<ContentBean>> orderPay(@Body RequestBody requestBody);

    /**
     * 查询状态
     */
    @GET("heaven-api/api/select/pay")
    Observable<BaseResponse<ContentBean>> payQuery(@Query("payId") String payId,@Query("type") String type);

    /**
     * 首页频道
     */
    @GET("heaven-api/api/index/column")
    Observable<BaseResponse<ContentBean>> homeColumn();

    /**
     * 首页频道问题详情
     */
    @GET("heaven-api/api/index/questionDetails")
    Observable<BaseResponse<ContentBean>> getQuestionDetail(@Query("questionId") String questionId);

    /**
     * 关注或者取消关注
     */
    @POST("heaven-api/api/index/follow")
    Observable<BaseResponse<Object>> follow(@Body RequestBody requestBody);

    /**
     * 抢答列表
     */
    @GET("heaven-api/api/order/answerList")
    Observable<BaseResponse<ListContentBean>> getAnswerQuestionList(@Query("page") String page
            , @Query("pageSize") String pageSize);

    /**
     * 抢答类型
     */
    @POST("heaven-api/api/order/answerType")
    Observable<BaseResponse<Object>> selectAnswerType(@Body RequestBody requestBody);

    /**
     * 用户抢答
     */
    @POST("heaven-api/api/order/sendOrder")
    Observable<BaseResponse<Object>> sendOrder(@Body RequestBody requestBody);

    /**
     * 订单列表信息
     */
    @GET("heaven-api/api/order/orderList")
    Observable<BaseResponse<OrderContentBean>> getOrderList(@Query("status") String status,@Query("page") String page,@Query("pageSize") String pageSize);

    /**
     * 订单详情
     */
    @GET("heaven-api/api/order/orderDetails")
    Observable<BaseResponse<ContentBean>> getOrderDetail(@Query("orderId") String orderId);

    /**
     * 频道问题列表
     */
    @GET("heaven-api/api/index/indexQuestionList")
    Observable<BaseResponse<QuestionContentBean>> indexQuestionList(@Query("page") String page,@Query("pageSize") String pageSize,@Query("columnId") String columnId);

    /**
     * 获取是否第一次下单
     */
    @GET("heaven-api/api/order/is/first")
    Observable<BaseResponse<Boolean>> firstOrder();

    /**
     * 个人账单列表
     */
    @GET("heaven-api/api/my/myAccount")
    Observable<BaseResponse<ExpenseRecordContentBean>> myAccount(@Query("page") String page,@Query("pageSize") String pageSize);

    /**
     * 个人信息
     */
    @GET("heaven-api/api/my/userInfo")
    Observable<BaseResponse<UserContentBean>> getUserInfo();

    /**
     * 提交修改的个人信息
     */
    @POST("heaven-api/api/my/updateUserInfo")
    Observable<BaseResponse<Object>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * 我的关注问题
     */
    @GET("heaven-api/api/my/myFollow")
    Observable<BaseResponse<AttentionQuestionContentBean>> getAttentionQuestionList(@Query("relationType") String relationType
            , @Query("page") String page
            , @Query("pageSize") String pageSize);



    /**
     * 我关注的老师
     */
    @GET("heaven-api/api/my/myFollow")
    Observable<BaseResponse<AttentionTeacherContentBean>> getAttentionTeacherList(@Query("relationType") String relationType
            , @Query("page") String page
            , @Query("pageSize") String pageSize);

    /**
     * 删除问题
     */
    @DELETE("heaven-api/api/im/{studentUserId}")
    Observable<BaseResponse<ContentBean>> delImStatus(@Path("studentUserId") String studentUserId);

    /**
     * 保存历史问题
     */
    @POST("/heaven-api/api/im/{value}/{studentUserId}")
    Observable<BaseResponse<ContentBean>> saveImStatus(@Path("value") String value,@Path("studentUserId") String studentUserId);

    /**
     * 查询历史问题
     */
    @GET("heaven-api/api/im/{studentUserId}")
    Observable<BaseResponse<ContentBean2>> imStatus(@Path("studentUserId") String studentUserId);

    /**
     * 私信
     */
    @POST("heaven-api/api/order/sendMsg")
    Observable<BaseResponse<Object>> sendOrderMsg(@Body RequestBody requestBody);

    /**
     * 取消抢答的问题订单
     */
    @POST("heaven-api/api/order/userCannelOrder")
    Observable<BaseResponse<Object>> cancelTakeOrder(@Body RequestBody requestBody);

    /**
     * 绑定用户绑定极光推送的registerId
     */
    @PUT("heaven-api/api/user/aurora/binding/{registerId}")
    Observable<BaseResponse<ContentBean>> bindRegId(@Path("registerId") String registerId);

    /**
     * 领取问题订单，同意解决问题
     */
    @POST("heaven-api/api/order/answerSuccess")
    Observable<BaseResponse<Object>> answerSuccess(@Body RequestBody requestBody);

    /**
     * 评价订单
     */
    @POST("heaven-api/api/order/orderEvaluate")
    Observable<BaseResponse<ContentBean>> orderEvaluate(@Body RequestBody requestBody);

    /**
     * 议价订单
     */
    @POST("heaven-api/api/order/orderAppeal")
    Observable<BaseResponse<ContentBean>> orderAppeal(@Body RequestBody requestBody);

    /**
     * 解决订单
     */
    @POST("heaven-api/api/order/meetOrder")
    Observable<BaseResponse<Object>> meetOrder(@Body RequestBody requestBody);

    /**
     * 账单说明
     */
    @GET("heaven-api/api/my/billingInstructions")
    Observable<BaseResponse<ContentBean>> getBillingInstructions();

    /**
     * 投票
     */
    @POST("heaven-api/api/my/vote")
    Observable<BaseResponse<Object>> workVote(@Body RequestBody requestBody);

    /**
     * 分享处理
     */
    @POST("heaven-api/api/my/share")
    Observable<BaseResponse<ContentBean>> share(@Body RequestBody requestBody);

    /**
     * 获取列表
     */
    @GET("heaven-api/api/my/shareList")
    Observable<BaseResponse<ShareContentBean>> shareList(@Query("page") String page,
                                                        @Query("pageSize") String pageSize);

    /**
     * 判读用户是否可以下单
     */
    @GET("heaven-api/api/order/can/add/order")
    Observable<BaseResponse<OrderDataBean>> canAddOrder();

    /**
     * 相对于之前判断老师用户是否有收费设定
     */
    @GET("heaven-api/api/order/can/add/order/v2")
    Observable<BaseResponse<MemberBean>> canAddOrderV2();

    /**
     * 判断是否认证
     */
    @GET("heaven-api/api/my/applyDetails")
    Observable<BaseResponse<ContentBean>> applyDetail();

    /**
     * 申请认证
     */
    @POST("heaven-api/api/my/applyAnswer")
    Observable<BaseResponse<Object>> applyAnswer(@Body RequestBody requestBody);

    /**
     * 取消自己的订单,用户与学生都可以取消抢答的订单，包括未领取的
     */
    @POST("heaven-api/api/order/orderCancel")
    Observable<BaseResponse<Object>> cancelOrder(@Body RequestBody requestBody);

    /**
     * 推送订单
     */
    @GET("heaven-api/api/order/pushAnswer")
    Observable<BaseResponse<ContentBean>> pushAnswer();

    /**
     * 获取推荐老师分组列表
     */
    @GET("heaven-api/api/index/facultyTeam")
    Observable<BaseResponse<ContentBean>> getTeacherTeam();

    /**
     * 获取老师的详情
     */
    @GET("heaven-api/api/index/facultyTeamDetails")
    Observable<BaseResponse<TeacherContentBean>> getTeacherDetail(@Query("userId") String userId);

    /**
     * 老师详情接口,目标用户头像
     */
    @GET("heaven-api/api/my/userHeadPic")
    Observable<BaseResponse<ContentBean>> userHeadPic(@Query("userId") String userId);

    /**
     * 积分月度使用详情接口
     */
    @GET("heaven-api/api/my/integralSet")
    Observable<BaseResponse<ContentBean>> getRegulation();

    /**
     * 查询积分详情兑换明细
     */
    @POST("heaven-api/api/my/integral")
    Observable<BaseResponse<ContentBean>> creditsExchange(@Body RequestBody requestBody);

    /**
     *老师端统计信息
     */
    @GET("heaven-api/api/index/answerStatistics")
    Observable<BaseResponse<ContentBean>> getTopStatistics();

    /**
     * 老师报名活动提交数据接口
     */
    @POST("heaven-api/api/index/participateActivity")
    Observable<BaseResponse<Object>> participateActivity(@Body RequestBody requestBody);

    /**
     * 注销账户
     */
    @POST("heaven-api/api/my/cancellation")
    Observable<BaseResponse<ContentBean>> cancellation();

    /**
     * 切换身份
     */
    @POST("heaven-api/api/my/switch")
    Observable<BaseResponse<UserBean>> switchIdentity(@Body RequestBody requestBody);

    /**
     *老师端活动列表
     */
    @GET("heaven-api/api/index/activityList")
    Observable<BaseResponse<ActivityContentBean>> getActivityList(@Query("page") String page,
                                                                  @Query("pageSize")String pageSize);

    /**
     *老师端活动详情
     */
    @GET("heaven-api/api/index/activityDetails")
    Observable<BaseResponse<ActivityDetailContentBean>> getActivityDetail(@Query("activityId") String activityId);

    /**
     * 支付宝用户获取token用于绑定用户
     */
    @GET("heaven-api/api/my/zfdAuthToken")
    Observable<BaseResponse<ContentBean>> getAliAuthToken();

    /**
     * 支付宝提交用户的token用于绑定用户
     */
    @POST("heaven-api/api/my/zfdCode")
    Observable<BaseResponse<ContentBean>> uploadAliToken(@Body RequestBody requestBody);

    /**
     * 提现
     */
    @POST("heaven-api/api/my/withdrawal")
    Observable<BaseResponse<ContentBean>> withDrawal(@Body RequestBody requestBody);

    /**
     * 提现说明
     */
    @GET("heaven-api/api/my/withdrawalExplain")
    Observable<BaseResponse<ContentBean>> getWithDrawalHint();

    /**
     * 抢答充值接口
     */
    @POST("heaven-api/api/my/recharge")
    Observable<BaseResponse<ContentBean>> recharge(@Body RequestBody requestBody);

    /**
     * 更新订单状态
     */
    @GET("heaven-api/api/order/updateOrderStatus/{orderId}/{status}")
    Observable<BaseResponse<Object>>updateOrderStatus(@Path("orderId")String orderId, @Path("status") String status);

    /**
     * 催款
     */
    @FormUrlEncoded
    @POST("/heaven-api/api/order/urgePay")
    Observable<BaseResponse<ContentBean>> urgePay(@Field("orderId") String orderId);

}
