/*
 * Shows a destination from a HospitalLocationModel on a Baidu map, tracks the user's position and
 * compass heading, and plans transit, driving or walking routes from that position to the
 * destination. Location fixes update myLatitude/myLongitude and the my-location layer. A mode
 * button starts a RoutePlanSearch, and its result callback draws the first route line, fills the
 * step list and reveals the step controls. Step selection is shared state: stepIndex, routeType
 * and routeIndex decide which list row is highlighted, which popup shows and how the prev/next
 * buttons look. onDestroy nulls mapView, and the location and route callbacks check it before
 * touching any view.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.SlidingLayer;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemMapLineBusAdapter;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemMapLineDriveAdapter;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemMapLineWalkAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineBusModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineDriveModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineWalkModel;
import com.health.zyyy.patient.home.activity.hospital.utils.BaiduMapInit;
import com.pelvofen.utils.ViewUtils;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

/**
 * Implements View.OnClickListener for the traffic, satellite and locate controls; the three mode
 * buttons use navClickListener instead.
 */
public class HospitalLocationActivity extends BaseActivity implements View.OnClickListener {

    private String hospitalName;
    private String cityName;
    /**
     * Latest fix written by locationListener, 0.0 until the first fix arrives, and used as the
     * route start point.
     */
    private double myLongitude;
    private double myLatitude;
    /**
     * Destination coordinates copied from locationModel; the marker, the destination popup and the
     * route end node all use them.
     */
    private double destLongitude;
    private double destLatitude;
    /**
     * Picks the destination marker icon in addHospitalMarker.
     */
    private int hospitalType;
    private String searchCity;
    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private MyLocationData.Builder locationDataBuilder;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Null until the first location fix; locationDataBuilder is created on that same fix, and the
     * sensor listener and moveToMyLocation depend on both.
     */
    private MyLocationData locationData;
    RoutePlanSearch routeSearch = null;
    List<TransitRouteLine> transitRoutes = null;
    List<DrivingRouteLine> drivingRoutes = null;
    List<WalkingRouteLine> walkingRoutes = null;

    /**
     * 0 transit, 1 driving, 2 walking; set by the route callbacks and read by selectStep and
     * currentRouteLine, where any value other than 0 or 1 counts as walking.
     */
    private int routeType = 0;
    /**
     * Index of the route line in the result list that is drawn and stepped through; the code here
     * only ever sets it to 0.
     */
    private int routeIndex = 0;
    /**
     * Selected step within the current route line, not a list row; -1 means no step is selected
     * yet.
     */
    int stepIndex = -1;
    OverlayManager routeOverlay = null;
    /**
     * One-shot flag set by requestLocation; the next fix pans the map to the user and clears it.
     */
    private boolean locateOnNextFix = false;
    private ToggleButton toggleButton;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private ImageButton busButton;
    private ImageButton driveButton;
    private ImageButton walkButton;
    View stepLayout;
    View headerRightButton;
    SlidingLayer slidingLayer;
    Button prevStepButton;
    Button nextStepButton;
    View trafficView;
    View starView;
    View lockView;
    ListView stepList;
    TextView emptyView;
    ProgressBar progressBar;
    BitmapDescriptor directionIcon;
    ListItemMapLineBusAdapter busAdapter;
    ListItemMapLineDriveAdapter driveAdapter;
    ListItemMapLineWalkAdapter walkAdapter;
    @State
    HospitalLocationModel locationModel;
    HeaderView header;

