package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A3 home. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.signIn();
    }

    @Test
    public void showsDriverDashboardAndUploadsPosition() {
        TestSupport.setLocation(31.86, 117.28);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        waitUntil(() -> text(main, R.id.tvBalance).equals("￥1280.50"));
        assertEquals("张师傅", text(main, R.id.tvName));
        assertEquals("1", text(main, R.id.tvUnOrdersNum));
        assertEquals("2", text(main, R.id.tvOrdersNum));
        assertEquals("订单SN20261215002已完成，收入已到账", text(main, R.id.tvNewsContent));
        JsonObject driver = server.find("drivers", "id", 1);
        waitUntil(() -> driver.get("lat").getAsDouble() == 31.86);
        assertEquals(117.28, driver.get("lng").getAsDouble(), 1e-9);

        click(main, R.id.llBalance);
        BalanceAct balance = next(BalanceAct.class);
        assertEquals(1280.5, balance.getIntent().getDoubleExtra("balance", 0), 1e-9);
    }

    @Test
    public void newerServerVersionOffersUpdate() {
        server.get("version").addProperty("value", 2);
        Robolectric.buildActivity(MainAct.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }
}
