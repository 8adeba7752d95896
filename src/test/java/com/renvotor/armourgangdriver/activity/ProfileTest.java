/*
 * Covers the driver's profile screen UserInfoAct and the screens it leads to under Robolectric:
 * the avatar picker, the home address form, and the two-step phone change. ChangePhoneAct verifies
 * the current phone with an SMS code, then ChangePhone1Act binds a new one. setUp signs in and
 * keeps driver 1's server row, so tests can seed values before a screen opens and check what the
 * app saved afterwards. SMS codes are read from the server for the number they were sent to, and
 * refusals are checked through toasts and unchanged server values. find searches a window's view
 * tree for a labelled widget in the image picker.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.PHONE;
import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The profile and the change of the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * An 11-digit number different from the signed-in PHONE.
     */
    private static final String NEW_PHONE = "13900000002";
    private StandInServer server;
    private JsonObject driver;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn();
        // Driver 1's server row, edited before a screen opens and read back after a save.
        driver = server.find("drivers", "id", 1);
    }

    /** As MainAct's llUserInfo opens it. */
    private UserInfoAct openProfile() {
        // The realName extra is passed as MainAct passes it, yet profileShowsServerValues expects
        // the name from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoAct.class).putExtra("realName", "张师傅");
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class, intent).setup().get();
        // The home address shows once the profile request has answered, so every field is filled
        // before a test reads it.
        waitUntil(() -> text(info, R.id.tvHomeAddr).equals("黄山路100号"));
        return info;
    }

    @Test
    public void profileShowsServerValues() {
        driver.addProperty("real_name", "张建国");
        UserInfoAct info = openProfile();
        assertEquals("张建国", text(info, R.id.tv_real_name));
        assertEquals(PHONE, text(info, R.id.tv_phone));
    }

    @Test
    public void avatarIsChanged() throws IOException {
        // A 40×40 PNG is written to the public pictures folder so the image picker has one file
        // named me.png to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoAct info = openProfile();
        click(info, R.id.img_user_head);
        PhotoSelectorActivity picker = next(PhotoSelectorActivity.class);
        find(picker.getWindow().getDecorView(), CheckBox.class, "me.png").setChecked(true);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // The picker's result is handed back to the profile by hand, since Robolectric does not
        // deliver it.
        shadowOf(info).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        File tiny = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/tiny");
        // The profile writes the chosen picture as one file into DCIM/Camera/tiny. Its name is
        // 0IMG_, eight digits, an underscore, six digits and .jpg.
        waitUntil(() -> tiny.list() != null && tiny.list().length == 1);
        assertTrue(tiny.list()[0].matches("0IMG_\\d{8}_\\d{6}\\.jpg"));
        waitUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The driver's new head path must name a file the server received.
        assertNotNull(server.upload(driver.get("head").getAsString()));
    }

    @Test
    public void homeAddressIsSaved() {
        UserInfoAct info = openProfile();
        click(info, R.id.llHomeAddr);
        AddAddrOftenAct addr = next(AddAddrOftenAct.class);
        // The address form opens with the profile's city and district already filled in.
        assertEquals("合肥市", text(addr, R.id.tvCity));
        assertEquals("蜀山区", text(addr, R.id.tvArea));
        type(addr, R.id.editAddress, "长江西路8号");
        click(addr, R.id.tvSubmit);
        waitUntil(addr::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("长江西路8号", driver.get("detail_address").getAsString());
        // Saving stores the typed street and district code 340104 on the driver.
        assertEquals("340104", driver.get("district_code").getAsString());
    }

    @Test
    public void blankHomeAddressIsRefused() {
        // Opened without extras, so city and district are typed in here. The detailed address
        // stays empty.
        AddAddrOftenAct addr = Robolectric.buildActivity(AddAddrOftenAct.class).setup().get();
        type(addr, R.id.tvCity, "合肥市");
        type(addr, R.id.tvArea, "蜀山区");
        click(addr, R.id.tvSubmit);
        // The refusal toast is read right after the click without waiting, so the empty check
        // happens before any request.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boundPhoneIsChanged() {
        click(openProfile(), R.id.ll_change_phone);
        ChangePhone1Act change = next(ChangePhone1Act.class);
        type(change, R.id.edit_phone, NEW_PHONE);
        click(change, R.id.tv_get_code);
        waitUntil(() -> "获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.edit_code, server.smsCode(NEW_PHONE));
        click(change, R.id.tv_submit);
        // Changing the phone leads back to the login screen.
        next(LoginAct.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, driver.get("phone").getAsString());
        // The new number is also kept locally by AccountHelper, the empty string being the default
        // when none is stored.
        assertEquals(NEW_PHONE, AccountHelper.getBusPhone(change, ""));
    }

    @Test
    public void currentPhoneIsVerifiedFirst() {
        ChangePhoneAct verify = Robolectric.buildActivity(ChangePhoneAct.class).setup().get();
        assertEquals(PHONE, text(verify, R.id.tvPhone));
        click(verify, R.id.tv_get_code);
        // Waits until the server holds a code for the current phone, then types that code.
        waitUntil(() -> server.smsCode(PHONE) != null);
        type(verify, R.id.edit_code, server.smsCode(PHONE));
        click(verify, R.id.tv_submit);
        next(ChangePhone1Act.class);
    }

    @Test
    public void badNewPhoneOrCodeIsRefused() {
        ChangePhone1Act change = Robolectric.buildActivity(ChangePhone1Act.class).setup().get();
        // Seven digits are refused on the device. No code is sent, so the server holds none for
        // that number.
        type(change, R.id.edit_phone, "1390000");
        click(change, R.id.tv_get_code);
        assertEquals("请正确填写11位手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1390000"));

        type(change, R.id.edit_phone, NEW_PHONE);
        type(change, R.id.edit_code, "0000");
        click(change, R.id.tv_submit);
        // A wrong code is refused by the server, and the bound phone stays PHONE.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PHONE, driver.get("phone").getAsString());
    }

    /**
     * Depth-first search from view for the first view of type whose text equals label; returns
     * null when none matches. The cast to TextView means type must be TextView or a subclass, as
     * CheckBox is.
     */
    private static <T extends View> T find(View view, Class<T> type, String label) {
        if (type.isInstance(view) && ((TextView) view).getText().toString().equals(label)) {
            return type.cast(view);
        }
        // The loop runs only when view is a ViewGroup, so plain views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
