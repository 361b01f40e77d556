/*
 * Shows and saves a user's profile in one of three forms (student, teacher or answer application),
 * chosen from the launching intent's "type" extra and the identity of the serialized UserInfo.
 * Picker dialogs, radio groups and text watchers write each choice into the shared
 * userContentBean's UserInfo and then call setConfrimBtnEnable to decide which buttons are
 * enabled. Confirm uploads a locally cropped avatar first; the presenter's uploadFileResult stores
 * the returned path and only then calls updateUserInfo, which builds the JsonObject for the
 * presenter. Lookup lists for grades, subjects, qualifications and Mandarin levels arrive
 * asynchronously through the contract callbacks and replace the list fields that the pickers index
 * by position. onCreate must bind views and inject the presenter before initDatas issues requests
 * and fills the fields.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.bean.GradeBean;
import com.example.tellwin.mine.bean.MandarinBeam;
import com.example.tellwin.mine.bean.QualificationBean;
import com.example.tellwin.mine.bean.SubjectBean;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.bean.UserInfo;
import com.example.tellwin.mine.contract.MineDetailContract;
import com.example.tellwin.mine.presenter.MineDetailPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.AddressDialog;
import com.example.tellwin.view.SelectListDialog;
import com.example.tellwin.view.SelectWheelDialog;
import com.example.tellwin.view.TakePhotoDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the contract's view for MineDetailPresenter and as one TextWatcher shared by every
 * editable field, so any edit re-runs validation.
 */
public class MineDetailActivity extends CpBaseActivity implements MineDetailContract.View, TextWatcher {
    @Inject
    MineDetailPresenter mPresenter;

