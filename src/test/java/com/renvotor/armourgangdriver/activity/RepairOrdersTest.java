/*
 * Tests the repair-order screens under Robolectric against the server from TestSupport. They cover
 * the open-orders list and the order detail it opens, the price picture, accepting a waiting
 * order, and the fee sheet opened from the detail. They also cover the my-orders list, whose rows
 * open different screens by state, and the grab list. setUp signs in, and each test seeds or reads
 * rows of the server's orders and orderInfo tables by order number. row lays out a RecyclerView
 * and returns a row view, and openFeeSheet waits for the detail to load before opening the sheet.
 * pickPhoto answers the photo picker the sheet launches with one JPEG written to disk.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.start;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders to handle, order detail, accepting and the fee sheet, my orders and grabbing. */
@RunWith(RobolectricTestRunner.class)
public class RepairOrdersTest {
    private StandInServer server;
    /**
     * The application, used to read which activity was started last and to find a folder for
     * photos.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn();
    }

    @Test
    public void openOrdersListedAndItemOpensDetail() {
        // orderType 1 selects the open-orders list, which holds one order here.
        UNFinishOrdersAct list = start(UNFinishOrdersAct.class, new Intent().putExtra("orderType", 1));
        View row = row(list, 1, 0);
        assertEquals("订单编号：SN20261201001", rowText(row, R.id.tvOrderNo));
        assertEquals("已接单", rowText(row, R.id.tvOrderStatus));
        row.performClick();

        OrderDetailAct detail = next(OrderDetailAct.class);
        waitUntil(() -> text(detail, R.id.tvOrderNO).equals("SN20261201001"));
        assertEquals("家电维修-空调", text(detail, R.id.tvTypeName));
        assertEquals("不制冷", text(detail, R.id.tvQuestion));
        assertEquals("王女士   13900000011", text(detail, R.id.tvNamePhone));
        // The order is already accepted, so the accepted layout shows and the accept button is
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llAlreadyJD).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvJD).getVisibility());

        click(detail, R.id.tvPriceCK);
        PriceXuZhiAct price = next(PriceXuZhiAct.class);
        // The price page gets the picture path of the order's type, and the picture is then loaded
        // from the server.
        assertEquals("/upload/price/kongtiao.png", price.getIntent().getStringExtra("pricePic"));
        SubsamplingScaleImageView picture = price.findViewById(R.id.imgAD);
        waitUntil(() -> picture.getSWidth() == 64 && picture.getSHeight() == 96); // the server's price.png
        assertEquals("我的优惠券", text(price, R.id.same_right_title));
    }

    /** A load-more the server fails keeps the orders shown, and the next one asks for the same page. */
    @Test
    public void openOrdersStayShownWhenLoadingMoreFailsAndThePageIsAskedAgain() {
        UNFinishOrdersAct list = start(UNFinishOrdersAct.class, new Intent().putExtra("orderType", 1));
        // Waits for the first page to show one row before more rows are added.
        row(list, 1, 0);
        for (int i = 0; i < 10; i++) {
            server.table("orders").add(server.find("orders", "order_no", "SN20261201001").deepCopy());  // a second page
        }
        // TestSupport drives a load-more that fails once and is then repeated, checking the shown
        // rows and that page 2 is asked for again.
        TestSupport.loadMoreFailsOnceThenLoads(server, list, 2);
    }

    @Test
    public void detailOfTypeWithoutQuestionShowsTheWholeName() {
        // The type name has no dash or question part, so the whole name is shown as the type.
        server.find("orderInfo", "order_no", "SN20261201001").addProperty("typename", "空调清洗");
        OrderDetailAct detail = start(OrderDetailAct.class, new Intent().putExtra("order_number", "SN20261201001"));
        waitUntil(() -> text(detail, R.id.tvOrderNO).equals("SN20261201001"));
        assertEquals("空调清洗", text(detail, R.id.tvTypeName));
    }

