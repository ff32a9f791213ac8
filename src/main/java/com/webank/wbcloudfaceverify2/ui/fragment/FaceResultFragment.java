/*
 * Shows the result of a verification upload and either ends the flow or restarts it. onCreate
 * reads the success flag, error code, result code, message and signature from the fragment
 * arguments. initContent then builds the view, themes it by color mode and shows the success panel
 * or the failure panel. Complete, exit and the back key report the stored values to whichever of
 * the SDK's two result listeners are set, then finish the activity. Retry instead asks
 * FaceVerifyActivity to show the recording fragment again. A single finished flag guards all four
 * actions, so after the first one later taps and back presses are ignored.
 */
package com.webank.wbcloudfaceverify2.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyActivity;

public class FaceResultFragment extends BaseFragment {

    private ImageView successImage;
    private ImageView failImage;
    private TextView tipType;
    private LinearLayout reasonLayout;
    private TextView reasonText;
    private TextView reason2Text;
    private TextView reason3Text;
    private TextView completeButton;
    private TextView retryButton;
    private TextView exitButton;
    private LinearLayout resultLayout;

    /**
     * Holds the value from the arguments, or 0 if no arguments were passed.
     */
    private int errorCode;
    private String faceCode;//结果代码
    private String faceMsg;//结果说明
    private String sign;
    /**
     * Stays false when the arguments are missing, so the failure panel is shown.
     */
    private boolean uploadVerifySuccess = false;

