/*
 * Drives the two pay screens, PayAct for an order and PayXiaoFeiAct for a tip, under Robolectric
 * against the server object from TestSupport. That server keeps its tables as JsonObjects, which
 * the tests edit before a screen opens and read back after it acts. Each test starts from setUp,
 * which signs in and gives driver 1 a pay password so that 123456 is the right one to type. The
 * helpers open a screen and wait until its balance line shows 1280.5. For balance payments they
 * also choose the balance, tap pay and fill the password dialog. Assertions then check toasts,
 * whether the screen finishes, and the order state, tip fee and balance left on the server.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Paying an order and paying a tip: balance with the pay password; Alipay and WeChat end unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * A new server for each test, taken in setUp, so edits from one test do not reach the next.
     */
    private StandInServer server;
    /**
     * Driver 1's row on the server. Tests read its balance after paying and may change its pay
     * password before a screen opens.
     */
    private JsonObject driver;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn();
        driver = server.find("drivers", "id", 1);
        // Stores the StringUtils.md5 value of 123456 as the pay password, so typing 123456 in the
        // dialog is accepted and 654321 is not.
        driver.addProperty("payPassword", StringUtils.md5("123456"));
    }

    private JsonObject order(int id) {
        return server.find("equipmentOrders", "orderId", id);
    }

    /** PayAct as the order detail opens it for order 1. */
    private static PayAct payOrder1() {
        // Order 1, a price of 800, order type 1 and payFrom "orderDetail", the extras the order
        // detail passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayAct.class).putExtra("orderId", 1)
                .putExtra("resultPrice", 800f).putExtra("orderType", 1).putExtra("payFrom", "orderDetail");
        PayAct pay = Robolectric.buildActivity(PayAct.class, intent).setup().get();
        // Waiting for the loaded balance text means the account detail has arrived before any test
        // taps a payment method.
        waitUntil(() -> text(pay, R.id.tv_balance).equals("可用余额1280.5元"));
        return pay;
    }

    /** Chooses the balance, taps pay and types the password into the password dialog. */
    private static void payFromBalance(Activity pay, String password) {
        click(pay, R.id.ll_balance);
        click(pay, R.id.tv_pay);
        // A one-element array lets the lambda keep the dialog it finds. The wait also requires the
        // password field, since the dialog appears only after the pay tap.
        Dialog[] dialog = new Dialog[1];
        waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.password) != null);
        ((TextView) dialog[0].findViewById(R.id.password)).setText(password);
    }

    @Test
    public void payOrderFromBalanceWithPayPassword() {
        PayAct pay = payOrder1();
        // The 800f extra is shown with a yuan sign and two decimals.
        assertEquals("¥800.00", text(pay, R.id.tv_price));
        payFromBalance(pay, "123456");
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying moves order 1 from state 1 to state 2.
        assertEquals(2, order(1).get("orderState").getAsInt());
        // The balance drops by the order price: 1280.5 − 800 = 480.5.
        assertEquals(480.5, driver.get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void wrongPasswordGetsServerMessageAndAlipayWechatEndUnpaid() {
        PayAct pay = payOrder1();
        payFromBalance(pay, "654321");
        // A wrong password gets the message the server sends back, and the screen stays open for
        // other methods.
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(pay, R.id.fl_bank);
        click(pay, R.id.tv_pay);
        // With the bank card chosen, tapping pay starts nothing and the pay button stays
        // clickable.
        assertTrue(pay.findViewById(R.id.tv_pay).isClickable());

        click(pay, R.id.fl_ali);
        click(pay, R.id.tv_pay);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        click(pay, R.id.fl_wechat);
        click(pay, R.id.tv_pay);
        // WeChat gives the pay button back without finishing the screen.
        waitUntil(() -> pay.findViewById(R.id.tv_pay).isClickable());
        assertFalse(pay.isFinishing());
        // None of the four attempts paid: order 1 is still in state 1 and the balance is
        // untouched.
        assertEquals(1, order(1).get("orderState").getAsInt());
        assertEquals(1280.5, driver.get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void withoutPayPasswordAsksToSetOne() {
        // An empty pay password makes the balance choice send the driver to set one first.
        driver.addProperty("payPassword", "");
        PayAct pay = payOrder1();
        click(pay, R.id.ll_balance);
        click(pay, R.id.tv_pay);
        SettingPwdAct setting = next(SettingPwdAct.class);
        assertEquals("payPwd", setting.getIntent().getStringExtra("pwdType"));
        assertEquals("您当前暂无支付密码，请先设置", ShadowToast.getTextOfLatestToast());
    }

    /** PayXiaoFeiAct as the waiting order opens it for a tip of 10 on order 2. */
    private static ActivityController<PayXiaoFeiAct> payTip() {
        // Order 2, a tip of 10 and order type 1, the extras the waiting order passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayXiaoFeiAct.class)
                .putExtra("xiaofeiPrice", 10f).putExtra("orderId", 2).putExtra("orderType", 1);
        // The controller is returned rather than the activity so a test can drive the screen's
        // lifecycle.
        ActivityController<PayXiaoFeiAct> controller = Robolectric.buildActivity(PayXiaoFeiAct.class, intent).setup();
        waitUntil(() -> text(controller.get(), R.id.tv_balance).equals("可用余额1280.5元"));
        return controller;
    }

    @Test
    public void payButtonComesBackAfterBankChoiceAndLostConnection() throws ReflectiveOperationException {
        PayXiaoFeiAct tip = payTip().get();
        click(tip, R.id.fl_bank);
        click(tip, R.id.tv_pay);
        assertTrue(tip.findViewById(R.id.tv_pay).isClickable());

        // the connection is lost: the account detail asked before a balance payment cannot be had
        Field service = PayXiaoFeiAct.class.getDeclaredField("apiService");
        // Replaces the screen's private apiService with a client whose base URL is port 1 on the
        // local host, so its calls fail to connect. Callbacks are posted to the main looper so the
        // screen handles them where the UI runs.
        service.setAccessible(true);
        service.set(tip, new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(APIService.class));
        click(tip, R.id.ll_balance);
        click(tip, R.id.tv_pay);
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the network error the pay button is usable again, no tip fee is set on order 2 and
        // the balance is unchanged.
        assertTrue(tip.findViewById(R.id.tv_pay).isClickable());
        assertEquals(0, order(2).get("miniFee").getAsDouble(), 1e-9);
        assertEquals(1280.5, driver.get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void closedTipScreenIgnoresALaterPaymentBroadcast() {
        ActivityController<PayXiaoFeiAct> controller = payTip();
        click(controller.get(), R.id.ll_back);
        // The screen is taken through pause, stop and destroy before the broadcast is sent.
        controller.pause().stop().destroy();
        // The broadcast's action is the app's process name. After idling the main looper, no
        // activity start may be recorded.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppInfoUtils.getAppProcessName(controller.get())));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void payTipFromWaitingOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaitActivity.class)
                .putExtra("orderId", 2).putExtra("orderType", 1).putExtra("areaCode", "340104");
        ActivityController<OrderWaitActivity> screen = Robolectric.buildActivity(OrderWaitActivity.class, intent).setup();
        OrderWaitActivity wait = screen.get();
        // The order number shows that the waiting screen has loaded order 2 from the server.
        waitUntil(() -> text(wait, R.id.tvOrderReceivedId).equals("订单号:EQ20261218002"));
        click(wait, R.id.tvOrderWaitGratuity);
        // Tapping the gratuity line shows a popup; choosing 10 and then paying from it opens
        // PayXiaoFeiAct.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvGratuity10).performClick();
        popup.getContentView().findViewById(R.id.tvPaymentGratuity).performClick();
        PayXiaoFeiAct tip = next(PayXiaoFeiAct.class);
        waitUntil(() -> text(tip, R.id.tv_balance).equals("可用余额1280.5元"));

        payFromBalance(tip, "123456");
        waitUntil(tip::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(tip).getResultCode());
        assertEquals(10, order(2).get("miniFee").getAsDouble(), 1e-9);
        // The tip is set on order 2 and taken from the balance: 1280.5 − 10 = 1270.5.
        assertEquals(1270.5, driver.get("balance").getAsDouble(), 1e-9);

        // Robolectric does not pass a finished activity's result back by itself, so the result is
        // handed to the waiting screen here.
        shadowOf(wait).receiveResult(tip.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> text(wait, R.id.tvOrderReceivedGratuity).equals("￥10.00"));
        assertFalse(popup.isShowing());
        screen.pause().stop().destroy();  // its timer ticks on a thread of its own until then
    }
}