    @Test
    public void waitingOrderAccepted() {
        OrderDetailAct detail = start(OrderDetailAct.class, new Intent().putExtra("order_number", "SN20261216003"));
        // The accept button shows only for an order nobody has taken yet.
        waitUntil(() -> detail.findViewById(R.id.tvJD).getVisibility() == View.VISIBLE);
        click(detail, R.id.tvJD);
        waitUntil(detail::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.find("orders", "order_no", "SN20261216003");
        // Accepting assigns the order to driver 1 and sets its status to "1".
        assertEquals(1, order.get("bus_id").getAsInt());
        assertEquals("1", order.get("order_status").getAsString());
    }

    @Test
    public void feeSheetRefusesMissingLabourFeeAndPhotos() {
        PriceDetailAct sheet = openFeeSheet("提交收费单");
        // A new sheet starts with an empty labour fee.
        assertEquals("", text(sheet, R.id.edit_gongshi));
        click(sheet, R.id.tv_submit);
        assertEquals("请您填写工时费", ShadowToast.getTextOfLatestToast());

        type(sheet, R.id.edit_gongshi, "150");
        type(sheet, R.id.edit_cailiao, "30");
        type(sheet, R.id.edit_des, "更换电容");
        click(sheet, R.id.tv_submit);
        // Labour fee, material fee and description are filled, but the sheet is still refused
        // without a photo.
        assertEquals("请您至少上传一张维修图片", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server: the order stays in status "1".
        assertEquals("1", server.find("orders", "order_no", "SN20261201001").get("order_status").getAsString());
    }

    @Test
    public void feeSheetFilledWithPhotoAndSubmitted() throws Exception {
        PriceDetailAct sheet = openFeeSheet("提交收费单");
        pickPhoto(sheet);

        type(sheet, R.id.edit_gongshi, "150");
        type(sheet, R.id.edit_cailiao, "30");
        type(sheet, R.id.edit_des, "更换电容");
        click(sheet, R.id.tv_submit);
        // Submitting asks for confirmation in a dialog, whose confirm button sends the sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitUntil(sheet::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.find("orders", "order_no", "SN20261201001");
        // A sent sheet moves the order to status "2" with the fees as typed, 150 and 30.
        assertEquals("2", order.get("order_status").getAsString());
        assertEquals(150, order.get("time_price").getAsDouble(), 1e-9);
        assertEquals(30, order.get("material_price").getAsDouble(), 1e-9);
        assertEquals(1, order.getAsJsonArray("bus_pics").size());
        // The one picked photo was uploaded, and the order holds its server path.
        assertNotNull(server.upload(order.getAsJsonArray("bus_pics").get(0).getAsString()));
    }

    /** A fee of only "." is refused; a sheet the server refused once goes again with its photo uploaded once. */
    @Test
    public void feeSheetRefusedOnceIsSubmittedAgainWithItsPhoto() throws Exception {
        PriceDetailAct sheet = openFeeSheet("提交收费单");
        pickPhoto(sheet);
        // A lone "." is not a valid amount and is refused before any request.
        type(sheet, R.id.edit_gongshi, ".");
        type(sheet, R.id.edit_cailiao, "30");
        type(sheet, R.id.edit_des, "更换电容");
        click(sheet, R.id.tv_submit);
        assertEquals("请您填写正确的金额", ShadowToast.getTextOfLatestToast());

        JsonObject order = server.find("orders", "order_no", "SN20261201001");
        order.addProperty("order_status", "2"); // sent meanwhile from elsewhere: this sheet is refused
        type(sheet, R.id.edit_gongshi, "150");
        click(sheet, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // The server refuses the sheet because the order is already in status "2".
        waitUntil(() -> "该订单不能提交收费单".equals(ShadowToast.getTextOfLatestToast()));
        // Back in status "1", the same sheet is sent again without picking the photo a second
        // time.
        order.addProperty("order_status", "1");
        click(sheet, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitUntil(sheet::isFinishing);
        // After the refusal and the retry the order still lists one picture, and nothing is stored
        // at /upload/2.jpg.
        assertEquals(1, order.getAsJsonArray("bus_pics").size());
        assertNotNull(server.upload(order.getAsJsonArray("bus_pics").get(0).getAsString()));
        assertNull(server.upload("/upload/2.jpg"));
    }

    /** A sheet already submitted is changed: its photo is already on the server, nothing is uploaded. */
    @Test
    public void feeSheetChangedAndSubmitted() {
        JsonObject order = server.find("orders", "order_no", "SN20261201001");
        // Status "2" with a labour fee of 100 and one picture already on the server makes the
        // detail offer changing the sheet.
        order.addProperty("order_status", "2");
        order.addProperty("time_price", 100);
        JsonArray pics = new JsonArray();
        pics.add("/upload/order/1_9.jpg");
        order.add("bus_pics", pics);

        PriceDetailAct sheet = openFeeSheet("修改收费单");
        // The saved fee of 100 is shown as "100.0".
        assertEquals("100.0", text(sheet, R.id.edit_gongshi));
        type(sheet, R.id.edit_gongshi, "150");
        type(sheet, R.id.edit_cailiao, "35.5");
        type(sheet, R.id.edit_des, "更换电容");
        click(sheet, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitUntil(sheet::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(150, order.get("time_price").getAsDouble(), 1e-9);
        assertEquals(35.5, order.get("material_price").getAsDouble(), 1e-9);
        assertEquals("更换电容", order.get("desc").getAsString());
        // The picture list is unchanged, so no new upload replaced it.
        assertEquals(pics, order.get("bus_pics"));
    }

    @Test
    public void myOrdersListedByStateAndOpenedByState() {
        // orderType 0 lists three orders of different states. The first row is accepted and the
        // second is completed.
        MyOrdersAct list = start(MyOrdersAct.class, new Intent().putExtra("orderType", 0));
        View row = row(list, 3, 0);
        assertEquals("已接单", rowText(row, R.id.tvOrderStatus));
        assertEquals("25吨", rowText(row, R.id.tvCarGuiGe));
        // The price 1500 is shown with a yuan sign and one decimal.
        assertEquals("¥1500.0", rowText(row, R.id.tvPrice));
        assertEquals("已完成", rowText(row(list, 3, 1), R.id.tvOrderStatus));

        row.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // An accepted order opens OrderServerReceivedActivity with its orderId, 101.
        assertEquals(OrderServerReceivedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("orderId", 0));
        row(list, 3, 1).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        // A completed order opens OrderDetailActComplete instead, passing its status 6.
        assertEquals(OrderDetailActComplete.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("orderStatus", 0));
    }

    @Test
    public void orderGrabbed() {
        // The grab list shows the one order that no driver has taken.
        MyOrdersQAct grab = start(MyOrdersQAct.class, new Intent());
        View row = row(grab, 1, 0);
        assertEquals("李先生", rowText(row, R.id.tvUserName));
        row.performClick();
        // After a successful grab the list is empty, so the no-data view shows, and the screen's
        // result is set to RESULT_OK.
        waitUntil(() -> grab.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(grab).getResultCode());
        JsonObject order = server.find("orders", "order_no", "SN20261216003");
        assertEquals(1, order.get("bus_id").getAsInt());
        assertEquals("1", order.get("order_status").getAsString());
    }

    @Test
    public void orderTakenMeanwhileIsRefused() {
        MyOrdersQAct grab = start(MyOrdersQAct.class, new Intent());
        View row = row(grab, 1, 0);
        JsonObject order = server.find("orders", "order_no", "SN20261216003");
        // Another driver takes the order after the list has loaded, so the grab is refused and the
        // order stays with driver 2.
        order.addProperty("bus_id", 2);
        order.addProperty("order_status", "1");
        row.performClick();
        waitUntil(() -> "该订单已被接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, order.get("bus_id").getAsInt());
    }

    private PriceDetailAct openFeeSheet(String label) {
        OrderDetailAct detail = start(OrderDetailAct.class, new Intent().putExtra("order_number", "SN20261201001"));
        // The label tells a first sheet from a change to one. Waiting for both the label and the
        // accepted layout ensures the detail has loaded before the tap.
        waitUntil(() -> text(detail, R.id.tvSubmitPrice).equals(label)
                && detail.findViewById(R.id.llAlreadyJD).getVisibility() == View.VISIBLE);
        click(detail, R.id.llSubmitPrice);
        return next(PriceDetailAct.class);
    }

    /** Picks one photo for the sheet through the picker it opens. */
    private void pickPhoto(PriceDetailAct sheet) throws Exception {
        ((GridView) sheet.findViewById(R.id.gridView_pic)).performItemClick(null, 0, 0);
        // Tapping the first grid cell opens the picker, allowing up to 3 photos.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(3, picker.getIntExtra("limit", 0));
        // A 40×30 JPEG written to the app's external files folder stands for the chosen photo.
        File photo = new File(app.getExternalFilesDir(null), "repair.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // The picker's answer is handed to the sheet by hand as a "photos" list holding that one
        // path.
        shadowOf(sheet).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
    }

    /** Waits until the list holds `count` rows, lays it out and gives row `position`. */
    private static View row(Activity activity, int count, int position) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        // Measuring and laying out at exactly 1080×4000 creates view holders for the rows.
        // findViewHolderForAdapterPosition finds only rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
