/*
 * Shows the guide page that comes before face recording. onCreate checks the network type, and
 * with no network or 2G it shows a one-button dialog whose confirmation reports a network error
 * and closes the activity. initContent themes the page, makes the title bar's left action and the
 * back key report a cancellation before the start, and maps the tips checkbox onto the SDK's
 * show-guide setting. The start button replaces this fragment with the recording fragment through
 * FaceVerifyActivity. The dialog field is shared: the network check creates it, and the cancel
 * paths dismiss it and clear it before finishing.
 */
package com.webank.wbcloudfaceverify2.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.CommonUtils;
import com.webank.wbcloudfaceverify2.tools.ErrorCode;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyActivity;
import com.webank.wbcloudfaceverify2.ui.component.TitleBar;
import com.webank.wbcloudfaceverify2.ui.component.TwoButtonDialog;

public class GuideFragment extends BaseFragment {


    private RelativeLayout guideLayout;
    private ImageView guideImage;
    /**
     * Created on first use and reused, so repeated checks do not build a second dialog.
     */
    private TwoButtonDialog dialog;
    private WbCloudFaceVerifySdk sdk;
    private CheckBox tipsCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sdk = WbCloudFaceVerifySdk.getInstance();
        // Runs on each creation, before the content views are built.
        checkNetwork();

    }

    @Override
    public void initContent() {
        inflateContent(R.layout.face_verify_guide_layout);
        setTitle("人脸验证");
        guideLayout = findContentView(R.id.guide_rl);
        guideImage = findContentView(R.id.iv_guide);

        // Any mode other than "white" gets the default verify background and guide image.
        if (sdk.getColorMode().equals("white")) {
            guideLayout.setBackgroundResource(R.color.cf_white);
            guideImage.setImageResource(R.mipmap.white_guide);
        } else {
            guideLayout.setBackgroundResource(R.color.sdk_verify_bg);
            guideImage.setImageResource(R.mipmap.guide);
        }

        // The left action reports a cancellation with showGuide fixed to true, whatever the
        // checkbox says.
        setTitleClickListener(new TitleBar.ClickListener() {
            @Override
            public void onLeftClick() {
                sdk.setIsFinishedVerify(true);

                if(sdk.getFaceVerifyResultListener() != null){
                    sdk.getFaceVerifyResultListener().onFinish(
                            ErrorCode.FACEVERIFY_ERROR_CANCELED_BEFORE,
                            true,
                            null,
                            "用户引导页取消");
                }
                if(sdk.getFaceVerifyResultForSecureListener() != null){
                    sdk.getFaceVerifyResultForSecureListener().onFinish(
                            ErrorCode.FACEVERIFY_ERROR_CANCELED_BEFORE,
                            true,
                            null,
                            "用户引导页取消",
                            null, null);
                }
                // An open network dialog is closed and cleared before the activity finishes.
                if(dialog != null ){
                    dialog.dismiss();
                    dialog = null;
                }
                getActivity().finish();

            }

            @Override
            public void onRightClick() {

            }
        });

        // The return value is ignored; the call is made only to route start-button clicks to
        // onClick.
        findClickableView(R.id.bt_start_verify);
        tipsCheckBox = findContentView(R.id.cb_tips);
        tipsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sets show-guide to false, and unchecking it sets it back to
                // true.
                if (isChecked) {
                    Logger.debug(" GuideFragment", "checked");
                    sdk.setIsShowGuide(false);
                } else {
                    Logger.debug(" GuideFragment", "not checked");
                    sdk.setIsShowGuide(true);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_start_verify) {
                // The bundle is empty, so the recording fragment gets no isTryAgain flag here.
                Bundle args = new Bundle();
                ((FaceVerifyActivity) getActivity()).replaceFragment(FaceVerifyActivity.FragmentType.FaceRecordFragment, args);
        }
    }



    private void checkNetwork() {
        String netType = CommonUtils.getNetworkType(getActivity());
        // The type is compared with equals, so a null result from getNetworkType would throw.
        if (netType.equals("NETWORN_NONE") ||
                netType.equals("NETWORN_2G")) {
            showNetworkDialog();
        }
    }

    private void showNetworkDialog() {
        // If the dialog already exists it is only shown again, with its earlier listener.
        if(dialog == null){
            dialog = new TwoButtonDialog(getActivity())
                    .setTitleText(getString(R.string.verify_error))
                    .setTipText(getString(R.string.network_not_surport))
                    .setYesText("我知道了");
            dialog.setButtonListener(new TwoButtonDialog.ButtonListener() {
                @Override
                public void onYes() {
                    // The dialog is closed first; then the network error is reported with the
                    // current show-guide value, and the activity finishes.
                    dialog.dismiss();
                    sdk.setIsFinishedVerify(true);
                    if(sdk.getFaceVerifyResultListener() != null){
                        sdk.getFaceVerifyResultListener().onFinish(ErrorCode.FACEVERIFY_ERROR_NETWORK, sdk.isShowGuide(),null, "无网络或2G网络");
                    }
                    if(sdk.getFaceVerifyResultForSecureListener() != null){
                        sdk.getFaceVerifyResultForSecureListener().onFinish(ErrorCode.FACEVERIFY_ERROR_NETWORK, sdk.isShowGuide(),null, "无网络或2G网络", null, null);
                    }
                    getActivity().finish();

                }
                @Override
                public void onNo() {

                }
            });
        }

        // Skips showing the dialog when the SDK reports itself destroyed.
        if (!sdk.isDestroyed()){
            dialog.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, as in the result page, so the root view keeps key focus.
        setupKeyListener();
    }

    private void setupKeyListener(){

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // No guard flag is used here, so every back release reports the cancellation and
                // finishes.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    sdk.setIsFinishedVerify(true);
                    if(sdk.getFaceVerifyResultListener() != null){
                        sdk.getFaceVerifyResultListener().onFinish(
                                ErrorCode.FACEVERIFY_ERROR_CANCELED_BEFORE,
                                true,
                                null,
                                "用户引导页取消");
                    }
                    if(sdk.getFaceVerifyResultForSecureListener() != null){
                        sdk.getFaceVerifyResultForSecureListener().onFinish(
                                ErrorCode.FACEVERIFY_ERROR_CANCELED_BEFORE,
                                true,
                                null,
                                "用户引导页取消",
                                null, null);
                    }
                    if(dialog != null ){
                        dialog.dismiss();
                        dialog = null;
                    }
                    getActivity().finish();
                    // Consuming the release keeps the activity from also handling the back press.
                    return true;
                }

                return false;


            }
        });
    }

}
