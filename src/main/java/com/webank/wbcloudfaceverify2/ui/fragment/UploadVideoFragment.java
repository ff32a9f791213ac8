/*
 * Shows an upload progress screen while the captured video and picture are sent for face
 * comparison, then routes the outcome. onCreate reads the file paths from the arguments, and
 * initContent builds the views and starts the request chosen by the SDK's face mode. Each response
 * waits for the loading bar to finish animating, then sets faceCode, faceMsg and sign and calls
 * goToResultPage. goToResultPage either reports straight to the SDK listeners and finishes the
 * activity, or hands a bundle to the result fragment. The title bar's left button and the back key
 * both open the same give-up dialog, which is held in one field.
 */
package com.webank.wbcloudfaceverify2.ui.fragment;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webank.api.request.BaseResponse;
import com.webank.api.request.ResponseCallback;
import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.Request.GetFaceCompareResultEasyMode;
import com.webank.wbcloudfaceverify2.Request.GetFaceCompareResultMidMode;
import com.webank.wbcloudfaceverify2.tools.ErrorCode;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyActivity;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyStatus;
import com.webank.wbcloudfaceverify2.ui.component.TitleBar;
import com.webank.wbcloudfaceverify2.ui.component.UploadLoadingView;
import com.webank.wbcloudfaceverify2.ui.component.TwoButtonDialog;

/**
 * This Fragment shows to tell user to wait for the values back from servers.
 */
public class UploadVideoFragment extends BaseFragment {
    /**
     * Path of the recorded video, read from the "videoPath" argument; it may be null here, and
     * uploadMedia replaces a null or empty value with "".
     */
    private String videoPath;
    private String picPath;
    /**
     * Set by the response callbacks just before goToResultPage reads it; a request failure sets it
     * to "-200", and a null baseResponse leaves it unchanged.
     */
    private String faceCode;
    private String faceMsg;
    /**
     * Set only from a returned result object, so it stays null whenever the server sent no result.
     */
    private String sign = null;

