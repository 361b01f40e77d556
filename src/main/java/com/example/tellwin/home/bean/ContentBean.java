/*
 * Serves as one container for many kinds of response payload: name strings, order and payment
 * objects, and lists of columns, banners, facultyTeamList entries, history, hot searches,
 * questions, grades, subjects, qualifications and mandarin entries. Every field is optional and
 * independent. A setter stores the reference it gets and a getter returns it, so unset objects and
 * lists read as null and the int reads as 0. No method copies, checks or combines fields.
 */
package com.example.tellwin.home.bean;

import com.example.tellwin.mine.bean.AliPayBean;
import com.example.tellwin.mine.bean.GradeBean;
import com.example.tellwin.mine.bean.MandarinBeam;
import com.example.tellwin.mine.bean.OrderDetailBean;
import com.example.tellwin.mine.bean.QualificationBean;
import com.example.tellwin.mine.bean.SubjectBean;
import com.example.tellwin.mine.bean.WeChatPayBean;
import com.example.tellwin.mine.bean.WeChatPayQueryBean;

import java.util.List;

/**
 * Some fields are declared after their accessors; Java allows members in any order, so placement
 * has no effect on behaviour.
 */
public class ContentBean {
    private String nickName;
    private String realName;
    private String apiname;
    private String billingInstructions;
    private String orderId;
    /**
     * The field and its accessors share the name resaon, so anything that maps data by field or
     * property name sees it under that spelling.
     */
    private String resaon;
    private OrderDetailBean orderDetails;

    //集合
    private List<ColumnBean> columnList;
    private List<BannerBean> bannerList;
    private List<TeactherTeamBean> facultyTeamList;
    private List<HistoryBean> history;
    private List<HotSearchBean> hotSearch;
    private List<QuestionBean> question;
    private List<GradeBean> gradeList;
    private List<SubjectBean> subjectList;
    /**
     * Each of zfbPayMap, wxPayMap and resultMap holds one typed bean, not a java.util.Map.
     */
    private AliPayBean zfbPayMap;
    private WeChatPayBean wxPayMap;
    /**
     * payId is a separate String; nothing here ties it to orderId or to the payment beans.
     */
    private String payId;
    private WeChatPayQueryBean resultMap;



    /**
     * qualificationsList is declared further down; like every list here, it is null until its
     * setter runs.
     */
    public List<QualificationBean> getQualificationsList() {
        return qualificationsList;
    }

    public void setQualificationsList(List<QualificationBean> qualificationsList) {
        this.qualificationsList = qualificationsList;
    }

    public List<MandarinBeam> getMandarinList() {
        return mandarinList;
    }

    public void setMandarinList(List<MandarinBeam> mandarinList) {
        this.mandarinList = mandarinList;
    }

    private List<QualificationBean> qualificationsList;
    private List<MandarinBeam> mandarinList;


    /**
     * This is an int, so an unset integralSet reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int integralSet;

    private String userHeadPic;
    /**
     * The AnswerStatisticsBean's own numbers default to 0, but this reference is null until set,
     * so reading its numbers needs a null check first.
     */
    private AnswerStatisticsBean answerStatistics;

    public String getWithdrawalExplain() {
        return withdrawalExplain;
    }

    public void setWithdrawalExplain(String withdrawalExplain) {
        this.withdrawalExplain = withdrawalExplain;
    }

    private String withdrawalExplain;
    public String getApiname() {
        return apiname;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIntegralSet() {
        return integralSet;
    }

    public void setIntegralSet(int integralSet) {
        this.integralSet = integralSet;
    }

    public WeChatPayQueryBean getResultMap() {
        return resultMap;
    }

    public void setResultMap(WeChatPayQueryBean resultMap) {
        this.resultMap = resultMap;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public WeChatPayBean getWxPayMap() {
        return wxPayMap;
    }

    public void setWxPayMap(WeChatPayBean wxPayMap) {
        this.wxPayMap = wxPayMap;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public AnswerStatisticsBean getAnswerStatistics() {
        return answerStatistics;
    }

    public void setAnswerStatistics(AnswerStatisticsBean answerStatistics) {
        this.answerStatistics = answerStatistics;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * getColumnBeanList/setColumnBeanList and getColumnList/setColumnList read and write the same
     * columnList field, so a value set through one pair is returned by the other.
     */
    public List<ColumnBean> getColumnBeanList() {
        return columnList;
    }

    /**
     * Replaces whatever setColumnList stored earlier, since both write columnList.
     */
    public void setColumnBeanList(List<ColumnBean> columnBeanList) {
        this.columnList = columnBeanList;
    }

    public List<TeactherTeamBean> getFacultyTeamList() {
        return facultyTeamList;
    }

    public void setFacultyTeamList(List<TeactherTeamBean> facultyTeamList) {
        this.facultyTeamList = facultyTeamList;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public List<HotSearchBean> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<HotSearchBean> hotSearch) {
        this.hotSearch = hotSearch;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    public List<GradeBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeBean> gradeList) {
        this.gradeList = gradeList;
    }

    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * Uses the same field as getColumnBeanList; both return the stored reference, not a copy.
     */
    public List<ColumnBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnBean> columnList) {
        this.columnList = columnList;
    }

    public String getResaon() {
        return resaon;
    }

    public void setResaon(String resaon) {
        this.resaon = resaon;
    }

    public String getBillingInstructions() {
        return billingInstructions;
    }

    public void setBillingInstructions(String billingInstructions) {
        this.billingInstructions = billingInstructions;
    }

    /**
     * Holds the OrderDetailBean reference as given, so changes made to that object elsewhere show
     * through this getter.
     */
    public OrderDetailBean getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetailBean orderDetails) {
        this.orderDetails = orderDetails;
    }

    public AliPayBean getZfbPayMap() {
        return zfbPayMap;
    }

    public void setZfbPayMap(AliPayBean zfbPayMap) {
        this.zfbPayMap = zfbPayMap;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
