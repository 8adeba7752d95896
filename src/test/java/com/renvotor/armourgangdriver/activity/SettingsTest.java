/*
 * Robolectric tests that drive the settings screen and the screens it opens against the
 * TestSupport server. Each test runs on a freshly built SettingAct whose user is already signed
 * in. The tests cover the version check (a toast or an update dialog), the two agreement web
 * pages, feedback, log out, and the title of each static screen. Checks that depend on a server
 * answer poll with waitUntil, because the toast or dialog can appear after the click returns.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Settings and the static screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept so a test can change the data the server answers with, as the version check does.
     */
    private StandInServer server;
    private SettingAct setting;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // The permissions are granted on the application before SettingAct is built, so the screen
        // finds them already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Signing in before the screen is built means SettingAct starts with a stored account,
        // which the log-out test then expects to be cleared.
        TestSupport.signIn();
        setting = Robolectric.buildActivity(SettingAct.class).setup().get();
    }

    @Test
    public void versionCheckSaysLatestOrOffersUpdate() {
        click(setting, R.id.tv_version);
        // The server's version data is untouched here, so the first check expects only the
        // up-to-date toast.
        waitUntil(() -> "当前已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        // Setting the server's version value to 2 makes the next check see a newer version, so it
        // must open the update dialog instead of the toast.
        server.get("version").addProperty("value", 2);
        click(setting, R.id.tv_version);
        // Waits until the dialog is actually showing, not just created, before its title is read.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void agreementPagesOpen() {
        click(setting, R.id.tv_xieyi);
        MySettingWebViewActivity page = next(MySettingWebViewActivity.class);
        assertEquals("用户协议", text(page, R.id.same_top_title));
        // Only the end of the URL is compared, so the test does not depend on the host the page is
        // loaded from.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/yonghuxieyi.html"));
        click(setting, R.id.tv_yinsi);
        page = next(MySettingWebViewActivity.class);
        assertEquals("隐私声明", text(page, R.id.same_top_title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/yinsishuoming.html"));
    }

    @Test
    public void feedbackIsSent() {
        click(setting, R.id.tv_advice);
        AdviceAct advice = next(AdviceAct.class);
        // Submitting with nothing typed is still expected to succeed, show the toast and close the
        // screen.
        click(advice, R.id.tv_submit);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void logOutReturnsToLogin() {
        click(setting, R.id.tvExit);
        next(LoginAct.class);
        assertTrue(setting.isFinishing());
        // The default passed is 0, so reading -1 proves log out wrote -1 for the bus id rather
        // than leaving the key unset.
        assertEquals(-1, AccountHelper.getBusId(setting, 0));
    }

    @Test
    public void staticScreensOpen() {
        List<Class<? extends Activity>> screens = Arrays.asList(AboutUsAct.class, CallCenterAct.class,
                CustomeServiceAct.class, MyCarListAct.class, BaoDanAct.class);
        // Titles pair with the screens list by index, so a screen added to one list needs its
        // title at the same position in the other; two screens share a title.
        List<String> titles = Arrays.asList("关于一天清洗", "客服中心", "客服中心", "我的车辆", "我的保单");
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            assertEquals(titles.get(i), text(screen, R.id.same_top_title));
        }
    }

    @Test
    public void policiesPullsEnd() {
        // Built directly rather than reached through settings, so no click or next() is involved.
        BaoDanAct policies = Robolectric.buildActivity(BaoDanAct.class).setup().get();
        SmartRefreshLayout refresh = policies.findViewById(R.id.refresh_recycler);
        refresh.autoLoadmore();
        // Asserted at once, with no waitUntil, so the load-more spinner text must already be gone
        // when autoLoadmore returns; the refresh check below works the same way.
        assertNull(TestSupport.find(refresh, "正在加载..."));
        refresh.autoRefresh();
        assertNull(TestSupport.find(refresh, "正在刷新..."));
    }
}