    /**
     * Singleton that supplies the face mode, colour mode and result listeners, plus the destroyed
     * and finished flags this fragment reads and sets.
     */
    private WbCloudFaceVerifySdk sdk;
    private UploadLoadingView loadingView;
    private RelativeLayout uploadLayout;
    private ImageView uploadImageView;
    private TextView uploadTitleView;
    /**
     * Created lazily and shared by the title-bar left click and the back key; onYes resets it to
     * null, while onNo only hides it so it can be shown again.
     */
    private TwoButtonDialog confirmDialog;
    /**
     * goToResultPage fills the keys errorCode, faceCode, faceMsg, sign and
     * FACE_UPLOAD_VERIFY_SUCCESS before passing it to the result fragment.
     */
    private Bundle resultBundle = new Bundle();     // This bundle is to carry all parameters.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be fetched here because initContent and every callback use it.
        sdk = WbCloudFaceVerifySdk.getInstance();
        // With no arguments, both paths stay null, and uploadMedia sends empty strings instead.
        if (getArguments() != null) {
            videoPath = getArguments().getString("videoPath");
            picPath = getArguments().getString("picPath");
        }
    }

    @Override
    public void initContent() {
        // Steps run in order: inflate, title, listener, views, upload; bindViews must come before
        // uploadMedia because every upload branch, ADVANCED included, calls loadingView.
        inflateContent(R.layout.video_upload_layout);
        setTitle("人脸验证");
        setTitleClickListener(new TitleBar.ClickListener() {
            @Override
            public void onLeftClick() {
                // The dialog is built on the first click only; later clicks reuse the same
                // instance until onYes clears it.
                if (confirmDialog == null) {
                    confirmDialog = new TwoButtonDialog(getActivity()).setTitleText(getActivity().getString(R.string.giveup_verify))
                            .setTipText(getActivity().getString(R.string.giveup_verify_tips))
                            .setYesText(getActivity().getString(R.string.sure)).setNoText(getActivity().getString(R.string.cancle));
                    confirmDialog.setButtonListener(new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void onYes() {
                            // Marks verification finished, then notifies each non-null listener
                            // with FACEVERIFY_ERROR_CANCELED_AFTER and a null faceCode; the secure
                            // listener also gets a null sign and a null last argument.
                            sdk.setIsFinishedVerify(true);
                            if (sdk.getFaceVerifyResultListener() != null) {
                                sdk.getFaceVerifyResultListener().onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_AFTER,
                                        sdk.isShowGuide(), null, "用户上传时取消");
                            }
                            if (sdk.getFaceVerifyResultForSecureListener() != null) {
                                sdk.getFaceVerifyResultForSecureListener().onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_AFTER,
                                        sdk.isShowGuide(), null, "用户上传时取消", null, null);
                            }
                            // Clearing the field means a later click or back press builds a new
                            // dialog.
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                                confirmDialog = null;
                            }
                            getActivity().finish();
                        }

                        @Override
                        public void onNo() {
                            // Cancelling only hides the dialog; the upload keeps running and its
                            // callbacks still go to the result page.
                            confirmDialog.dismiss();
                        }
                    });
                }
                // Once the SDK reports itself destroyed, the dialog is built but not shown, so the
                // click has no visible effect.
                if (!sdk.isDestroyed()) {
                    confirmDialog.show();
                }
            }

            @Override
            public void onRightClick() {
            }
        });
        bindViews();
        uploadMedia(videoPath, picPath);
    }

    private void bindViews() {
        uploadLayout = (RelativeLayout) findContentView(R.id.upload_rl);
        uploadImageView = (ImageView) findContentView(R.id.uploadIv);
        uploadTitleView = (TextView) findContentView(R.id.face_upload_title);
        // Only the exact value "white" picks the white background and GIF; any other value uses
        // the cf set and also turns the title text white.
        if (sdk.getColorMode().equals("white")) {
            uploadLayout.setBackgroundResource(R.color.white_upload_bg);
            uploadImageView.setImageResource(R.drawable.white_upload_gif);
        } else {
            uploadLayout.setBackgroundResource(R.color.cf_upload_bg);
            uploadImageView.setImageResource(R.drawable.cf_upload_gif);
            uploadTitleView.setTextColor(getResources().getColor(R.color.cf_white));
        }
        //播放Gif动画
        ((Animatable) uploadImageView.getDrawable()).start();

        // The bar starts animating toward 0.85 while the request runs; the callbacks then call
        // animateToWithListener and act only in its onFinish, so the bar never fills before an
        // answer arrives.
        loadingView = (UploadLoadingView) findContentView(R.id.uploadPb);
        loadingView.animateTo(1000, 0.85f);
    }

    @Override
    public void onClick(View view) {
    }

    private void uploadMedia(String video, String pic) {
        // Null and empty paths both become "", so the request always receives non-null strings.
        if (TextUtils.isEmpty(video)) {
            Logger.info("videoPath is empty");
            video = "";
        }
        if (TextUtils.isEmpty(pic)) {
            Logger.info("picPath is empty");
            pic = "";
        }

        // EASY and MIDDLE send a request; ADVANCED sends nothing and, after the animation, reports
        // a network upload error; any other mode value starts nothing, so the bar stays where
        // bindViews set it.
        switch (sdk.getFaceMode()) {
            case EASY:
                GetFaceCompareResultEasyMode.requestExec(video, pic,
                        new ResponseCallback<GetFaceCompareResultEasyMode.Result>() {
                            @Override
                            public void onSuccess(final BaseResponse baseResponse, final GetFaceCompareResultEasyMode.Result result) {
                                // All result handling is deferred until the bar's animation ends,
                                // so the page switch happens after the bar finishes.
                                loadingView.animateToWithListener(1000, new UploadLoadingView.FinishListener() {
                                    @Override
                                    public void onFinish() {
                                        // Cases: null baseResponse, code other than "0", or code
                                        // "0" with a null result all give
                                        // FACEVERIFY_ERROR_NETWORK_UPLOAD; code "0" with a result
                                        // gives FACEVERIFY_NOERROR only when faceCode is "1". For
                                        // example, code "0" with faceCode "2" gives ERROR_DEFAULT
                                        // with uploadResult false.
                                        if (baseResponse != null) {
                                            if (baseResponse.code != null && baseResponse.code.equals("0")) {
                                                if (result != null) {
                                                    Logger.info("UploadVideoFragment",
                                                            "easy Mode upload success! faceCode:"
                                                                    + result.faceCode + "; faceMsg:"
                                                                    + result.faceMsg + "; sign:" + result.sign);
                                                    faceCode = result.faceCode;
                                                    faceMsg = result.faceMsg;
                                                    sign = result.sign;
                                                    if (result.faceCode != null && result.faceCode.equals("1")) {
                                                        Logger.info("UploadVideoFragment",
                                                                "easy Mode verify success");
                                                        goToResultPage(ErrorCode.FACEVERIFY_NOERROR, true);
                                                    } else {
                                                        Logger.info("UploadVideoFragment",
                                                                "easy Mode verify failed!");
                                                        goToResultPage(ErrorCode.FACEVERIFY_ERROR_DEFAULT, false);
                                                    }
                                                } else {
                                                    Logger.info("UploadVideoFragment",
                                                            "easy Mode upload failed! result is null！");
                                                    // The server's code and message are reported in
                                                    // place of a face result; with a null msg, string
                                                    // concatenation yields the text "null" followed by
                                                    // the suffix.
                                                    faceCode = baseResponse.code;
                                                    faceMsg = baseResponse.msg +"返回result为空";
                                                    goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                                }
                                            } else {
                                                Logger.info("UploadVideoFragment",
                                                        "easy Mode upload failed! baseResponse.code:" + baseResponse.code
                                                                + "; baseResponse.msg:" + baseResponse.msg);
                                                faceCode = baseResponse.code;
                                                faceMsg = baseResponse.msg;
                                                // A server error can still carry a result, and its
                                                // sign is passed on when present.
                                                sign = result != null ? result.sign : null;
                                                goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                            }
                                        } else {
                                            Logger.info("UploadVideoFragment",
                                                    "easy Mode upload failed! baseResponse is null！");
                                            // faceCode is not assigned on this path, so it keeps
                                            // any earlier value, which is null on a first upload.
                                            faceMsg = "返回baseResponse为空";
                                            goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final String message) {
                                loadingView.animateToWithListener(1000, new UploadLoadingView.FinishListener() {
                                    @Override
                                    public void onFinish() {
                                        Logger.error("UploadVideoFragment", "upload failed！" + message);
                                        // A request that fails outright is reported with the fixed
                                        // code "-200", and the failure message becomes faceMsg.
                                        faceCode = "-200";
                                        faceMsg = message;
                                        goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                    }
                                });
                            }
                        });
                break;
            case MIDDLE:
                // Mid mode also sends the SDK's activity types; the response follows the same case
                // table as easy mode.
                GetFaceCompareResultMidMode.requestExec(video, pic, sdk.getActivityTypes(),
                        new ResponseCallback<GetFaceCompareResultMidMode.Result>() {
                            @Override
                            public void onSuccess(final BaseResponse baseResponse, final GetFaceCompareResultMidMode.Result result) {
                                loadingView.animateToWithListener(1000, new UploadLoadingView.FinishListener() {
                                    @Override
                                    public void onFinish() {
                                        if (baseResponse != null) {
                                            if (baseResponse.code != null && baseResponse.code.equals("0")) {
                                                if (result != null) {
                                                    Logger.info("UploadVideoFragment",
                                                            "Mid Mode upload success! faceCode:"
                                                                    + result.faceCode + "; faceMsg:"
                                                                    + result.faceMsg);
                                                    faceCode = result.faceCode;
                                                    faceMsg = result.faceMsg;
                                                    sign = result.sign;
                                                    if (result.faceCode != null && result.faceCode.equals("1")) {
                                                        Logger.info("UploadVideoFragment",
                                                                "Mid Mode verify success");
                                                        goToResultPage(ErrorCode.FACEVERIFY_NOERROR, true);
                                                    } else {
                                                        Logger.info("UploadVideoFragment",
                                                                "mid Mode verify failed!");
                                                        goToResultPage(ErrorCode.FACEVERIFY_ERROR_DEFAULT, false);
                                                    }
                                                } else {
                                                    Logger.info("UploadVideoFragment",
                                                            "Mid Mode upload failed! result is null！");
                                                    faceCode = baseResponse.code;
                                                    faceMsg = baseResponse.msg +"返回result为空";
                                                    goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                                }
                                            } else {
                                                // The server code and message are kept, and sign is
                                                // taken from the result or cleared, so no earlier
                                                // value of sign is carried into the report.
                                                faceCode = baseResponse.code;
                                                faceMsg = baseResponse.msg;
                                                if (result != null) {
                                                    Logger.info("UploadVideoFragment",
                                                            "Mid Mode upload failed! baseResponse.code:" + baseResponse.code
                                                                    + "; baseResponse.msg:" + baseResponse.msg + "; sign=" + result.sign);
                                                    sign = result.sign;
                                                } else {
                                                    Logger.info("UploadVideoFragment",
                                                            "Mid Mode upload failed! result is null! baseResponse.code:" + baseResponse.code
                                                                    + "; baseResponse.msg:" + baseResponse.msg);
                                                    sign = null;
                                                }
                                                goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                            }
                                        } else {
                                            Logger.info("UploadVideoFragment",
                                                    "mid Mode upload failed! baseResponse is null！");
                                            faceMsg = "返回baseResponse为空";
                                            goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final String message) {
                                loadingView.animateToWithListener(1000, new UploadLoadingView.FinishListener() {
                                    @Override
                                    public void onFinish() {
                                        Logger.error("UploadVideoFragment", "upload failed！" + message);
                                        faceCode = "-200";
                                        faceMsg = message;
                                        // These puts are overwritten by goToResultPage when it
                                        // fills the bundle for the result fragment; on the
                                        // direct-report path they are not read.
                                        resultBundle.putString("faceCode", faceCode);
                                        resultBundle.putString("faceMsg", faceMsg);
                                        goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                                    }
                                });
                            }
                        });
                break;
            case ADVANCED:
                // No request is made in this mode; after the animation it always reports a network
                // upload error with uploadResult false, so the result fragment is shown.
                loadingView.animateToWithListener(1000, new UploadLoadingView.FinishListener() {
                    @Override
                    public void onFinish() {
                        Logger.info("UploadVideoFragment", "mode Advanced");
                        goToResultPage(ErrorCode.FACEVERIFY_ERROR_NETWORK_UPLOAD, false);
                    }
                });
                break;
        }
    }

    private void goToResultPage(int errorCode, boolean uploadResult) {
        // After the SDK is destroyed, nothing is reported and no fragment is switched; the
        // computed fields are simply dropped.
        if (sdk.isDestroyed()) {
            Logger.debug("UploadVideoFragment", "Activity is destroyed!No more works!");
        } else {
            Logger.debug("UploadVideoFragment", "goToResultPage");
            // Only a passed check with the success page turned off is reported straight to the
            // caller. Every failure, and a success while the success page is on, goes to
            // FaceResultFragment with the fields in the bundle. Example: uploadResult true and
            // isShowSuccessPage false calls the listeners with FACEVERIFY_NOERROR and then
            // finishes the activity.
            if (uploadResult && !sdk.isShowSuccessPage()) {
                sdk.setIsFinishedVerify(true);
                // 返回视频上传结果给调用方
                if (sdk.getFaceVerifyResultListener() != null) {
                    // Both listeners may be registered, and each non-null one is called; the
                    // secure one additionally receives sign and a null last argument.
                    sdk.getFaceVerifyResultListener().onFinish(errorCode, sdk.isShowGuide(), faceCode, faceMsg);
                }
                if (sdk.getFaceVerifyResultForSecureListener() != null) {
                    sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode, sdk.isShowGuide(), faceCode, faceMsg, sign, null);
                }
                // An open give-up dialog is dismissed and cleared before the activity finishes.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
                getActivity().finish();
            } else {
                // The keys written here are the names the result fragment receives;
                // FACE_UPLOAD_VERIFY_SUCCESS carries uploadResult, which is true only when
                // faceCode was "1".
                resultBundle.putInt("errorCode", errorCode);
                resultBundle.putString("faceCode", faceCode);
                resultBundle.putString("faceMsg", faceMsg);
                resultBundle.putString("sign", sign);
                resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", uploadResult);
                ((FaceVerifyActivity) getActivity()).
                        replaceFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, resultBundle);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener is set again on every resume, so the view takes focus again whenever
        // the fragment comes back to the front.
        setupBackKeyListener();
    }

    private void setupBackKeyListener() {
        // The view must be focusable in touch mode and hold focus, or its OnKeyListener would not
        // receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up event opens the dialog, so one press is handled once rather than
                // once for down and once for up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // This is the same give-up dialog flow as the title-bar left button,
                            // and it shares the confirmDialog field, so whichever path runs first
                            // builds the dialog and the other reuses it.
                            if (confirmDialog == null) {
                                confirmDialog = new TwoButtonDialog(getActivity()).setTitleText(getActivity().getString(R.string.giveup_verify))
                                        .setTipText(getActivity().getString(R.string.giveup_verify_tips))
                                        .setYesText(getActivity().getString(R.string.sure)).setNoText(getActivity().getString(R.string.cancle));
                                confirmDialog.setButtonListener(new TwoButtonDialog.ButtonListener() {
                                    @Override
                                    public void onYes() {
                                        sdk.setIsFinishedVerify(true);
                                        if (sdk.getFaceVerifyResultListener() != null) {
                                            sdk.getFaceVerifyResultListener().onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_AFTER,
                                                    sdk.isShowGuide(), null, "用户上传时取消");
                                        }
                                        if (sdk.getFaceVerifyResultForSecureListener() != null) {
                                            sdk.getFaceVerifyResultForSecureListener().onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_AFTER,
                                                    sdk.isShowGuide(), null, "用户上传时取消", null, null);
                                        }
                                        if (confirmDialog != null) {
                                            confirmDialog.dismiss();
                                            confirmDialog = null;
                                        }
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onNo() {
                                        confirmDialog.dismiss();
                                    }
                                });
                            }
                            if (!sdk.isDestroyed()) {
                                confirmDialog.show();
                            }
                            // The back key is always consumed here, even when the SDK is destroyed
                            // and no dialog is shown, so the activity's default back handling
                            // never runs from this view.
                            return true;
                        default:
                            break;
                    }
                }
                // Key-down events and every other key are passed on unhandled.
                return false;
            }
        });
    }
}
