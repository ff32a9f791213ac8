/*
 * Lets the user pick a payment method for a time registration and submits it. registerInfo comes
 * from the model intent extra on first launch or from the saved Bundle later, and must be present
 * before initViews reads it. Pay ways load in one single-page request and arrive in onDataLoaded,
 * where a tap records the chosen id and payName and marks that row. onSubmitClick branches on the
 * stored id to start either TimeRegisterTask or TimeBankPayTask with a type code. The
 * onRegisterSuccess and onBankPayLoaded callbacks then lead to RegisterTimeDetailActivity,
 * directly or after IcbcPayActivity returns result 1000.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemPayWayAdapter;
import com.health.zyyy.patient.home.activity.register.model.BankPayModel;
import com.health.zyyy.patient.home.activity.register.model.ListItemPayWay;
import com.health.zyyy.patient.home.activity.register.model.TimeRegisterInfo;
import com.health.zyyy.patient.home.activity.register.task.TimeBankPayTask;
import com.health.zyyy.patient.home.activity.register.task.TimeRegisterTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 支付方式选择页面
 */
public class RegisterTimePayActivity extends BaseLoadingActivity<ArrayList<ListItemPayWay>> {

    @State
    TimeRegisterInfo registerInfo;

    @InjectView(R.id.faculty_name)
    TextView faculty_name;
    @InjectView(R.id.patient_name)
    TextView patient_name;
    @InjectView(R.id.order_fee)
    TextView order_fee;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.submit)
    Button submit;

    ArrayList<ListItemPayWay> payWays;
    ListItemPayWayAdapter adapter;
    /**
     * Starts at 0, which matches no branch in onSubmitClick, so submit does nothing until a pay
     * way has been tapped.
     */
    private long selectedPayWayId;
    private String selectedPayWayCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_pay);
        // State must be restored before initViews, which dereferences registerInfo; a missing
        // model extra leaves it null and initViews then throws NullPointerException.
        restoreState(savedInstanceState);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.register_type_1);
        initViews();
        loadPayWays();
    }

    private void loadPayWays() {
        // singlePage makes this one request whose list array is parsed into ListItemPayWay items
        // and handed to onDataLoaded.
        new RequestPagerBuilder(this)
                .api("api.pay.way.list")
                .parse("list", ListItemPayWay.class)
                .singlePage()
                .request();
    }

    private void initViews() {
        faculty_name.setText(registerInfo.facultyName);
        patient_name.setText(registerInfo.patientName);
        // The fee shown is the integer sum of the two string fields, e.g. fee "5" and extraFee "2"
        // display "7"; a null or non-numeric value throws NumberFormatException.
        order_fee.setText("" + (Integer.parseInt(registerInfo.fee) + Integer.parseInt(registerInfo.extraFee)));
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemPayWay> items) {
        payWays = items;
        adapter = new ListItemPayWayAdapter(this, payWays);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Submit is enabled on the first selection and stays enabled for any later tap.
                submit.setEnabled(true);
                selectedPayWayId = payWays.get(position).id;
                selectedPayWayCode = payWays.get(position).payName;
                // Exactly one row ends with index 1: with three ways and a tap at position 1 the
                // indexes become 0, 1, 0, and notifyDataSetChanged redraws the marks.
                for (int i = 0; i < payWays.size(); i++) {
                    if (i == position) {
                        payWays.get(i).index = 1;
                    } else {
                        payWays.get(i).index = 0;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The three checks are independent ifs, but the stored id can match only one; id 9
        // registers directly with the schedule, time slot, user name and hospital type.
        if (selectedPayWayId == 9) {
            new TimeRegisterTask(this, this)
                    .setParams(registerInfo.scheduleId
                            , registerInfo.timeId
                            , AppConfig.getInstance(this).getUserName()
                            , RegisterHospitalSelectActivity.hospitalType)
                    .loadFirstPage();
        }
        if (selectedPayWayId == 1) {
            // Ids 1 and 2 both start TimeBankPayTask on the order id, passing type 2 for id 1 and
            // type 1 for id 2.
            new TimeBankPayTask(this, this)
                    .setParams(registerInfo.orderId, 2)
                    .loadFirstPage();
        }

        if (selectedPayWayId == 2) {//工商银行
            new TimeBankPayTask(this, this)
                    .setParams(registerInfo.orderId, 1)
                    .loadFirstPage();
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        // A null Bundle means a fresh launch, so the model comes from the intent; after recreation
        // the saved Bundle supplies it instead.
        if (savedInstanceState == null) {
            registerInfo = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving goes through BundleUtils so that registerInfo survives recreation and
        // restoreState can read it back.
        BundleUtils.saveState(this, outState);
    }

    public void onRegisterSuccess(String pay_type) {
        // The chosen pay code is copied into registerInfo before it is passed on as the model
        // extra, so the detail screen sees the selected method.
        registerInfo.payWayCode = selectedPayWayCode;
        startActivity(new Intent(this, RegisterTimeDetailActivity.class)
                .putExtra("model", registerInfo));
    }

    public void onBankPayLoaded(BankPayModel model) {
        registerInfo.payWayCode = selectedPayWayCode;
        // Only id 2 opens IcbcPayActivity, passing the returned htmlPost with request code 1000 so
        // onActivityResult can match the reply.
        if (selectedPayWayId == 2) {//工商银行
            startActivityForResult(new Intent(this, IcbcPayActivity.class)
                    .putExtra("html", model.htmlPost), 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 1000 to reach the detail screen; any other result,
        // such as a cancel, leaves the user on this screen.
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                startActivity(new Intent(this, RegisterTimeDetailActivity.class)
                        .putExtra("model", registerInfo));
            }
        }
    }
}
