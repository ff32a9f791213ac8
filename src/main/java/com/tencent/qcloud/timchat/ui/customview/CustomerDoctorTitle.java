/*
 * Drives the chat screen's header: a doctor card, the patient's first question with its images,
 * and a patient picker, all taken from views already inflated in the host activity. The
 * constructor looks the views up, then init works on the DoctorExtModel. With no model, init hides
 * the header. With a model, it runs initBase, initDialog, initBaseExtUI and initBottomView in that
 * order, because the later steps read isCurrentPatient and the animations that initBase sets. The
 * askStatus that initBottomView sets decides what the bottom button does in onClick: open the
 * evaluation page or show the close dialog. Expanding and collapsing go through showTitle and
 * showQuestion, and ScaleAnimationListener sets the final visibility when each animation ends.
 */
package com.tencent.qcloud.timchat.ui.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.tencent.qcloud.timchat.R;
import com.tencent.qcloud.timchat.adapters.ChatQuesionImgAdapter;
import com.tencent.qcloud.timchat.model.DoctorExtModel;
import com.tencent.qcloud.timchat.ui.ImageViewActivity;
import com.tencent.qcloud.timchat.utils.DialogUtil;
import com.tencent.qcloud.timchat.utils.TextCheckUtil;
import com.tencent.qcloud.timchat.utils.ViewUtils;

/**
 * Also serves as the click listener for the header toggle, the patient picker and the close dialog
 * built in initDialog.
 */
public class CustomerDoctorTitle implements View.OnClickListener {


    private ImageView doctor_photo;
    private TextView name;
    private TextView position;
    private View doctor_detail_layout;
    private TextView doc_arrow_expose;
    private TextView doc_arrow_collapse;

    private View layout_chat_question;
    private TextView chat_question_tv;
    private TextView chat_question_img_tip;
    private LinearListView chat_question_listview;

    private RatingBar rating_doctor;
    Animation scaleAnimationUp, scaleAnimationDown;

    Dialog closeTalkDialog;

    //是否是患者本人
    private boolean isCurrentPatient = true;


    /**
     * Holds one of the three ASK_STATUS_ values; it stays ASK_STATUS_IN_CHAT unless initBottomView
     * reads satatus 6 or 7.
     */
    private int askStatus = 0;
    public final static int ASK_STATUS_IN_CHAT = 0;
    public final static int ASK_STATUS_COMMIT_LATER = 1;
    public final static int ASK_STATUS_COMMITED = 2;

    private Activity activity;

    DoctorExtModel extDoctorModel;

    private View space_view;

    private View ask_layout;
    private TextView ask_name;
    private TextView ask_phone;
    private View choose_patient_layout;
    private ImageView choose_patient_outtime;

    CommentView commentView;

    CustomerTitleListener listener;

    /**
     * Set only when the close_type_1 option is clicked; the host reads it through isFocusClose().
     */
    boolean isFocusClose;

    /**
     * Once true, clicks on choose_patient_layout are ignored; setPaitientData sets it for the
     * current patient, and so does a satatus of 2, 8 or 9.
     */
    boolean patientOutTime;

    private View layout_title;

    /**
     * The activity must already have its content view set, so that these lookups find the views
     * before init uses them.
     */
    public CustomerDoctorTitle(Activity activit, DoctorExtModel extDoctorModel) {
        this.activity = activit;

        layout_title = activit.findViewById(R.id.doctor_title_view);
        doctor_photo = (ImageView) activit.findViewById(R.id.doctor_photo);
        name = (TextView) activit.findViewById(R.id.name);
        position = (TextView) activit.findViewById(R.id.position);
        doctor_detail_layout = activit.findViewById(R.id.doctor_detail_layout);

        doc_arrow_expose = (TextView) activit.findViewById(R.id.doc_arrow_expose);
        doc_arrow_collapse = (TextView) activit.findViewById(R.id.doc_arrow_collapse);

        layout_chat_question = activit.findViewById(R.id.chat_question_view);
        chat_question_tv = (TextView) activit.findViewById(R.id.chat_question_tv);
        chat_question_img_tip = (TextView) activit.findViewById(R.id.chat_question_img_tip);
        chat_question_listview = (LinearListView) activit.findViewById(R.id.chat_question_img_listview);

        rating_doctor = (RatingBar) activit.findViewById(R.id.rating_doctor);

        space_view = activit.findViewById(R.id.space_view);

        ask_layout = activit.findViewById(R.id.ask_layout);
        ask_name = (TextView) activit.findViewById(R.id.ask_name);
        ask_phone = (TextView) activit.findViewById(R.id.ask_phone);

        choose_patient_layout = activit.findViewById(R.id.choose_patient_layout);
        choose_patient_outtime = (ImageView) activit.findViewById(R.id.choose_patient_outtime);

        init(extDoctorModel);
    }