    @BindView(R.id.head_photo_iv)
    ImageView headPhotoIv;
    @BindView(R.id.student_nickname_et)
    EditText studentNicknameEt;
    @BindView(R.id.student_grade_tv)
    TextView studentGradeTv;
    @BindView(R.id.student_man_rbtn)
    RadioButton studentManRbtn;
    @BindView(R.id.student_women_rbtn)
    RadioButton studentWomenRbtn;
    @BindView(R.id.student_sex_rb)
    RadioGroup studentSexRb;
    @BindView(R.id.student_location_tv)
    TextView studentLocationTv;
    @BindView(R.id.student_scholl_et)
    EditText studentSchollEt;
    @BindView(R.id.student_detail_ll)
    LinearLayout studentDetailLl;
    /**
     * Its visibility also acts as a flag: GONE means the simplified first-time student step, which
     * afterTextChanged and next_btn rely on.
     */
    @BindView(R.id.student_full_ll)
    LinearLayout studentFullL;
    @BindView(R.id.answer_detail_ll)
    LinearLayout answerDetailLl;
    @BindView(R.id.answer_name_et)
    EditText answerNameEt;
    @BindView(R.id.answer_grade_tv)
    TextView answerGradeTv;
    @BindView(R.id.answer_man_rbtn)
    RadioButton answerManRbtn;
    @BindView(R.id.answer_women_rbtn)
    RadioButton answerWomenRbtn;
    @BindView(R.id.answer_sex_rb)
    RadioGroup answerSexRb;
    @BindView(R.id.answer_location_tv)
    TextView answerLocationTv;
    @BindView(R.id.answer_scholl_et)
    EditText answerSchollEt;
    @BindView(R.id.answer_detail_2_ll)
    LinearLayout answerDetail2Ll;
    @BindView(R.id.good_at_subjects_tv)
    TextView goodAtSubjectsTv;
    @BindView(R.id.education_time_et)
    EditText educationTimeEt;
    @BindView(R.id.answer_qualification_tv)
    TextView answerQualificationTv;
    @BindView(R.id.pu_tong_hua_tv)
    TextView puTongHuaTv;
    @BindView(R.id.remark_ll)
    RelativeLayout remarkLl;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.remark_text)
    TextView remarkText;
    /**
     * Enabled or disabled only by setConfrimBtnEnable; its click uploads or saves depending on
     * localPath.
     */
    @BindView(R.id.confrim_btn)
    TextView confrimBtn;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.upload_ll)
    LinearLayout uploadLl;
    @BindView(R.id.teacher_detail_ll)
    LinearLayout teacherDetailLl;
    @BindView(R.id.teacher_name_et)
    EditText teacherNameEt;
    @BindView(R.id.teacher_location_tv)
    TextView teacherLocationTv;
    @BindView(R.id.teacher_scholl_et)
    EditText teacherSchollEt;
    @BindView(R.id.teacher_grade_tv)
    TextView teacherGradeTv;
    @BindView(R.id.teacher_good_at_subjects_tv)
    TextView teacherGoodAtSubjectsTv;
    @BindView(R.id.teacher_education_time_et)
    EditText teacherEducationTimeEt;
    @BindView(R.id.teacher_qualification_tv)
    TextView teacherQualificationTv;
    @BindView(R.id.teacher_pu_tong_hua_tv)
    TextView teacherPuTongHuaTv;
    @BindView(R.id.teacher_man_rbtn)
    RadioButton teacherManRbtn;
    @BindView(R.id.teacher_women_rbtn)
    RadioButton teacherWomenRbtn;
    @BindView(R.id.teacher_sex_rb)
    RadioGroup teacherSexRb;
    @BindView(R.id.complete_btn)
    TextView completeBtn;

    /**
     * Deserialized from the "userInfo" intent extra; every picker and radio group writes into its
     * UserInfo, which is the sole source for the JSON that is sent.
     */
    private UserContentBean userContentBean;
    /**
     * nickName is set by afterTextChanged only in the simplified student step, and a non-null
     * value lets a grade pick enable next and complete; localPath holds the saved cropped avatar,
     * and a non-empty value makes confirm upload it and satisfies the avatar check.
     */
    private String nickName,localPath;
    /**
     * Each dialog is created on its first open and then reused, so anything passed to its
     * constructor is captured only once.
     */
    SelectWheelDialog gradeDialog,subjectDialog;
    AddressDialog addressDialog;
    SelectListDialog hierarchyDialog;
    TakePhotoDialog takePhotoDialog;
    /**
     * Replaced wholesale by the presenter callbacks; selection listeners look up the picked bean
     * by position in these fields, so the order the dialog shows must match the current list.
     */
    List<GradeBean> gradeList = new ArrayList<>();
    List<SubjectBean> subjectList = new ArrayList<>();
    List<QualificationBean> qualificationBeans = new ArrayList<>();
    List<MandarinBeam> mandarinBeams = new ArrayList<>();
    /**
     * Read from the "type" intent extra, defaulting to 0; the value 10007 selects the
     * answer-application form ahead of the user's identity.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_detail);
        // Binding must happen before initEvents and initDatas, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        // Injection comes first so that mPresenter is non-null when attachView runs.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initEvents() {
        // All three grade labels open one shared dialog; its listener decides which label to
        // update from type and identity at the moment of selection.
        answerGradeTv.setOnClickListener(v -> {
            showGradeDailog();
        });
        studentGradeTv.setOnClickListener(v -> {
            showGradeDailog();
        });
        teacherGradeTv.setOnClickListener(v -> {
            showGradeDailog();
        });
        puTongHuaTv.setOnClickListener(v -> {
            // Mode 1 makes the shared list dialog resolve a pick against mandarinBeams; the copy
            // can become a CharSequence list only because the bean type is a CharSequence.
            showHierarchyDialog(puTongHuaTv, new ArrayList<>(mandarinBeams),1);
        });
        teacherPuTongHuaTv.setOnClickListener(v -> {
            showHierarchyDialog(teacherPuTongHuaTv, new ArrayList<>(mandarinBeams),1);
        });
        answerQualificationTv.setOnClickListener(v -> {
            // Mode 2 makes the same dialog resolve picks against qualificationBeans instead.
            showHierarchyDialog(answerQualificationTv, new ArrayList<CharSequence>(qualificationBeans),2);
        });
        teacherQualificationTv.setOnClickListener(v -> {
            showHierarchyDialog(teacherQualificationTv,new ArrayList<CharSequence>(qualificationBeans),2);
        });
        goodAtSubjectsTv.setOnClickListener(v -> {
            showSubjectDialog();
        });
        teacherGoodAtSubjectsTv.setOnClickListener(v -> {
            showSubjectDialog();
        });
        studentLocationTv.setOnClickListener(v -> {
            showAddressDialog();
        });
        answerLocationTv.setOnClickListener(v -> {
            showAddressDialog();
        });
        teacherLocationTv.setOnClickListener(v -> {
            showAddressDialog();
        });
        // Each watched field triggers onTextChanged and afterTextChanged, so even setText calls in
        // initDatas run validation once userContentBean is set.
        studentNicknameEt.addTextChangedListener(this);
        teacherNameEt.addTextChangedListener(this);
        answerNameEt.addTextChangedListener(this);
        remarkEt.addTextChangedListener(this);
        educationTimeEt.addTextChangedListener(this);
        answerSchollEt.addTextChangedListener(this);
        studentSchollEt.addTextChangedListener(this);
        teacherSchollEt.addTextChangedListener(this);
        teacherEducationTimeEt.addTextChangedListener(this);
        /**
         * 给性别设置选择监听
         */
        studentSexRb.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId ==R.id.student_man_rbtn){
                userContentBean.getUserInfo().setGender(1);
            }else{
                userContentBean.getUserInfo().setGender(2);
            }
            setConfrimBtnEnable();
        });
        teacherSexRb.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId ==R.id.teacher_man_rbtn){
                userContentBean.getUserInfo().setGender(1);
            }else{
                userContentBean.getUserInfo().setGender(2);
            }
            setConfrimBtnEnable();
        });
        answerSexRb.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId ==R.id.answer_man_rbtn){
                userContentBean.getUserInfo().setGender(1);
            }else{
                userContentBean.getUserInfo().setGender(2);
            }
            setConfrimBtnEnable();
        });
    }

    @Override
    protected void initDatas() {
        // Grades are requested for every launch, even before the null check, since all three forms
        // have a grade field.
        mPresenter.getGradeList();
        userContentBean = (UserContentBean) getIntent().getSerializableExtra("userInfo");
        type = getIntent().getIntExtra("type",0);
        // The null test comes first so the identity read cannot fail; the student form has no
        // subject, qualification or Mandarin fields, so those lists are fetched only for teachers
        // or the application form.
        if (userContentBean != null && (userContentBean.getUserInfo().getUserIdentity()==2||type == 10007)){
            mPresenter.getQualificationsList();
            mPresenter.getSubjectList();
            mPresenter.getMandarinList();
        }

        // Without the extra there is nothing to edit, so the screen shows a toast, closes, and
        // returns before any UserInfo access.
        if (userContentBean==null){
            ToastUtil.show(this,R.string.get_user_info_error);
            finish();
            return;
        }

        UserInfo userInfo = userContentBean.getUserInfo();
        // The avatar is loaded from the stored headPic with a default image for the placeholder or
        // failure case.
        GlideUtils.LoadImage(this,userInfo.getHeadPic(), headPhotoIv,R.mipmap.pic_a);
        //申请答疑
        if (type == 10007){
            setTitle(R.string.apple_answer_person);
            studentDetailLl.setVisibility(View.GONE);
            teacherDetailLl.setVisibility(View.GONE);
            answerDetailLl.setVisibility(View.VISIBLE);
            answerDetail2Ll.setVisibility(View.VISIBLE);
            answerNameEt.setText(CommonUtils.getStr(userInfo.getNickName()));
            // Location is shown as province, city and area concatenated without separators, each
            // passed through CommonUtils.getStr.
            answerLocationTv.setText(CommonUtils.getStr(userInfo.getProvince())
                    +CommonUtils.getStr(userInfo.getCity())
                    +CommonUtils.getStr(userInfo.getArea()));
            answerSchollEt.setText(CommonUtils.getStr(userInfo.getSchool()));
            answerGradeTv.setText(CommonUtils.getStr(userInfo.getGradeName()));
            goodAtSubjectsTv.setText(CommonUtils.getStr(userInfo.getSubjectName()));
            educationTimeEt.setText(CommonUtils.getStr(userInfo.getYears()));
            answerQualificationTv.setText(CommonUtils.getStr(userInfo.getQualificationsName()));
            puTongHuaTv.setText(CommonUtils.getStr(userInfo.getMandarinName()));
            remarkText.setText("自我描述：");
            // The description is preferred; remarks are the fallback only when the description is
            // empty.
            if (!TextUtils.isEmpty(userInfo.getDescribe())){
                remarkEt.setText(userInfo.getDescribe());
            }else{
                remarkEt.setText(CommonUtils.getStr(userInfo.getRemarks()));
            }

            // A stored gender other than 1 or 2 leaves both buttons unchecked, so gender stays
            // unset and confirm stays disabled until the user picks one.
            if (userInfo.getGender()==1){
                answerSexRb.check(R.id.answer_man_rbtn);
            }else if (userInfo.getGender()==2){
                answerSexRb.check(R.id.answer_women_rbtn);
            }
        //学生信息
        }else if (userContentBean.getUserInfo().getUserIdentity()==1){
            studentDetailLl.setVisibility(View.VISIBLE);
            answerDetailLl.setVisibility(View.GONE);
            answerDetail2Ll.setVisibility(View.GONE);
            teacherDetailLl.setVisibility(View.GONE);
            remarkEt.setText(userInfo.getRemarks());
            studentNicknameEt.setText(CommonUtils.getStr(userInfo.getNickName()));
            studentGradeTv.setText(CommonUtils.getStr(userInfo.getGradeName()));
            if (userInfo.getGender()==1){
                studentSexRb.check(R.id.student_man_rbtn);
            }else if (userInfo.getGender()==2){
                studentSexRb.check(R.id.student_women_rbtn);
            }
            studentLocationTv.setText(CommonUtils.getStr(userInfo.getProvince())
                    +CommonUtils.getStr(userInfo.getCity())
                    +CommonUtils.getStr(userInfo.getArea()));
            studentSchollEt.setText(CommonUtils.getStr(userInfo.getSchool()));
            setTitle(R.string.student_detail);
            // An empty cached user name triggers the simplified first step: only nickname and
            // grade stay visible, complete and next replace confirm, and the panel shrinks to
            // dp_100 until next_btn expands it.
            if (TextUtils.isEmpty(AppHelper.getInstance().getUserName())){
                studentFullL.setVisibility(View.GONE);
                remarkLl.setVisibility(View.GONE);
                uploadLl.setVisibility(View.GONE);
                nextBtn.setVisibility(View.VISIBLE);
                completeBtn.setVisibility(View.VISIBLE);
                confrimBtn.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = studentDetailLl.getLayoutParams();
                layoutParams.height=getResources().getDimensionPixelOffset(R.dimen.dp_100);
                studentDetailLl.setLayoutParams(layoutParams);
            }
        //老师信息
        }else if ( userContentBean.getUserInfo().getUserIdentity()==2){
            setTitle(R.string.teacher_detail);
            teacherDetailLl.setVisibility(View.VISIBLE);
            studentDetailLl.setVisibility(View.GONE);
            answerDetailLl.setVisibility(View.GONE);
            answerDetail2Ll.setVisibility(View.GONE);
            remarkEt.setText(userInfo.getRemarks());
            teacherNameEt.setText(CommonUtils.getStr(userInfo.getNickName()));
            teacherLocationTv.setText(CommonUtils.getStr(userInfo.getProvince())
                    +CommonUtils.getStr(userInfo.getCity())
                    +CommonUtils.getStr(userInfo.getArea()));
            teacherSchollEt.setText(CommonUtils.getStr(userInfo.getSchool()));
            teacherGradeTv.setText(CommonUtils.getStr(userInfo.getGradeName()));
            teacherGoodAtSubjectsTv.setText(CommonUtils.getStr(userInfo.getSubjectName()));
            teacherEducationTimeEt.setText(CommonUtils.getStr(userInfo.getYears()));
            teacherQualificationTv.setText(CommonUtils.getStr(userInfo.getQualificationsName()));
            teacherPuTongHuaTv.setText(CommonUtils.getStr(userInfo.getMandarinName()));
            if (userInfo.getGender()==1){
                teacherSexRb.check(R.id.teacher_man_rbtn);
            }else if (userInfo.getGender()==2){
                teacherSexRb.check(R.id.teacher_women_rbtn);
            }
        }
    }

    /**
     * The selection listener is installed once but reads type and identity on each pick, then
     * stores all three address parts in UserInfo before updating the matching label.
     */
    private void  showAddressDialog(){
        if (addressDialog == null) {
            addressDialog = new AddressDialog(this);
            addressDialog.setOnSelectListener((province, city, area, provinceIndex, cityIndex, areaIndex) -> {
                userContentBean.getUserInfo().setProvince(province);
                userContentBean.getUserInfo().setCity(city);
                userContentBean.getUserInfo().setArea(area);
                if (type == 10007){
                    // The label is the plain concatenation of the three picked names, the same
                    // format initDatas uses.
                    answerLocationTv.setText(province+city+area);
                }else if (userContentBean.getUserInfo().getUserIdentity() ==1){
                    studentLocationTv.setText(province+city+area);
                }else if(userContentBean.getUserInfo().getUserIdentity() ==2){
                    teacherLocationTv.setText(province+city+area);
                }
                setConfrimBtnEnable();
            });
        }
        addressDialog.show();
    }

    /**
     * The dialog is built from a copy of gradeList at first open; a list that arrives later is
     * pushed in by gradeListResult, while picks always index the current gradeList field.
     */
    private void showGradeDailog(){
        if (gradeDialog == null) {
            gradeDialog = new SelectWheelDialog(this, new ArrayList(gradeList));
            gradeDialog.setOnSelectListener((position, text) -> {
                // Both id and name are stored: the id goes into the saved JSON and the name feeds
                // the label check.
                GradeBean gradeBean = gradeList.get(position);
                userContentBean.getUserInfo().setGradeId(gradeBean.getGradeId());
                userContentBean.getUserInfo().setGradeName(gradeBean.getGradeName());
                if (type == 10007){
                    answerGradeTv.setText(text);
                }else if (userContentBean.getUserInfo().getUserIdentity() ==1){
                    studentGradeTv.setText(text);
                    // A non-null nickName means a nickname edit was seen in the simplified step,
                    // so a grade pick alone can unlock next and complete; setConfrimBtnEnable then
                    // re-evaluates the buttons anyway.
                    if (nickName != null){
                        completeBtn.setEnabled(true);
                        nextBtn.setEnabled(true);
                    }
                }else if(userContentBean.getUserInfo().getUserIdentity() ==2){
                    teacherGradeTv.setText(text);
                }
                setConfrimBtnEnable();
            });
        }
        // The title is set on every open, by identity only; an identity other than 1 or 2 keeps
        // the previous title.
        if (userContentBean.getUserInfo().getUserIdentity() ==1){
            gradeDialog.setTitle(getResources().getString(R.string.select_grade));
        }else if(userContentBean.getUserInfo().getUserIdentity() ==2){
            gradeDialog.setTitle(getResources().getString(R.string.select_education_grade));
        }
        gradeDialog.show();
    }

    /**
     * One SelectListDialog serves both Mandarin and qualification picks; the parameter type
     * shadows the field of the same name and only chooses which list the position indexes.
     */
    private void showHierarchyDialog(TextView textView,List<CharSequence> data,int type){
        if (hierarchyDialog == null) {
            hierarchyDialog = new SelectListDialog(this,data);
        }
        // The listener is replaced on every open; otherwise a qualification pick made after a
        // Mandarin one would be looked up in mandarinBeams with the wrong position.
        hierarchyDialog.setOnListSelectListener((position, text) -> {
            if (type ==1){
                MandarinBeam mandarinBeam = mandarinBeams.get(position);
                userContentBean.getUserInfo().setMandarinId(mandarinBeam.getMandarinId());
                userContentBean.getUserInfo().setMandarinName(mandarinBeam.getMandarinName());
            }else if (type ==2){
                QualificationBean qualificationBean =  qualificationBeans.get(position);
                userContentBean.getUserInfo().setQualificationsName(qualificationBean.getQualificationsName());
                userContentBean.getUserInfo().setQualificationsId(qualificationBean.getQualificationsId());
            }
            setConfrimBtnEnable();
        });
        // The list is reset on each open because the dialog was constructed with whichever list
        // was used first.
        hierarchyDialog.setStringList(data);
        hierarchyDialog.show(textView);
    }

    /**
     * The title is set only at creation; the pick stores subject id and name, and the label chosen
     * is the application one for type 10007 and the teacher one otherwise.
     */
    private void showSubjectDialog(){
        if (subjectDialog == null) {
            subjectDialog = new SelectWheelDialog(this, new ArrayList(subjectList));
            subjectDialog.setTitle(getResources().getString(R.string.good_at_subjects_title));
            subjectDialog.setOnSelectListener((position, text) -> {
                SubjectBean subjectBean = subjectList.get(position);
                userContentBean.getUserInfo().setSubjectId(subjectBean.getSubjectId());
                userContentBean.getUserInfo().setSubjectName(subjectBean.getSubjectName());
                if (type == 10007){
                    goodAtSubjectsTv.setText(subjectBean.getSubjectName());
                }else{
                    teacherGoodAtSubjectsTv.setText(subjectBean.getSubjectName());
                }
                setConfrimBtnEnable();
            });
        }
        subjectDialog.show();
    }

    /**
     * Each form checks its fields in order and disables confirm at the first empty one, so
     * enabling requires every check to pass; identity other than 1 or 2 outside type 10007 changes
     * nothing.
     */
    private void setConfrimBtnEnable(){
        //申请答疑
        if (type == 10007){
            if (answerNameEt.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if(answerLocationTv.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if (answerSchollEt.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if (answerGradeTv.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if (goodAtSubjectsTv.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if(educationTimeEt.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if (answerQualificationTv.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if (puTongHuaTv.getText().toString().length()<=0){
                confrimBtn.setEnabled(false);
                return;
            }
            if (userContentBean.getUserInfo().getGender() <=0){
                confrimBtn.setEnabled(false);
                return;
            }
            // The avatar requirement is met by either a headPic already on the server or a locally
            // cropped file still waiting for upload.
            if (TextUtils.isEmpty(userContentBean.getUserInfo().getHeadPic())&&TextUtils.isEmpty(localPath)){
                confrimBtn.setEnabled(false);
                return;
            }
            confrimBtn.setEnabled(true);
        }else {
            //学生
            if (userContentBean.getUserInfo().getUserIdentity() == 1){
                // Only the nickname and grade failures also disable complete and next, so the
                // simplified step needs just those two; for example, nickname "Li" with a grade
                // but no school disables confirm and leaves complete and next untouched.
                if (studentNicknameEt.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    completeBtn.setEnabled(false);
                    nextBtn.setEnabled(false);
                    return;
                }
                if (studentGradeTv.getText().toString().length() <=0 ){
                    confrimBtn.setEnabled(false);
                    completeBtn.setEnabled(false);
                    nextBtn.setEnabled(false);
                    return;
                }
                if(studentLocationTv.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (studentSchollEt.getText().toString().length() <=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                // Unlike the teacher and application forms, the student form has no avatar
                // requirement.
                if (userContentBean.getUserInfo().getGender() <=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                confrimBtn.setEnabled(true);
                completeBtn.setEnabled(true);
                nextBtn.setEnabled(true);
            //老师
            }else if (userContentBean.getUserInfo().getUserIdentity() == 2){
                if (teacherNameEt.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if(teacherLocationTv.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (teacherSchollEt.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (teacherGradeTv.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (teacherGoodAtSubjectsTv.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if(teacherEducationTimeEt.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (teacherQualificationTv.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (teacherPuTongHuaTv.getText().toString().length()<=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (userContentBean.getUserInfo().getGender() <=0){
                    confrimBtn.setEnabled(false);
                    return;
                }
                if (TextUtils.isEmpty(userContentBean.getUserInfo().getHeadPic())&&TextUtils.isEmpty(localPath)){
                    confrimBtn.setEnabled(false);
                    return;
                }
                confrimBtn.setEnabled(true);
            }
        }

    }

    /**
     * Grade and location ids have no case here; their pickers are opened by the listeners that
     * initEvents installs after ButterKnife.bind.
     */
    @OnClick({R.id.student_grade_tv,R.id.student_location_tv,R.id.confrim_btn,R.id.head_photo_iv,R.id.complete_btn,R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_btn:
                //保存
                updateUserInfo();
                break;
            case R.id.next_btn:
                // Next expands the panel to dp_220 and reveals the full form, swapping complete
                // and next for confirm, which mirrors the collapse done in initDatas.
                ViewGroup.LayoutParams layoutParams = studentDetailLl.getLayoutParams();
                layoutParams.height=getResources().getDimensionPixelOffset(R.dimen.dp_220);
                studentDetailLl.setLayoutParams(layoutParams);
                studentFullL.setVisibility(View.VISIBLE);
                remarkLl.setVisibility(View.VISIBLE);
                uploadLl.setVisibility(View.VISIBLE);
                completeBtn.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.head_photo_iv:
                // When the storage helper returns false the photo dialog is not shown for this
                // click.
                if (!CommonUtils.requestStoragePermissions(this)){
                    return;
                }
                if (takePhotoDialog==null){
                    takePhotoDialog = new TakePhotoDialog(this);
                }
                takePhotoDialog.show();
                break;
            case R.id.confrim_btn:
                //上传头像
                if (!TextUtils.isEmpty(localPath)){
                    mPresenter.uploadFile(localPath);
                } else {
                    updateUserInfo();
                }
                break;
            default:
        }
    }

    /**
     * Copies the edited texts into UserInfo, using one field for both nickName and realName, then
     * sends only the keys the current form owns; picker values such as ids and address parts were
     * already stored by the dialogs.
     */
    private void updateUserInfo(){
        UserInfo userInfo = userContentBean.getUserInfo();
        if (type == 10007){
            JsonObject jsonObject = new JsonObject();
            String name = answerNameEt.getText().toString();
            userInfo.setNickName(name);
            userInfo.setRealName(name);
            userInfo.setSchool(answerSchollEt.getText().toString());
            userInfo.setYears(educationTimeEt.getText().toString());
            // The application form saves the description text as "describe", while the student and
            // teacher forms save the same field as "remarks".
            userInfo.setDescribe(remarkEt.getText().toString());
            jsonObject.addProperty("nickName",userInfo.getNickName());
            jsonObject.addProperty("realName",userInfo.getRealName());
            jsonObject.addProperty("province",userInfo.getProvince());
            jsonObject.addProperty("city",userInfo.getCity());
            jsonObject.addProperty("area",userInfo.getArea());
            jsonObject.addProperty("school",userInfo.getSchool());
            jsonObject.addProperty("gradeId",userInfo.getGradeId());
            jsonObject.addProperty("subjectId",userInfo.getSubjectId());
            jsonObject.addProperty("years",userInfo.getYears());
            jsonObject.addProperty("qualificationsId",userInfo.getQualificationsId());
            jsonObject.addProperty("mandarinId",userInfo.getMandarinId());
            jsonObject.addProperty("gender",userInfo.getGender());
            jsonObject.addProperty("describe",userInfo.getDescribe());
            jsonObject.addProperty("headPic",userInfo.getHeadPic());
            // The application form is sent through applyAnswer, whose callback finishes without
            // updating the cached user.
            mPresenter.applyAnswer(jsonObject);
        }else{
            if (userInfo.getUserIdentity() ==1){
                // The student JSON omits subject, years, qualification and Mandarin, since those
                // fields are not in the student form.
                JsonObject jsonObject = new JsonObject();
                String name = studentNicknameEt.getText().toString();
                userInfo.setNickName(name);
                userInfo.setRealName(name);
                userInfo.setSchool(studentSchollEt.getText().toString());
                userInfo.setRemarks(remarkEt.getText().toString());
                jsonObject.addProperty("nickName",userInfo.getNickName());
                jsonObject.addProperty("realName",userInfo.getRealName());
                jsonObject.addProperty("gender",userInfo.getGender());
                jsonObject.addProperty("province",userInfo.getProvince());
                jsonObject.addProperty("city",userInfo.getCity());
                jsonObject.addProperty("area",userInfo.getArea());
                jsonObject.addProperty("school",userInfo.getSchool());
                jsonObject.addProperty("gradeId",userInfo.getGradeId());
                jsonObject.addProperty("remarks",userInfo.getRemarks());
                jsonObject.addProperty("headPic",userInfo.getHeadPic());
                mPresenter.updateUserInfo(jsonObject);
            }else if (userInfo.getUserIdentity() ==2){
                JsonObject jsonObject = new JsonObject();
                String name = teacherNameEt.getText().toString();
                userInfo.setNickName(name);
                userInfo.setRealName(name);
                userInfo.setSchool(teacherSchollEt.getText().toString());
                userInfo.setYears(teacherEducationTimeEt.getText().toString());
                userInfo.setRemarks(remarkEt.getText().toString());
                jsonObject.addProperty("nickName",userInfo.getNickName());
                jsonObject.addProperty("realName",userInfo.getRealName());
                jsonObject.addProperty("province",userInfo.getProvince());
                jsonObject.addProperty("city",userInfo.getCity());
                jsonObject.addProperty("area",userInfo.getArea());
                jsonObject.addProperty("school",userInfo.getSchool());
                jsonObject.addProperty("gradeId",userInfo.getGradeId());
                jsonObject.addProperty("subjectId",userInfo.getSubjectId());
                jsonObject.addProperty("years",userInfo.getYears());
                jsonObject.addProperty("qualificationsId",userInfo.getQualificationsId());
                jsonObject.addProperty("mandarinId",userInfo.getMandarinId());
                jsonObject.addProperty("gender",userInfo.getGender());
                jsonObject.addProperty("remarks",userInfo.getRemarks());
                jsonObject.addProperty("headPic",userInfo.getHeadPic());
                mPresenter.updateUserInfo(jsonObject);
            }
        }
        // Stores the same UserInfo instance back on the bean after the request has been handed to
        // the presenter.
        userContentBean.setUserInfo(userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so an aborted capture or crop leaves localPath
        // unchanged.
        if (resultCode ==RESULT_OK){
            switch (requestCode){
                case 10001:
                    if (takePhotoDialog!=null) {
                        // Request 10001 reads the file at the photo dialog's capture path; on API
                        // 24 and above a file Uri shared with another app throws
                        // FileUriExposedException, so a FileProvider content Uri is used there.
                        File file = new File(takePhotoDialog.getTakePhotoPath());
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        } else {
                            photoURI = Uri.fromFile(file);
                        }
                        startSmallPhotoZoom(photoURI);
                    }
                    break;
                case 10002:
                    // Request 10002 passes the Uri returned in the result straight to the crop
                    // step.
                    if (data!=null)
                        startSmallPhotoZoom(data.getData());
                    break;
                // Request 10000 is the crop started by startSmallPhotoZoom; validation runs again
                // afterward because the avatar check depends on localPath.
                case 10000:
                    if (data != null) {
                        setPicToView(data);
                        setConfrimBtnEnable();
                    }
                    break;
            }

        }
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent data) {
        // The cropped bitmap arrives in the "data" extra because the crop intent asked for
        // return-data.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            String status = Environment.getExternalStorageState();
            // When external storage is not mounted nothing is saved and localPath keeps its
            // previous value.
            if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
                File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!externalFilesDir.exists()) {
                    if (!externalFilesDir.mkdirs()) {
                        Log.e("TAG", "文件夹创建失败");
                    } else{
                        Log.e("TAG", "文件夹创建成功");
                    }
                }
                // A name taken from the current time in milliseconds gives each crop its own file,
                // so earlier crops are not overwritten.
                File file = new File(externalFilesDir, System.currentTimeMillis() + ".jpg");
                // localPath takes the file only once it is written, and the finally block loads it
                // into the avatar. Confirm later uploads this path and the avatar check accepts it.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    localPath = file.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // On a write failure localPath still holds its previous value, possibly null,
                    // and that is what gets loaded into the avatar view.
                    GlideUtils.LoadImage( mContext ,localPath, headPhotoIv);
                }
            }
        }
    }

    /**
     * 启动系统裁剪页面，裁剪为 250x250 的正方形图片
     */
    public void startSmallPhotoZoom(Uri uri) {
        // Requests a 1:1 crop scaled to 250 by 250 and returned inline as a bitmap; the read-grant
        // flag lets the cropping app open a FileProvider Uri, and result 10000 routes back to
        // setPicToView.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");// 可裁剪
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);// 输出图片大小
        intent.putExtra("outputY", 250);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        this.startActivityForResult(intent, 10000);
    }

    @Override
    public void gradeListResult(List<GradeBean> gradeBeanList) {
        // If the grade dialog already exists it is given a copy of the new list; otherwise the
        // first open builds the dialog from this field.
        this.gradeList = gradeBeanList;
        if (gradeDialog!=null)gradeDialog.setMiddleList(new ArrayList<>(this.gradeList));
    }

    @Override
    public void subjectListResult(List<SubjectBean> subjectBeanList) {
        this.subjectList =subjectBeanList;
        // Same pattern as grades: a subject dialog created before the list arrived gets the new
        // copy.
        if (subjectDialog!=null)subjectDialog.setMiddleList(new ArrayList<>(this.subjectList));
    }

    @Override
    public void qualificationsListResult(List<QualificationBean> qualificationBeanList) {
        // No dialog refresh is needed because showHierarchyDialog copies the current list on every
        // open.
        this.qualificationBeans = qualificationBeanList;
    }

    @Override
    public void mandarinListResult(List<MandarinBeam> mandarinBeamList) {
        this.mandarinBeams = mandarinBeamList;
    }

    @Override
    public void updateUserInfoResult() {
        // Result code 10006 tells the caller the profile changed; the cached user's name is
        // updated and saved before the screen closes.
        setResult(10006);
        UserBean user = AppHelper.getInstance().getUser();
        user.setUserName(userContentBean.getUserInfo().getNickName());
        AppHelper.getInstance().saveUser(user,this);
        finish();
    }

    @Override
    public void uploadFileResult(String file) {
        // The uploaded path becomes headPic before saving, so the JSON sent by updateUserInfo
        // carries the new avatar.
        userContentBean.getUserInfo().setHeadPic(file);
        //上传后进行保存
        updateUserInfo();
    }

    @Override
    public void applyAnsweResult() {
        // Returns the same 10006 result code as a profile save.
        setResult(10006);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for every watched field, so validation reflects each keystroke.
        setConfrimBtnEnable();
    }

    @Override
    public void afterTextChanged(Editable s) {
        //此时如果是第一次完善信息界面，需要对按钮进行处理
        if (studentFullL.getVisibility() ==View.GONE){
            nickName =s.toString();
            if (s.toString().length()>0&&studentGradeTv.getText().toString().length()>0) {
                nextBtn.setEnabled(true);
                completeBtn.setEnabled(true);
            }else{
                nextBtn.setEnabled(false);
                completeBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


}