    /**
     * True from the start of a route search until its result callback runs; startRouteSearch
     * ignores mode clicks while it is set.
     */
    @State
    boolean isLoading = false;
    /**
     * Receives route search results. Each handler clears the loading state; on success it keeps
     * the route list, draws the line at routeIndex with start and end markers, and fills the step
     * list with a start row, one row per step and an end row. For example, 4 steps give 6 rows,
     * with step 2 on row 3.
     */
    private OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            // A result arriving after onDestroy has nulled mapView is dropped before any view is
            // touched.
            if (mapView == null) {
                return;
            }
            isLoading = false;
            header.setProgressVisible(false);
            ViewUtils.setGone(progressBar, true);
            if (result == null) {
                Toaster.showShort(getApplicationContext(), R.string.baidu_no_data);
                return;
            }
            // Only three transit errors get a specific message; any other error code ends silently
            // with no route drawn.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                if (result.error.compareTo(SearchResult.ERRORNO.NOT_SUPPORT_BUS) == 0) {
                    Toaster.showShort(getApplicationContext(), R.string.baidu_bus_not_support);
                } else if (result.error.compareTo(SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY) == 0) {
                    Toaster.showShort(getApplicationContext(), R.string.baidu_bus_no_data);
                } else if (result.error.compareTo(SearchResult.ERRORNO.ST_EN_TOO_NEAR) == 0) {
                    Toaster.showShort(getApplicationContext(), R.string.baidu_bus_too_close);
                }
            } else {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    transitRoutes = result.getRouteLines();
                    routeType = 0;
                    // Tapping a route node shows the popup for that step of the current line.
                    TransitRouteOverlay overlay = new MyTransitRouteOverlay(baiduMap) {
                        @Override
                        public boolean onRouteNodeClick(int i) {
                            showStepPopup(transitRoutes.get(routeIndex), i);
                            return true;
                        }
                    };
                    // The overlay becomes the map's marker click handler so node taps reach
                    // onRouteNodeClick.
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(transitRoutes.get(routeIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    List<TransitRouteLine.TransitStep> steps = transitRoutes.get(routeIndex).getAllStep();
                    List<ListItemMapLineBusModel> models = new ArrayList<>();
                    // The models built from 1 and 2 are the first and last rows; the list click
                    // handler skips exactly those two.
                    models.add(new ListItemMapLineBusModel(1));
                    for (int i = 0; i < steps.size(); i++) {
                        models.add(new ListItemMapLineBusModel(steps.get(i)));
                    }
                    models.add(new ListItemMapLineBusModel(2));
                    busAdapter = new ListItemMapLineBusAdapter(HospitalLocationActivity.this, models);
                    stepList.setAdapter(busAdapter);
                    showResultView();
                    // The step list slides in 2000 ms later unless it is already open.
                    showSlidingLayerDelayed();
                }
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (mapView == null) {
                return;
            }
            isLoading = false;
            header.setProgressVisible(false);
            ViewUtils.setGone(progressBar, true);

            // Unlike transit, any driving error, like a null result, gets the same generic no-data
            // message.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.showShort(getApplicationContext(), R.string.baidu_no_data);

                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                drivingRoutes = result.getRouteLines();
                // From here on, routeType makes the step handlers use drivingRoutes and
                // driveAdapter.
                routeType = 1;
                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap) {
                    @Override
                    public boolean onRouteNodeClick(int i) {
                        showStepPopup(drivingRoutes.get(routeIndex), i);
                        return true;
                    }
                };
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(drivingRoutes.get(routeIndex));
                overlay.addToMap();
                overlay.zoomToSpan();
                List<DrivingRouteLine.DrivingStep> steps = drivingRoutes.get(routeIndex).getAllStep();
                List<ListItemMapLineDriveModel> models = new ArrayList<>();
                models.add(new ListItemMapLineDriveModel(1));
                for (int i = 0; i < steps.size(); i++) {
                    models.add(new ListItemMapLineDriveModel(steps.get(i)));
                }
                models.add(new ListItemMapLineDriveModel(2));
                driveAdapter = new ListItemMapLineDriveAdapter(HospitalLocationActivity.this, models);
                stepList.setAdapter(driveAdapter);
                showResultView();
                showSlidingLayerDelayed();
            }
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (mapView == null) {
                return;
            }
            isLoading = false;
            header.setProgressVisible(false);
            ViewUtils.setGone(progressBar, true);
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.showShort(getApplicationContext(), R.string.baidu_no_data);

                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                walkingRoutes = result.getRouteLines();
                // Same flow as driving, but with the walking overlay, models and adapter under
                // routeType 2.
                routeType = 2;
                MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(baiduMap) {
                    @Override
                    public boolean onRouteNodeClick(int i) {
                        showStepPopup(walkingRoutes.get(routeIndex), i);
                        return true;
                    }
                };
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(walkingRoutes.get(routeIndex));
                overlay.addToMap();
                overlay.zoomToSpan();
                List<WalkingRouteLine.WalkingStep> steps = walkingRoutes.get(routeIndex).getAllStep();
                List<ListItemMapLineWalkModel> models = new ArrayList<>();
                models.add(new ListItemMapLineWalkModel(1));
                for (int i = 0; i < steps.size(); i++) {
                    models.add(new ListItemMapLineWalkModel(steps.get(i)));
                }
                models.add(new ListItemMapLineWalkModel(2));
                walkAdapter = new ListItemMapLineWalkAdapter(HospitalLocationActivity.this, models);
                stepList.setAdapter(walkAdapter);
                showResultView();
                showSlidingLayerDelayed();
            }
        }

    };
    /**
     * All three buttons are re-enabled and then only the clicked one is disabled, so the previous
     * mode becomes clickable again and the active mode can't be requested twice in a row.
     */
    private View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            busButton.setEnabled(true);
            driveButton.setEnabled(true);
            walkButton.setEnabled(true);
            v.setEnabled(false);
            startRouteSearch(v);
        }
    };
    /**
     * 定位监听者
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips null fixes and any fix that arrives after onDestroy has nulled mapView.
            if (location == null || mapView == null)
                return;
            myLatitude = location.getLatitude();
            myLongitude = location.getLongitude();
            // The first fix creates the builder with position and accuracy. Later fixes reuse it
            // and set only latitude and longitude, so the other values stay as the builder last
            // had them.
            if (locationData == null) {
                locationDataBuilder = new MyLocationData.Builder();
                locationData = locationDataBuilder
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .accuracy(location.getRadius()).build();
            } else {
                locationData = locationDataBuilder.latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
            }
            baiduMap.setMyLocationData(locationData);
            // Runs after locationData is updated, so a pending locate request pans to this fix.
            handleLocationUpdate();
        }

    };
    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // For the orientation sensor, values[0] is the azimuth in degrees, used as the
            // direction of the my-location icon.
            float x = event.values[0];
            // Readings before the first location fix are dropped, because the builder does not
            // exist yet.
            if (locationData != null) {
                locationData = locationDataBuilder.direction(x).build();
                baiduMap.setMyLocationData(locationData);
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_navigation_1);
        ButterKnife.inject(this);
        // restoreArguments reads locationModel straight away, so it must be set by the time
        // BundleUtils.restoreState returns.
        restoreArguments(savedInstanceState);
        // A search started by an earlier instance answers that instance, never this one.
        isLoading = false;
        // Order matters: initMap uses mapView and the buttons found in initViews, centerOnHospital
        // and initLocation use baiduMap, and initSensor must finish before onResume calls
        // registerSensor.
        initViews();
        initMap();
        centerOnHospital();
        initLocation();
        initSensor();
    }

    private void restoreArguments(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
        hospitalType = locationModel.type;
        hospitalName = locationModel.name;
        // cityName takes the model's address and is passed as the city for transit searches.
        cityName = locationModel.address;
        destLatitude = locationModel.latitude;
        destLongitude = locationModel.longitude;
        searchCity = cityName;
    }

    /**
     * Looks up every view used later and wires the list and step buttons; the header right button
     * starts invisible and appears only once a route is shown.
     */
    private void initViews() {
        header = new HeaderView(this);
        header.setTitleResource(R.string.hospital_location)
                .setRightSmallImageHidden(R.drawable.btn_hospital_location_more_selector);
        busButton = (ImageButton) findViewById(R.id.hospital_navigation_bus);
        driveButton = (ImageButton) findViewById(R.id.hospital_navigation_driver);
        walkButton = (ImageButton) findViewById(R.id.hospital_navigation_walk);
        mapView = (MapView) findViewById(R.id.mapview);
        stepLayout = findViewById(R.id.lay_step);
        headerRightButton = (ImageButton) findViewById(R.id.header_right_small);
        slidingLayer = (SlidingLayer) findViewById(R.id.sliding_layer);
        prevStepButton = (Button) findViewById(R.id.pre_step);
        nextStepButton = (Button) findViewById(R.id.nex_step);
        trafficView = findViewById(R.id.location_traffic);
        starView = findViewById(R.id.location_star);
        lockView = findViewById(R.id.location_lock);
        stepList = (ListView) findViewById(android.R.id.list);
        emptyView = (TextView) findViewById(android.R.id.empty);
        progressBar = (ProgressBar) findViewById(R.id.header_progress);

        emptyView.setText(R.string.baidu_map_search_no_data);
        ViewUtils.setInvisible(headerRightButton, true);

        stepList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is a list row, including the leading header row, so row 3 selects
                // step 2. The start and end rows are no steps.
                if (position == 0 || position == parent.getCount() - 1) return;
                // stepIndex is set after selectStep gets the raw row and before updateStepButtons
                // reads it.
                selectStep(position, true);
                stepIndex = position - 1;
                updateStepButtons();
                toggleSlidingLayer();
            }
        });
        headerRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSlidingLayer();
            }
        });

        prevStepButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no step selected there is nothing to go back from.
                if (stepIndex == -1) {
                    return;
                }
                if (slidingLayer.isOpened()) {
                    slidingLayer.closeLayer(true);
                }
                RouteLine<?> route = currentRouteLine();
                // At step 0 the button does nothing. selectStep with false converts the step index
                // to its row, e.g. step 1 to row 2.
                if (stepIndex > 0) {
                    stepIndex--;
                    updateStepButtons();
                    selectStep(stepIndex, false);
                    showStepPopup(route, stepIndex);
                }
            }
        });

        nextStepButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike prev, next also works from stepIndex -1: the first press moves to step 0,
                // which is row 1.
                if (slidingLayer.isOpened()) {
                    slidingLayer.closeLayer(true);
                }
                RouteLine<?> route = currentRouteLine();
                // Stops at the last step; with 3 steps, stepIndex tops out at 2.
                if (stepIndex < route.getAllStep().size() - 1) {
                    stepIndex++;
                    updateStepButtons();
                    selectStep(stepIndex, false);
                    showStepPopup(route, stepIndex);
                }
            }
        });
    }

    /**
     * Highlights one list row and shows its step popup. With isClick true, position is a list row;
     * otherwise it is a step index. Both forms end on the same pair: row 3 by click and step 2 by
     * button both give row 3 and step 2.
     */
    private void selectStep(int position, boolean isClick) {
        // the list has a header item before the first step
        int index = isClick ? position : position + 1;
        int popupIndex = isClick ? position - 1 : position;
        if (routeType == 0) {
            // Clears every row first so only one row stays highlighted.
            for (int i = 0; i < busAdapter.getCount(); i++) {
                busAdapter.getItemAt(i).selected = false;
            }
            busAdapter.getItemAt(index).selected = true;
            busAdapter.notifyDataSetChanged();
            showStepPopup(transitRoutes.get(routeIndex), popupIndex);
        } else if (routeType == 1) {
            for (int i = 0; i < driveAdapter.getCount(); i++) {
                driveAdapter.getItemAt(i).selected = false;
            }
            driveAdapter.getItemAt(index).selected = true;
            driveAdapter.notifyDataSetChanged();
            showStepPopup(drivingRoutes.get(routeIndex), popupIndex);
        } else {
            for (int i = 0; i < walkAdapter.getCount(); i++) {
                walkAdapter.getItemAt(i).selected = false;
            }
            walkAdapter.getItemAt(index).selected = true;
            walkAdapter.notifyDataSetChanged();
            showStepPopup(walkingRoutes.get(routeIndex), popupIndex);
        }
        // Scrolls the list to the selected row.
        stepList.setSelection(index);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16)); //设置百度地图缩放级别
        // The scale control is positioned only once the map reports it has loaded.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                mapView.setScaleControlPosition(new Point(30, 30));
            }
        });
        // Traffic, satellite and locate controls go to this activity's onClick; the three mode
        // buttons share navClickListener.
        trafficView.setOnClickListener(this);
        starView.setOnClickListener(this);
        lockView.setOnClickListener(this);
        busButton.setOnClickListener(navClickListener);
        driveButton.setOnClickListener(navClickListener);
        walkButton.setOnClickListener(navClickListener);

    }

    private void setPairEnabled(boolean first, Button leftButton, Button rightButton) {
        if (!first) {
            leftButton.setEnabled(false);
        } else {
            if (!rightButton.isEnabled()) {
                rightButton.setEnabled(true);
            }
        }
    }

    private void centerOnHospital() {
        // Pans toward whatever myLatitude/myLongitude hold, then addHospitalMarker's popup issues
        // a second pan, this time to the destination.
        LatLng latLng = new LatLng(myLatitude, myLongitude);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(update);
        addHospitalMarker();
    }

    /**
     * 添加目的地标识物
     */
    private void addHospitalMarker() {

        BitmapDescriptor descriptor;
        LatLng latLng = new LatLng(destLatitude, destLongitude);
        // Types 0 to 3 pick dedicated icons; any other value, e.g. 7, falls through to the
        // stations icon.
        switch (hospitalType) {
            case 0:
                descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
                break;
            case 1:
                descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_medicine_store);
                break;
            case 2:
                descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hotel);
                break;
            case 3:
                descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_bank);
                break;
            default:
                descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_stations);
                break;
        }
        MarkerOptions option = new MarkerOptions().position(latLng).title(
                hospitalName).icon(descriptor);
        baiduMap.addOverlay(option);
        // The popup also pans the map to the destination.
        showPopup(latLng, hospitalName);
    }

    /**
     * 显示弹出框
     *
     * @param latLng
     * @param markerString
     */
    private void showPopup(LatLng latLng, String markerString) {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_view, null, false);
        TextView textCache = (TextView) popView.findViewById(R.id.textcache);
        TextView textRemind = (TextView) popView.findViewById(R.id.textremind);
        textCache.setText(markerString);
        // Only text equal to BaiduMapInit.city is drawn at size 16 in the head color; any other
        // text, step instructions included, is drawn at 14 in black.
        boolean isBlue = TextUtils.equals(BaiduMapInit.city, markerString);
        // The reminder line is hidden in every popup.
        ViewUtils.setGone(textRemind, true);
        if (isBlue) {
            textCache.setTextSize(16);
            textCache.setTextColor(getResources().getColor(R.color.head));
        } else {
            textCache.setTextSize(14);
            textCache.setTextColor(Color.BLACK);

        }
        // The window is placed with a y offset of -30, and tapping it hides it.
        InfoWindow window = new InfoWindow(BitmapDescriptorFactory.fromView(popView), latLng, -30, new InfoWindow.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick() {
                baiduMap.hideInfoWindow();
            }
        });
        // Each popup also pans the map to its point, so stepping through a route moves the map
        // step by step.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(update);
        baiduMap.showInfoWindow(window);
    }

    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        directionIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_direction);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all");
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 5000 ms, and each fix is delivered to locationListener.
        option.setScanSpan(5000);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode leaves the map where it is while the my-location icon moves; direction
        // display is on and uses directionIcon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, directionIcon));

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        // onResume starts the client again and onPause stops it.
        locationClient.start();
    }

    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor may be absent; null here turns off heading updates, because
        // registerSensor and onPause check it.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the @State fields locationModel and isLoading; onRestoreInstanceState below does
        // not read them back.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Location updates and sensor readings stop while paused and resume in onResume.
        mapView.onPause();
        locationClient.stop();
        super.onPause();
        if (orientationSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        locationClient.start();
        super.onResume();
        registerSensor();
    }

    @Override
    protected void onDestroy() {
        // Nulling mapView after destroying it is what the location and route callbacks test to
        // drop late results.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    private void initRouteSearch() {
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routePlanListener);
    }

    @Override
    public void onClick(View v) {
        // The traffic and satellite controls are checkboxes whose checked state, already toggled
        // by the click, sets the map layer.
        if (v.getId() == R.id.location_traffic) {
            boolean checked = ((CheckBox) v).isChecked();
            baiduMap.setTrafficEnabled(checked);
        } else if (v.getId() == R.id.location_star) {
            if (((CheckBox) v).isChecked()) {
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        } else {
            // The only other view using this listener is lockView, which asks for a fresh fix and
            // pans to it.
            requestLocation();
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
     * 2000 ms after a route result the layer opens, unless the user has already opened it.
     */
    public void showSlidingLayerDelayed() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!slidingLayer.isOpened()) {
                    slidingLayer.openLayer(true);
                }
            }
        }, 2000);
    }

    private void updateStepButtons() {
        RouteLine<?> route = currentRouteLine();
        // prev gets bg_left_select while stepIndex <= 0 and btn_left_selector otherwise; next gets
        // bg_right_select once stepIndex >= lastIndex and btn_right_selector otherwise. With 4
        // steps lastIndex is 3: step 0 gives bg_left_select and btn_right_selector, step 3 gives
        // btn_left_selector and bg_right_select, and a 1-step route at step 0 takes the first
        // branch.
        int lastIndex = route.getAllStep().size() - 1;
        if (stepIndex <= 0 && stepIndex >= lastIndex) {
            prevStepButton.setBackgroundResource(R.drawable.bg_left_select);
            nextStepButton.setBackgroundResource(R.drawable.bg_right_select);
        } else if (stepIndex <= 0 && stepIndex < lastIndex) {
            prevStepButton.setBackgroundResource(R.drawable.bg_left_select);
            nextStepButton
                    .setBackgroundResource(R.drawable.btn_right_selector);
        } else if (stepIndex > 0 && stepIndex >= lastIndex) {
            prevStepButton
                    .setBackgroundResource(R.drawable.btn_left_selector);
            nextStepButton.setBackgroundResource(R.drawable.bg_right_select);
        } else {
            prevStepButton
                    .setBackgroundResource(R.drawable.btn_left_selector);
            nextStepButton
                    .setBackgroundResource(R.drawable.btn_right_selector);
        }
    }

    /**
     * Reveals the step controls and list, hides the progress and empty views, and sets the
     * backgrounds that updateStepButtons gives stepIndex -1 on a route with at least one step.
     */
    void showResultView() {
        ViewUtils.setGone(stepLayout, false);
        ViewUtils.setInvisible(headerRightButton, false);
        ViewUtils.setGone(progressBar, true);
        ViewUtils.setGone(stepList, false);
        ViewUtils.setGone(emptyView, true);
        prevStepButton.setBackgroundResource(R.drawable.bg_left_select);
        nextStepButton
                .setBackgroundResource(R.drawable.btn_right_selector);
    }

    private RouteLine<?> currentRouteLine() {
        // routeType 0 gives transit, 1 driving and anything else walking; the list for that type
        // must already be loaded.
        return routeType == 0 ? transitRoutes.get(routeIndex) : (routeType == 1 ? drivingRoutes.get(routeIndex) : walkingRoutes.get(routeIndex));
    }

    @SuppressWarnings("rawtypes")
    private void showStepPopup(RouteLine<?> route, int stepIndex) {
        // stepIndex here is the parameter, a step index and not a list row; the popup shows the
        // step's entrance location and instruction text.
        Object step = route.getAllStep().get(stepIndex);
        LatLng latLng = null;
        String info = null;
        if (step instanceof DrivingRouteLine.DrivingStep) {
            latLng = ((DrivingRouteLine.DrivingStep) step).getEntrace().getLocation();
            info = ((DrivingRouteLine.DrivingStep) step).getInstructions();
        } else if (step instanceof WalkingRouteLine.WalkingStep) {
            latLng = ((WalkingRouteLine.WalkingStep) step).getEntrace().getLocation();
            info = ((WalkingRouteLine.WalkingStep) step).getInstructions();
        } else if (step instanceof TransitRouteLine.TransitStep) {
            latLng = ((TransitRouteLine.TransitStep) step).getEntrace().getLocation();
            info = ((TransitRouteLine.TransitStep) step).getInstructions();
        }
        showPopup(latLng, info);
    }

    private void resetRouteState() {
        // clear removes every overlay and info window, earlier route lines and the destination
        // marker included; only the destination popup is shown again.
        isLoading = true;
        baiduMap.clear();
        LatLng latLng = new LatLng(destLatitude, destLongitude);
        showPopup(latLng, hospitalName);

        ViewUtils.setGone(stepLayout, true);
        ViewUtils.setInvisible(headerRightButton, true);
        ViewUtils.setGone(progressBar, false);
        ViewUtils.setGone(stepList, true);
        ViewUtils.setGone(emptyView, false);
        // Back to no route and no step, so the step buttons and list start fresh with the next
        // result.
        routeType = 0;
        routeIndex = 0;
        stepIndex = -1;
    }

    private void startRouteSearch(View v) {
        // A second mode click while a search is pending is ignored.
        if (isLoading) return;
        PlanNode stNode = PlanNode
                .withLocation(new LatLng(myLatitude, myLongitude)); // 起始位置
        PlanNode enNode = PlanNode.withLocation(new LatLng(destLatitude,
                destLongitude));// 目标位置
        // The RoutePlanSearch is created on the first search and reused after that.
        if (routeSearch == null) {
            initRouteSearch();
        }
        isLoading = true;
        header.setProgressVisible(true);
        resetRouteState();
        // The clicked view picks the mode; only transit passes a city, cityName, taken from the
        // model's address.
        if (busButton.equals(v)) {
            routeSearch
                    .transitSearch(new TransitRoutePlanOption().from(stNode)
                            .city(cityName).to(enNode));
        } else if (driveButton.equals(v)) {
            routeSearch
                    .drivingSearch(new DrivingRoutePlanOption().from(stNode).to(
                            enNode));
        } else if (walkButton.equals(v)) {
            routeSearch
                    .walkingSearch(new WalkingRoutePlanOption().from(stNode).to(
                            enNode));
        }
    }

    private void handleLocationUpdate() {
        // Only a fix after requestLocation pans the map; the flag is cleared first so later fixes
        // leave the map alone.
        if (locateOnNextFix) {
            locateOnNextFix = false;
            moveToMyLocation();
        }
    }

    private void moveToMyLocation() {
        //设置百度地图缩放级别
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        // locationData is set by then, since this runs only from locationListener after it is
        // built.
        LatLng latLng = new LatLng(locationData.latitude, locationData.longitude);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(update);

    }

    public void requestLocation() {
        // The flag is set before the request, so the fix that answers it is the one that pans.
        locateOnNextFix = true;
        locationClient.requestLocation();
        Toaster.showShort(getApplicationContext(), R.string.baidu_click_location);
    }

    private void registerSensor() {
        if (orientationSensor != null) {
            // SENSOR_DELAY_GAME delivers readings faster than the default normal delay.
            sensorManager.registerListener(sensorListener, orientationSensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * The three route overlay subclasses differ only in their base class; each swaps in the
     * ico_baidu_st and ico_baidu_en icons for the start and end markers.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);

        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
        }
    }

    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
        }
    }

    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
        }
    }
}
