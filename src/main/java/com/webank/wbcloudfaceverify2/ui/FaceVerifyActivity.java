/*
 * Hosts the face verification screens and reports early exits to the SDK's result listeners.
 * onCreate resets the SDK's finished flag, asks for camera and microphone permissions, and shows
 * the guide or the recording fragment. Other screens are shown through replaceFragment. Permission
 * refusals go through finishWithError, which sets the finished flag before finish(). onStop treats
 * any exit while the flag is still false as a cancellation, and onDestroy always deletes the SDK's
 * video and picture files.
 */
package com.webank.wbcloudfaceverify2.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.ErrorCode;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.component.StatusBarUtil;
import com.webank.wbcloudfaceverify2.ui.component.TwoButtonDialog;
import com.webank.wbcloudfaceverify2.ui.fragment.FaceRecordFragment;
import com.webank.wbcloudfaceverify2.ui.fragment.FaceResultFragment;
import com.webank.wbcloudfaceverify2.ui.fragment.GuideFragment;
import com.webank.wbcloudfaceverify2.ui.fragment.UploadVideoFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FaceVerifyActivity extends Activity {

    private FrameLayout fragmentContainer;
    private Fragment fragment;
    private Context context;
    private Activity activity;

    private WbCloudFaceVerifySdk sdk;
    private TwoButtonDialog dialog;

    /**
     * The enum names are also used as fragment tags by replaceFragment.
     */
    public enum FragmentType{
        FaceRecordFragment,
        UploadVideoFragment,
        FaceResultFragment,
        GuideFragment,
    }

    /**
     * replaceFragment builds fragments from these classes by reflection, so each one needs a
     * public no-argument constructor. A type with no entry makes replaceFragment return without
     * changing the screen.
     */
    protected static Map<FragmentType, Class<?>> fragmentClasses=new HashMap<>();

    static {
        fragmentClasses.put(FragmentType.FaceRecordFragment,FaceRecordFragment.class);
        fragmentClasses.put(FragmentType.UploadVideoFragment,UploadVideoFragment.class);
        fragmentClasses.put(FragmentType.FaceResultFragment,FaceResultFragment.class);
        fragmentClasses.put(FragmentType.GuideFragment,GuideFragment.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_verify_layout);
        setupStatusBar();
        context=this;
        activity=this;
        sdk=WbCloudFaceVerifySdk.getInstance();
        // Until something marks verification finished, onStop reports leaving this screen as a
        // cancellation.
        sdk.setIsFinishedVerify(false); //当前尚未结束刷脸
        fragmentContainer= (FrameLayout) findViewById(R.id.fragment_container);
        // Only "white" selects the white background; any other mode gets the upload background.
        if (sdk.getColorMode().equals("white")) {
            fragmentContainer.setBackgroundResource(R.color.cf_white);
        } else {
            fragmentContainer.setBackgroundResource(R.color.cf_upload_bg);
        }

        // The permission request and the dialog are asynchronous, so the first fragment is added
        // even while permissions are pending; the outcome arrives in onRequestPermissionsResult.
        checkPermissions();

        if (sdk.isShowGuide()){
            fragment = new GuideFragment();
        }else{
            fragment=new FaceRecordFragment();
        }

        // The first fragment is added without a tag, so the FaceRecordFragment lookup in
        // replaceFragment cannot find one that was created here.
        getFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();


    }

    private void setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.sdk_guide_bg));
    }

    /**
     * 替换显示页面
     * @param fragmentType 取值{@link FragmentType}
     * @param bundle 传递给Fragment的参数
     */
    public void replaceFragment(FragmentType fragmentType, Bundle bundle) {
        Logger.debug("test", "replaceFragment");
        Class<?> clss = FaceVerifyActivity.fragmentClasses.get(fragmentType);
        FragmentTransaction transaction;
        Fragment fragment;
        try {
            // If reflection fails, the method logs the error and returns, and the current fragment
            // stays on screen.
            fragment = (Fragment) clss.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        transaction = getFragmentManager().beginTransaction();
        // This finds only a record fragment that was earlier shown through replaceFragment,
        // because only that path tags fragments.
        Fragment raw=getFragmentManager().findFragmentByTag(FragmentType.FaceRecordFragment.name());
        // When switching to the result screen, a tagged record fragment is removed in the same
        // transaction before the replace.
        if (fragmentType.equals(FragmentType.FaceResultFragment)&&
                    raw!=null&&raw instanceof FaceRecordFragment){
            transaction = transaction.remove(raw);
            Log.i("FaceVerifyActivity","remove");
        }
        // The tag is the enum name, which lets the lookup above find the fragment later; commit
        // applies the change asynchronously.
        transaction.replace(R.id.fragment_container, fragment, fragmentType.name()).commit();

    }


    private void checkPermissions(){
        // The method acts if either permission is missing; it does nothing if both are granted.
        if((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED)||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED)
                ){
            // This is true after an earlier refusal; in that case a dialog explains the need
            // before asking again.
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.CAMERA)||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.RECORD_AUDIO)
                    ){
                // The dialog is built once and reused on later calls, until finishWithError or
                // onStop clears it.
                if(dialog==null){
                    dialog=new TwoButtonDialog(context)
                            .setTitleText(getString(R.string.tips))
                            .setTipText(getString(R.string.tips_open_permission))
                            .setYesText(getString(R.string.go_set))
                            .setNoText(getString(R.string.cancle));
                    dialog.setButtonListener(new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void onYes() {
                            // Request code 1024 is the one handled in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO},1024);
                            FaceVerifyActivity.this.dialog.dismiss();
                        }

                        @Override
                        public void onNo() {
                            Logger.warn("FaceVerifyActivity","user didnt open permissions!");
                            // finishWithError already dismisses the dialog and clears the field,
                            // so the null check below prevents a second dismiss on null.
                            finishWithError(ErrorCode.FACEVERIFY_ERROR_PERMISSION,"用户拒绝打开权限");

                            if (FaceVerifyActivity.this.dialog != null) {
                                FaceVerifyActivity.this.dialog.dismiss();
                            }
                        }
                    });
                }
                // The dialog is not shown once the SDK reports itself destroyed.
                if(!sdk.isDestroyed()){
                    dialog.show();
                }

            }else{
                //如果多个权限同时请求, CAMERA和RECORD_AUDIO权限同时弹出
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},1024);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1024:
                // An empty result, which happens when the request is interrupted, is ignored.
                if (grantResults.length > 0) {
                    // Results follow the order of the requested array: index 0 is CAMERA and index
                    // 1 is RECORD_AUDIO. For example, {GRANTED, DENIED} leads to
                    // onMicPermissionDenied.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Permission Granted
                        Logger.info("FaceVerifyActivity","get camera permission!");
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            Logger.info("FaceVerifyActivity","get mic permission!");

                            Logger.info("FaceVerifyActivity","get all permission! Go on Verify!");
                            // When both are granted, nothing more happens; the fragment added in
                            // onCreate carries on.
                            return;
                        }else{
                            onMicPermissionDenied();
                        }

                    } else {
                        onCameraPermissionDenied();

                    }
                }
                break;
            default:
                break;
        }
    }

    //camera权限获取不到，需要关闭本modeule
    private void onCameraPermissionDenied(){
        Logger.warn("FaceVerifyActivity","Didn't get camera permission!");
        finishWithError(ErrorCode.FACEVERIFY_ERROR_PERMISSION_CAMERA,"用户没有授权相机权限");
    }




    //麦克风权限获取不到，需要关闭本modeule
    private void onMicPermissionDenied(){
        Logger.warn("FaceVerifyActivity","Didn't get mic permission!");
        finishWithError(ErrorCode.FACEVERIFY_ERROR_PERMISSION_MIC,"用户没有授权录音权限");
    }


    /**
     * The finished flag is set before finish(), so the onStop that follows does not also report a
     * cancellation. Each listener that is set gets the error code with null result data.
     */
    private void finishWithError(int errorCode,String errorMsg){
        sdk.setIsFinishedVerify(true);
        if (sdk.getFaceVerifyResultListener() != null) {
            sdk.getFaceVerifyResultListener().onFinish(errorCode, sdk.isShowGuide(),null, errorMsg);
        }
        if(sdk.getFaceVerifyResultForSecureListener()!=null){
            sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode,sdk.isShowGuide(),
                    null,errorMsg, null,null);
        }
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
        finish();
    }

    /**
     * Empty or null paths and missing files are skipped, and a failed delete is only logged;
     * either path can be handled without the other.
     */
    public static void deleteFiles(String videoPath,String picPath) {
        if(!TextUtils.isEmpty(videoPath)){
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
                boolean ret = videoFile.delete();
                if (!ret) {
                    Logger.info("video file detele failed!");
                }
            }
        }
        if(!TextUtils.isEmpty(picPath)){
            File picFile=new File(picPath);
            if(picFile.exists()){
                boolean ret=picFile.delete();
                if(!ret){
                    Logger.info("Picture file detele failed!");
                }
            }
        }


    }

    @Override
    protected void onResume() {
        Logger.debug("FaceVerifyActivity","Activity onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.debug("FaceVerifyActivity","Activity onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Logger.debug("FaceVerifyActivity","Activity onStop");
        super.onStop();
        // Leaving the screen before anything marks verification finished, for example by pressing
        // Home, counts as a cancellation. The files are deleted, both listeners are told, and the
        // activity finishes.
        if(!sdk.isFinishedVerify()){
            Logger.info("FaceVerifyActivity","onPause quit faceVerify");
            deleteFiles(sdk.getVideoPath(),sdk.getPicPath());
            if (sdk.getFaceVerifyResultListener() != null) {
                sdk.getFaceVerifyResultListener().onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED, sdk.isShowGuide(),null, "activity onStop");
            }
            if(sdk.getFaceVerifyResultForSecureListener()!=null){
                sdk.getFaceVerifyResultForSecureListener().onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED,
                        sdk.isShowGuide(),null,"activity onStop",null,null);
            }
            if(dialog!=null){
                dialog.dismiss();
                dialog=null;
            }
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        Logger.debug("FaceVerifyActivity","Activity onDestroy");
        super.onDestroy();
        // This runs on every destroy, including after a successful verification, so any use of
        // these files must happen before the activity is destroyed.
        deleteFiles(sdk.getVideoPath(),sdk.getPicPath());

    }
}
