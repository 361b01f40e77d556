/*
 * Binds the views of a MineDetailActivity layout into the activity's fields with ButterKnife and
 * later releases them. The constructor looks up each required id under source, which defaults to
 * the window's decor view. Six of those views (student grade, student location, head photo,
 * confrim, complete and next) also get a debouncing click listener that forwards to
 * target.onViewClicked, and are kept in this class's own fields. unbind clears every field on the
 * activity, then strips those six listeners, and works only once per binding.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class MineDetailActivity_ViewBinding implements Unbinder {
  private MineDetailActivity target;

  /**
   * The six clickable views are held here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View studentGradeView;

  private View studentLocationView;

  private View headPhotoView;

  private View confrimView;

  private View completeView;

  private View nextView;

  /**
   * Binds against the whole window, so the layout must already be set on the window or every
   * required lookup below throws.
   */
  public MineDetailActivity_ViewBinding(MineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, so those listeners hold the
   * activity until unbind removes them.
   */
  public MineDetailActivity_ViewBinding(final MineDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then cast for the typed field,
    // so the same object gets the listener and is remembered for unbind.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class.
    target.studentNicknameEt = Utils.findRequiredViewAsType(source, R.id.student_nickname_et, "field 'studentNicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.student_grade_tv, "field 'studentGradeTv' and method 'onViewClicked'");
    // castView checks the type apart from the lookup, so a grade view that exists but is not a
    // TextView fails here instead of binding.
    target.studentGradeTv = Utils.castView(view, R.id.student_grade_tv, "field 'studentGradeTv'", TextView.class);
    studentGradeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same onViewClicked and pass the clicked view, so the activity
        // tells them apart by that view.
        target.onViewClicked(clicked);
      }
    });
    target.studentManRbtn = Utils.findRequiredViewAsType(source, R.id.student_man_rbtn, "field 'studentManRbtn'", RadioButton.class);
    target.studentWomenRbtn = Utils.findRequiredViewAsType(source, R.id.student_women_rbtn, "field 'studentWomenRbtn'", RadioButton.class);
    target.studentSexRb = Utils.findRequiredViewAsType(source, R.id.student_sex_rb, "field 'studentSexRb'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.student_location_tv, "field 'studentLocationTv' and method 'onViewClicked'");
    target.studentLocationTv = Utils.castView(view, R.id.student_location_tv, "field 'studentLocationTv'", TextView.class);
    studentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to remarkLl the views get no listener, so unbind only has to null their fields.
    target.studentSchollEt = Utils.findRequiredViewAsType(source, R.id.student_scholl_et, "field 'studentSchollEt'", EditText.class);
    target.studentDetailLl = Utils.findRequiredViewAsType(source, R.id.student_detail_ll, "field 'studentDetailLl'", LinearLayout.class);
    // The answer and teacher groups are bound like the student group, each under its own ids, and
    // none of their controls gets a click listener here.
    target.answerNameEt = Utils.findRequiredViewAsType(source, R.id.answer_name_et, "field 'answerNameEt'", EditText.class);
    target.answerLocationTv = Utils.findRequiredViewAsType(source, R.id.answer_location_tv, "field 'answerLocationTv'", TextView.class);
    target.answerSchollEt = Utils.findRequiredViewAsType(source, R.id.answer_scholl_et, "field 'answerSchollEt'", EditText.class);
    target.answerGradeTv = Utils.findRequiredViewAsType(source, R.id.answer_grade_tv, "field 'answerGradeTv'", TextView.class);
    target.answerDetailLl = Utils.findRequiredViewAsType(source, R.id.answer_detail_ll, "field 'answerDetailLl'", LinearLayout.class);
    target.goodAtSubjectsTv = Utils.findRequiredViewAsType(source, R.id.good_at_subjects_tv, "field 'goodAtSubjectsTv'", TextView.class);
    target.educationTimeEt = Utils.findRequiredViewAsType(source, R.id.education_time_et, "field 'educationTimeEt'", EditText.class);
    target.answerQualificationTv = Utils.findRequiredViewAsType(source, R.id.answer_qualification_tv, "field 'answerQualificationTv'", TextView.class);
    target.puTongHuaTv = Utils.findRequiredViewAsType(source, R.id.pu_tong_hua_tv, "field 'puTongHuaTv'", TextView.class);
    target.answerManRbtn = Utils.findRequiredViewAsType(source, R.id.answer_man_rbtn, "field 'answerManRbtn'", RadioButton.class);
    target.answerWomenRbtn = Utils.findRequiredViewAsType(source, R.id.answer_women_rbtn, "field 'answerWomenRbtn'", RadioButton.class);
    target.answerSexRb = Utils.findRequiredViewAsType(source, R.id.answer_sex_rb, "field 'answerSexRb'", RadioGroup.class);
    target.answerDetail2Ll = Utils.findRequiredViewAsType(source, R.id.answer_detail_2_ll, "field 'answerDetail2Ll'", LinearLayout.class);
    target.teacherNameEt = Utils.findRequiredViewAsType(source, R.id.teacher_name_et, "field 'teacherNameEt'", EditText.class);
    target.teacherLocationTv = Utils.findRequiredViewAsType(source, R.id.teacher_location_tv, "field 'teacherLocationTv'", TextView.class);
    target.teacherSchollEt = Utils.findRequiredViewAsType(source, R.id.teacher_scholl_et, "field 'teacherSchollEt'", EditText.class);
    target.teacherGradeTv = Utils.findRequiredViewAsType(source, R.id.teacher_grade_tv, "field 'teacherGradeTv'", TextView.class);
    target.teacherGoodAtSubjectsTv = Utils.findRequiredViewAsType(source, R.id.teacher_good_at_subjects_tv, "field 'teacherGoodAtSubjectsTv'", TextView.class);
    target.teacherEducationTimeEt = Utils.findRequiredViewAsType(source, R.id.teacher_education_time_et, "field 'teacherEducationTimeEt'", EditText.class);
    target.teacherQualificationTv = Utils.findRequiredViewAsType(source, R.id.teacher_qualification_tv, "field 'teacherQualificationTv'", TextView.class);
    target.teacherPuTongHuaTv = Utils.findRequiredViewAsType(source, R.id.teacher_pu_tong_hua_tv, "field 'teacherPuTongHuaTv'", TextView.class);
    target.teacherManRbtn = Utils.findRequiredViewAsType(source, R.id.teacher_man_rbtn, "field 'teacherManRbtn'", RadioButton.class);
    target.teacherWomenRbtn = Utils.findRequiredViewAsType(source, R.id.teacher_women_rbtn, "field 'teacherWomenRbtn'", RadioButton.class);
    target.teacherSexRb = Utils.findRequiredViewAsType(source, R.id.teacher_sex_rb, "field 'teacherSexRb'", RadioGroup.class);
    target.teacherDetailLl = Utils.findRequiredViewAsType(source, R.id.teacher_detail_ll, "field 'teacherDetailLl'", LinearLayout.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    // remarkLl is looked up as a RelativeLayout, unlike the other containers, which are
    // LinearLayouts; changing its type in the layout makes this cast fail.
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", RelativeLayout.class);
    // The head photo is the only clickable view bound as an ImageView; the other five are
    // TextViews.
    view = Utils.findRequiredView(source, R.id.head_photo_iv, "field 'headPhotoIv' and method 'onViewClicked'");
    target.headPhotoIv = Utils.castView(view, R.id.head_photo_iv, "field 'headPhotoIv'", ImageView.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_btn, "field 'confrimBtn' and method 'onViewClicked'");
    target.confrimBtn = Utils.castView(view, R.id.confrim_btn, "field 'confrimBtn'", TextView.class);
    confrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.studentFullL = Utils.findRequiredViewAsType(source, R.id.student_full_ll, "field 'studentFullL'", LinearLayout.class);
    target.uploadLl = Utils.findRequiredViewAsType(source, R.id.upload_ll, "field 'uploadLl'", LinearLayout.class);
    // The complete and next buttons follow the same pattern. If any lookup above throws, the
    // fields and listeners set before it stay on the activity.
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onViewClicked'");
    target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // repeating the work.
    MineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.studentNicknameEt = null;
    target.studentGradeTv = null;
    target.studentManRbtn = null;
    target.studentWomenRbtn = null;
    target.studentSexRb = null;
    target.studentLocationTv = null;
    target.studentSchollEt = null;
    target.studentDetailLl = null;
    target.answerNameEt = null;
    target.answerLocationTv = null;
    target.answerSchollEt = null;
    target.answerGradeTv = null;
    target.answerDetailLl = null;
    target.goodAtSubjectsTv = null;
    target.educationTimeEt = null;
    target.answerQualificationTv = null;
    target.puTongHuaTv = null;
    target.answerManRbtn = null;
    target.answerWomenRbtn = null;
    target.answerSexRb = null;
    target.answerDetail2Ll = null;
    target.teacherNameEt = null;
    target.teacherLocationTv = null;
    target.teacherSchollEt = null;
    target.teacherGradeTv = null;
    target.teacherGoodAtSubjectsTv = null;
    target.teacherEducationTimeEt = null;
    target.teacherQualificationTv = null;
    target.teacherPuTongHuaTv = null;
    target.teacherManRbtn = null;
    target.teacherWomenRbtn = null;
    target.teacherSexRb = null;
    target.teacherDetailLl = null;
    target.remarkText = null;
    target.remarkEt = null;
    target.remarkLl = null;
    target.headPhotoIv = null;
    target.confrimBtn = null;
    target.studentFullL = null;
    target.uploadLl = null;
    target.completeBtn = null;
    target.nextBtn = null;

    // Listeners are removed through this class's own references, because the activity's fields are
    // already null. This releases the activity that each listener captured, and then the views
    // themselves are forgotten too.
    studentGradeView.setOnClickListener(null);
    studentGradeView = null;
    studentLocationView.setOnClickListener(null);
    studentLocationView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    confrimView.setOnClickListener(null);
    confrimView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
