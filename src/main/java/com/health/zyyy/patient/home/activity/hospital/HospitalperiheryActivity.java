/*
 * Centres a Baidu map on a hospital whose coordinates come from locationModel, marks it, and lets
 * the user pick one of four nearby-place categories whose results arrive from
 * HospitalperiheryFragment. A category tap runs selectCategoryButton and then loadCategory, which
 * clears the map and creates or refreshes the list fragment. The fragment then posts a
 * HospitalPeriheryEvent, which dataChange turns into markers before the sliding list layer opens.
 * Tapping a list row posts a LocationEvent, which locationHospital uses to centre the map.
 * Location fixes and compass readings both feed the shared locationDataBuilder to draw the user's
 * position and heading, and the loading flag blocks a second load until an event arrives.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.SlidingLayer;
import com.health.zyyy.patient.home.activity.hospital.event.HospitalPeriheryEvent;
import com.health.zyyy.patient.home.activity.hospital.event.LocationEvent;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.health.zyyy.patient.home.activity.hospital.task.HospitalPeriheryListTask;
import com.health.zyyy.patient.home.activity.hospital.utils.BaiduMapInit;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import zj.health.zyyy.R;

/**
 * 医院周边带有地图显示
 */
public class HospitalperiheryActivity extends BaseFragmentActivity implements View.OnClickListener {
    private HeaderView header;
    MapView mapView;
    SlidingLayer slidingLayer;
    ImageButton bankButton;
    ImageButton hotelButton;
    ImageButton medicineStoreButton;
    ImageButton stationButton;

    View trafficToggle;
    View starToggle;
    View lockButton;
    View headerRightButton;

    @State HospitalLocationModel locationModel;
    private HospitalperiheryFragment listFragment;

    private BaiduMap baiduMap;
    private BitmapDescriptor markerIcon;
    BitmapDescriptor directionIcon;
    private MyLocationData locationData;
    private MyLocationData.Builder locationDataBuilder;
    MyLocationConfiguration.LocationMode locationMode;
    /**
     * Marker icons are indexed by category minus one: category 1 (medicine store) uses index 0,
     * then 2 is hotel, 3 is bank and 4 is stations, matching the numbers selectCategoryButton
     * passes to loadCategory.
     */
    private static int[] hospitalIconIds = new int[4];
    static {
        hospitalIconIds[0] = R.drawable.ico_baidu_medicine_store;
        hospitalIconIds[1] = R.drawable.ico_baidu_hotel;
        hospitalIconIds[2] = R.drawable.ico_baidu_bank;
        hospitalIconIds[3] = R.drawable.ico_baidu_stations;
    }

    /**
     * Hospital coordinates copied from locationModel; addHospitalMarker always places the hospital
     * marker here, even when the map is centred on the user.
     */
    private double latitude;
    private double longitude;
    private String hospitalName;
    private String hospitalAddress;
    /**
     * Latest fix from locationListener; it is used only when a tap on the lock button is pending.
     */
    private double myLatitude;
    private double myLongitude;
    private String keyword;

