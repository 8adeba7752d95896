/*
 * Exercises the map screens under Robolectric against the server from TestSupport.server(); before
 * each test, location permission is granted, a driver signs in and a fixed current location is
 * set. MapAct edits a car's parking address and online state, MapUserAddrAct and MapFrag pick
 * points, and SelectLocationActivity and CityListActivity send their choices back through
 * returnResult or chooseCity. move pans a map's camera, after which the screen's address text is
 * expected to change to the place at the new centre. settle waits until the main looper stays
 * idle, so that a lookup with no answer can finish. onAddress stores whatever MapUserAddrAct posts
 * on the default EventBus, and only mapPointPickedIsHandedOn registers it.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.find;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.returnResult;
import static com.renvotor.armourgangdriver.TestSupport.start;
import static com.renvotor.armourgangdriver.TestSupport.tap;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.bean.AddrListChooseBean;
import com.renvotor.armourgangdriver.bean.CityBean;
import com.renvotor.armourgangdriver.fragment.MapFrag;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.renvotor.armourgangdriver.view.eventbus.AddAddressBus;
import com.renvotor.armourgangdriver.view.eventbus.IntentDataBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The vehicle map, picking a map point, searching a place and the map test screen. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private StandInServer server;
    /**
     * Set only by onAddress, which receives posts only while mapPointPickedIsHandedOn has the test
     * registered; it stays null otherwise.
     */
    private AddrListChooseBean handedOn;

    @Before
    public void setUp() {
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TestSupport.signIn();
        // The address each screen shows first, before anything is moved, is expected to come from
        // this fixed location.
        TestSupport.setLocation(31.856743, 117.171011);
    }

    @Test
    public void parkingAddressPickedByMapSearchAndCityIsSaved() {
        // carId picks the car record that the screen loads and later saves to; car 1 starts with
        // the address the wait below expects.
        MapAct map = start(MapAct.class, new Intent().putExtra("carId", 1));
        waitUntil(() -> text(map, R.id.tv_address1).equals("合肥大剧院"));
        // Moving the centre must replace the shown address, and the save below sends the point
        // under the centre, as the stored detail and latitude show.
        move(map, 31.870532, 117.289434);
        waitUntil(() -> text(map, R.id.tv_address1).equals("逍遥津公园"));
        click(map, R.id.tv_submit_address);
        waitUntil(() -> "修改停车地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // Fetched once; the later wait on parkAddress polls this same object, so it relies on the
        // server updating the record in place.
        JsonObject car = server.find("cars", "id", 1);
        assertEquals("寿春路15号", car.get("addressDetail").getAsString());
        assertEquals(31.870532, car.get("addressLat").getAsDouble(), 1e-6);

        click(map, R.id.tv_address1);
        SelectLocationActivity search = next(SelectLocationActivity.class);
        type(search, R.id.location_search, "合肥南");
        // Waiting for the first search to end before typing again keeps the two answers from
        // arriving out of order.
        settle();
        type(search, R.id.location_search, "无此地名"); // finds nothing: the rows shown stay
        settle();
        pickRow(search, "合肥南站");
        // The picked row's result is handed back to MapAct, whose address text must then show the
        // picked place.
        returnResult(map, search);
        assertEquals("合肥南站", text(map, R.id.tv_address1));

        // The title opens the city list; once the chosen city comes back, the address is expected
        // to show the starting place again, and the second save stores it with the city's code.
        click(map, R.id.tv_top_title);
        CityListActivity cities = next(CityListActivity.class);
        // The list fills asynchronously, and tapping before find sees the row would miss it.
        waitUntil(() -> find(cities.findViewById(R.id.indexableLayout), "合肥市") != null);
        tap(cities.findViewById(R.id.indexableLayout), "合肥市");
        returnResult(map, cities);
        waitUntil(() -> text(map, R.id.tv_address1).equals("合肥大剧院"));
        click(map, R.id.tv_submit_address);
        waitUntil(() -> car.get("parkAddress").getAsString().equals("合肥大剧院"));
        assertEquals("340100", car.get("cityCode").getAsString());
    }

    @Test
    public void carWithoutParkingAddressShowsTheDraggedAddressAndSavesIt() {
        MapAct map = start(MapAct.class, new Intent().putExtra("carId", 2));
        // With no stored parking address, this label shows a prompt in place of an address.
        waitUntil(() -> text(map, R.id.tv_tcdz).equals("请选择停车地址"));
        move(map, 31.870532, 117.289434);
        waitUntil(() -> text(map, R.id.tv_address1).equals("逍遥津公园"));
        // isShown is true only when the view and all of its parents are visible, so the dragged
        // address must actually be on screen and not merely set.
        assertTrue(map.findViewById(R.id.tv_address1).isShown());
        click(map, R.id.tv_submit_address);
        waitUntil(() -> "修改停车地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("逍遥津公园", server.find("cars", "id", 2).get("parkAddress").getAsString());
    }

    @Test
    public void carSwitchedOfflineAndOnlineAndDrawerOpensScreens() {
        MapAct map = start(MapAct.class, new Intent().putExtra("carId", 1));
        waitUntil(() -> text(map, R.id.tv_address1).equals("合肥大剧院"));
        JsonObject car = server.find("cars", "id", 1);
        // img_kg toggles the car: the first click takes it offline and the second brings it back
        // online, and each change is confirmed by a toast and the server's isOnline field.
        click(map, R.id.img_kg);
        waitUntil(() -> "车辆已下线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, car.get("isOnline").getAsInt());
        click(map, R.id.img_kg);
        waitUntil(() -> "车辆已上线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, car.get("isOnline").getAsInt());

        // The avatar opens the left drawer, and the wait below steps its slide until it is fully
        // open.
        click(map, R.id.img_user_head);
        DrawerLayout drawer = map.findViewById(R.id.drawerlayout_drawer_left);
        waitUntil(() -> {
            drawer.computeScroll(); // nothing draws here: step the slide as drawn frames do
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        RecyclerView menu = map.findViewById(R.id.recy_view_menu);
        // Row 1 of the menu is expected to be the wallet entry, and clicking it must open
        // BalanceAct.
        RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(1);
        assertEquals("我的钱包", ((TextView) row.itemView.findViewById(R.id.tv_menu_name)).getText().toString());
        row.itemView.performClick();
        next(BalanceAct.class);
    }

    @Test
    public void unknownCarIsRefused() {
        // With no carId extra at all, the screen is expected to refuse with the toast for a car
        // that does not exist.
        start(MapAct.class, new Intent());
        waitUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cityThatTheMapCannotFindEndsItsLookup() {
        MapAct map = start(MapAct.class, new Intent().putExtra("carId", 1));
        waitUntil(() -> text(map, R.id.tv_address1).equals("合肥大剧院"));
        click(map, R.id.tv_top_title);
        // The city list opened by the title click is answered with a city where the map finds
        // nothing, so the title changes while the address stays put.
        chooseCity(map, "上海市", "310100");
        settle(); // the lookup finds nothing and ends
        assertEquals("上海市", text(map, R.id.tv_top_title));
        assertEquals("合肥大剧院", text(map, R.id.tv_address1));

        // The same city flow is run on MapUserAddrAct, which opens it from tv_choose_address and
        // shows the chosen city name there.
        MapUserAddrAct act = start(MapUserAddrAct.class, new Intent().putExtra("addrType", "add"));
        waitUntil(() -> text(act, R.id.tv_address1).equals("CBC拓基广场"));
        click(act, R.id.tv_choose_address);
        chooseCity(act, "上海市", "310100");
        settle(); // the lookup finds nothing and ends
        assertEquals("上海市", text(act, R.id.tv_choose_address));
    }

    @Test
    public void mapFragmentComesBackFromTheBackStackAndEndsAnUnknownCityLookup() {
        // A bare FragmentActivity hosts MapFrag so that the fragment's own view lifecycle is
        // tested apart from any screen of the app.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            FragmentManager fragments = host.get().getSupportFragmentManager();
            MapFrag map = new MapFrag();
            // commitNow attaches the fragment at once, so its view exists before the wait reads
            // it.
            fragments.beginTransaction().add(android.R.id.content, map).commitNow();
            waitUntil(() -> "合肥大剧院".equals(((TextView) map.getView().findViewById(R.id.tv_address1)).getText().toString()));
            // Replacing MapFrag with an empty Fragment on the back stack destroys its view;
            // popping brings the fragment back with a new view, which has to load the address
            // again.
            fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            fragments.executePendingTransactions();
            fragments.popBackStackImmediate();
            // Looked up again because the pop built a new view, so a reference kept from before
            // would point into the destroyed one.
            TextView address = map.getView().findViewById(R.id.tv_address1);
            waitUntil(() -> "合肥大剧院".equals(address.getText().toString()));
            settle(); // the car's details asked again by the new view have all come in

            EventBus.getDefault().post(new IntentDataBus("上海市", "310100")); // a city chosen for the map
            settle(); // the lookup finds nothing and ends
            assertEquals("上海市", ((TextView) map.getView().findViewById(R.id.tv_top_title)).getText().toString());
        } finally {
            // The host is destroyed in finally so the fragment is shut down even when an assertion
            // fails.
            host.destroy();
        }
    }

    @Test
    public void mapPointPickedIsHandedOn() {
        // Registering the test lets onAddress receive the AddAddressBus posted on submit, and
        // unregistering in finally keeps later tests from receiving posts.
        EventBus.getDefault().register(this);
        try {
            MapUserAddrAct act = start(MapUserAddrAct.class, new Intent().putExtra("addrType", "add"));
            waitUntil(() -> text(act, R.id.tv_address1).equals("CBC拓基广场"));
            move(act, 31.85562, 117.299001);
            waitUntil(() -> text(act, R.id.tv_address1).equals("包公园"));
            click(act, R.id.tv_submit_address);
            // The bean is checked straight after the click with no wait, which works because the
            // default EventBus posting mode delivers to onAddress during the post itself.
            assertTrue(act.isFinishing());
            assertEquals("芜湖路72号", handedOn.getAddressDetail());
            assertEquals(117.299001, handedOn.getAddressLon(), 1e-6);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onAddress(AddAddressBus bus) {
        handedOn = bus.getAddrListChooseBean();
    }

    @Test
    public void placeSearchedAndPicked() {
        MapUserAddrAct act = start(MapUserAddrAct.class, new Intent().putExtra("addrType", "add"));
        waitUntil(() -> text(act, R.id.tv_address1).equals("CBC拓基广场"));
        click(act, R.id.tv_address1);
        SelectLocationActivity search = next(SelectLocationActivity.class);
        // The search screen is expected to open on the city the map is in.
        assertEquals("合肥市", text(search, R.id.location_city));
        type(search, R.id.location_search, "逍遥");
        pickRow(search, "逍遥津公园");
        // The result code must already be RESULT_OK before returnResult hands the data back to the
        // map screen.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        returnResult(act, search);
        assertEquals("逍遥津公园", text(act, R.id.tv_address1));
        assertEquals("寿春路15号", text(act, R.id.tv_address2));
    }

    @Test
    public void mapTestScreenShowsAddressUnderCentre() {
        // writePipeActivity1 is built directly, and its address line must first contain the place
        // near the fixed location, then change once the map is moved.
        writePipeActivity1 act = Robolectric.buildActivity(writePipeActivity1.class).setup().get();
        waitUntil(() -> text(act, R.id.tv_addr).contains("井岗路与甘泉路交汇处"));
        move(act, 31.88366, 117.315437);
        waitUntil(() -> text(act, R.id.tv_addr).equals("安徽省合肥市瑶海区站前路1号"));
    }

    /** Drags the map so that its centre comes to the point. */
    static void move(Activity activity, double lat, double lon) {
        ((MapView) activity.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
    }

    /** Answers the city list that the screen opened with the city, as the list does. */
    static void chooseCity(Activity activity, String name, String code) {
        // The city list is never really run: the intent it was started with is read and answered
        // with data from CityListActivity.cityResult, so the result keeps the list's own format.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), open.getComponent().getClassName());
        CityBean city = new CityBean();
        city.setCity_name(name);
        city.setCity_code(code);
        // receiveResult delivers the answer to the screen as a finished request would, and idling
        // the looper runs whatever that answer posts.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, CityListActivity.cityResult(city));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until nothing more comes in (from the map's lookups or the server) for
     * a while; a lookup that keeps being repeated never lets it end.
     */
    static void settle() {
        waitUntil(() -> {
            try {
                // The pause gives outstanding lookups and server calls time to post, so the idle
                // check passes only after a pause in which nothing new became due.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so that the test fails and the interrupt is
                // not lost.
                throw new IllegalStateException(e);
            }
            return shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Waits for the search screen to list the place first, then taps it. */
    static void pickRow(Activity search, String title) {
        RecyclerView rows = search.findViewById(R.id.location_recycler);
        // Waits until row 0 both exists and carries the wanted title, because rows from an earlier
        // search can be shown first.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null && title.equals(
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.location_info)).getText().toString()));
        // The click goes to the first row's item view, which the search screen is expected to
        // answer with its result.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
