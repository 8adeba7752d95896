/*
 * Robolectric tests of the wallet screens: balance and its detail list, withdrawal with card
 * choice and pay password, adding and unbinding bank cards, and the coupon tabs. Each test signs
 * in and holds driver 1's row from the server, so it can set that driver's pay password and read
 * back the balance the server changes. The helpers row, toast and unbind poll with waitUntil,
 * because lists and answers arrive after the action that triggers them. failLoadMoreThenRefresh
 * swaps a fragment's private API service by reflection to make load-more answer with an error
 * status and refresh fail to connect.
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

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.fragment.CouponUseingYFragment;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** Balance, withdrawal, bank cards and coupons. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StandInServer server;
    /**
     * The tests read the balance from this object after a withdrawal and expect the server's new
     * value, so it is the same row the server updates.
     */
    private JsonObject driver;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn();
        driver = server.find("drivers", "id", 1);
    }

    /** The text of view `id` in row `position` of the list, once the list holds `count` rows. */
    private static String row(View root, int listId, int count, int position, int id) {
        // Passing the count as well as the position stops the lookup from reading a list that is
        // only partly loaded.
        RecyclerView list = root.findViewById(listId);
        // Both conditions are needed: the adapter must hold exactly `count` rows, and the row's
        // view holder exists only once it has been laid out. A wrong count never satisfies the
        // wait.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) {
        // Compares only the latest toast, so an identical earlier toast would already satisfy it;
        // unbind counts toasts for that reason.
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private BalanceTXAct withdrawScreen() {
        // Storing the MD5 of "123456" as driver 1's pay password means withdraw(tx, amount,
        // "123456") passes and "654321" is rejected.
        driver.addProperty("payPassword", StringUtils.md5("123456"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceTXAct.class).putExtra("balance", 1280.5);
        BalanceTXAct tx = Robolectric.buildActivity(BalanceTXAct.class, intent).setup().get();
        // Waits until the first card has loaded into the label, so card choice and withdrawal
        // start from a known card.
        waitUntil(() -> text(tx, R.id.tv_bankcard).equals("中国工商银行(0123)"));
        return tx;
    }

    /** Types the amount, taps withdraw, enters the pay password and confirms. */
    private static void withdraw(BalanceTXAct tx, String amount, String pwd) {
        type(tx, R.id.edit_tx_balance, amount);
        click(tx, R.id.tv_tixian);
        // The withdraw tap opens the pay-password dialog; the password is set on its field and
        // confirmed. Confirming opens an AlertDialog whose positive button sends the request, so
        // the steps must run in this order and the second latest dialog must be that AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_withdraw_pwd)).setText(pwd);
        dialog.findViewById(R.id.withdraw_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void balanceShownWithItsDetailList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceAct.class)
                .putExtra("balance", 1280.5).putExtra("orderType", 0);
        BalanceAct balance = Robolectric.buildActivity(BalanceAct.class, intent).setup().get();
        // 1280.5 is shown with two decimals and the unit, as "1280.50元".
        waitUntil(() -> text(balance, R.id.tv_balance).equals("1280.50元"));

        click(balance, R.id.same_right_title);
        BalanceListAct list = next(BalanceListAct.class);
        // The decor view serves as row's root, so the list is found in the whole window.
        View root = list.getWindow().getDecorView();
        // The server's two log rows show in order: income +350.00 first, then the withdrawal of
        // -200.00.
        assertEquals("+350.00元", row(root, R.id.recycle_view, 2, 0, R.id.tv_money));
        assertEquals("订单收入-道路救援-搭电", row(root, R.id.recycle_view, 2, 0, R.id.tv_title));
        assertEquals("-200.00元", row(root, R.id.recycle_view, 2, 1, R.id.tv_money));
        assertEquals("提现", row(root, R.id.recycle_view, 2, 1, R.id.tv_title));

        click(balance, R.id.tvGoTX);
        // The balance extra is handed on unchanged to the withdrawal screen; 1e-9 is the tolerance
        // for the double comparison.
        assertEquals(1280.5, next(BalanceTXAct.class).getIntent().getDoubleExtra("balance", 0), 1e-9);
    }

    @Test
    public void balanceListKeepsItsRowsWhenALaterPageFailsAndAsksForItAgain() {
        BalanceListAct list = Robolectric.buildActivity(BalanceListAct.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The list first shows the server's two rows.
        assertEquals("提现", row(root, R.id.recycle_view, 2, 1, R.id.tv_title));
        JsonArray logs = server.table("balance_logs");
        for (int i = 0; i < 10; i++) {
            // Ten more copies of a business 1 log give the list records beyond its first page, so
            // a load-more has data to fetch.
            logs.add(server.find("balance_logs", "business_id", 1).deepCopy());  // a second page of records
        }
        TestSupport.loadMoreFailsOnceThenLoads(server, list, 4);
    }

    @Test
    public void withdrawToTheCardChosenInThePopup() {
        BalanceTXAct tx = withdrawScreen();
        click(tx, R.id.tv_bankcard);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup lists both cards; row 1 is the second, ending 4321.
        assertEquals("中国建设银行(4321)", row(popup.getContentView(), R.id.rvBalanceTxPop, 2, 1, R.id.tvbalanceTxItemName));
        RecyclerView cards = popup.getContentView().findViewById(R.id.rvBalanceTxPop);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("中国建设银行(4321)", text(tx, R.id.tv_bankcard));
        // Choosing a card sets the label and closes the popup.
        assertFalse(popup.isShowing());

        withdraw(tx, "150", "123456");
        waitUntil(tx::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 1280.5 minus the 150 withdrawn leaves 1130.5 on the server's driver row.
        assertEquals(1130.5, driver.get("balance").getAsDouble(), 1e-9);
        JsonObject withdrawal = server.table("withdrawals").get(0).getAsJsonObject();
        // The record carries bank id 2, the card chosen in the popup, rather than the default
        // first card.
        assertEquals(2, withdrawal.get("bank_id").getAsInt());
        assertEquals(150, withdrawal.get("money").getAsDouble(), 1e-9);
    }

    @Test
    public void withdrawRefusesBadAmountsAndWrongPayPassword() {
        BalanceTXAct tx = withdrawScreen();
        click(tx, R.id.tv_tixian);
        // These two refusals are read without waiting, so the screen checks them before any
        // request: an empty amount, then 100, which fails because the amount must be above 100.
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        type(tx, R.id.edit_tx_balance, "100");
        click(tx, R.id.tv_tixian);
        assertEquals("单次提现金额必须大于100", ShadowToast.getTextOfLatestToast());

        withdraw(tx, "150", "654321");
        toast("支付密码错误");
        assertFalse(tx.isFinishing());
        // A wrong pay password leaves the balance at 1280.5 and creates no withdrawal record.
        assertEquals(1280.5, driver.get("balance").getAsDouble(), 1e-9);
        assertEquals(0, server.table("withdrawals").size());
    }

    @Test
    public void bankCardAddedListedAndUnbound() {
        // The controller is kept so the list can be paused and resumed after a card is added.
        ActivityController<BankCardListAct> controller = Robolectric.buildActivity(BankCardListAct.class).setup();
        BankCardListAct cards = controller.get();
        View root = cards.getWindow().getDecorView();
        // Card numbers are shown with the first four and last four digits and stars between them.
        assertEquals("6222**********0123", row(root, R.id.recycle_view, 2, 0, R.id.tv_bank_no));

        click(cards, R.id.tv_add_bankc);
        AddBankCardAct add = next(AddBankCardAct.class);
        type(add, R.id.edit_name, "张师傅");
        type(add, R.id.edit_bank_no, "6228481234567890");
        type(add, R.id.edit_bank_phone, "13800000001");
        type(add, R.id.edit_bank_Type, "中国农业银行合肥分行");
        type(add, R.id.edit_bank_TypeName, "中国农业银行");
        click(add, R.id.tv_add);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pause then resume is the only step between the add and the three-row check, so the list
        // must reload when the screen resumes.
        controller.pause().resume();
        assertEquals("中国农业银行", row(root, R.id.recycle_view, 3, 2, R.id.tv_bank_name));
        RecyclerView list = root.findViewById(R.id.recycle_view);
        unbind(list, 2);
        assertEquals("是否解除银行卡绑定？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // After the unbind, the row is gone from the list and the card is gone from the server.
        assertNull(server.find("bank_cards", "bank_account", "6228481234567890"));
    }

    @Test
    public void twoUnbindsInARowLeaveTheListAsTheServerHoldsIt() {
        BankCardListAct cards = Robolectric.buildActivity(BankCardListAct.class).setup().get();
        View root = cards.getWindow().getDecorView();
        assertEquals("6222**********0123", row(root, R.id.recycle_view, 2, 0, R.id.tv_bank_no));
        RecyclerView list = root.findViewById(R.id.recycle_view);
        unbind(list, 0);
        // After the first unbind, the card that was second now sits at position 0.
        assertEquals("6217**********4321", row(root, R.id.recycle_view, 1, 0, R.id.tv_bank_no));
        unbind(list, 0);
        // Two unbinds at the same position leave the server and the list both empty.
        assertEquals(0, server.table("bank_cards").size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Taps the row, confirms the unbind dialog and waits for the answer's toast. */
    private static void unbind(RecyclerView list, int position) {
        // The toast count is taken before tapping, so the wait below needs a new toast; otherwise
        // the success toast of an earlier unbind would satisfy it at once.
        int toasts = ShadowToast.shownToastCount();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBankCardRefusesShortCardNumber() {
        AddBankCardAct add = Robolectric.buildActivity(AddBankCardAct.class).setup().get();
        type(add, R.id.edit_name, "张师傅");
        // This card number has 15 digits, one fewer than the one accepted when adding a card.
        type(add, R.id.edit_bank_no, "622848123456789");
        type(add, R.id.edit_bank_phone, "13800000001");
        click(add, R.id.tv_add);
        assertEquals("请正确填写银行卡号", ShadowToast.getTextOfLatestToast());
        // Still the server's two cards, so a refused form sends no request.
        assertEquals(2, server.table("bank_cards").size());
    }

    @Test
    public void couponsListedInBothTabs() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TabLayout tabs = coupons.findViewById(R.id.order_tab_layout);
        assertEquals("优惠券", tabs.getTabAt(0).getText().toString());
        assertEquals("已失效", tabs.getTabAt(1).getText().toString());
        // The tab fragments are added after setup, so the test waits until both exist before
        // reading their views.
        waitUntil(() -> coupons.getSupportFragmentManager().getFragments().size() == 2);
        View usable = coupons.getSupportFragmentManager().getFragments().get(0).getView();
        View expired = coupons.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("维修通用券", row(usable, R.id.recycle_view, 2, 0, R.id.tvCouponUseingTitle));
        // The coupon amounts are shown as doubles with one decimal, here 200.0 and 20.0.
        assertEquals("满200.0减20.0", row(usable, R.id.recycle_view, 2, 0, R.id.tvCouponUseingContent));
        assertEquals("保养券", row(expired, R.id.recycle_view, 1, 0, R.id.tvCouponInvalidTitle));
    }

    /** The API at this address: a path the server does not know (answers 404) or a port nobody serves. */
    private static APIService serviceAt(String baseUrl) {
        // Callbacks are posted to the main looper, so they run on the thread that waitUntil lets
        // Robolectric advance.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(APIService.class);
    }

    /** A load-more answered with an error status keeps the rows; a refresh that cannot connect ends. */
    private static void failLoadMoreThenRefresh(Fragment page, int rows) throws ReflectiveOperationException {
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_recycler);
        // Waits for the first load to finish before the service is swapped, so only the later
        // requests go to the failing address.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        // getDeclaredField looks only at the fragment's own class, so each fragment passed here
        // must declare a field named apiService itself.
        Field service = page.getClass().getDeclaredField("apiService");
        service.setAccessible(true);
        // A path under /gone/ on the server's port gets an error status, not a connection failure.
        service.set(page, serviceAt("http://127.0.0.1:" + StandInServer.PORT + "/gone/"));
        assertTrue(refresh.autoLoadmore());
        waitUntil(() -> TestSupport.find(root, "正在加载...") == null);
        // After the failed load-more, the list stays visible, the no-data view stays hidden and
        // every row is kept.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_noData).getVisibility());
        assertEquals(rows, list.getAdapter().getItemCount());

        service.set(page, serviceAt("http://127.0.0.1:1/"));
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) && TestSupport.find(root, "正在刷新...") == null);
    }

    @Test
    public void couponPagesEndTheirSpinnerAndKeepTheirRowsWhenRequestsFail() throws ReflectiveOperationException {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitUntil(() -> coupons.getSupportFragmentManager().getFragments().size() == 2);
        failLoadMoreThenRefresh(coupons.getSupportFragmentManager().getFragments().get(0), 2);
        // Resetting the toasts makes the next page's wait need its own network-error toast rather
        // than the one the first page left.
        ShadowToast.reset();
        failLoadMoreThenRefresh(coupons.getSupportFragmentManager().getFragments().get(1), 1);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CouponUseingYFragment used = new CouponUseingYFragment();
        // This fragment is hosted on its own in a plain FragmentActivity; commitNow creates its
        // view before the helper reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, used).commitNow();
        ShadowToast.reset();
        failLoadMoreThenRefresh(used, 1);
    }
}
