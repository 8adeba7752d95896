/*
 * Covers the equipment order screens: waiting, accepted by the driver, received by the owner,
 * completion with evaluation, cancellation, and image preview. Each test is signed in with
 * location permissions. start builds a screen from orderId, orderType and an optional orderStatus
 * extra, and records its controller so that closeScreens destroys it after the test and its timer
 * stops. Checks read the equipmentOrders and drivers rows, the toasts and dialogs, and
 * Robolectric's log. A Recorder added to the AMapNavi instance captures navigation events.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.core.Places;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Equipment order screens. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentOrderTest {
    private StandInServer server;
    /** The screens a test started: their timers tick on a thread of their own until they are destroyed. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TestSupport.signIn();
    }

    /**
     * Screens built by hand but not added to screens, like the one in
     * waitingOrderWithoutAddressesShownAndLocatingStopsWhenClosed, are destroyed by their own
     * test.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Tests change the returned row with addProperty or add, and screens then read the changed
     * order, so setups edit the row before starting a screen.
     */
    private JsonObject order(int id) {
        return server.find("equipmentOrders", "orderId", id);
    }

    private <T extends Activity> T start(Class<T> screen, int orderId, int orderType, Integer orderStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderId", orderId).putExtra("orderType", orderType);
        // The extra is put only when a status is given; the received, accepted and cancel screens
        // are started without it.
        if (orderStatus != null) {
            intent.putExtra("orderStatus", orderStatus);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void waitingOrderShowsWaitTimeAndIsCancelledWithReason() {
        // payTime is set 125 000 ms before now, which is two minutes and five seconds, in the
        // screen's date format, so the waited time starts with "已等待:2分".
        String paid = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 125_000));
        order(2).addProperty("payTime", paid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaitActivity.class)
                .putExtra("orderId", 2).putExtra("orderType", 1).putExtra("areaCode", "340104");
        ActivityController<OrderWaitActivity> screen = Robolectric.buildActivity(OrderWaitActivity.class, intent).setup();
        screens.add(screen);
        OrderWaitActivity wait = screen.get();
        waitUntil(() -> text(wait, R.id.tvOrderWaitTime).startsWith("已等待:2分"));
        assertEquals("订单号:EQ20261218002", text(wait, R.id.tvOrderReceivedId));
        assertEquals("联系方式:13900000012", text(wait, R.id.tvOrderReceivedPhoneNumber));

        click(wait, R.id.tvOrderWaitCancel);
        CancelOrderActivity cancel = next(CancelOrderActivity.class);
        RecyclerView reasons = cancel.findViewById(R.id.rvCancelOrderSteam);
        // Row 10 is off screen at first; scrolling binds it, and until then its view holder is
        // null, hence the wait.
        reasons.scrollToPosition(10);
        waitUntil(() -> reasons.findViewHolderForAdapterPosition(10) != null);
        reasons.findViewHolderForAdapterPosition(10).itemView.performClick();
        click(cancel, R.id.tv_cancel);
        waitUntil(cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Reason row 10 is "已找到车辆"; the order moves to state 8 and the cancel screen returns
        // RESULT_OK to its caller.
        assertEquals(8, order(2).get("orderState").getAsInt());
        assertEquals("已找到车辆", order(2).get("cancelReason").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
    }

    /** An order without addresses still shows; once the screen is closed it stops locating. */
    @Test
    public void waitingOrderWithoutAddressesShownAndLocatingStopsWhenClosed() {
        // An empty orderAddressList replaces the order's addresses.
        order(2).add("orderAddressList", new JsonArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaitActivity.class)
                .putExtra("orderId", 2).putExtra("orderType", 1).putExtra("areaCode", "340104");
        ActivityController<OrderWaitActivity> screen = Robolectric.buildActivity(OrderWaitActivity.class, intent).setup();
        waitUntil(() -> text(screen.get(), R.id.tvOrderReceivedId).equals("订单号:EQ20261218002"));
        // At least one fix must have arrived before closing, or the zero count later would prove
        // nothing.
        waitUntil(() -> locatedTimes() > 0);

        screen.pause().stop().destroy();
        // The log is cleared after the destroy, so any fix counted during the next ten seconds of
        // main-looper time came from the closed screen.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, locatedTimes());
    }

    /** How many fixes the waiting screen has received (it logs each one). */
    private static long locatedTimes() {
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.startsWith("onLocationChanged")).count();
    }

    @Test
    public void ownerSeesDriverPositionAndConfirmsStart() {
        JsonObject driver = server.find("drivers", "id", 1);
        // The owner screen shows the driver row's position. The expected minutes use the same
        // distance and driving-time helpers from this point to 31.8206, 117.2272, formatted to two
        // decimals.
        driver.addProperty("lat", 31.86);
        driver.addProperty("lng", 117.28);
        OrderReceivedActivity received = start(OrderReceivedActivity.class, 3, 1, null);
        double minutes = Places.drivingSeconds(Places.distance(31.86, 117.28, 31.8206, 117.2272)) / 60;
        waitUntil(() -> text(received, R.id.tvOrderReceivedYuji).equals("预计时间:" + String.format("%.2f", minutes) + "分钟"));
        assertEquals("张师傅", text(received, R.id.tvOrderReceivedName));
        // Plate and vehicle type are joined by two spaces.
        assertEquals("皖A12345  挖掘机", text(received, R.id.tvOrderReceivedCarType));
        click(received, R.id.tvOrderReceivedMore);
        OrderDetailActComplete detail = next(OrderDetailActComplete.class);
        waitUntil(() -> text(detail, R.id.same_top_title).equals("已接单"));

        // Confirming the start closes the screen and moves order 3 to state 4.
        click(received, R.id.tvBeginWork);
        waitUntil(received::isFinishing);
        assertEquals(4, order(3).get("orderState").getAsInt());
    }

    /** An order without addresses still shows; a missing order survives the position poll at ten seconds. */
    @Test
    public void receivedScreenShowsOrderWithoutAddressesAndSurvivesMissingOrder() {
        order(3).add("orderAddressList", new JsonArray());
        OrderReceivedActivity received = start(OrderReceivedActivity.class, 3, 1, null);
        waitUntil(() -> text(received, R.id.tvOrderReceivedId).equals("订单号:EQ20261218003"));
        assertEquals("张师傅", text(received, R.id.tvOrderReceivedName));

        // Order 99 does not exist; the screen must still be open after its ten-second poll. The
        // 12-second deadline is reached in two waits of about six seconds each.
        OrderReceivedActivity missing = start(OrderReceivedActivity.class, 99, 1, null);
        long polled = System.currentTimeMillis() + 12_000; // the screen's timer polls at its tenth second
        waitUntil(() -> System.currentTimeMillis() > polled - 6_000);
        waitUntil(() -> System.currentTimeMillis() > polled);
        assertFalse(missing.isFinishing());
    }

    @Test
    public void driverPositionReachesServerAndNavigationStarts() {
        // The fix set here reaches the server as the driver's lat and lng, within 1e-4.
        TestSupport.setLocation(31.7985, 117.2930);
        OrderServerReceivedActivity accepted = start(OrderServerReceivedActivity.class, 4, 0, null);
        JsonObject driver = server.find("drivers", "id", 1);
        waitUntil(() -> Math.abs(driver.get("lat").getAsDouble() - 31.7985) < 1e-4);
        assertEquals(117.2930, driver.get("lng").getAsDouble(), 1e-4);
        View start = accepted.findViewById(R.id.tvOrderWaitGratuity);
        // The start-work button shows once a fix has arrived; without a fix it stays hidden, as
        // the next test shows.
        waitUntil(start::isShown);

        List<Object> events = new ArrayList<>();
        // The Recorder is added before navigation is asked for, so the start event cannot be
        // missed.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).addAMapNaviListener(new Recorder(events));
        click(accepted, R.id.tvOrderWaitDaoHang);
        next(GPSNaviActivity.class);
        waitUntil(() -> events.size() >= 2);
        // The first event is the start type GPS; the second is a NaviInfo whose remaining path
        // equals the straight distance to 31.7977, 117.2926 within 1.
        assertEquals(NaviType.GPS, events.get(0));
        assertEquals(Places.distance(31.7985, 117.2930, 31.7977, 117.2926), ((NaviInfo) events.get(1)).getPathRetainDistance(), 1);

        start.performClick();
        waitUntil(accepted::isFinishing);
        assertEquals("开始作业成功，请等待用户同意", ShadowToast.getTextOfLatestToast());
        // A start time and state 3 mark the start; the toast says the owner still has to agree.
        assertFalse(order(4).get("busStartWorkTime").isJsonNull());
        assertEquals(3, order(4).get("orderState").getAsInt());
    }

    /**
     * Without a device fix the driver's position stays as the server has it; an order without contacts
     * and a missing order leave nothing to dial.
     */
    @Test
    public void acceptedScreenWithoutFixContactsOrDetail() {
        order(4).add("orderAddressList", new JsonArray());
        OrderServerReceivedActivity accepted = start(OrderServerReceivedActivity.class, 4, 0, null);
        View start = accepted.findViewById(R.id.tvOrderWaitGratuity);
        waitUntil(() -> text(accepted, R.id.tvOrderReceivedId).equals("订单号:EQ20261218004"));
        waitUntil(() -> !start.isShown()); // a failed fix came after the detail
        int[] rounds = {0};
        // The condition is evaluated until its 31st call, giving the screen that many rounds in
        // which it could send a position.
        waitUntil(() -> ++rounds[0] > 30);
        JsonObject driver = server.find("drivers", "id", 1);
        // The driver row keeps its seeded 31.82, 117.227, so no position was sent.
        assertEquals(31.82, driver.get("lat").getAsDouble(), 1e-9);
        assertEquals(117.227, driver.get("lng").getAsDouble(), 1e-9);
        // With no contacts, confirming the call dialog starts no activity.
        click(accepted, R.id.tvOrderReceivedPhone);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        OrderServerReceivedActivity missing = start(OrderServerReceivedActivity.class, 99, 0, null);
        // For order 99 the loading dialog closes once the detail request has ended; only then is
        // the phone tap checked.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        click(missing, R.id.tvOrderReceivedPhone);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void orderDetailByStatePayCompletionAndEvaluation() {
        // Order 1 in state 1 is unpaid; the pay screen receives its id and the price 800.
        OrderDetailActComplete unpaid = start(OrderDetailActComplete.class, 1, 1, 1);
        waitUntil(() -> text(unpaid, R.id.same_top_title).equals("待支付"));
        click(unpaid, R.id.tvRight);
        PayAct pay = next(PayAct.class);
        assertEquals(1, pay.getIntent().getIntExtra("orderId", 0));
        assertEquals(800f, pay.getIntent().getFloatExtra("resultPrice", 0), 0);

        // Confirming order 5 completes it and credits the driver: 1280.5 + 810 = 2090.5.
        OrderDetailActComplete detail = start(OrderDetailActComplete.class, 5, 1, 5);
        waitUntil(() -> text(detail, R.id.same_top_title).equals("待确认"));
        click(detail, R.id.tvRight);
        waitUntil(() -> text(detail, R.id.same_top_title).equals("已完成"));
        assertEquals("去评价", text(detail, R.id.tvRight));
        assertEquals(1280.5 + 810, server.find("drivers", "id", 1).get("balance").getAsDouble(), 1e-9);

        click(detail, R.id.tvOrderCompleteEvaluate); // the (still empty) saved evaluation, read-only
        ShadowDialog.getLatestDialog().findViewById(R.id.ivEvaluatePopClose).performClick();
        // From the completed state the right button opens an editable evaluation that has a submit
        // button.
        click(detail, R.id.tvRight);
        Dialog evaluate = ShadowDialog.getLatestDialog();
        assertTrue(evaluate.findViewById(R.id.etEvaluatePopContent).isEnabled());
        assertTrue(evaluate.findViewById(R.id.tvEvaluatePopSubmit).isShown());
        ((TextView) evaluate.findViewById(R.id.etEvaluatePopContent)).setText("准时，干活利索");
        evaluate.findViewById(R.id.tvEvaluatePopSubmit).performClick();
        // Submitting closes the dialog, moves the order to state 7 and stores the text.
        waitUntil(() -> text(detail, R.id.same_top_title).equals("已评论"));
        assertFalse(evaluate.isShowing());
        assertEquals(7, order(5).get("orderState").getAsInt());
        assertEquals("准时，干活利索", order(5).get("proposeContent").getAsString());

        // The price dialog's message begins with the equipment fee line, 900.00.
        click(detail, R.id.tvPriceDetail);
        Dialog prices = ShadowDialog.getLatestDialog();
        assertTrue(prices.isShowing());
        assertTrue(((TextView) prices.findViewById(android.R.id.message)).getText().toString().startsWith("设备费用：¥900.00"));
    }

    @Test
    public void cancelRefusesEmptyReasonAndServerRefusesFinishedOrder() {
        CancelOrderActivity cancel = start(CancelOrderActivity.class, 1, 1, null);
        // Nothing picked and nothing typed is refused at once.
        click(cancel, R.id.tv_cancel);
        assertEquals("请选择或者填写取消原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = cancel.findViewById(R.id.rvCancelOrderSteam);
        // Picking row 11 and typing only spaces is refused just like an empty reason.
        reasons.scrollToPosition(11);
        waitUntil(() -> reasons.findViewHolderForAdapterPosition(11) != null);
        reasons.findViewHolderForAdapterPosition(11).itemView.performClick();
        type(cancel, R.id.editReason, "   ");
        click(cancel, R.id.tv_cancel);
        assertEquals("请选择或者填写取消原因", ShadowToast.getTextOfLatestToast());
        // The order is still in state 1.
        assertEquals(1, order(1).get("orderState").getAsInt());

        // Putting order 1 in state 6 makes the server refuse the cancel; the screen shows the
        // refusal and stays open.
        order(1).addProperty("orderState", 6);
        type(cancel, R.id.editReason, "不需要了");
        click(cancel, R.id.tv_cancel);
        waitUntil(() -> "订单当前不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void imagePreviewPagesThroughImagesFromTheServer() {
        // The order's scene images plus one more path make three pages, opened at index 1, so the
        // counter reads "2/3".
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(order(5).get("sceneImg").getAsString().split(",")));
        pics.add("/upload/order/1_1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("type", "orderPic").putExtra("img_position", 1).putExtra("img_preview", pics);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        assertEquals("2/3", text(preview, R.id.tv_count));
        waitForPictures(pager);
        // A page change can create new neighbouring pages, so their pictures are awaited again
        // after each move.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(preview, R.id.tv_count));
        waitForPictures(pager);
        pager.setCurrentItem(0);
        assertEquals("1/3", text(preview, R.id.tv_count));
        waitForPictures(pager);
    }

    /** Waits until every page that the pager holds shows its picture. */
    private static void waitForPictures(ViewPager pager) {
        waitUntil(() -> {
            // Only the pages the pager holds right now are checked, and each one is cast to
            // ImageView.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Records the navigation start type and the navigation infos. */
    private static final class Recorder implements AMapNaviListener {
        private final List<Object> events;

        Recorder(List<Object> events) {
            this.events = events;
        }

        /**
         * Initialisation and route success are not recorded, so events holds only start, info and
         * failure entries, in the order they arrive.
         */
        @Override
        public void onInitNaviSuccess() {
        }

        @Override
        public void onCalculateRouteSuccess(int[] routeIds) {
        }

        @Override
        public void onCalculateRouteFailure(int errorCode) {
            // A failure is recorded as a string, so a failed route shows up in events and makes
            // the test's type checks fail.
            events.add("failure " + errorCode);
        }

        @Override
        public void onStartNavi(int type) {
            // The type is boxed as an Integer, which assertEquals compares with NaviType.GPS.
            events.add(type);
        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            events.add(naviInfo);
        }

        @Override
        public void onArriveDestination() {
        }
    }
}
