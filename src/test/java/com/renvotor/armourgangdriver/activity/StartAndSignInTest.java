/*
 * Robolectric tests of the start flow and sign in. No test signs in ahead of time, so SplashAct
 * and LoginAct start from whatever AccountHelper values the test itself stores. The tests check
 * the first-start privacy dialog, automatic log in with a stored phone and password hash, the fall
 * back to the login screen when that stored password fails, and a typed log in storing token, bus
 * id, login type and password hash. They also check that the server's error message is shown and
 * that a short phone number is refused on the screen.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.PASSWORD;
import static com.renvotor.armourgangdriver.TestSupport.PHONE;
import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.renvotor.armourgangdriver.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** App start and log in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // A server is created for every test so the log-in requests from SplashAct and LoginAct
        // have data to answer from.
        server = TestSupport.server();
    }

    @Test
    public void firstStartShowsPrivacyDialogThenLogin() {
        // No privacy status is stored, so the splash screen treats this as a first start and shows
        // the privacy dialog.
        Robolectric.buildActivity(SplashAct.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.dialog_sure).performClick();
        next(LoginAct.class);
        // Read with default 0, so getting 1 proves that accepting the dialog stored the status.
        assertEquals(1, AccountHelper.getYSXYStatus(RuntimeEnvironment.getApplication(), 0));
    }

    @Test
    public void storedAccountLogsInToHome() {
        // Status 1 skips the privacy dialog; the phone and the MD5 of the password are stored the
        // way a successful log in stores them, letting the splash screen log in without typing.
        AccountHelper.saveYSXYStatus(RuntimeEnvironment.getApplication(), 1);
        AccountHelper.saveBusPhone(RuntimeEnvironment.getApplication(), PHONE);
        AccountHelper.saveBusPwd(RuntimeEnvironment.getApplication(), StringUtils.md5(PASSWORD));
        Robolectric.buildActivity(SplashAct.class).setup();
        next(MainAct.class);
        // The default is -1, so 1 shows the automatic log in stored driver 1's id.
        assertEquals(1, AccountHelper.getBusId(RuntimeEnvironment.getApplication(), -1));
    }

    @Test
    public void storedAccountWithChangedPasswordGoesToLogin() {
        AccountHelper.saveYSXYStatus(RuntimeEnvironment.getApplication(), 1);
        AccountHelper.saveBusPhone(RuntimeEnvironment.getApplication(), PHONE);
        // This stored value does not match the server's password, so the automatic log in fails
        // and the splash screen must go to LoginAct with the server's error toast.
        AccountHelper.saveBusPwd(RuntimeEnvironment.getApplication(), "old-password");
        Robolectric.buildActivity(SplashAct.class).setup();
        next(LoginAct.class);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresTokenAndOpensHome() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, PASSWORD);
        click(login, R.id.tv_login);
        next(MainAct.class);
        String token = AccountHelper.getToken(login, "");
        // The default is "", so a non-empty token proves log in stored one.
        assertFalse(token.isEmpty());
        assertEquals(1, AccountHelper.getBusId(login, -1));
        assertEquals(2, AccountHelper.getLoginType(login, -1));
        // The password is kept as its MD5 hash, not as typed.
        assertEquals(StringUtils.md5(PASSWORD), AccountHelper.getBusPwd(login, ""));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, "wrong-pass");
        click(login, R.id.tv_login);
        // The message comes back with the server's answer, so the test polls for it; the login
        // screen must stay open.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void shortPhoneIsRefusedByTheScreen() {
        // The phone field is left empty, so validation fails before any request is sent.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.edit_pwd, PASSWORD);
        click(login, R.id.tv_login);
        assertEquals("请正确填写11位手机号码", ShadowToast.getTextOfLatestToast());
        // Checked immediately with no waiting: the toast and the absence of any started activity
        // show the screen refuses the log in locally.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
