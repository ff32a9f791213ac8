/*
 * Runs the home tab of the patient app: it inflates its layout once and reuses it, sizes three
 * banner images to the screen width and fills them from picture data that HomePictureUtils loads
 * into homePictures, and routes taps on the action tiles to other screens. Static flags shared
 * with other code decide what onResume does: a full picture refresh, a layout update only, or a
 * reload of the user photo. While resumed, the fragment is registered on the Otto bus, so a
 * HeaderSuccessEvent redraws the banners, ends pull-to-refresh and shows a snackbar. Barcode scan
 * results come back through onActivityResult and open a follow-up group, a doctor page, a video
 * action or a hospital web link.
 */
package com.health.zyyy.patient.home.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.sun.PullToRefreshView;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.Events;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.common.services.HomePicTaskService;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.utils.DESCoderUtil;
import com.health.zyyy.patient.common.utils.HomePictureUtils;
import com.health.zyyy.patient.common.utils.PushInit;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.expert.ExpertSchedulDepartActivity;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomePicture;
import com.health.zyyy.patient.home.activity.register.PatientManageActivity;
import com.health.zyyy.patient.home.activity.register.RegisterHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.report.ReportHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.symptom.SymptomCheckActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpGroupAddActivity;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.squareup.otto.Subscribe;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.pelvofen.zxing.BarCodeActivity;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

/**
 * @desc 主Activity框架中的首页
 */
public class HomeMainFragment_1 extends BaseLoadingFragment<String> {

    /**
     * Request code that onScanClick passes to the scanner and onActivityResult matches, so only
     * scan results take the barcode branch.
     */
    public static final int requestCodeScan = 100;

    /*************************标记刷新页面************************/
    public static Boolean needRefreshPictures = true;
    /**
     * Static, so the value is shared by every instance; because it starts true, the first onResume
     * loads the user photo and then clears the flag.
     */
    public static Boolean needLoadUserPhoto = true;
    /**
     * Set in onActivityCreated, but onResume reads it only when no picture refresh is pending,
     * because refreshData already calls updateLayout.
     */
    public static Boolean needLayoutUpdate = false;
    /**
     * Static view assigned in onViewCreated; the static createLoadingDialog dereferences it, so it
     * must be assigned before that method runs.
     */
    public static CircleImageView userPhotoView;

    /**
     * Kept across onCreateView calls so the view hierarchy is inflated only once per fragment
     * instance.
     */
    private View rootView;

    @InjectView(R.id.snakbarDependLayout)
    FrameLayout snakbarDependLayout;

    @InjectView(R.id.refreshLayout)
    PullToRefreshView refreshLayout;

    @InjectView(R.id.home_page_1)
    ImageView home_page_1;

    @InjectView(R.id.home_page_2)
    ImageView home_page_2;

    @InjectView(R.id.home_page_3)
    ImageView home_page_3;

    /**
     * Gates onLoadStarted; it is set when the consultation page is opened and cleared by
     * refreshData.
     */
    private Boolean pendingConsultation = false;

    /**
     * Banner entries keyed by position 0 to 2, matching home_page_1 to home_page_3.
     */
    SparseArray<ListItemHomePicture> homePictures = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        needLayoutUpdate = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause means bus events reach this fragment only
        // while it is resumed.
        BusProvider.getBus().register(this);

        if (needRefreshPictures) {
            refreshData();
        } else {
            if (needLayoutUpdate) {
                needLayoutUpdate = false;
                updateLayout();
            }
        }

        if(needLoadUserPhoto){
            createLoadingDialog();
            needLoadUserPhoto = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        // 停止首页广告轮播图片服务
        HomePicTaskService.stopService(getActivity());
        // The banner service is stopped before super.onDestroy so that getActivity() still returns
        // the host activity.
        super.onDestroy();
    }

