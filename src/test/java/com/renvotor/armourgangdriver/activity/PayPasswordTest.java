/*
 * Checks the pay and login password screens against the server's driver record with id 1. payPwd
 * builds PayPwdAct with the pwdType and payPwd extras: with 0 the screen offers to set a password,
 * and with 1 it leads to changing or resetting one. change drives that screen into ChangePwdAct
 * with the three password fields filled. submit clicks a button and waits for the toast the answer
 * produces, and stored pay passwords are compared with StringUtils.md5 of the typed text.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

/** Pay password set, changed and reset by SMS code; login password changed. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private StandInServer server;
    private JsonObject driver;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn();
        // Held for the whole test, and payPassword is read from it after each save, which relies
        // on the server changing this object in place.
        driver = server.find("drivers", "id", 1);
    }

    /** PayPwdAct as an opener would start it, with the extras it reads. */
    private static PayPwdAct payPwd(String pwdType, int payPwd) {
        // The intent names the component explicitly, so buildActivity starts PayPwdAct with
        // exactly these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPwdAct.class)
                .putExtra("pwdType", pwdType).putExtra("payPwd", payPwd);
        return Robolectric.buildActivity(PayPwdAct.class, intent).setup().get();
    }

    private static void submit(Activity screen, String toast) {
        submit(screen, R.id.tv_sure, toast);
    }

    private static void submit(Activity screen, int button, String toast) {
        click(screen, button);
        // Waiting on the exact toast text ties each step to its answer, and a different toast
        // keeps the wait from passing.
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ChangePwdAct change(String pwdType, String old, String pwd) {
        // With payPwd set to 1 a password counts as already set, so this button leads to
        // ChangePwdAct.
        click(payPwd(pwdType, 1), R.id.tv_setting_pay_pwd);
        ChangePwdAct change = next(ChangePwdAct.class);
        type(change, R.id.edit_pwd_old, old);
        type(change, R.id.edit_pwd_new, pwd);
        // The same new value goes into both new fields; payPasswordRefusals retypes the second one
        // when it wants a mismatch.
        type(change, R.id.edit_pwd_again, pwd);
        return change;
    }

    @Test
    public void payPasswordSetChangedAndResetBySmsCode() {
        PayPwdAct unset = payPwd("payPwd", 0);
        assertEquals("设置支付密码", text(unset, R.id.tv_setting_pay_pwd));
        click(unset, R.id.tv_setting_pay_pwd);
        SettingPwdAct setting = next(SettingPwdAct.class);
        assertEquals("设置支付密码", text(setting, R.id.same_top_title));
        type(setting, R.id.edit_pwd, "123456");
        type(setting, R.id.edit_pwd_again, "123456");
        submit(setting, "设置成功");
        // The stored value is compared with StringUtils.md5 of the typed digits, not the digits
        // themselves.
        assertEquals(StringUtils.md5("123456"), driver.get("payPassword").getAsString());

        submit(change("payPwd", "123456", "654321"), "修改成功");
        assertEquals(StringUtils.md5("654321"), driver.get("payPassword").getAsString());

        click(payPwd("payPwd", 1), R.id.tv_forget_pay_pwd);
        ForgetPayPwdAct forget = next(ForgetPayPwdAct.class);
        click(forget, R.id.tv_get_code);
        waitUntil(() -> "获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edit_id_card, "340104198801011234");
        type(forget, R.id.edit_pwd, "112233");
        // The code was requested just above, and smsCode reads back the one the server holds for
        // the account's phone, so the reset uses it.
        type(forget, R.id.edit_code, server.smsCode(TestSupport.PHONE));
        submit(forget, "重置成功");
        assertEquals(StringUtils.md5("112233"), driver.get("payPassword").getAsString());
        // The login password kept by AccountHelper must still equal StringUtils.md5 of the sign-in
        // password, showing the pay reset left it alone.
        assertEquals(StringUtils.md5(TestSupport.PASSWORD), AccountHelper.getBusPwd(forget, ""));
    }

    @Test
    public void loginPasswordChangedAndTheNewOneLogsIn() {
        ChangePwdAct change = change("loginPwd", TestSupport.PASSWORD, "newpass88");
        assertEquals("修改登录密码", text(change, R.id.same_top_title));
        submit(change, "修改成功");

        // A fresh LoginAct must refuse the old password and accept the new one, which then leads
        // to MainAct.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.edit_pwd, TestSupport.PASSWORD);
        submit(login, R.id.tv_login, "手机号或密码错误");
        type(login, R.id.edit_pwd, "newpass88");
        click(login, R.id.tv_login);
        next(MainAct.class);
    }

    @Test
    public void payPasswordRefusals() {
        // The stored pay password is set directly, so the wrong old-password case has a known
        // value to differ from.
        driver.addProperty("payPassword", StringUtils.md5("123456"));
        ChangePwdAct change = change("payPwd", "111111", "654321");
        type(change, R.id.edit_pwd_again, "654320");
        click(change, R.id.tv_sure);
        // This toast is read with no wait, so the mismatch must be caught on the click itself,
        // before any answer from the server.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_pwd_again, "654321");
        submit(change, "原支付密码错误");

        ForgetPayPwdAct forget = Robolectric.buildActivity(ForgetPayPwdAct.class).setup().get();
        type(forget, R.id.edit_id_card, "340104198801011234");
        type(forget, R.id.edit_pwd, "112233");
        // No code was requested in this test, so the one typed here is expected to be refused.
        type(forget, R.id.edit_code, "0000");
        submit(forget, "验证码错误");
        // After a refused code the screen must stay open, and the pay password set at the start
        // must be unchanged.
        assertFalse(forget.isFinishing());
        assertEquals(StringUtils.md5("123456"), driver.get("payPassword").getAsString());
    }
}