    //initial
    private void init(DoctorExtModel extDoctorModel) {

        this.extDoctorModel = extDoctorModel;


        // Without a model only the two hide calls run, so the animations, the dialog and
        // commentView stay null.
        if (isHasExtModel()) {

            ViewUtils.setGone(layout_title, false);
            ViewUtils.setGone(layout_chat_question, true);

            ViewUtils.setGone(doc_arrow_expose, false);
            ViewUtils.setGone(doc_arrow_collapse, true);
            initBase();
            initDialog();
            initBaseExtUI();
            initBottomView();
        } else {
            ViewUtils.setGone(layout_title, true);
            ViewUtils.setGone(layout_chat_question, true);
        }
    }

    public CustomerDoctorTitle showTitle(boolean isShow, boolean isAnim) {

        // Returns early when the header is already in the requested state; for example, visible
        // with isShow true does nothing. An INVISIBLE header counts as hidden here.
        if (isTitleVisible() && isShow || !isTitleVisible() && !isShow) {
            return this;
        }
        if (isShow) {
            if (isAnim) {
                // Cancels any animation still running before a new animation is started.
                layout_title.clearAnimation();
                // Type 0 tells the listener to leave the header shown when the animation ends, and
                // type 1 hides it; onAnimationStart makes it VISIBLE first, so the motion is
                // drawn.
                startTitleAnimation(R.anim.anim_scale_up_to_down, 0);
            } else {
                ViewUtils.setGone(layout_title, false);
            }

        } else {
            if (isAnim) {
                layout_title.clearAnimation();
                startTitleAnimation(R.anim.anim_scale_down_to_up, 1);
            } else {
                ViewUtils.setGone(layout_title, true);
            }
        }
        return this;
    }

    private void startTitleAnimation(int animRes, int type) {
        Animation anim = AnimationUtils.loadAnimation(activity, animRes);
        anim.setAnimationListener(new ScaleAnimationListener(layout_title, type));
        layout_title.startAnimation(anim);
    }

    public CustomerDoctorTitle showQuestion(boolean isShow, boolean isAnim) {

        if (isQuestionVisible() && isShow || !isQuestionVisible() && !isShow) {
            return this;
        }
        if (isShow) {
            // The two arrow views are swapped before the panel animates, so the arrows show the
            // target state while the animation is still running.
            ViewUtils.setGone(doc_arrow_expose, true);
            ViewUtils.setGone(doc_arrow_collapse, false);
            if (isAnim) {
                layout_chat_question.clearAnimation();
                // Reuses the animations prepared in initBase, whose listeners are bound to
                // layout_chat_question.
                layout_chat_question.startAnimation(scaleAnimationDown);
            } else {
                ViewUtils.setGone(layout_chat_question, false);
            }

        } else {
            ViewUtils.setGone(doc_arrow_expose, false);
            ViewUtils.setGone(doc_arrow_collapse, true);
            if (isAnim) {
                layout_chat_question.clearAnimation();
                layout_chat_question.startAnimation(scaleAnimationUp);
            } else {
                ViewUtils.setGone(layout_chat_question, true);
            }
        }
        return this;
    }

    public boolean isTitleVisible() {
        return layout_title.getVisibility() == View.VISIBLE;
    }

    public boolean isQuestionVisible() {
        return layout_chat_question.getVisibility() == View.VISIBLE;
    }

    public int getStatus() {
        return askStatus;
    }

    public boolean isCurrentPatient() {
        return isCurrentPatient;
    }

    public CommentView getCommentView() {
        return commentView;
    }

    public String getMissionUrl() {
        // Null when there is no model or the model has no missionUrl.
        return isHasExtModel() && extDoctorModel.missionUrl != null ? extDoctorModel.missionUrl : null;
    }


    public boolean isHasExtModel() {
        return extDoctorModel != null;
    }


    public void setCustomerListener(CustomerTitleListener listener) {
        this.listener = listener;
    }


    /**
     * Acts only for the current patient: it shows the name and phone, hides the picker and sets
     * patientOutTime, so later picker clicks do nothing.
     */
    public void setPaitientData(String patientName, String patientPhone) {
        if (isCurrentPatient) {
            ask_name.setText(patientName);
            ask_phone.setText(patientPhone);
            ViewUtils.setGone(ask_layout, false);
            ViewUtils.setGone(choose_patient_layout, true);
            patientOutTime = true;
        }
    }