    private Bundle arguments;
    private WbCloudFaceVerifySdk sdk;
    /**
     * Set by the first handled action, including an exit that finds no activity.
     */
    private boolean finished = false; //屏蔽连点


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = WbCloudFaceVerifySdk.getInstance();
        // Without arguments faceCode and faceMsg stay null, so showFailure shows the no-message
        // text.
        if(getArguments() != null){
            arguments = getArguments();
            uploadVerifySuccess = arguments.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            errorCode = arguments.getInt("errorCode");
            faceCode = arguments.getString("faceCode");
            faceMsg = arguments.getString("faceMsg");
            sign = arguments.getString("sign");
        }
    }

    @Override
    public void initContent() {
        setTitleOnly("人脸验证");
        inflateContent(R.layout.cloud_face_verify_result_layout);
        initViews();
    }

    private void initViews() {

        successImage = findContentView(R.id.verify_result_sucess);
        failImage = findContentView(R.id.verify_result_fail);
        tipType = findContentView(R.id.tip_type);
        reasonLayout = findContentView(R.id.reasonLl);
        reasonText = findContentView(R.id.reason);
        reason2Text = findContentView(R.id.reason2);
        reason3Text = findContentView(R.id.reason3);
        completeButton = findClickableView(R.id.complete_button);
        retryButton = findClickableView(R.id.retry_button);
        exitButton = findClickableView(R.id.exit_button);
        resultLayout = findContentView(R.id.result_Ll);

        // The content views are themed here as well as the base container.
        if (sdk.getColorMode().equals("white")) {
            resultLayout.setBackgroundResource(R.color.white_upload_bg);
            successImage.setImageResource(R.mipmap.white_upload_success);
            failImage.setImageResource(R.mipmap.white_upload_failed);
            exitButton.setBackgroundResource(R.drawable.white_button_bg_cancle);
            exitButton.setTextColor(getResources().getColor(R.color.sdk_base_blue));
            tipType.setTextColor(getResources().getColor(R.color.cf_black_text));
            reasonText.setTextColor(getResources().getColor(R.color.cf_grey_text));
            reason2Text.setTextColor(getResources().getColor(R.color.cf_grey_text));
            reason3Text.setTextColor(getResources().getColor(R.color.cf_grey_text));
        } else {
            resultLayout.setBackgroundResource(R.color.cf_upload_bg);
            successImage.setImageResource(R.mipmap.upload_success);
            failImage.setImageResource(R.mipmap.upload_failed);
            exitButton.setBackgroundResource(R.drawable.button_bg_cancle);
            exitButton.setTextColor(getResources().getColor(R.color.cf_white));
            tipType.setTextColor(getResources().getColor(R.color.result_text));
            reasonText.setTextColor(getResources().getColor(R.color.result_text));
            reason2Text.setTextColor(getResources().getColor(R.color.result_text));
            reason3Text.setTextColor(getResources().getColor(R.color.result_text));
        }
        if (uploadVerifySuccess) {
            showSuccess();
        } else {
            showFailure();
        }
    }



    /**
     * Success hides the reason block and shows only the complete button among the three actions.
     */
    private void showSuccess() {
        tipType.setText(R.string.verify_success);
        successImage.setVisibility(View.VISIBLE);
        reasonLayout.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);

    }

    private void showFailure() {
        tipType.setText(R.string.verify_failed);
        failImage.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);

        // The result code "-200" takes precedence over any message and shows a fixed
        // request-failure text.
        if(faceCode != null && faceCode.equals("-200")){
            Logger.info("FaceResultFragment", "请求返回非200");
            reasonText.setText(getResources().getString(R.string.request_fail));
            reason2Text.setVisibility(View.GONE);
            reason3Text.setVisibility(View.GONE);

        }else if (faceMsg != null){
            // Splits the message at semicolons into up to three lines. For example, "a;b;c;d"
            // becomes "a" and the rest "b;c;d", then "b" and "c;d", and then "cd".
            if (faceMsg.contains(";")) {

                int i = faceMsg.indexOf(";");
                String reason = faceMsg.substring(0, i);
                String temp = faceMsg.substring(i + 1);
                Logger.info("FaceResultFragment", "i=" + i + " ;reason1=" + reason + " ;temp=" + temp);
                i = temp.indexOf(";");
                String reason2;
                String temp2;
                // With only one semicolon the second part becomes the whole rest. For example,
                // "a;b" gives "b", and the third line is left visible but empty.
                if (i < 0) {
                    reason2 = temp;
                    temp2 = "";
                } else {
                    reason2 = temp.substring(0, i);
                    temp2 = temp.substring(i + 1);
                }
                Logger.info("FaceResultFragment", "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp2);
                // Removes any further semicolons, so every part after the second is merged into
                // the third line.
                String reason3 = temp2.replaceAll(";", "");
                Logger.info("FaceResultFragment", "i=" + i + " ;reason3=" + reason3);
                reasonText.setText(reason);
                reason2Text.setText(reason2);
                reason3Text.setText(reason3);
            } else {


                // Without a semicolon the whole message goes on the first line.
                reasonText.setText(faceMsg);
                reason2Text.setVisibility(View.GONE);
                reason3Text.setVisibility(View.GONE);

            }

        }else{
            // Both faceCode and faceMsg are null or unmatched, so a fixed text is shown.
            Logger.info("FaceResultFragment", "faseMsg is null！");
            reasonText.setText(getResources().getString(R.string.no_face_msg));
            reason2Text.setVisibility(View.GONE);
            reason3Text.setVisibility(View.GONE);
        }



    }


    @Override
    public void onClick(View v) {
        // Only the retry branch puts anything into this bundle.
        Bundle args = new Bundle();
        int id = v.getId();
        if (id == R.id.complete_button) {
                if (!finished) {
                    finished = true;

                    //重置是否结束对比
                    sdk.setIsFinishedVerify(true);
                    // Both listeners are called if they are set; the secure one also receives sign
                    // and a null last argument.
                    if(sdk.getFaceVerifyResultListener() != null){
                        sdk.getFaceVerifyResultListener().onFinish(errorCode, sdk.isShowGuide(),faceCode, faceMsg);
                    }
                    if(sdk.getFaceVerifyResultForSecureListener() != null){
                        sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode,sdk.isShowGuide(),  faceCode, faceMsg, sign, null);
                    }
                    // Unlike the exit branch, this branch calls getActivity without a null check.
                    getActivity().finish();
                }

        } else if (id == R.id.retry_button) {
                //跳转拍摄界面，重试对比
                if (!finished) {
                    finished = true;
                    // Marks the restarted recording fragment as a retry under the key isTryAgain.
                    args.putBoolean("isTryAgain", true);
                    ((FaceVerifyActivity) getActivity()).replaceFragment(FaceVerifyActivity.FragmentType.FaceRecordFragment, args);
                }
        } else if (id == R.id.exit_button) {
                //退出比对，返回错误码
                if (!finished) {
                    finished = true;
                    // If the fragment is detached nothing is reported, but finished is already
                    // true, so no later action can report either.
                    if(getActivity() != null){
                        sdk.setIsFinishedVerify(true);
                        if(sdk.getFaceVerifyResultListener() != null){
                            sdk.getFaceVerifyResultListener().onFinish(errorCode,sdk.isShowGuide(), faceCode, faceMsg);
                        }
                        if(sdk.getFaceVerifyResultForSecureListener() != null){
                            sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode, sdk.isShowGuide(), faceCode, faceMsg, sign,null);
                        }
                        getActivity().finish();
                    }
                }  //屏蔽连续点击
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume so that the root view regains focus and receives key events
        // again.
        setupKeyListener();
    }

    private void setupKeyListener(){

        // The back key reaches the focused view's OnKeyListener, so the root must be focusable and
        // must hold focus.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, and returning true for it keeps the activity
                // from also handling the back press.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!finished) {
                        finished = true;
                        // Both branches report the same values; only the failure branch checks for
                        // a missing activity.
                        if(uploadVerifySuccess){
                            sdk.setIsFinishedVerify(true);
                            if(sdk.getFaceVerifyResultListener() != null){
                                sdk.getFaceVerifyResultListener().onFinish(errorCode,sdk.isShowGuide(), faceCode, faceMsg);
                            }
                            if(sdk.getFaceVerifyResultForSecureListener() != null){
                                sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode,sdk.isShowGuide(), faceCode, faceMsg, sign,null);
                            }
                            getActivity().finish();
                        }else {
                            if(getActivity() != null){
                                sdk.setIsFinishedVerify(true);
                                if(sdk.getFaceVerifyResultListener() != null){
                                    sdk.getFaceVerifyResultListener().onFinish(errorCode, sdk.isShowGuide(),faceCode, faceMsg);
                                }
                                if(sdk.getFaceVerifyResultForSecureListener() != null){
                                    sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode,sdk.isShowGuide(), faceCode, faceMsg, sign,null);
                                }
                                getActivity().finish();
                            }
                        }
                        return true;
                    }else{
                        // Once an action has finished the page, the press is not consumed and goes
                        // on to default handling.
                        return false;
                    }
                }

                return false;


            }
        });
    }




}
