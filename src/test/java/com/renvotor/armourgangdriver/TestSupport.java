package com.renvotor.armourgangdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import com.renvotor.armourgangdriver.server.StandInServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server, waits for the app's answers, and follows the screens it opens. */
public final class TestSupport {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    private TestSupport() {
    }

    /** The stand-in server with its seed state afresh. */
    public static StandInServer server() {
        try {
            StandInServer server = StandInServer.start();
            server.reset();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the next screen that the app starts, checks its class and starts it the same way. */
    public static <T extends Activity> T next(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** Starts the screen with the intent, as its opener does. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Signs the seeded driver in through the login screen, as a user does. */
    public static void signIn() {
        Activity login = Robolectric.buildActivity(com.renvotor.armourgangdriver.activity.LoginAct.class).setup().get();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, PASSWORD);
        click(login, R.id.tv_login);
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(login::isFinishing);
        shadowOf(app).clearNextStartedActivities();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view, then runs what the tap posted (ButterKnife's taps are enabled again by a post). */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the device a GPS fix. */
    public static void setLocation(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    public static void returnResult(Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pulls the screen's list up while the server fails (the driver's row is gone, so it answers
     * 500): the rows shown stay in view. Then pulls up again with the server back, until the list
     * holds `rows`.
     */
    public static void loadMoreFailsOnceThenLoads(StandInServer server, Activity screen, int rows) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_recycler);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.recycle_view)).getAdapter();
        int shown = adapter.getItemCount();
        JsonElement driver = server.table("drivers").remove(0);
        refresh.autoLoadmore();
        waitUntil(() -> find(refresh, "正在加载...") == null);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_noData).getVisibility());
        assertEquals(shown, adapter.getItemCount());

        server.table("drivers").add(driver);
        refresh.autoLoadmore();
        waitUntil(() -> adapter.getItemCount() == rows);
    }

    /** Taps the shown text under root. */
    public static void tap(View root, String text) {
        TextView view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