    public void release() {

        doctor_photo = null;
        name = null;
        doc_arrow_expose = null;
        doc_arrow_collapse = null;
        rating_doctor = null;
        position = null;

        chat_question_tv = null;
        chat_question_img_tip = null;
        chat_question_listview = null;
    }

    //基础的初始化
    private void initBase() {

        // A null isUser, or any string other than "true", marks a non-patient; that selects the
        // doctor dialog and hides the patient-only views.
        if ("true".equals(extDoctorModel.isUser)) {
            isCurrentPatient = true;
        } else {
            isCurrentPatient = false;
        }
        TextCheckUtil.setMissionUrl(extDoctorModel.missionUrl);

        // Loaded once and reused on every showQuestion toggle; the down animation pairs with
        // listener type 0 (stay shown) and the up animation with type 1 (hide).
        scaleAnimationDown = AnimationUtils.loadAnimation(activity, R.anim.anim_scale_up_to_down);
        scaleAnimationUp = AnimationUtils.loadAnimation(activity, R.anim.anim_scale_down_to_up);
        scaleAnimationDown.setAnimationListener(new ScaleAnimationListener(layout_chat_question, 0));
        scaleAnimationUp.setAnimationListener(new ScaleAnimationListener(layout_chat_question, 1));
    }


    //初始化对话框
    private void initDialog() {
        // Builds the dialog only once, with this object as its click handler, choosing the patient
        // or doctor variant from the isCurrentPatient that initBase set.
        if (closeTalkDialog == null) {
            if (isCurrentPatient) {
                closeTalkDialog = DialogUtil.initPatientCloseDialog(activity, this);
            } else {
                closeTalkDialog = DialogUtil.initDoctorCloseDialog(activity, this);
            }
        }
    }

    //初始化标题栏--扩展字段
    private void initBaseExtUI() {
        // For non-patients the rating bar is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (!isCurrentPatient) {
            position.setVisibility(View.GONE);
            choose_patient_layout.setVisibility(View.GONE);
            ask_layout.setVisibility(View.GONE);
            space_view.setVisibility(View.GONE);
            rating_doctor.setVisibility(View.INVISIBLE);
        }

        // Patient details are filled in only when patientId is non-zero, and setPaitientData still
        // checks isCurrentPatient.
        if (extDoctorModel.patientId != 0) {
            setPaitientData(extDoctorModel.patientName, extDoctorModel.patientPhone);
        }