    /**
     * Set by loadCategory and cleared by any HospitalPeriheryEvent, so only one category load runs
     * at a time.
     */
    private boolean loading;
    private LocationClient locationClient;
    /**
     * Set by requestLocation and consumed by the next location fix, so each tap recentres the map
     * only once, and the periodic fixes in between never move it.
     */
    private boolean requestingLocation = false;
    /**
     * Category of the markers now shown, copied from the event flag. It stays 0 until a load
     * succeeds and becomes the type of the place opened from an info window.
     */
    private int category = 0;
    /**
     * Order matters here. restoreState fills latitude and longitude before moveMapTo uses them.
     * bindViews must precede initMap, because initMap reads mapView and the buttons. initMap must
     * precede initLocationClient, which configures baiduMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_perihery_1);
        ButterKnife.inject(this);

        restoreState(savedInstanceState);
        header = new HeaderView(this)
                .setTitleResource(R.string.hospital_store)
                .setRightSmallImage(R.drawable.btn_hospital_location_more_selector);
        bindViews();
        initMap();
        moveMapTo(latitude, longitude);
        initLocationClient();
        initSensor();
    }


    private void bindViews() {
        mapView = (MapView)ButterKnife.findById(this, R.id.mapview);
        slidingLayer = (SlidingLayer)ButterKnife.findById(this, R.id.sliding_layer);
        bankButton = (ImageButton)ButterKnife.findById(this, R.id.hospital_perihery_bank);
        hotelButton = (ImageButton)ButterKnife.findById(this, R.id.hospital_perihery_hotel);
        medicineStoreButton = (ImageButton)ButterKnife.findById(this, R.id.hospital_perihery_medicine_store);
        stationButton = (ImageButton)ButterKnife.findById(this, R.id.hospital_perihery_station);
        trafficToggle = ButterKnife.findById(this, R.id.location_traffic);
        starToggle = ButterKnife.findById(this, R.id.location_star);
        lockButton = ButterKnife.findById(this, R.id.location_lock);
        headerRightButton = ButterKnife.findById(this, R.id.header_right_small);
    }

    /**
     * Sets zoom 16 and moves the scale control once the map has loaded. It also routes clicks: the
     * header right button toggles the list layer, and every other view goes to onClick.
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapView.setScaleControlPosition(new Point(30, 30));
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only titled markers open an info window; returning false for an untitled one
                // leaves the click to the map's default handling.
                boolean handled = false;
                if (!TextUtils.isEmpty(marker.getTitle())) {
                    showInfoWindow(marker.getPosition(), marker.getTitle());
                    handled = true;
                }
                return handled;
            }
        });
        headerRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSlidingLayer();
            }
        });

        trafficToggle.setOnClickListener(this);
        starToggle.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        bankButton.setOnClickListener(this);
        hotelButton.setOnClickListener(this);
        medicineStoreButton.setOnClickListener(this);
        stationButton.setOnClickListener(this);
    }

    /**
     * Starts periodic location requests with GPS on, and shows the user's position in NORMAL mode
     * with the direction icon; each fix arrives in locationListener.
     */
    private void initLocationClient() {
        locationClient = new LocationClient(getApplicationContext());
        directionIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_direction);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 返回国测局经纬度坐标系：gcj02, 返回百度墨卡托坐标系：bd09,
        // 返回百度经纬度坐标系：bd09ll
        option.setCoorType("bd09ll");
        // 返回的定位结果包含详细地址
        option.setAddrType("all");
        // 定位请求的间隔时间（毫秒）
        option.setScanSpan(5000);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(locationMode, true, directionIcon));

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * getDefaultSensor returns null on a device without an orientation sensor, and both
     * registerSensor and onPause check for that.
     */
    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * The traffic and satellite views are cast to CheckBox, so they must be check boxes in the
     * layout; any other view registered in initMap is treated as a category button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.location_traffic) {
            boolean enabled = ((CheckBox) v).isChecked();
            baiduMap.setTrafficEnabled(enabled);
        } else if (v.getId() == R.id.location_star) {
            boolean checked = ((CheckBox) v).isChecked();
            if (checked)
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            else
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        } else if (v.getId() == R.id.location_lock) {
            requestLocation();
        } else {
            selectCategoryButton(v);
        }
    }

    /**
     * Re-enables all four buttons and disables the tapped one, so the current category can't be
     * tapped again until another is chosen. Medicine store maps to 1, hotel to 2, bank to 3 and
     * station to 4; an unmatched id is disabled but loads nothing.
     */
    private void selectCategoryButton(View v) {
        bankButton.setEnabled(true);
        hotelButton.setEnabled(true);
        medicineStoreButton.setEnabled(true);
        stationButton.setEnabled(true);
        v.setEnabled(false);
        int id = v.getId();
        if (R.id.hospital_perihery_medicine_store == id) {
            loadCategory(1);
        } else if (R.id.hospital_perihery_hotel == id) {
            loadCategory(2);
        } else if (R.id.hospital_perihery_bank == id) {
            loadCategory(3);
        } else if (R.id.hospital_perihery_station == id) {
            loadCategory(4);
        }
    }

    /**
     * A title equal to BaiduMapInit.city marks the hospital's own marker, since addHospitalMarker
     * uses that title; its window gets size 16 text in the head colour and closes when tapped. Any
     * other place gets size 14 black text. Tapping it opens HospitalLocationActivity with a model
     * built from the current category, the title, the position and BaiduMapInit.address.
     */
    private void showInfoWindow(final LatLng position, final String title) {
        View view= LayoutInflater.from(this)
                .inflate(R.layout.layout_pop_view, null, false);
        final TextView info= (TextView) view.findViewById(R.id.textcache);
        TextView remind = (TextView)view.findViewById(R.id.textremind);
        info.setText(title);
        boolean isHospital = false;
        if (TextUtils.equals(BaiduMapInit.city, title)) {
            ViewUtils.setGone(remind, true);
            isHospital = true;
        } else {
            ViewUtils.setGone(remind, false);
        }
        if (isHospital) {
            info.setTextSize(16);
            info.setTextColor(getResources().getColor(R.color.head));
        } else {
            info.setTextSize(14);
            info.setTextColor(Color.BLACK);
        }

        // Copied into a final local so the anonymous click listener can read it.
        final boolean isHospitalFlag = isHospital;
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view),
                position, -30, new myOnInfoWindowClickListener(isHospitalFlag) {
            @Override
            public void onInfoWindowClick() {
                if (isHospitalFlag) {
                    baiduMap.hideInfoWindow();
                } else {
                    HospitalLocationModel model = new HospitalLocationModel();
                    model.type = category;
                    model.name = title;
                    model.latitude = position.latitude;
                    model.longitude = position.longitude;
                    model.address = BaiduMapInit.address;
                    Intent intent = new Intent(HospitalperiheryActivity.this,
                            HospitalLocationActivity.class);
                    intent.putExtra("model", model);
                    startActivity(intent);
                }
            }
        });
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Asks for an immediate fix; locationListener receives it and, through moveToPendingLocation,
     * moves the map there.
     */
    public void requestLocation() {
        requestingLocation = true;
        locationClient.requestLocation();
        Toaster.showShort(getApplicationContext(), R.string.baidu_click_location);
    }

    /**
     * Each call resets zoom to 16, enables the my-location layer, animates to the point, and adds
     * a hospital marker with its info window.
     */
    private void moveMapTo(double latitude, double longitude) {
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        baiduMap.setMyLocationEnabled(true);
        LatLng center = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(center);
        baiduMap.animateMapStatus(status);
        addHospitalMarker();
    }

    private void addHospitalMarker() {
        LatLng llA = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
        OverlayOptions markerOptions = new MarkerOptions().
                position(llA).
                title(BaiduMapInit.city).
                icon(bitmap);
        baiduMap.addOverlay(markerOptions);
        showInfoWindow(llA, BaiduMapInit.city);
    }

    /**
     * Requires locationModel to be non-null after BundleUtils.restoreState; the four values are
     * copied once here, and later code reads only the copies.
     */
    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);

        hospitalName = locationModel.name;
        hospitalAddress = locationModel.address;
        latitude = locationModel.latitude;
        longitude = locationModel.longitude;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores locationModel in outState through its Icepick injector.
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * locationClient.start also ran in onCreate; calling it here resumes updates after onPause
     * stopped them. Bus registration pairs with onPause, so fragment events are handled only while
     * the activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        locationClient.start();
        registerSensor();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        locationClient.stop();
        if (compassSensor != null)
            sensorManager.unregisterListener(sensorListener);
        BusProvider.getBus().unregister(this);
    }

    /**
     * Nulling mapView makes later location callbacks and bus events return early, since both check
     * for null.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        mapView= null;
        super.onDestroy();
    }

    // 注册方向传感的监听器
    private SensorManager sensorManager;
    private Sensor compassSensor;
    /**
     * Copies the orientation sensor's first value into the heading. Readings are dropped until the
     * first location fix has created locationData and its builder.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[SensorManager.DATA_X];
            if (locationData == null)
                return;
            locationData = locationDataBuilder.direction(x).build();
            baiduMap.setMyLocationData(locationData);
        }
    };

    /**
     * The first fix creates the shared builder with its accuracy radius. Later fixes reuse it and
     * set only latitude and longitude, so accuracy and heading carry over from whatever the
     * builder already holds. For example, a first radius of 40 keeps accuracy at 40 on every later
     * fix.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mapView == null)
                return;
            myLatitude = bdLocation.getLatitude();
            myLongitude = bdLocation.getLongitude();
            if (locationData == null) {
                locationDataBuilder = new MyLocationData.Builder();
                locationData = locationDataBuilder
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .accuracy(bdLocation.getRadius())
                        .build();
            } else {
                locationData = locationDataBuilder
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
            }
            baiduMap.setMyLocationData(locationData);
            moveToPendingLocation();
        }
    };

    private void registerSensor() {
        if (compassSensor != null)
            sensorManager.registerListener(sensorListener, compassSensor,
                    SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * within @HospitalperiheryFragment
     * @param event list load result, what is 0 on success
     */
    @Subscribe
    public void dataChange(HospitalPeriheryEvent event) {
        if (mapView == null) {
            return;
        }
        // Any event, success or failure, clears loading, so the next category tap is accepted.
        loading = false;
        if (event == null)
            return;
        // A nonzero what takes the failure path. Progress visibility is set on the header, and the
        // right button shows only when the list is empty and what is not 200. No markers are
        // drawn.
        if (event.what != 0) {
            header.setProgressVisible(true);
            if (event.empty && event.what != 200)
                header.setRightSmallVisible(true);
            else
                header.setRightSmallVisible(false);
            return;
        }
        // Releases the previous category's icon before replacing it.
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        category = event.flag;
        // flag must lie between 1 and 4; for flag 3 (bank) the icon is hospitalIconIds[2].
        markerIcon = BitmapDescriptorFactory.fromResource(hospitalIconIds[event.flag - 1]);

        List<ListItemHospitalPeriheryModel> list = event.items;
        // An empty result leaves only the hospital marker and does not open the list layer.
        if (list == null || list.isEmpty())
            return;
        MarkerOptions options = null;
        LatLng location = null;
        OverlayOptions option = null;
        ListItemHospitalPeriheryModel model = null;
        int size = list.size();
        // Each place gets a titled marker, so tapping it opens an info window through the marker
        // listener in initMap.
        for (int i = 0; i < size; i ++) {
            model = list.get(i);
            location = new LatLng(model.latitude, model.longitude);
            options = new MarkerOptions()
                    .position(location)
                    .icon(this.markerIcon)
                    .title(model.name)
                    .zIndex(9)
                    .draggable(true);
            option = options;
            baiduMap.addOverlay(option);
        }

        // Opens the list layer two seconds after the markers are drawn.
        showSlidingLayerDelayed();
    }

    /**
     * within @HospitalperiheryFragment
     * @param event
     */
    @Subscribe
    public void locationHospital(LocationEvent event) {
        // An open sliding layer closes first. The place name then becomes the info window title,
        // so the window takes the non-hospital style unless the name equals BaiduMapInit.city.
        toggleSlidingLayer();
        LatLng location = new LatLng(event.latitude, event.longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(location);
        baiduMap.animateMapStatus(status);
        showInfoWindow(location, event.name);
    }

    /**
     * within buttons receive events
     * @param category
     */
    private void loadCategory(int category) {
        // While a load is pending the tap only shows a toast, although selectCategoryButton has
        // already disabled the tapped button.
        if (loading) {
            Toaster.showShort(this, R.string.dialog_loading_text);
        } else {
            header.setProgressVisible(false);
            // clear removes every overlay, the hospital marker included, and moveMapTo adds that
            // marker back.
            baiduMap.clear();
            loading = true;
            moveMapTo(latitude, longitude);
            // The first load creates the fragment with the category and coordinates as arguments,
            // in newInstance's longitude-then-latitude order. Later loads set the flag on both the
            // fragment and its list task, because the task copied flag in createPagerListener;
            // only then do they refresh.
            if (listFragment == null) {
                listFragment = HospitalperiheryFragment.
                        newInstance(category, longitude, latitude);
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.list_container, listFragment).
                        commit();
            } else {
                listFragment.setFlag(category);
                ((HospitalPeriheryListTask) listFragment.getPagerListener()).
                        setFlag(category);
                listFragment.refresh();
            }
        }
    }

    public abstract static class myOnInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
        protected boolean isHospital;
        public myOnInfoWindowClickListener(boolean isHospital) {
            this.isHospital = isHospital;
        }
    }

    public void toggleSlidingLayer() {
        if (!slidingLayer.isOpened()) {
            slidingLayer.openLayer(true);
        } else {
            slidingLayer.closeLayer(true);
        }
    }

    /**
     * Posts to a new Handler on the calling thread; the run re-checks the layer, which may have
     * been opened during the two seconds.
     */
    public void showSlidingLayerDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!slidingLayer.isOpened())
                    slidingLayer.openLayer(true);
            }
        }, 2000);
    }

    private void moveToPendingLocation() {
        if (requestingLocation) {
            requestingLocation = false;
            moveMapTo(myLatitude, myLongitude);
        }
    }

    /**
     * Back first closes an open sliding layer and consumes the key; the default back handling runs
     * only when the layer is already closed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(slidingLayer.isOpened()) {
                slidingLayer.closeLayer(true);
                handled = true;
            }
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
