/*
 * Robolectric tests that walk the hospital guide from the home screen, following each started
 * activity through the hospital Screens helpers. Route searches are answered from routes handed to
 * RoutePlanSearch.give, and forgetRoutes clears them after every test. placeDevice seeds the
 * shadow LocationManager's last GPS fix, and the navigation screen reports that fix as the
 * device's place. Map checks find markers by title through marker. List checks build row views
 * straight from the adapters through rowText and selected, so rows need not be laid out on screen.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMoreActivity;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineBusModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineDriveModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineWalkModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zj.health.zyyy.R;

import static com.health.zyyy.patient.home.activity.hospital.Screens.next;
import static com.health.zyyy.patient.home.activity.hospital.Screens.started;
import static com.health.zyyy.patient.home.activity.hospital.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hospital guide from the app's start: the hospital page (services tab, "more" page), the map
 * navigation with its route steps, the places around the hospital, the campus map and floors.
 */
public class HospitalGuideTest extends AppTestSupport {

    /**
     * These are the hospital's coordinates. Both the navigation model and the hospital marker are
     * checked against them, with a 1e-9 tolerance.
     */
    static final double HOSPITAL_LAT = 30.26052;
    static final double HOSPITAL_LON = 120.18085;

    /**
     * This runs after every test, so routes given in one test can never answer a search in the
     * next.
     */
    @After
    public void forgetRoutes() {
        RoutePlanSearch.clearGiven();
    }

