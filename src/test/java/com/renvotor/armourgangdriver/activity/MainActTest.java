/*
 * Drives the driver home screen, MainAct, under Robolectric against the server object from
 * TestSupport.server(). Before each test, setUp grants the location, phone-state and storage
 * permissions and signs in, so the screen starts as a signed-in driver. Each test builds MainAct
 * through its full lifecycle, then waits with waitUntil for the asynchronous answers to reach the
 * views, the server's driver record or a dialog. The tests cover the dashboard figures and the
 * position upload, the dialog shown when the server reports a higher version, and the settings
 * page offered after a permission is denied.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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

import java.util.Arrays;

/** Home. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Kept in a field so the tests can read and change the records the screen works with, such
        // as the driver and version entries.
        server = TestSupport.server();
        // The denial test later denies READ_PHONE_STATE on top of these grants, so that MainAct
        // has a permission left to request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.signIn();
    }

    @Test
    public void showsDriverDashboardAndUploadsPosition() {
        // Set before MainAct is built, because the driver record's lat and lng are later expected
        // to equal these exact values.
        TestSupport.setLocation(31.86, 117.28);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Only the balance is waited on, and the name, counts and news line below are read
        // straight after it, so they are expected to be filled by the time it appears.
        waitUntil(() -> text(main, R.id.tvBalance).equals("￥1280.50"));
        assertEquals("张师傅", text(main, R.id.tvName));
        assertEquals("1", text(main, R.id.tvUnOrdersNum));
        assertEquals("2", text(main, R.id.tvOrdersNum));
        assertEquals("订单SN20261215002已完成，收入已到账", text(main, R.id.tvNewsContent));
        // The wait below keeps polling this one object, so the test relies on the upload changing
        // the stored record in place.
        JsonObject driver = server.find("drivers", "id", 1);
        waitUntil(() -> driver.get("lat").getAsDouble() == 31.86);
        assertEquals(117.28, driver.get("lng").getAsDouble(), 1e-9);

        // Tapping the balance row must open BalanceAct with the balance as a double extra; the 0
        // default would fail the check if the extra were missing.
        click(main, R.id.llBalance);
        BalanceAct balance = next(BalanceAct.class);
        assertEquals(1280.5, balance.getIntent().getDoubleExtra("balance", 0), 1e-9);
    }

    @Test
    public void newerServerVersionOffersUpdate() {
        // Raising the server's version value to 2 before the screen starts is what this test
        // counts on to look newer than the installed app.
        server.get("version").addProperty("value", 2);
        Robolectric.buildActivity(MainAct.class).setup();
        // The dialog only comes once the version answer arrives, so the wait checks both that a
        // dialog exists and that it is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deniedPermissionOffersThisAppsSettingsPage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Each answer starts at 0, which is PERMISSION_GRANTED, and only READ_PHONE_STATE's slot
        // is set to denied; indexOf finds that slot wherever MainAct placed it, and a request
        // without it would give -1 and fail the test.
        int[] answers = new int[asked.length];
        answers[Arrays.asList(asked).indexOf(Manifest.permission.READ_PHONE_STATE)] = PackageManager.PERMISSION_DENIED;
        // The result is fed back by hand with the request's own code, as the system would do after
        // the prompt.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, answers);

        // Cleared so that the next started activity checked below can only be one that the dialog
        // button caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's handler may post work, so the main looper is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent must open this app's own details page, which means a data URI made of
        // package: followed by the package name.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }
}
