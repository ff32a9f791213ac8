/*
 * Looks up a patient's surgery by name and bah, then routes to the next screen. A text watcher
 * enables submit only while both inputs are non-empty. submit rejects a bah shorter than 8
 * characters before calling the server. onDataLoaded opens the detail screen when is_binding is
 * "1", or the relative-registration screen otherwise, and passes the operation id along.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.service.activity.operation.model.OperationCheckModel;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 手术主页
 */
public class OperationMainActivity extends BaseLoadingActivity<OperationCheckModel> {


    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.bah)
    EditText bah;
    @InjectView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_main);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.operation);
        bindTextWatchers();
    }

    /**
     * Both inputs share this watcher, so editing either one rechecks the pair.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormFilled());
        }
    };

    /*给输入框添加watcher*/
    private void bindTextWatchers() {
        name.addTextChangedListener(textWatcher);
        bah.addTextChangedListener(textWatcher);
    }

    /*判断是否填完*/
    private boolean isFormFilled() {
        return !TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(bah.getText());
    }

    //查询手术信息
    @OnClick(R.id.submit)
    public void submit() {
        // Length counts characters: a 7-character bah only shows a toast, while an 8-character one
        // is sent.
        if (bah.getText().length()<8){
            Toaster.showShort(this, R.string.operation_tip_9);
        }else {
            new RequestBuilder(this)
                    .api("api.query.today.operation2.0")
                    .param("bah", bah.getText().toString())
                    .param("name", name.getText().toString())
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject json) {
                            // The whole reply is wrapped in OperationCheckModel, whose is_binding
                            // and operation_id fields drive onDataLoaded.
                            return new OperationCheckModel(json);
                        }
                    })
                    .request();
        }

    }
    //帮助点击
    @OnClick(R.id.help)
    public void help() {
        startActivity(new Intent(this,OperationHelpActivity.class));
    }
    @Override
    public void onDataLoaded(OperationCheckModel types) {
        // Comparing with "1".equals treats a null or any other is_binding value as unbound, which
        // opens the relative screen. That path also passes the name typed here as patient_name.
        if ("1".equals(types.is_binding)) {
            //打开手术进度详情页面
            startActivity(
                    new Intent(this, OperationDetailActivity.class)
                            .putExtra("operation_id", types.operation_id)
            );
        } else {
            //打开添加关系人页面
            startActivity(
                    new Intent(this, OperationAddRelationActivity.class)
                            .putExtra("operation_id", types.operation_id)
                            .putExtra("patient_name", name.getText().toString())
            );
        }
    }
}
