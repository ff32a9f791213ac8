/*
 * Shows one doctor's profile. It requests the doctor's details and a paged list of comments by the
 * doctor key passed in, fills the profile views from the first result, and adds further comment
 * pages to the same list. id and flag come from the launching Intent or from saved state, and
 * loadDetail then sends the first request. Each loaded model arrives in onDataLoaded, and onScroll
 * asks for the next page when the bottom is reached. Buttons follow the doctor, share the profile,
 * open the clinic schedule, an online question or a group consultation. One dialog listener
 * branches on remindType, while the requesting and blockLoadMore flags tie paging to the base
 * class's loading UI.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.HeaderFooterListAdapter;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.RequestByPageBuilder;
import com.health.zyyy.patient.common.ui.ResourceLoadingIndicator;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.PushInit;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.MyScrollView;
import com.health.zyyy.patient.home.activity.expert.ExpertDoctorSchedulActivity;
import com.health.zyyy.patient.home.activity.expert.task.ExpertDoctorSchedulListTask;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorAddApplyActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnlineQuestionSubmitActivity;
import com.health.zyyy.patient.service.activity.online.adapter.ListItemHotDoctorQuestionListAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctorQuestion;
import com.health.zyyy.patient.service.activity.online.model.ListItemWeekModel;
import com.health.zyyy.patient.service.activity.online.model.OnlineCheckModel;
import com.health.zyyy.patient.service.activity.online.task.OnlineDoctorCheckTask;
import com.health.zyyy.patient.service.activity.searchDoctor.model.DoctorSearchDetailModel;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.umeng.socialize.media.UMImage;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * The class is its own dialog button listener, comment row listener and scroll listener. The base
 * class is typed on the detail model, so every page, first or later, arrives as a
 * DoctorSearchDetailModel.
 */
public class DoctorDetailActivity extends BaseLoadingActivity<DoctorSearchDetailModel> implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener, MyScrollView.MyOnScrollListener {