    public  static void  createLoadingDialog() {
        AppConfig appConfig = AppConfig.getInstance(AppContext.getInstance());
        // Only the stored value "1" counts as logged in; any other value, including null, shows
        // the default avatar.
        String  LOGIN_STATUS = appConfig.getDecryptedValue("login_status");
        if ("1".equals(LOGIN_STATUS))//如果已经登录，则加载图片
        {
            AsynImageLoaderNews asynImageLoaderNews=new AsynImageLoaderNews(AppContext.getInstance());
            // The default drawable is passed in as well, so the view still has an image when the
            // stored photo address cannot be loaded.
            asynImageLoaderNews.displayImageWithOptions(userPhotoView, appConfig.getDecryptedValue("photo"), R.drawable.ico_home_user_photo,
                    new PicassoBitmapOptions(userPhotoView).b("HomeMainFragment")
                            .c(120).d(120));
        }else {
            userPhotoView.setImageResource(R.drawable.ico_home_user_photo);
        }
    }
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_home_fragment_activity_1_2, container, false);
        }

        // A reused rootView may still be attached to the container from an earlier view creation;
        // it is detached here, because adding a view that already has a parent throws an
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before the next lines, since refreshLayout is null until ButterKnife
        // binds it.
        ButterKnife.inject(this, view);
        userPhotoView = (CircleImageView) view.findViewById(R.id.home_user);
        // The pull gesture only starts the service; the spinner is cleared in onItemClick, when a
        // HeaderSuccessEvent arrives.
        refreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void a() {
                // 刷新首页广告图片
                HomePicTaskService.startService(getActivity());
                // Clearing the flag stops the next onResume from running refreshData and
                // restarting the service.
                HomeMainFragment_1.needRefreshPictures = false;
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting this means onLoadStarted again skips the parent's handling until the
        // consultation page is reopened.
        pendingConsultation = false;

        HomeMainFragment_1.needRefreshPictures = false;
        updateLayout();

        // 启动首页广告轮播图片服务
        HomePicTaskService.startService(getActivity());
    }

    /**
     * 更新布局
     */
    private void updateLayout() {
            // 图片高度按 522:205 的宽高比随屏幕宽度缩放
            home_page_1.getLayoutParams().height = ScreenUtils.getScreenWidth((Context) getActivity()) * 205 / 522;
            // The product is taken before the division so precision is kept; for a 1080-pixel
            // screen, 1080 * 205 = 221400, and 221400 / 522 gives 424 after integer division.
            // Dividing first would give 205 / 522 = 0 and a zero height.
            home_page_2.getLayoutParams().height = ScreenUtils.getScreenWidth((Context) getActivity()) * 205 / 522;
            home_page_3.getLayoutParams().height = ScreenUtils.getScreenWidth((Context) getActivity()) * 205 / 522;
            // homePictures is handed over to be filled before the size check below reads it.
            HomePictureUtils.loadPictureConfig(getActivity(), homePictures);
        // With fewer than three entries the banners keep whatever they showed before, and the
        // picture click handlers fall back on their own bounds check.
        if(homePictures.size()>=3) {
            Glide.with(getActivity())
                    .load(homePictures.get(0).imageUrl)
                    .placeholder(R.drawable.bg_article_photo_big)
                    .fitCenter()
                    .error(R.drawable.bg_article_photo_big)
                    .into(home_page_1);

            Glide.with(getActivity())
                    .load(homePictures.get(1).imageUrl)
                    .placeholder(R.drawable.bg_article_photo_big)
                    .fitCenter()
                    .error(R.drawable.bg_article_photo_big)
                    .into(home_page_2);

            Glide.with(getActivity())
                    .load(homePictures.get(2).imageUrl)
                    .placeholder(R.drawable.bg_article_photo_big)
                    .fitCenter()
                    .error(R.drawable.bg_article_photo_big)
                    .into(home_page_3);
        }
    }


        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodeScan:
                // The scanner reports success with 200 rather than Activity.RESULT_OK, and a null
                // Intent is skipped before its extras are read.
                if (resultCode == 200 && data != null) {
                    String result = data.getStringExtra("barcode");
                    if (AppConfig.debug) {
                        Log.v("HttpClient", result);
                    }
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    // For example, "doct_id:123" splits into "doct_id" and "123"; with "group:5:x"
                    // only "5" is used as the value.
                    String[] temp = result.split(":");
                    //新版扫码
                    // a web address ("https://...") is not a "name:value" code
                    if (temp.length > 1 && !"".equals(temp[0]) && !"".equals(temp[1]) && !result.contains("://")) {
                        String name = temp[0];
                        String value = temp[1];
                        // A name:value code with any other name does nothing.
                        if (name.equals("group")) {
                            startActivity(new Intent(getActivity(), FollowUpGroupAddActivity.class).putExtra("dept_id",value));
                        } else if (name.equals("doct_id")) {
                            startActivity(new Intent(getActivity(), DoctorDetailActivity.class).putExtra("flag", 1).putExtra("id", value));
                        }
                    }
                    else if(result.contains("v1") && result.contains("v2")){
                        // Results that contain both "v1" and "v2" are treated as Base64 text
                        // holding JSON; a decoding or parsing exception is caught, and the scan
                        // then has no effect.
                        try {
                            String decode = DESCoderUtil.decodeBase64(result);
                            JSONObject jo = new JSONObject(decode);
                            ActionManager actionManager = ActionManager.getInstance(getActivity());
                            actionManager.setData(jo);
                            actionManager.startVideoAction();

                        }catch (Exception e){

                        }


                    } else if (result.contains("zyyy/phone/hlxy/consultation.html?action=introduce") && ActivityUtils.isHospitalUrl(getActivity(), result))
                    {
                        // The current session and the push client ID are appended as query
                        // parameters, so the page opens with the user's context; the hospital
                        // check above limits this to hospital URLs.
                        String  url= result + "&session=" + AppContext.getInstance().getSession() + "&client_mobile=" + PushInit.getOrCreateClientId(getActivity());
                        ActivityUtils.openWapLink(getActivity(),url);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * The String type parameter of BaseLoadingFragment goes unused, because the page content comes
     * from HomePictureUtils and bus events.
     */
    @Override
    public void onDataLoaded(String result) {
    }

    @Subscribe
    public void onItemClick(Events.HeaderSuccessEvent result) {
        // Redraws the banners from the refreshed picture data, then stops the pull-to-refresh
        // spinner started in onViewCreated.
        updateLayout();
        refreshLayout.setRefreshing(false);
        SnackbarManager.show(Snackbar.with(getContext())
                .position(Snackbar.SnackbarPosition.TOP).colorResource(R.color.snackbar_color_info).duration(Snackbar.SnackbarDuration.LENGTH_SHORT).text(R.string.snackbar_note_homepage_refresh), snakbarDependLayout);
    }

    @OnClick(R.id.home_user_layout)
    public void onNewsClick() {
        // Opens HomeNewsActivity only for a logged-in user, as decided by ActivityUtils.
        ActivityUtils.startActivityIfLoggedIn(getActivity(), HomeNewsActivity.class);
    }

    @OnClick(R.id.home_scan_layout)
    public void onScanClick() {
        Intent openCameraIntent = new Intent(getActivity(), BarCodeActivity.class);
        openCameraIntent.putExtra("flag", 1);
        // Started for a result, so the scanned text comes back to onActivityResult under
        // requestCodeScan.
        startActivityForResult(openCameraIntent, requestCodeScan);
    }

    @OnClick(R.id.action_1)
    public void onRegisterClick() {
        // Sets the shared static sourceType before registration opens; onSymptomClick sets it to 1
        // for the symptom check.
        PatientManageActivity.sourceType = 0;
        startActivity(new Intent(getActivity(), RegisterHospitalSelectActivity.class));
    }

    @OnClick(R.id.action_2)
    public void onActionTwoClick() {
        ActivityUtils.openCommonNumberPage(getActivity());
    }

    @OnClick(R.id.action_3)
    public void onReportClick() {
        startActivity(new Intent(getActivity(), ReportHospitalSelectActivity.class));
    }

    @OnClick(R.id.action_4)
    public void onSymptomClick() {
        PatientManageActivity.sourceType = 1;
        startActivity(new Intent(getActivity(), SymptomCheckActivity.class));
    }

    @OnClick(R.id.action_5)
    public void onExpertClick() {
        startActivity(new Intent(getActivity(), ExpertSchedulDepartActivity.class));
    }

    @OnClick(R.id.action_6)
    public void onMoreClick() {
        startActivity(new Intent(getActivity(), HomeMoreActivity.class));
    }

    @OnClick(R.id.action_7)
    public void onConsultClick() {
        ActivityUtils.openWapLinkHome(getActivity());
        // Set after the page is opened, so the next onLoadStarted call runs the parent's handling.
        pendingConsultation = true;
    }

    @OnClick(R.id.home_page_1)
    public void onPicture1Click() {
        openPictureArticle(homePictures, 0);
    }

    @OnClick(R.id.home_page_2)
    public void onPicture2Click() {
        openPictureArticle(homePictures, 1);
    }

    @OnClick(R.id.home_page_3)
    public void onPicture3Click() {
        openPictureArticle(homePictures, 2);
    }

    private void openPictureArticle(SparseArray<ListItemHomePicture> homePictures, int position) {
        // This guards positions that have no entry; for an empty array, size() - 1 is -1, so
        // position 0 returns here.
        if (position > homePictures.size() - 1) {
            return;
        }

        ListItemHomePicture picture = homePictures.get(position);
        // Pictures with no article link, whether null or empty, do nothing when tapped.
        if (picture.articleUrl != null && !"".equals(picture.articleUrl)) {
            Intent intent = new Intent(getActivity(), HomeArticleActivity.class);
            intent.putExtra("url", picture.articleUrl);
            intent.putExtra("imgurl", picture.imageUrl);
            intent.putExtra("title", picture.title);
            startActivity(intent);
        }
    }

    // 仅在打开咨询页面后才执行父类的处理
    @Override
    public void onLoadStarted() {
        // Stays true until refreshData runs on a later onResume with needRefreshPictures set.
        if (pendingConsultation)
            super.onLoadStarted();
    }
}
