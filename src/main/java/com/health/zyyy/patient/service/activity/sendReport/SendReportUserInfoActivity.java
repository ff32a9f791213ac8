/*
 * Collects a recipient name, phone, region and street address for the reports handed over from the
 * list screen, and posts them as a delivery order. onCreate takes the reports from the intent,
 * prefills the form from stored user values, and starts a background thread. That thread parses a
 * province asset into three parallel nested lists, and a main-thread handler then sets
 * isDataReady, which gates the region picker. Each text edit, checkbox change or region pick
 * recomputes whether submit is enabled. A successful order response becomes a
 * SendReportDetailModel and opens SendReportDetailActivity with its id.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.beans.JsonBean;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.GetJsonDataUtil;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.service.activity.sendReport.adapter.ListItemSendReportMsgAdapter;
import com.health.zyyy.patient.service.activity.sendReport.model.ListItemSendReport;
import com.health.zyyy.patient.service.activity.sendReport.model.SendReportDetailModel;
import com.pelvofen.valid.ValidUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * The base class type is the model built from the delivery-order response and handed to
 * onDataLoaded.
 */
public class SendReportUserInfoActivity extends BaseLoadingActivity<SendReportDetailModel> {


    @InjectView(R.id.list_view)
    ScrollListView list_view;

    @InjectView(R.id.name)
    EditText name;

    @InjectView(R.id.phone)
    EditText phone;

    @InjectView(R.id.detail_select)
    TextView detail_select;

    @InjectView(R.id.detail_address)
    EditText detail_address;

    @InjectView(R.id.check)
    CheckBox check;

    @InjectView(R.id.law)
    TextView law;

    @InjectView(R.id.delivery_name)
    TextView delivery_name;

    @InjectView(R.id.submit)
    Button submit;

    /**
     * Read from the intent extra on every creation; it feeds both the list adapter and the ids
     * sent on submit.
     */
    public ArrayList<ListItemSendReport> reports;