    @InjectView(R.id.doctor_photo)
    ImageView doctor_photo;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.position)
    TextView position;
    @InjectView(R.id.dept)
    TextView dept;
    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;
    @InjectView(R.id.attent)
    View attent;
    @InjectView(R.id.attent_btn)
    View attent_btn;
    @InjectView(R.id.attent_img)
    ImageView attent_img;
    @InjectView(R.id.layout_action)
    View layout_action;
    @InjectView(R.id.layout_outtime)
    View layout_outtime;
    @InjectView(R.id.outtime)
    TextView outtime;
    @InjectView(R.id.layout_especial)
    View layout_especial;
    @InjectView(R.id.especial_skill)
    TextView especial_skill;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.comment)
    View comment;
    @InjectView(R.id.scroll_view)
    MyScrollView scroll_view;

    /**
     * Kept across recreation. 0 is the state in which attent() animates the icon before the
     * request. Both a successful follow and updateAttentView set it to 0, and any other value can
     * only come from the Intent or saved state.
     */
    @State
    int flag;

    /**
     * The doctor key, sent as the number parameter in both the detail request and the follow
     * request.
     */
    @State
    String id;
    /**
     * Taken from the first loaded model and kept afterwards. Later pages only add their comments
     * to its hotQuestions list.
     */
    DoctorSearchDetailModel doctorDetail;
    Animation scaleAnimation;
    RequestByPageBuilder detailRequest;
    ListItemHotDoctorQuestionListAdapter questionAdapter;
    /**
     * Set only in onDataLoaded from the model's status. attent() reads it to pick which icon to
     * flash.
     */
    boolean isAttented;
    /**
     * Set by the photo load listener. share() uses the photo URL only after a successful load, and
     * otherwise uses a bundled default image.
     */
    boolean photoLoaded = false;
    /**
     * Raised when the first model is taken, and cleared by showComments once it has built the
     * adapter.
     */
    boolean firstLoad;
    ShareDialog shareDialog;
    /**
     * Chooses what onClick does: 0 for the reminder dialog opened by action_4, 1 for the
     * first-follow tip opened after a follow.
     */
    int remindType;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

    /**
     * The footer indicator. It is created only in showComments when the first non-empty comment
     * page arrives, so it stays null for a doctor without comments.
     */
    private ResourceLoadingIndicator loadingIndicator;
    /**
     * Set when a page request is sent. In this class only onLoadError clears it.
     */
    private boolean requesting;
    private boolean blockLoadMore; //为true时跳过父类的onLoadStarted

    /**
     * Order matters. readArguments must run before loadDetail so the request carries id, and the
     * views must be injected before loadDetail touches scroll_view and list_view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_doctor_detail);
        ButterKnife.inject(this);
        readArguments(savedInstanceState);
        new HeaderView(this)
                .setTitleResource(R.string.doctor_detail_title)
                .setRightSmallImageHidden(R.drawable.btn_show_unselect);
        loadDetail();
    }

    /**
     * Loads the scale animation used for the follow icon, attaches the scroll and item listeners,
     * then sends the first page of the detail request keyed by id.
     */
    private void loadDetail() {
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_big_to_small);
        scroll_view.setMyOnScrollListener(this);
        list_view.setOnItemClickListener(this);
        // The response holds the doctor under doctor, its weekly clinic slots under
        // doctor.weeklist, and the comments at top level under comments. Both lists are attached
        // to the single model returned.
        detailRequest = new RequestByPageBuilder(this).api("api.concerm.doctor.detail")
                .param("number", id).setParse(new RequestByPageBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject object) {
                        JSONObject jsonObject = object.optJSONObject("doctor");
                        DoctorSearchDetailModel detailModel = new DoctorSearchDetailModel(jsonObject);
                        JSONArray weeklist = jsonObject.optJSONArray("weeklist");
                        ArrayList<ListItemWeekModel> weekModels = new ArrayList<>();
                        ParseUtil.parseList(weekModels, weeklist, ListItemWeekModel.class);
                        JSONArray array = object.optJSONArray("comments");
                        ArrayList<ListItemHotDoctorQuestion> hotDoctorQuestions = new ArrayList<>();
                        ParseUtil.parseList(hotDoctorQuestions, array, ListItemHotDoctorQuestion.class);
                        detailModel.weekItems = weekModels;
                        detailModel.hotQuestions = hotDoctorQuestions;
                        return detailModel;
                    }
                });
        detailRequest.request();
        // Set once the request is sent, so onScroll will not ask for another page while this one
        // is pending.
        requesting = true;
    }


    /**
     * Runs on every scroll change. Paging requires loaded comments, no request in flight, at least
     * 20 comments held and more pages left. When all of these hold, the first such scroll only
     * reveals the footer indicator, and a later scroll that reaches the bottom sends the next
     * page.
     */
    @Override
    public void onScroll(int scrollY) {
        // The scroll view's first child is its content, so that child's measured height is the
        // full scrollable length.
        View view = scroll_view.getChildAt(0);
        if (isCommentsEmpty()) return;  //空数据不触发加载下一页
        if (detailRequest != null && !requesting) {
            if (doctorDetail.hotQuestions.size() < 20) return;
            if (detailRequest.isLastPage()) return;
            //底部加载图标未显示时先显示
            if (!loadingIndicator.isVisible()) {
                loadingIndicator.setVisible(detailRequest.isLastPage() ? false : true);
            } else if (list_view != null) {
                // Example: with content 3000 px tall and a view 800 px high, scrollY 2200 gives
                // 800 + 2200 = 3000, which reaches the bottom and requests the next page. At
                // scrollY 2199 the sum is 2999 and nothing happens.
                if (view.getMeasuredHeight() <= scroll_view.getHeight() + scrollY) {
                    // Marks this page as a background load, so onLoadStarted skips the base
                    // class's loading UI for it.
                    blockLoadMore = true;
                    requesting = true;
                    detailRequest.requestNextPage();
                }
            }
        }
    }

    /**
     * The long id parameter hides the field id inside this method. The clicked row's item is read
     * through the list's adapter and opens that question's conversation by its own id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemHotDoctorQuestion hotDoctorQuestion = (ListItemHotDoctorQuestion) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, OnLineQuseationTalkActivity.class);
        intent.putExtra("id", hotDoctorQuestion.id);
        startActivity(intent);

    }

    /**
     * Does nothing until the first detail has loaded. The title joins a string resource with the
     * name and the position in parentheses, the body joins another resource with the specialty,
     * and the link is the model's share URL. The dialog is created once and then reused.
     */
    @OnClick(R.id.header_right_small)
    public void share() {
        blockLoadMore = false;
        if (doctorDetail != null) {
            String title = this.getString(R.string.user_share_tip_10) + doctorDetail.name + "(" + doctorDetail.position + ")";
            String neirong = this.getString(R.string.doctor_detail_tip_2) + " : " + doctorDetail.especial_skill;
            String url = doctorDetail.shareURL;

            if (shareDialog == null) {
                shareDialog = new ShareDialog(this);
            }
            // The remote photo is used only when the photo load has succeeded. Otherwise a local
            // default image is shared, so the image never points at a URL that failed to load.
            UMImage image = photoLoaded ? new UMImage(this, doctorDetail.photo)
                    : new UMImage(this, R.drawable.bg_doctor_small_default_square);
            shareDialog.shareWithImage(title, neirong, url, image);
            shareDialog.show();
        }
    }

    /**
     * Sends the follow request for id. When flag is 0, it first clears any running animation, sets
     * the icon opposite to isAttented, plays the scale animation and marks the request as
     * background. For any other flag, the base loading UI is shown.
     */
    @OnClick({R.id.attent, R.id.attent_btn})
    public void attent() {
        if (flag == 0) {
            blockLoadMore = true;
            attent_img.clearAnimation();
            if (isAttented) {
                attent_img.setImageResource(R.drawable.ico_doctor_detail_attent_unselect);
            } else {
                attent_img.setImageResource(R.drawable.ico_doctor_detail_attent_select);
            }
            attent_img.startAnimation(scaleAnimation);
        } else {
            blockLoadMore = false;
        }
        new RequestBuilder(this).api("api.concerm.doctor.update")
                .param("number", id).setParse(new RequestBuilder.RequestParse() {
            @Override
            public Object parse(JSONObject jsonObject) {
                // Only the reply's flag string is kept, and onSettingLoadFinished treats "0" as
                // failure.
                return jsonObject.optString("flag");
            }
        }).setListener(new OnSettingLoadFinishListener() {
            @Override
            public void onSettingLoadFinished(Object result) {
                String str = (String) result;
                if ("0".equals(str)) {
                    Toaster.showShort(DoctorDetailActivity.this, R.string.doctor_detail_attent_fail);
                    // On failure the icon goes back to the not-following image, undoing the swap
                    // made before the request.
                    attent_img.setImageResource(R.drawable.ico_doctor_detail_attent_unselect);
                } else {
                    Toaster.showShort(DoctorDetailActivity.this, R.string.doctor_detail_attent_success);
                    // On success this hides attent_btn and shows attent, the same pairing that
                    // updateAttentView uses for the followed state.
                    ViewUtils.setGone(attent_btn, true);
                    ViewUtils.setGone(attent, false);

                    // The tip dialog appears only when the screen was opened with flag 1 and the
                    // first_remind_attent setting is on, which it is by default. With remindType
                    // 1, the dialog's listener switches the setting off.
                    boolean firstRemind = SharedPresUtils.isSettingOnByDefault(DoctorDetailActivity.this, "first_remind_attent");
                    if (flag == 1) {
                        if (firstRemind) {
                            remindType = 1;
                            DialogHelper.createConfirmDialog(DoctorDetailActivity.this, getString(R.string.doctor_detail_dialog_tip_4), DoctorDetailActivity.this).show();
                        }
                    }
                    attent_img.setImageResource(R.drawable.ico_doctor_detail_attent_select);
                    // flag is set to 0 before updateAttentView is called, so that call always
                    // takes its followed branch.
                    flag = 0;
                    updateAttentView("1");
                }
                // Set after every reply, whether it succeeded or failed.
                DoctorByMineFragment.needRefresh = true;
            }
        }).request();
    }

    /**
     * Reads doctorDetail, so it assumes the detail has loaded. The schedule lookup is filtered by
     * department name and doctor name.
     */
    @OnClick(R.id.action_1)
    public void action_1() {
        blockLoadMore = false;
        new ExpertDoctorSchedulListTask(this, this).setFilter(doctorDetail.faculty_name, doctorDetail.name).loadFirstPage();
    }

    /**
     * Checks online-question status for the doctor's user_id. The task is built with this
     * activity, which offers onOnlineCheck for the model such a check yields.
     */
    @OnClick(R.id.action_2)
    public void action_2() {
        blockLoadMore = false;
        new OnlineDoctorCheckTask(this, this).setDoctorId(doctorDetail.user_id).loadFirstPage();
    }

    /**
     * is_consulation "-1" opens the application form with the barcode, and "2" only shows
     * consulation_result, and only when it is non-empty. Any other value opens the group talk
     * screen, passing type "1" and that value as status.
     */
    @OnClick(R.id.action_3)
    public void action_3() {
        if ("-1".equals(doctorDetail.is_consulation)) {//进入申请页面
            startActivity(new Intent(this, GroupDoctorAddApplyActivity.class)
                    .putExtra("barcode", doctorDetail.barcode));
        } else if ("2".equals(doctorDetail.is_consulation)) {//有结果信息时提示
            if (!"".equals(doctorDetail.consulation_result)) {
                Toaster.showShort(this, doctorDetail.consulation_result);
            }
        } else {//进入交流页面
            startActivity(new Intent(this, GroupDoctorTalkActivity.class)
                    .putExtra("id", doctorDetail.doct_id)
                    .putExtra("type", "1")
                    .putExtra("status", doctorDetail.is_consulation)
                    .putExtra("name", doctorDetail.name));
        }
    }

    /**
     * When a schedule URL exists, it is opened with session and client_mobile appended. The
     * leading & assumes the URL already has a query string, so a URL ending in ?d=5 becomes
     * ?d=5&session=S&client_mobile=C. Without a URL, remindType 0 makes the confirm dialog's
     * listener request a reminder.
     */
    @OnClick(R.id.action_4)
    public void action_4() {
        if (doctorDetail.scheduleURL != null && !"".equals(doctorDetail.scheduleURL)) {
            ActivityUtils.openWapLink(this, doctorDetail.scheduleURL + "&session=" + AppContext.getInstance().getSession() + "&client_mobile=" + PushInit.getOrCreateClientId(this));
        } else {
            remindType = 0;
            DialogHelper.createCustomConfirmDialog(this, getString(R.string.doctor_detail_dialog_tip_2), getString(R.string.doctor_detail_dialog_tip_3), this).show();
        }
    }

    /**
     * Serves every dialog that passes this activity as its listener and ignores which button was
     * pressed. remindType, set just before each dialog is shown, picks the branch.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        blockLoadMore = false;
        if (remindType == 0) {
            // Requests a reminder for doctorDetail.number, and the server's ret_info text is shown
            // as a toast unchanged.
            new RequestBuilder(this).api("api.warn.doctor.wlzj")
                    .param("number", doctorDetail.number).setParse(new RequestBuilder.RequestParse() {
                @Override
                public Object parse(JSONObject jsonObject) {
                    return jsonObject.optString("ret_info");
                }
            }).setListener(new OnSettingLoadFinishListener() {
                @Override
                public void onSettingLoadFinished(Object result) {
                    String info = (String) result;
                    Toaster.showShort(DoctorDetailActivity.this, info);
                }
            }).request();
        } else if (remindType == 1) {
            // Switches the first-follow tip off, so attent() no longer shows it after later
            // follows.
            SharedPresUtils.setSettingBoolean(this, "first_remind_attent", false);
        }
    }

    /**
     * While blockLoadMore is true, the base loading UI is skipped. attent() with flag 0 and
     * onScroll set it, and share, action_1, action_2 and the dialog listener clear it.
     */
    @Override
    public void onLoadStarted() {
        if (!blockLoadMore)
            super.onLoadStarted();
    }

    /**
     * Clearing requesting lets onScroll try a page request again after a failure.
     */
    @Override
    public void onLoadError(Message msg) {
        super.onLoadError(msg);
        requesting = false;
    }

    /**
     * The not-followed layout appears only when flag is non-zero and the status is "0". Every
     * other case shows the followed layout, reveals the action and clinic-time rows, and sets flag
     * to 0. Example: flag 1 with "0" keeps the follow button, while flag 0 with "0" still takes
     * the followed branch.
     */
    private void updateAttentView(String attentstr) {
        if (flag != 0 && "0".equals(attentstr)) {  //未关注
            ViewUtils.setGone(attent, true);
            ViewUtils.setGone(attent_btn, false);
        } else {//已关注
            ViewUtils.setGone(attent, false);
            ViewUtils.setGone(attent_btn, true);
            ViewUtils.setGone(layout_action, false);
            ViewUtils.setGone(layout_outtime, false);
            flag = 0;
        }
    }

    /**
     * A null or empty list shows a toast instead of opening the schedule screen, which receives
     * the list as its list extra.
     */
    public void openExpertSchedule(ArrayList<ListItemExpertDoctor> list) {
        if (list != null && list.size() > 0) {
            startActivity(new Intent(this, ExpertDoctorSchedulActivity.class)
                    .putExtra("list", list));
        } else {
            Toaster.showShort(this, R.string.register_doctor_tip_8);
        }
    }

    /**
     * type "1" opens the question form for this doctor. "2" shows ret_info and then opens the
     * existing question by question_id, and "3" only shows ret_info in a dialog. Any other type
     * does nothing.
     */
    public void onOnlineCheck(OnlineCheckModel model) {
        if ("1".equals(model.type)) {  //提交问题
            startActivity(new Intent(this, OnlineQuestionSubmitActivity.class)
                    .putExtra("doctor_id", doctorDetail.user_id));
        } else if ("2".equals(model.type)) {
            Toaster.showShort(this, model.ret_info);
            startActivity(new Intent(this, OnLineQuseationTalkActivity.class)
                    .putExtra("id", model.question_id));
        } else if ("3".equals(model.type)) {
            DialogHelper.createMessageDialog(this, model.ret_info).show();
        }
    }

    /**
     * The follow views and the comment list are updated for every page. Profile text, icon and
     * photo are filled only while doctorDetail is unset or has id 0, so later pages leave them as
     * they are.
     */
    @Override
    public void onDataLoaded(DoctorSearchDetailModel model) {
        updateAttentView(model.status);

        if (doctorDetail == null || doctorDetail.id == 0) {
            // Raising firstLoad here makes showComments build the list adapter instead of
            // appending.
            firstLoad = true;
            doctorDetail = model;
            name.setText(model.name);
            // An empty position hides its view. The text is still set, so it would be blank if the
            // view were shown again.
            if ("".equals(model.position)) {
                ViewUtils.setGone(position, true);
            }
            position.setText(model.position);
            especial_skill.setText(model.especial_skill);
            dept.setText(getString(R.string.doctor_detail_tip_1, model.faculty_name));
            ratingBar.setRating(model.score);
            // A null specialty also hides the row: "".equals(null) is false, so the negation
            // passes, but the null check then fails.
            if (!"".equals(model.especial_skill) && model.especial_skill != null) {
                ViewUtils.setGone(layout_especial, false);
            } else {
                ViewUtils.setGone(layout_especial, true);
            }
            if ("0".equals(model.status)) {
                isAttented = false;
                attent_img.setImageResource(R.drawable.ico_doctor_detail_attent_unselect);
            } else {
                isAttented = true;
                attent_img.setImageResource(R.drawable.ico_doctor_detail_attent_select);
            }

            // Joins the week labels with semicolons. After appending "Mon;" and "Thu;", the
            // trailing semicolon is deleted, giving "Mon;Thu". The emptiness check guarantees
            // deleteCharAt has a character to remove.
            StringBuilder sb = new StringBuilder();
            if (model.weekItems != null && !model.weekItems.isEmpty()) {
                for (ListItemWeekModel weekModel : model.weekItems) {
                    sb.append(weekModel.week + ";");
                }
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(getString(R.string.doctor_detail_empty_time));
            }
            outtime.setText(sb);
            // Loads the photo as a center-cropped bitmap, with the default image as placeholder
            // and on error. The listener only records the outcome for share(), and returns false
            // so Glide still handles the result.
            Glide.with(this)
                    .load(model.photo)
                    .asBitmap()
                    .placeholder(R.drawable.bg_doctor_small_default)
                    .error(R.drawable.bg_doctor_small_default)
                    .centerCrop()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String url, Target<Bitmap> target, boolean isFirstResource) {
                            photoLoaded = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, String url, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            photoLoaded = true;
                            return false;
                        }
                    })
                    .into(new BitmapImageViewTarget(doctor_photo) {
                        // Replaces the plain bitmap with a circular drawable, so the photo shows
                        // as a round avatar.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            doctor_photo.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        // The list and its heading are shown only when this page carries comments.
        if (model.hotQuestions != null && model.hotQuestions.size() > 0) {
            ViewUtils.setGone(list_view, false);
            ViewUtils.setGone(comment, false);
            showComments(model.hotQuestions);
        } else {
            ViewUtils.setGone(list_view, true);
            ViewUtils.setGone(comment, true);
        }
        // The indicator stays null until showComments creates it. Once it exists, it is visible
        // only while more pages remain.
        if (loadingIndicator != null) loadingIndicator.setVisible(detailRequest.isLastPage() ? false : true);

    }

    /**
     * The first call makes the model's list the adapter's backing list, wraps it with a
     * header/footer adapter, and attaches the loading footer. Later calls add to that same list
     * and notify the adapter, so new rows appear without rebuilding the list.
     */
    private void showComments(ArrayList<ListItemHotDoctorQuestion> hotQuestions) {
        if (firstLoad) {
            doctorDetail.hotQuestions = hotQuestions;
            questionAdapter = new ListItemHotDoctorQuestionListAdapter(this, doctorDetail.hotQuestions);
            HeaderFooterListAdapter adapter = new HeaderFooterListAdapter(list_view, questionAdapter);
            list_view.setAdapter(adapter);
            loadingIndicator = new ResourceLoadingIndicator(this, R.string.list_end_load_text);
            loadingIndicator.setList(adapter);
            firstLoad = false;
        } else {
            doctorDetail.hotQuestions.addAll(hotQuestions);
            questionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A fresh start reads id and flag from the Intent, with flag defaulting to 0. A recreation
     * takes both from the saved Bundle instead, through the BundleUtils pair that
     * onSaveInstanceState writes with.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.id = getIntent().getStringExtra("id");
            this.flag = getIntent().getIntExtra("flag", 0);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /**
     * Also true before the first load, which lets onScroll return before it touches doctorDetail.
     */
    protected boolean isCommentsEmpty() {
        return doctorDetail == null || doctorDetail.hotQuestions == null || doctorDetail.hotQuestions.isEmpty();
    }

}