    /** Home -> services tab -> the hospital tile. */
    static HospitalWebDetailActivity openHospitalPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.activity_2).performClick();
        // The services tab fills in its tiles later, so the click waits until the tile exists.
        // Clicking sooner would fail on a null view.
        waitFor(() -> home.findViewById(R.id.service_action_13) != null);
        home.findViewById(R.id.service_action_13).performClick();
        // The test fails unless the tile started HospitalWebDetailActivity. The page is then built
        // afresh from that intent.
        return next(home, HospitalWebDetailActivity.class);
    }

    /** Where the device is: a fix of the platform's location service, as Baidu's client reads it. */
    static void placeDevice(double lat, double lon) {
        // Both location permissions are granted on the application's shadow, so the app finds them
        // granted when it reads a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(20);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider gets a fix. The navigation screen later reports it through
        // map.getLocationData().
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static BaiduMap map(Activity activity) {
        // The navigation screen and the places screen both hold their map under R.id.mapview.
        return ((MapView) activity.findViewById(R.id.mapview)).getMap();
    }

    /**
     * This is a linear search by exact title that returns the first match. It returns null while
     * no marker has that title, which lets waitFor poll for a marker that appears later.
     */
    static Marker marker(BaiduMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void hospitalPageOpensItsThreeGuidesWithTheHospitalsPlace() {
        HospitalWebDetailActivity page = openHospitalPage();
        // The page is a WebView, and the URL it last loaded must be the hospital detail page.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().contains("hospitalDetail.htm"));

        page.findViewById(R.id.hospital_detail_navigation).performClick();
        // started returns the intent without building the screen, so the model extra is read
        // straight from it. Each started call consumes one intent from the queue, so every click
        // here is checked before the next.
        HospitalLocationModel model = started(page).getParcelableExtra("model");
        assertEquals(HOSPITAL_LAT, model.latitude, 1e-9);
        assertEquals(HOSPITAL_LON, model.longitude, 1e-9);
        assertEquals("杭州市上城区庆春路79号", model.address);
        page.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
        assertEquals(HospitalperiheryActivity.class.getName(), started(page).getComponent().getClassName());
        page.findViewById(R.id.hospital_detail_floor_navigation).performClick();
        assertEquals(HospitalViewActivity.class.getName(), started(page).getComponent().getClassName());

        // The same page from the "more" page of the home tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.action_6) != null);
        home.findViewById(R.id.action_6).performClick();
        HomeMoreActivity more = next(home, HomeMoreActivity.class);
        more.findViewById(R.id.server_home_function_1_1).performClick();
        next(more, HospitalWebDetailActivity.class);
    }

    @Test
    public void navigationShowsHospitalAndDeviceAndStepsThroughARoute() {
        // The device sits at point a, the start of both given routes, so map.getLocationData() can
        // be checked against 30.2700.
        placeDevice(30.2700, 120.1650);
        LatLng a = new LatLng(30.2700, 120.1650);
        LatLng b = new LatLng(30.2680, 120.1700);
        LatLng c = new LatLng(30.2620, 120.1790);
        // The transit route has three steps (a walk, a subway ride and a bus ride) and ends at the
        // hospital. The screen lists it as 5 rows, two more than its steps, as the count wait
        // below expects.
        RoutePlanSearch.give(new TransitRouteLine(new RouteNode(a), new RouteNode(new LatLng(HOSPITAL_LAT, HOSPITAL_LON)), Arrays.asList(
                new TransitRouteLine.TransitStep(new RouteNode(a), "步行到凤起路站", TransitRouteLine.TransitRouteStepType.WAKLING, null),
                new TransitRouteLine.TransitStep(new RouteNode(b), "乘坐地铁1号线到龙翔桥站", TransitRouteLine.TransitRouteStepType.SUBWAY,
                        new TransitRouteLine.VehicleInfo("地铁1号线")),
                new TransitRouteLine.TransitStep(new RouteNode(c), "乘坐7路到庆春路站", TransitRouteLine.TransitRouteStepType.BUSLINE,
                        new TransitRouteLine.VehicleInfo("7路")))));
        // The walking route has two steps, so it shows as 4 rows. No driving route is given yet.
        RoutePlanSearch.give(new WalkingRouteLine(new RouteNode(a), new RouteNode(c), Arrays.asList(
                new WalkingRouteLine.WalkingStep(new RouteNode(a), "沿中河北路向南步行800米"),
                new WalkingRouteLine.WalkingStep(new RouteNode(c), "右转进入庆春路"))));

        HospitalWebDetailActivity page = openHospitalPage();
        page.findViewById(R.id.hospital_detail_navigation).performClick();
        HospitalLocationActivity nav = next(page, HospitalLocationActivity.class);
        BaiduMap map = map(nav);
        // The hospital marker is found under the city name as its title.
        Marker hospital = marker(map, "杭州市");
        assertEquals(HOSPITAL_LAT, hospital.getPosition().latitude, 1e-9);
        // The device's place arrives later than the screen, so the test waits for it before
        // checking.
        waitFor(() -> map.getLocationData() != null);
        assertEquals(30.2700, map.getLocationData().latitude, 1e-9);

        nav.findViewById(R.id.hospital_navigation_bus).performClick();
        ListView steps = (ListView) nav.findViewById(android.R.id.list);
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 5);
        // Starting on the first row, two presses of next step land on row 2. One press of previous
        // step then goes back to row 1.
        nav.findViewById(R.id.nex_step).performClick();
        nav.findViewById(R.id.nex_step).performClick();
        assertEquals(Arrays.asList(false, false, true, false, false), selected(steps));
        nav.findViewById(R.id.pre_step).performClick();
        assertEquals(Arrays.asList(false, true, false, false, false), selected(steps));
        // A tapped step row is the step the next press goes on from.
        steps.performItemClick(steps.getChildAt(0), 2, 2);
        nav.findViewById(R.id.nex_step).performClick();
        assertEquals(Arrays.asList(false, false, false, true, false), selected(steps));

        // No driving route yet: the search answers none and the screen says so.
        nav.findViewById(R.id.hospital_navigation_driver).performClick();
        String noData = nav.getString(R.string.baidu_no_data);
        // The toast follows the search's answer, so its text is polled rather than read at once.
        waitFor(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
        nav.findViewById(R.id.hospital_navigation_walk).performClick();
        // The switch to walking is seen by the row at position 1 becoming the walk model type: 2
        // steps give 4 rows.
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItem(1) instanceof ListItemMapLineWalkModel);
        assertEquals(4, steps.getAdapter().getCount());
        // The driving route is given only after the first driving search answered none. This shows
        // each search uses the routes given at the time it runs.
        RoutePlanSearch.give(new DrivingRouteLine(new RouteNode(a), new RouteNode(c), Arrays.asList(
                new DrivingRouteLine.DrivingStep(new RouteNode(a), "沿中河北路行驶1.2公里"),
                new DrivingRouteLine.DrivingStep(new RouteNode(b), "左转进入庆春路"),
                new DrivingRouteLine.DrivingStep(new RouteNode(c), "到达终点"))));
        nav.findViewById(R.id.hospital_navigation_driver).performClick();
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItem(1) instanceof ListItemMapLineDriveModel);
        // Three driving steps give 5 rows: again two more rows than steps.
        assertEquals(5, steps.getAdapter().getCount());
    }

    @Test
    public void placesOfACategoryAreListedAndMarkedAndLeadToThem() {
        HospitalWebDetailActivity page = openHospitalPage();
        page.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
        HospitalperiheryActivity places = next(page, HospitalperiheryActivity.class);
        BaiduMap map = map(places);
        // Choosing the pharmacy category starts a search, and its markers appear later, so the
        // test waits for one of them by title.
        places.findViewById(R.id.hospital_perihery_medicine_store).performClick();
        waitFor(() -> marker(map, "海王星辰药房") != null);
        // Nearest first, each with its distance from the hospital, and each marked on the map.
        ListView rows = (ListView) places.findViewById(R.id.list_container).findViewById(android.R.id.list);
        assertEquals("老百姓大药房(庆春店)", rowText(rows, 0, R.id.hospital_perihery_name));
        assertEquals("海王星辰药房", rowText(rows, 1, R.id.hospital_perihery_name));
        assertEquals("胡庆余堂国药号", rowText(rows, 2, R.id.hospital_perihery_name));
        // The first row's distance text must contain 187.
        assertTrue(rowText(rows, 0, R.id.hospital_perihery_distance).contains("187"));
        // The hospital's own marker stays on the map alongside the places.
        assertNotNull(marker(map, "杭州市"));

        // A tapped row centres the map on the place with its label; tapping the label navigates there.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        MapView mapView = (MapView) places.findViewById(R.id.mapview);
        // The tap aims 35 pixels above the map's centre, where the label of the centred place is
        // expected.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 35);
        HospitalLocationActivity nav = next(places, HospitalLocationActivity.class);
        Marker place = marker(map(nav), "海王星辰药房");
        // The navigation screen marks the tapped place, at that place's latitude, instead of the
        // hospital.
        assertEquals(30.25876, place.getPosition().latitude, 1e-9);
        // This is read from the navigation screen's own intent, that is, the model the places
        // screen passed.
        assertEquals(1, ((HospitalLocationModel) nav.getIntent().getParcelableExtra("model")).type);
    }

    @Test
    public void campusMapOpensABuildingsFloorsAndSearchGroupsFacultiesByBuilding() {
        HospitalWebDetailActivity page = openHospitalPage();
        page.findViewById(R.id.hospital_detail_floor_navigation).performClick();
        HospitalViewActivity campus = next(page, HospitalViewActivity.class);
        // A tap inside the outpatient building (门诊楼, 20,30-250,140 of the 270x450 campus map).
        ImageView image = (ImageView) campus.findViewById(R.id.hospital_view_image);
        // The tap point is half the width and a fifth of the height of the image's own pixels,
        // mapped through the image matrix into view coordinates. This way the tap hits the same
        // spot however the image is scaled. On the 270x450 map that is 135,90, inside the
        // building's box.
        float[] at = {0.5f * image.getDrawable().getIntrinsicWidth(), 0.2f * image.getDrawable().getIntrinsicHeight()};
        image.getImageMatrix().mapPoints(at);
        tap(image, at[0], at[1]);
        HospitalFloorMainActivity building = next(campus, HospitalFloorMainActivity.class);
        assertEquals("门诊楼", ((TextView) building.findViewById(R.id.header_title)).getText().toString());
        ListView floors = (ListView) building.findViewById(R.id.build_list);
        ListView faculties = (ListView) building.findViewById(R.id.floor_list);
        // The floors load later. Before any floor is tapped, the faculty list already holds the
        // first floor's faculties.
        waitFor(() -> floors.getAdapter() != null);
        assertEquals(6, floors.getAdapter().getCount());
        assertEquals("挂号收费处", rowText(faculties, 0, R.id.list_text));
        // Tapping floor row 2 replaces the faculty list with that floor's 3 faculties.
        floors.performItemClick(floors.getChildAt(2), 2, 2);
        assertEquals(3, faculties.getAdapter().getCount());
        assertEquals("心血管内科", rowText(faculties, 0, R.id.list_text));

        // Faculty search from the campus map: results grouped under their buildings.
        campus.findViewById(R.id.header_right_small).performClick();
        HospitalFloorSearchActivity search = next(campus, HospitalFloorSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("内科");
        search.findViewById(R.id.search_button).performClick();
        StickyListHeadersListView found = (StickyListHeadersListView) search.findViewById(R.id.list_view);
        waitFor(() -> found.getAdapter() != null);
        StickyListHeadersAdapter groups = found.getAdapter();
        // There are 7 result rows in all. The headers below are collected only when they change,
        // so each building appears once only if its rows are adjacent.
        assertEquals(7, groups.getCount());
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < groups.getCount(); i++) {
            String header = ((TextView) groups.getHeaderView(i, null, found).findViewById(R.id.list_title)).getText().toString();
            // A header is added only when it differs from the last one added. A building whose
            // rows were split apart would appear twice and fail the final comparison.
            if (headers.isEmpty() || !headers.get(headers.size() - 1).equals(header)) {
                headers.add(header);
                // Where the header text changes, the header id must change too, since the sticky
                // list groups rows under one header by id.
                assertTrue(i == 0 || groups.getHeaderId(i) != groups.getHeaderId(i - 1));
            }
        }
        assertEquals(Arrays.asList("门诊楼", "住院楼", "急诊楼"), headers);
    }

    /**
     * This builds a fresh row view from the adapter instead of reading a laid-out child, so rows
     * off screen can be checked too. The row must hold a TextView under textId.
     */
    static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /**
     * The sticky list's adapter is given the wrapped ListView as parent, the list it actually
     * fills.
     */
    static String rowText(StickyListHeadersListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list.getWrappedList());
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /**
     * This reads every row's selected flag. Each row is cast to ListItemMapLineBusModel, so a row
     * of an unrelated type fails the cast.
     */
    static List<Boolean> selected(ListView steps) {
        Boolean[] out = new Boolean[steps.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((ListItemMapLineBusModel) steps.getAdapter().getItem(i)).selected;
        }
        return Arrays.asList(out);
    }
}