    private boolean isDataReady = false;
    /**
     * The three lists are parallel: provinces.get(i) is a province, cities.get(i) holds its city
     * names, and districts.get(i).get(j) holds the areas of city j, so a picker index triple
     * addresses all three.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();//省份
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();//地区

    private static final int MSG_DATA_PARSED = 2;
    private static final int MSG_PARSE_ERROR = 3;
    /**
     * Built without a Looper argument during field initialisation, so its messages run on the
     * thread that creates the activity rather than on the parsing thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DATA_PARSED:
                    isDataReady = true;
                    break;
            }
        }
    };

    /**
     * Set only by a picker selection and sent with the order; all three stay null until the user
     * picks a region.
     */
    private String province, city, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_send_report_info);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.service_action_2);
        // Must run before setupViews, whose adapter is built from reports.
        restoreData(savedInstanceState);

        setupViews();

        // Parsing runs off the main thread so reading and converting the asset does not block the
        // form.
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseAddressData();
            }
        }).start();
    }

    private void setupViews() {
        ListItemSendReportMsgAdapter adapter = new ListItemSendReportMsgAdapter(this, reports);
        list_view.setAdapter(adapter);

        name.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        detail_address.addTextChangedListener(textWatcher);

        AppConfig config = AppConfig.getInstance(this);
        // The watchers are attached before these prefills, so each setText triggers
        // afterTextChanged and submit starts with the correct enabled state.
        name.setText(config.getDecryptedValue("real_name"));
        phone.setText(config.getDecryptedValue("phone"));
        detail_address.setText(config.getDecryptedValue("address"));

        String t = getString(R.string.send_report_detail_tip_12);
        SpannableString msp = new SpannableString(t);
        // Colours from index 8 to the end of the string, so the resource text needs at least 8
        // characters; for a 20-character string, characters 8 to 19 are coloured.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#25a8bb")), 8, t.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        law.setText(msp);

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submit.setEnabled(isInputValid());
            }
        });
    }

    private void parseAddressData() {//Pull out data in a child thread
        String JsonData = new GetJsonDataUtil().readAssetFile(this, "province.json");

        ArrayList<JsonBean> jsonBean = parseProvinceJson(JsonData);//用Gson 转成实体

        // provinces is replaced outright while cities and districts are appended to, so the three
        // lists line up only after a single run.
        provinces = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表

            for (int e = 0; e < jsonBean.get(i).getCityList().size(); e++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(e).getName();
                city_AreaList.add(cityName);//添加城市

                ArrayList<String> city_AreaList_2 = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据.建议添加的时候,无数据的设置成空字符串,切勿不要在corresponds中添加null,会导致数组越界.
                if (jsonBean.get(i).getCityList().get(e).getArea() == null
                        || jsonBean.get(i).getCityList().get(e).getArea().size() == 0) {
                    // A city with no areas gets one empty entry, so the address built for it ends
                    // with the city name; for province A and city B it becomes AB.
                    city_AreaList_2.add("");
                } else {
                    for (int c = 0; c < jsonBean.get(i).getCityList().get(e).getArea().size(); c++) {//该城市对应地区所有数据
                        String areaName = jsonBean.get(i).getCityList().get(e).getArea().get(c);
                        city_AreaList_2.add(areaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList_2);//添加该省所有地区数据
            }
            cities.add(city_AreaList);//添加城市数据
            districts.add(province_AreaList);//添加地区数据
        }

        // Sent even when parsing failed partway, in which case the picker works with the entries
        // read before the failure.
        handler.sendEmptyMessage(MSG_DATA_PARSED);
    }

    public ArrayList<JsonBean> parseProvinceJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // An element that is not a JSON object makes optJSONObject return null, and the
                // resulting exception ends the loop, keeping the entries collected so far.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_ERROR);
        }
        return detail;
    }


    private void showAddressPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void a(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = provinces.get(options1).getPickerViewText();
                        city = cities.get(options1).get(option2);
                        address = provinces.get(options1).getPickerViewText()
                                + cities.get(options1).get(option2)
                                + districts.get(options1).get(option2).get(options3);
                        detail_select.setText(address);

                        submit.setEnabled(isInputValid());
                    }
                })
                .c(getString(R.string.send_report_detail_tip_27))
                .j(Color.BLACK)
                .k(Color.BLACK)
                .i(20)
                .a();

        pvOptions.a(provinces, cities, districts);//三级选择器
        pvOptions.e();
    }

    @OnClick(R.id.law)
    public void onLawClick() {
        startActivity(new Intent(this, SendReportLawActivity.class));
    }

    @OnClick(R.id.detail_select)
    public void onAddressClick() {
        // Until the handler has seen MSG_DATA_PARSED the lists may be incomplete, so a toast is
        // shown instead of the picker.
        if (isDataReady) {
            showAddressPicker();
        } else {
            Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
        }
    }

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isInputValid());
        }
    };

    private boolean isInputValid() {
        // Submit is allowed only when the name is non-empty, the phone passes ValidUtils.isPhone,
        // a street address is entered, the box is ticked and the region text differs from the
        // placeholder string.
        boolean ret = !TextUtils.isEmpty(name.getText())
                && ValidUtils.isPhone(phone.getText().toString())
                && !TextUtils.isEmpty(detail_address.getText())
                && check.isChecked()
                && !getString(R.string.send_report_detail_tip_26).equals(detail_select.getText());

        return ret;
    }

    @OnClick(R.id.submit)
    public void submitDelivery() {
        JSONArray ids = new JSONArray();

        for (int i = 0; i < reports.size(); i++) {
            ids.put(reports.get(i).ordercar_id);
        }

        new RequestBuilder(this)
                .api("api.report.add.deliveryorder")
                .param("list", ids)
                .param("province", province)
                .param("city", city)
                .param("detail_address", address + detail_address.getText().toString())
                .param("phone", phone.getText().toString())
                .param("name", name.getText().toString())
                .param("delivery_name", delivery_name.getText().toString())
                .param("agree", check.isChecked() ? "1" : "0")
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject response) {
                        return new SendReportDetailModel(response);
                    }
                })
                .request();
    }

    @Override
    public void onDataLoaded(SendReportDetailModel detailsModel) {
        // Opens the detail screen for the newly created order, passing the returned id with type
        // 0.
        startActivity(new Intent(this, SendReportDetailActivity.class)
                .putExtra("id", detailsModel.id)
                .putExtra("type", 0)
        );
    }


    private void restoreData(Bundle data) {
        // reports is not kept in the saved state, so it is read from the intent, which outlives a
        // recreation, every time.
        reports = getIntent().getParcelableArrayListExtra("reports");
        // Saved fields are restored only on recreation; a fresh start keeps the defaults.
        if (data != null) {
            BundleUtils.restoreState(this, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedData) {
        super.onSaveInstanceState(savedData);
        // Writes the state that restoreData later reads back through BundleUtils.restoreState.
        BundleUtils.saveState(this, savedData);
    }

}
