/*
 * Form screen where the user enters a name, an ID card number and a patient ID and submits them to
 * the api.fp.check.user endpoint. The fields are prefilled from AppConfig, and the shared
 * textWatcher enables submit only while all three hold text. getType checks the ID card with
 * ValidUtils before building the request. onDataLoaded then picks the next screen from flag: 0
 * opens HomeActivity, and any other value just finishes. flag comes from the optional extra or
 * from saved state, which onCreate restores before the layout is set.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.service.activity.online.ImagesActivity;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 补全个人信息
 */

public class FollowUpCompleteInfoActivity extends BaseLoadingActivity<String> {

    @InjectView(R.id.followup_complete_name)
    EditText name;
    @InjectView(R.id.followup_complete_id_card)
    EditText idCard;
    @InjectView(R.id.followup_complete_patient_id)
    EditText patientId;
    @InjectView(R.id.followup_how_to_patient_id)
    ImageView img;
    @InjectView(R.id.submit)
    Button submit;
    @State @Nullable
    int flag = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this,savedInstanceState);
        setContentView(R.layout.layout_followup_completeinfo);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.followup_complete_title);
        initFields();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this,outState);
    }

    @Override
    public void onDataLoaded(String data) {
        // CLEAR_TOP finishes the activities above an existing HomeActivity in the task, and
        // SINGLE_TOP hands it the intent instead of creating a new instance. The user returns to
        // that home screen with the "flag" extra set to 5.
        if(flag == 0){
            startActivity(new Intent(this, HomeActivity.class)
                    .putExtra("flag",5)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }else {
            finish();
        }
    }

    private void initFields(){
        // Watchers are added before the fields are prefilled, so each setText below fires
        // afterTextChanged and submit's enabled state reflects the prefilled values.
        patientId.addTextChangedListener(textWatcher);
        idCard.addTextChangedListener(textWatcher);
        name.addTextChangedListener(textWatcher);
        if(flag == 1){
            // flag 为 1 时暂无额外处理
        }
        AppConfig config = AppConfig.getInstance(this);
        name.setText(config.getDecryptedValue("real_name"));
        idCard.setText(config.getDecryptedValue("id_card"));
        if (AppConfig.debug){
            name.setText("张三");
            idCard.setText("110101900101123");
            patientId.setText("00000001");
        }
    }

    /**
     * Created along with the activity, so it exists before initFields registers it; it recomputes
     * submit's enabled state after every edit to any of the three fields.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter(){
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormValid());
        }
    };

    private boolean isFormValid(){
        return !TextUtils.isEmpty(patientId.getText())
                && !TextUtils.isEmpty(idCard.getText())
                && !TextUtils.isEmpty(name.getText());
    }

    @OnClick(R.id.submit)
    public void getType(){
        // When ValidUtils.isIdCard rejects the text, only the valid_idcard message is passed to Toaster
        // and no request is built.
        if (!ValidUtils.isIdCard(idCard.getText().toString())){
            Toaster.showShort(this,R.string.valid_idcard);
        }else{

            new RequestBuilder(this)
                    .api("api.fp.check.user")
                    .param("user_name",name.getText().toString())
                    .param("patient_id",patientId.getText().toString())
                    .param("user_id_no",idCard.getText().toString())
                    .requestCode(-1)
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject node) {
                            return "";
                        }
                    })
                    .request();
        }
    }

    @OnClick(R.id.followup_how_to_patient_id)
    public void openImages(){
        Intent intent = new Intent(this, ImagesActivity.class);
        // ImagesActivity receives the extras res_ids, holding an array with a single drawable id,
        // flag set to 1 and position set to 0.
        intent.putExtra("res_ids",new int[]{
                R.drawable.bg_fp_how_get_card_no
        });
        intent.putExtra("flag",1);
        intent.putExtra("position",0);
        startActivity(intent);
    }

}