        //初始化网络头像
        Glide.with(activity).load(extDoctorModel.doctorUrl)
                .asBitmap()
                .placeholder(R.drawable.bg_chat_doc_small_default).error(R.drawable.bg_chat_doc_small_default).centerCrop()
                .into(new BitmapImageViewTarget(doctor_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {


                        Bitmap bt = null;


                        // Crops the largest centered square: for a 200x100 bitmap the x offset is
                        // 200/2 - 100/2 = 50, giving a 100x100 square at (50, 0); a 100x200 bitmap
                        // gives a y offset of 50 instead.
                        if (resource.getWidth() >= resource.getHeight()) {
                            bt = Bitmap.createBitmap(
                                    resource,
                                    resource.getWidth() / 2 - resource.getHeight() / 2,
                                    0,
                                    resource.getHeight(),
                                    resource.getHeight()
                            );
                        } else {
                            bt = Bitmap.createBitmap(
                                    resource,
                                    0,
                                    resource.getHeight() / 2 - resource.getWidth() / 2,
                                    resource.getWidth(),
                                    resource.getWidth()
                            );
                        }

                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bt);
                        // A radius of half the square's side draws a circle, for example 50 for a
                        // 100x100 crop.
                        drawable.setCornerRadius(bt.getWidth() / 2);
                        drawable.setAntiAlias(true);
                        doctor_photo.setImageDrawable(drawable);
                    }
                });

        name.setText(extDoctorModel.doctorName);
        position.setText(extDoctorModel.doctorTital);
        // The rating is always 5, whatever the model holds.
        rating_doctor.setRating(5);
        // 设置信息内容
        name.setText(extDoctorModel.doctorName);
        chat_question_tv.setText(extDoctorModel.firstMsg);

        // With no image URLs, the image hint and the list are both hidden; otherwise tapping an
        // image opens ImageViewActivity with that image's URL in the "fileurl" extra.
        if (extDoctorModel.firstPicUrl != null && extDoctorModel.firstPicUrl.size() > 0) {
            chat_question_listview.setAdapter(new ChatQuesionImgAdapter(activity, extDoctorModel.firstPicUrl));
            chat_question_listview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, long id) {
                    String pos = extDoctorModel.firstPicUrl.get(position);
                    activity.startActivity(
                            new Intent(activity, ImageViewActivity.class).putExtra("fileurl", pos));
                }
            });
        } else {
            chat_question_img_tip.setVisibility(View.GONE);
            chat_question_listview.setVisibility(View.GONE);
        }


        // These two are the only click registrations made here; onClick toggles the question panel
        // and opens the patient list.
        doctor_detail_layout.setOnClickListener(this);
        choose_patient_layout.setOnClickListener(this);

    }


    //底部视图初始化
    private void initBottomView() {

        // satatus must be a numeric string, since parseInt throws NumberFormatException on
        // anything else; a null satatus leaves the status at ASK_STATUS_IN_CHAT.
        if (isHasExtModel() && extDoctorModel.satatus != null) {
            switch (Integer.parseInt(extDoctorModel.satatus)) {
                case 2:
                case 8:
                case 9:
                    // For the current patient these codes hide the ask details, show the picker
                    // with its outtime image and block picker clicks through patientOutTime;
                    // askStatus keeps its initial ASK_STATUS_IN_CHAT.
                    if (isCurrentPatient) {
                        ViewUtils.setGone(ask_layout, true);
                        ViewUtils.setGone(choose_patient_layout, false);
                        ViewUtils.setGone(choose_patient_outtime, false);
                        patientOutTime = true;
                    }
                    break;
                case 6:  //待评价
                    askStatus = ASK_STATUS_COMMIT_LATER;

                    break;
                case 7: //已完成
                    askStatus = ASK_STATUS_COMMITED;
                    // The stored score and evaluation go into a new CommentView, which the host
                    // gets from getCommentView; score must parse as a float.
                    commentView = new CommentView(activity, Float.parseFloat(extDoctorModel.score), extDoctorModel.evaluate);
                    break;
                default: //还在咨询中
                    askStatus = ASK_STATUS_IN_CHAT;
                    break;
            }
        } else {
            askStatus = ASK_STATUS_IN_CHAT;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //底部按钮的点击事件
        if (id == R.id.txt_more) {

            // In ASK_STATUS_COMMITED the button does nothing.
            if (askStatus == ASK_STATUS_COMMIT_LATER) {
                comment();
            } else if (askStatus == ASK_STATUS_IN_CHAT) {
                // The isShowing check stops repeated taps from showing the dialog again.
                if (closeTalkDialog.isShowing()) {
                    return;
                }
                closeTalkDialog.show();
            }
        } else if (id == R.id.close_type_1) {
            closeTalkDialog.dismiss();
            // The flag and the listener call come before comment(), because comment() may finish
            // the activity.
            isFocusClose = true;
            if (listener != null) {
                listener.onChatClose();
            }
            comment();
        } else if (id == R.id.doctor_detail_layout) {

            if (isQuestionVisible()) {
                showQuestion(false, true);
            } else {
                showQuestion(true, true);
            }

        }else if(id == R.id.choose_patient_layout){
            // The list page is opened with "&choosePatient" appended straight to patientListUrl,
            // which forms a query parameter only if that URL already has a '?'; the chosen patient
            // comes back through onActivityResult with request code 105.
            if(!patientOutTime){
                Intent intent = new Intent();
                intent.setClassName(activity,"com.lanbevo.waplink.activity.WapLinkMainActivity");
                intent.putExtra("target_url", extDoctorModel.patientListUrl + "&choosePatient");
                activity.startActivityForResult(intent, 105);
            }
        }
    }

    public boolean isFocusClose(){
        return isFocusClose;
    }

    /**
     * 评论
     */
    public void comment() {
        // Does nothing when there is no model or evaluateUrl is null or empty, so the current
        // activity stays open.
        if (extDoctorModel != null && extDoctorModel.evaluateUrl != null
                && !TextUtils.isEmpty(extDoctorModel.evaluateUrl)) {
            Intent intent = new Intent();
            intent.setClassName(activity,
                    "com.lanbevo.waplink.activity.WapLinkMainActivity");
            intent.setAction("com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL");
            // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity clears
            // the activities above it and receives the URL in onNewIntent instead of a new
            // instance starting; this activity then finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("new_url", extDoctorModel.evaluateUrl);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public interface CustomerTitleListener {

        void onChatClose();
    }

    /**
     * Type 0 leaves the target shown after the animation and any other value hides it;
     * onAnimationStart always makes the target VISIBLE first, so a hiding animation is still
     * drawn.
     */
    static class ScaleAnimationListener implements Animation.AnimationListener {

        View targetView;
        int animationType;

        public ScaleAnimationListener(View targetView, int type) {
            this.targetView = targetView;
            this.animationType = type;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            targetView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animationType == 0) {
                ViewUtils.setGone(targetView, false);
            } else {
                ViewUtils.setGone(targetView, true);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
