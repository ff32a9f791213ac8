/*
 * Shows a screen that scans for health devices through yKCare_BlueTooth, connects to one, displays
 * readings, and posts each reading as JSON to a URL passed in the launching Intent. onCreate reads
 * the Intent extras before initViews binds views and registers a YKCareView callback that updates
 * the device list, the scan status, and the value, unit, time and no-data views for each
 * measurement. Sugar, SpO2 and temperature readings are uploaded as soon as they arrive. The
 * latest blood pressure record is only stored, then uploaded from onPause. Leaving through the
 * back key or the back button sets result code 1002.
 */
package com.lanbevo.waplink.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.utils.ViewUtils;
import com.tencent.qcloud.suixinbo.task.RequestDataTask;
import com.tencent.qcloud.timchat.ui.customview.LinearListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tesla.ucmed.com.bluetoothkit.yKCare.DeviceInfo;
import tesla.ucmed.com.bluetoothkit.yKCare.GlobalData;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorBphTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSpo2Tb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSugarTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorTemperatureTb;
import tesla.ucmed.com.bluetoothkit.yKCare.weex_module.YKCareView;
import tesla.ucmed.com.bluetoothkit.yKCare.weex_module.yKCare_BlueTooth;

public class HealthForceActivity extends FragmentActivity implements View.OnClickListener,
        LinearListView.OnItemClickListener {

    private final static String TAG = HealthForceActivity.class.getSimpleName();

    /**
     * Shared by all four time labels; the time shown is the device clock when the callback runs,
     * not a time taken from the record.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private String apiUrl;
    private String hosId;
    private String idCard;
    private String patientId;
    private String token;

    /**
     * Created in initViews and used later by the scan button, list taps and onDestroy.
     */
    yKCare_BlueTooth bluetooth;

    TextView scanStatusText;
    TextView bphValueText;
    TextView sugarValueText;
    TextView spo2ValueText;
    TextView temperatureValueText;

    TextView bphUnitText;
    TextView sugarUnitText;
    TextView spo2UnitText;
    TextView temperatureUnitText;

    TextView bphTimeText;
    TextView sugarTimeText;
    TextView spo2TimeText;
    TextView temperatureTimeText;

    TextView bphNoDataText;
    TextView sugarNoDataText;
    TextView spo2NoDataText;
    TextView temperatureNoDataText;

    Button submitButton;
    ProgressBar progressBar;

    LinearListView listView;

    /**
     * The same list instance is handed to DeviceAdapter, so positions from onItemClick index
     * straight into it.
     */
    ArrayList<DeviceInfo> devices;

    /**
     * Overwritten by each new blood pressure result and not cleared after upload, so every onPause
     * re-sends the last one.
     */
    TelemonitorBphTb latestBphRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_health_device);

        // The extras are read first, so the identity fields and apiUrl are set before any reading
        // can be uploaded.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        apiUrl = getIntent().getStringExtra("apiUrl");
        hosId = getIntent().getStringExtra("hosId");
        idCard = getIntent().getStringExtra("idCard");
        patientId = getIntent().getStringExtra("patientId");
        token = getIntent().getStringExtra("token");
    }

    private void initViews() {
        // The back button and the submit button share onClick, which tells them apart by view id.
        findViewById(R.id.ibtn_left_small).setOnClickListener(this);

        scanStatusText = (TextView) findViewById(R.id.health_scan);
        submitButton = (Button) findViewById(R.id.submit);

        bphValueText = (TextView) findViewById(R.id.health_bph_value);
        sugarValueText = (TextView) findViewById(R.id.health_sugar_value);
        spo2ValueText = (TextView) findViewById(R.id.health_spo2_value);
        temperatureValueText = (TextView) findViewById(R.id.health_temperature_value);

        bphUnitText = (TextView) findViewById(R.id.health_bph_unit);
        sugarUnitText = (TextView) findViewById(R.id.health_sugar_unit);
        spo2UnitText = (TextView) findViewById(R.id.health_spo2_unit);
        temperatureUnitText = (TextView) findViewById(R.id.health_temperature_unit);

        bphTimeText = (TextView) findViewById(R.id.health_bph_time);
        sugarTimeText = (TextView) findViewById(R.id.health_sugar_time);
        spo2TimeText = (TextView) findViewById(R.id.health_spo2_time);
        temperatureTimeText = (TextView) findViewById(R.id.health_temperature_time);

        bphNoDataText = (TextView) findViewById(R.id.health_bph_nodata);
        sugarNoDataText = (TextView) findViewById(R.id.health_sugar_nodata);
        spo2NoDataText = (TextView) findViewById(R.id.health_spo2_nodata);
        temperatureNoDataText = (TextView) findViewById(R.id.health_temperature_nodata);

        progressBar = (ProgressBar) findViewById(R.id.pb);

        listView = (LinearListView) findViewById(R.id.listview);

        scanStatusText.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        submitButton.setOnClickListener(this);

        // Every reading and state change reaches the UI through this callback object.
        bluetooth = new yKCare_BlueTooth(this, new YKCareView() {
            @Override
            public void scanFoundDevice(ArrayList<DeviceInfo> scanFoundDevice) {
                Log.v(TAG, "scanFoundDevice = " + scanFoundDevice.toString());
                ViewUtils.setGone(progressBar, false);
            }

            @Override
            public void scanCompleteDevice(ArrayList<DeviceInfo> scanCompleteDevice) {
                Log.v(TAG, "scanCompleteDevice = " + scanCompleteDevice.toString());

                ViewUtils.setGone(progressBar, true);

                // An empty completed scan leaves the previous list and connection untouched.
                if (!scanCompleteDevice.isEmpty()) {
                    // The list is created once, then cleared and refilled, so the instance shared
                    // with the adapter stays the same.
                    if (devices == null) {
                        devices = new ArrayList<>(scanCompleteDevice);
                    }
                    devices.clear();
                    devices.addAll(scanCompleteDevice);
                    listView.setAdapter(new DeviceAdapter(HealthForceActivity.this, devices));
                    if (devices.size() > 0) {
                        // Connects automatically to the first device found; the user can pick
                        // another row through onItemClick.
                        bluetooth.connect(devices.get(0).address);
                        Toast.makeText(HealthForceActivity.this, R.string.healthforce_machine_state_3, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void getDeviceInfo(Map<String, String> map) {
                Log.v(TAG, "getDeviceInfo = " + map.toString());
            }

            @Override
            public void onMachineStateChanged(int machineState) {
                // State 1 shows the state_3 text, state 2 shows the state_2 text and a toast, and
                // any other value empties the device list.
                switch (machineState) {
                    case 1: {
                        scanStatusText.setText(R.string.healthforce_machine_state_3);
                        ViewUtils.setGone(progressBar, false);
                        break;
                    }
                    case 2: {
                        scanStatusText.setText(R.string.healthforce_machine_state_2);
                        Toast.makeText(HealthForceActivity.this, R.string.healthforce_machine_state_2, Toast.LENGTH_SHORT).show();
                        ViewUtils.setGone(progressBar, true);
                        ViewUtils.setGone(submitButton, true);
                        break;
                    }
                    default: {
                        scanStatusText.setText(R.string.healthforce_machine_state_1);
                        // The default branch can run before any scan has completed, so the list
                        // may still be null here.
                        if (devices == null) {
                            devices = new ArrayList<>();
                        }
                        devices.clear();
                        listView.setAdapter(new DeviceAdapter(HealthForceActivity.this, devices));
                        Toast.makeText(HealthForceActivity.this, R.string.healthforce_machine_state_5, Toast.LENGTH_SHORT).show();
                        ViewUtils.setGone(progressBar, true);
                        ViewUtils.setGone(submitButton, false);
                    }
                }
            }

            @Override
            public void onBphResult(TelemonitorBphTb telemonitorBphTb) {
                ViewUtils.setGone(bphValueText, false);
                ViewUtils.setGone(bphUnitText, false);
                ViewUtils.setGone(bphNoDataText, true);

                // For example, systolic 120 and diastolic 80 show as "120/80".
                bphValueText.setText("" + telemonitorBphTb.systolic + "/" + telemonitorBphTb.diastolic);
                bphTimeText.setText(DATE_FORMAT.format(new Date(System.currentTimeMillis())));

                // Not uploaded here; onPause sends whatever record is stored last.
                latestBphRecord = telemonitorBphTb;
            }

            @Override
            public void onSugarResult(TelemonitorSugarTb telemonitorSugarTb) {
                ViewUtils.setGone(sugarValueText, false);
                ViewUtils.setGone(sugarUnitText, false);
                ViewUtils.setGone(sugarNoDataText, true);

                sugarValueText.setText("" + telemonitorSugarTb.bloodSugar);
                sugarTimeText.setText(DATE_FORMAT.format(new Date(System.currentTimeMillis())));

                uploadSugar(telemonitorSugarTb.bloodSugar);
            }

            @Override
            public void onSpo2Result(TelemonitorSpo2Tb telemonitorSpo2Tb) {
                ViewUtils.setGone(spo2ValueText, false);
                ViewUtils.setGone(spo2UnitText, false);
                ViewUtils.setGone(spo2NoDataText, true);

                spo2ValueText.setText("" + telemonitorSpo2Tb.spo2);
                spo2TimeText.setText(DATE_FORMAT.format(new Date(System.currentTimeMillis())));

                // The pulse is sent under the heart key next to the SpO2 value.
                uploadSpo2("" + telemonitorSpo2Tb.spo2, "" + telemonitorSpo2Tb.pulse);
            }

            @Override
            public void onTemperatureResult(TelemonitorTemperatureTb telemonitorTemperatureTb) {
                ViewUtils.setGone(temperatureValueText, false);
                ViewUtils.setGone(temperatureUnitText, false);
                ViewUtils.setGone(temperatureNoDataText, true);

                temperatureValueText.setText("" + telemonitorTemperatureTb.temperature);
                temperatureTimeText.setText(DATE_FORMAT.format(new Date(System.currentTimeMillis())));

                uploadTemperature(telemonitorTemperatureTb.temperature);
            }
        });
    }

    /**
     * Uses type "3", with systolic, diastolic and their mean as var1 to var3 and the pulse as
     * heart.
     */
    private void uploadBph(TelemonitorBphTb telemonitorBphTb) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            addCommonParams(jsonObject);
            jsonObject.put("type", "3");
            jsonObject.put("var1", "" + telemonitorBphTb.systolic);
            jsonObject.put("var2", "" + telemonitorBphTb.diastolic);
            // With 120 and 80, the sum times 1.0f gives 200.0f, and dividing by 2.0 promotes it to
            // the double 100.0, stored as "100.0".
            jsonObject.put("var3", "" + (telemonitorBphTb.systolic + telemonitorBphTb.diastolic) * 1.0f / 2.0);
            jsonObject.put("heart", "" + telemonitorBphTb.pulse);
        } catch (JSONException e) {
            e.printStackTrace();
            // Discards a partly filled object instead of passing it on.
            jsonObject = null;
        }

        postHealthData(jsonObject);
    }

    /**
     * Uses type "1", with the sugar value as var1.
     */
    private void uploadSugar(double sugar) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            addCommonParams(jsonObject);
            jsonObject.put("type", "1");
            jsonObject.put("var1", "" + sugar);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        postHealthData(jsonObject);
    }

    /**
     * Uses type "4", with the SpO2 value as var1 and the pulse as heart.
     */
    private void uploadSpo2(String spo2, String heart) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            addCommonParams(jsonObject);
            jsonObject.put("type", "4");
            jsonObject.put("var1", "" + spo2);
            jsonObject.put("heart", "" + heart);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        postHealthData(jsonObject);
    }

    /**
     * Uses type "2", with the temperature as var1.
     */
    private void uploadTemperature(double temperature) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            addCommonParams(jsonObject);
            jsonObject.put("type", "2");
            jsonObject.put("var1", "" + temperature);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        postHealthData(jsonObject);
    }

    /**
     * Adds the four identity fields from the Intent; org.json's put with a null value removes the
     * key, so missing extras are left out of the JSON.
     */
    private JSONObject addCommonParams(JSONObject jsonObject) {
        try {
            jsonObject.put("hospital_id", hosId);
            jsonObject.put("token", token);
            jsonObject.put("id_card", idCard);
            jsonObject.put("patient_id", patientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void postHealthData(JSONObject jsonObject) {
        Log.v(TAG, "uploadHealthData = " + jsonObject.toString());
        // A request is built only when apiUrl is non-null and non-empty and the JSON object
        // exists; otherwise nothing is sent.
        if (apiUrl != null && !apiUrl.isEmpty() && jsonObject != null) {
            RequestDataTask requestDataTask = new RequestDataTask(apiUrl, jsonObject);
            requestDataTask.setRequestCallBack(new RequestDataTask.TaskCallBack() {
                @Override
                public void onTaskBegin() {

                }

                @Override
                public void onTaskFinish(JSONObject jsonObject) {
                    // The response is only logged, so the user is not told whether the upload
                    // succeeded.
                    Log.v(TAG, jsonObject.toString());
                }
            });
            requestDataTask.execute();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            // Starts a fresh scan; results arrive later through scanFoundDevice and
            // scanCompleteDevice.
            bluetooth.startScan();
            scanStatusText.setText(R.string.healthforce_machine_state_7);
        } else if (id == R.id.ibtn_left_small) {
            finishWithResult();
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // The position indexes the same devices list that the adapter displays.
        bluetooth.connect(devices.get(position).address);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the screen is left, so the stored blood pressure
        // record is uploaded then.
        if (latestBphRecord != null) {
            uploadBph(latestBphRecord);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disconnects only when the shared GlobalData holds a connection.
        if (bluetooth != null && GlobalData.getInstance().connection != null) {
            bluetooth.disconnect();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false for every key, including back after finishing, so the event is not
            // marked as handled.
            finishWithResult();
        }
        return false;
    }

    private void finishWithResult() {
        // 1002 is the result code the launching screen receives on both exit paths.
        setResult(1002);
        finish();
    }

    /**
     * Shows one row per device with its name; it keeps a reference to the caller's list rather
     * than a copy.
     */
    public static class DeviceAdapter extends BaseAdapter {
        Context context;
        List<DeviceInfo> devices;

        public DeviceAdapter(Context context, List<DeviceInfo> devices) {
            this.context = context;
            this.devices = devices;
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call; convertView is not reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_healthdevice, null, false);
            ((TextView) convertView.findViewById(R.id.device_name)).setText(devices.get(position).name);
            return convertView;
        }
    }
}
