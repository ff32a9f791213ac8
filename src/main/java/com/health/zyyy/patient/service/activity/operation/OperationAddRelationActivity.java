/*
 * Collects a relative's details for a surgery patient and submits them together with a phone
 * verification code. operationId and patientName come from the launching intent or from saved
 * state. A shared text watcher keeps submit enabled only while the relation, name, phone and code
 * fields are non-empty. The code button validates the phone number, requests a code and starts a
 * countdown that locks the button. Submit passes every field value plus the two ids to
 * OperationAddRelationTask.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.service.activity.operation.task.OperationAddRelationTask;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 添加手术患者的关系人
 */
public class OperationAddRelationActivity extends BaseLoadingActivity<String> {

    @InjectView(R.id.patient_relation)
    EditText patient_relation;
    @InjectView(R.id.user_name)
    EditText user_name;
    @InjectView(R.id.user_idcard)
    EditText user_idcard;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.get_code)
    Button get_code;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * Both values are filled by restoreArguments and written out in onSaveInstanceState, so they
     * survive activity recreation.
     */
    @State
    String operationId;
    @State
    String patientName;

    private TimeCount timeCount;

    boolean isCounting = false;

    /**
     * setContentView must run before ButterKnife.inject, and injection must run before
     * bindTextWatchers, because the watchers are added to the injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_relation);
        ButterKnife.inject(this);
        restoreArguments(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.operation);
        bindTextWatchers();
    }

    /**
     * One watcher instance is shared by all four watched fields, so any edit re-evaluates the
     * whole form. Until the first edit, submit keeps whatever enabled state the layout gives it.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormFilled());
        }
    };

    /*给输入框添加watcher*/
    private void bindTextWatchers() {
        // user_idcard gets no watcher and is not checked in isFormFilled, so the form can be
        // submitted with it empty.
        patient_relation.addTextChangedListener(textWatcher);
        user_name.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
    }

    /*判断是否填完*/
    private boolean isFormFilled() {
        return !TextUtils.isEmpty(patient_relation.getText()) &&
                !TextUtils.isEmpty(user_name.getText()) &&
                !TextUtils.isEmpty(phone.getText()) &&
                !TextUtils.isEmpty(code.getText());
    }

    //获取验证码
    @OnClick(R.id.get_code)
    public void getNum() {
        // An invalid number only shows a toast. A valid one sends the request and starts the timer
        // immediately, without waiting for the server reply.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else {
            requestRelationCode();
            startTimer();
        }
    }

    /*请求验证码*/
    private void requestRelationCode() {
        new RequestBuilder(this)
                .api("api.patient.relation.get.code")
                .param("phone", phone.getText().toString())
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject json) {
                        // The response body is not read; an empty string fits the activity's
                        // String model type.
                        return "";
                    }
                })
                .request();
    }

    @Override
    public void onDataLoaded(String model) {

    }

    /*恢复数据*/
    private void restoreArguments(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras, whose key names match the ones the saved-state
        // helper writes. A recreation restores the saved fields instead.
        if (savedInstanceState == null) {
            operationId = getIntent().getStringExtra("operation_id");
            patientName = getIntent().getStringExtra("patient_name");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    //提交
    @OnClick(R.id.submit)
    public void submit() {
        // Arguments are positional: relation, name, id card, phone, code, then operationId and
        // patientName.
        new OperationAddRelationTask(this, this)
                .setParams(patient_relation.getText().toString(),
                        user_name.getText().toString(),
                        user_idcard.getText().toString(),
                        phone.getText().toString(),
                        code.getText().toString(),
                        operationId,
                        patientName
                )
                .loadFirstPage();

    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            get_code.setEnabled(true);
            get_code.setText(R.string.user_register_3);
            isCounting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setEnabled(false);
            isCounting = true;
            // Whole seconds come from integer division, so 59 400 ms left is shown as 59.
            get_code.setText(getString(R.string.user_register_8, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    /*开始60秒倒计时*/
    public void startTimer() {
        // Ticks are 1 000 ms apart. Each call replaces the previous timer reference held in
        // timeCount.
        timeCount = new TimeCount(1000 * 60, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending callbacks, so onTick and onFinish no longer touch get_code
        // after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }


    /**
     * Puts the stored operationId, not the op argument, into the operation_id extra that
     * OperationDetailActivity reads.
     */
    public void openOperationDetail(String op) {
        startActivity(
                new Intent(this, OperationDetailActivity.class)
                        .putExtra("operation_id", operationId)
        );
    }
}
