/*
 * Drives the account screens through registration with ID photos, the city, district and scope
 * pickers, and resetting a forgotten password. Each test types and taps through real activities
 * and passes results between them with returnResult. It then checks both what the screens show
 * (toasts, field texts, whether a screen is finishing) and the rows the server holds, which it
 * reads and edits directly. fillForm and uploadPhoto are shared steps of the registration path.
 * fillForm leaves the phone field alone, so callers type NEW_PHONE before calling it.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.PASSWORD;
import static com.renvotor.armourgangdriver.TestSupport.PHONE;
import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.find;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.returnResult;
import static com.renvotor.armourgangdriver.TestSupport.tap;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Registering, the city and district picker, the business scope and the forgotten login password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Kept apart from TestSupport.PHONE, which belongs to an existing driver, so the new driver's
     * row can be found by phone without matching that one.
     */
    private static final String NEW_PHONE = "13900000002";
    /**
     * Set anew in setUp for each test; tests read and change its tables to check what the screens
     * sent and to arrange refusals.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void registerWithIdPhotosThenLogIn() throws Exception {
        // uploadPhoto taps these two file names in the image picker, so two small JPEGs are
        // written to the public pictures folder before any screen starts.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"id_front.jpg", "id_back.jpg"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, name));
        }
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login, R.id.tv_register);
        RegisterAct register = next(RegisterAct.class);
        type(register, R.id.editPhone, NEW_PHONE);
        click(register, R.id.tv_get_code);
        waitUntil(() -> "获取成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server only after the success toast shows the request was
        // answered; reading it earlier could return nothing.
        fillForm(register, server.smsCode(NEW_PHONE));
        // The uploads get the paths 1.jpg and 2.jpg in the order they happen, front then back, and
        // the driver row stores them joined by a comma.
        uploadPhoto(register, R.id.img_id_card1, "id_front.jpg", "/upload/1.jpg");
        uploadPhoto(register, R.id.img_id_card2, "id_back.jpg", "/upload/2.jpg");
        click(register, R.id.checkbox);
        click(register, R.id.tvRegister);
        // The register screen closes itself once the server accepts the registration, which is
        // what this wait detects.
        waitUntil(register::isFinishing);

        JsonObject driver = server.find("drivers", "phone", NEW_PHONE);
        assertEquals("/upload/1.jpg,/upload/2.jpg", driver.get("id_img").getAsString());
        // The picks made in fillForm arrive as the 合肥市 city code 340100, the district name, and
        // the service ids 1 and 2 for 发动机 and 液压系统, joined by a comma.
        assertEquals("340100", driver.get("city_code").getAsString());
        assertEquals("蜀山区", driver.get("district").getAsString());
        assertEquals("1,2", driver.get("service_types").getAsString());
        // Handing the register screen's result to the login screen is what fills its phone field
        // with NEW_PHONE.
        returnResult(login, register);
        assertEquals(NEW_PHONE, text(login, R.id.edit_phone));
        click(login, R.id.tv_login);
        next(MainAct.class);
    }

    @Test
    public void missingIdPhotosAreRefusedByTheServer() {
        // Started directly, with no photos picked; the screen lets the form through, and the
        // refusal toast comes from the server's answer, hence the wait.
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(register, R.id.editPhone, NEW_PHONE);
        fillForm(register, "1234");
        click(register, R.id.checkbox);
        click(register, R.id.tvRegister);
        waitUntil(() -> "请上传身份证正反面照片".equals(ShadowToast.getTextOfLatestToast()));
        // No driver row is created, and the screen stays open for another try.
        assertNull(server.find("drivers", "phone", NEW_PHONE));
        assertFalse(register.isFinishing());
    }

    @Test
    public void shortPhoneIsRefusedByTheScreen() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        // Seven digits fail the screen's own length check, so the toast is asserted without
        // waiting and no code request reaches the server.
        type(register, R.id.editPhone, "1390000");
        click(register, R.id.tv_get_code);
        assertEquals("请正确输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1390000"));
    }

    @Test
    public void cityIndexAndSearchPickReturnToCaller() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        click(register, R.id.tvCity);
        CityListActivity city = next(CityListActivity.class);
        // The indexable layout's first child holds the rows: four letter headers, each followed by
        // its one city, eight in all, in initial order B, H, N, W.
        ViewGroup list = (ViewGroup) ((ViewGroup) city.findViewById(R.id.indexableLayout)).getChildAt(0);
        waitUntil(() -> list.getChildCount() == 8);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("B", "北京市", "H", "合肥市", "N", "南京市", "W", "芜湖市"), rows);

        ((SearchView) city.findViewById(R.id.searchview)).setQuery("wuhu", false);
        View results = city.getSupportFragmentManager().findFragmentById(R.id.search_fragment).getView();
        waitUntil(() -> find(results, "芜湖市") != null);
        tap(results, "芜湖市");
        assertEquals("芜湖市", text(register, R.id.tvCity));
        assertTrue(city.isFinishing());
    }

    @Test
    public void scopeSelectAllAndNothingSelected() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        click(register, R.id.tvScope);
        BusinessScopeAct scope = next(BusinessScopeAct.class);
        ViewGroup list = scope.findViewById(R.id.business_scope_recycler);
        // Waiting for both rows first means the list has loaded, so the absence check on 起重机维修
        // cannot pass merely because the list is still empty.
        waitUntil(() -> list.getChildCount() == 2);
        assertNull(find(list, "起重机维修"));
        // Confirming with nothing selected is refused on the spot with a toast, and the screen
        // stays open.
        click(scope, R.id.same_right_title);
        assertEquals("您需要选择经营范围", ShadowToast.getTextOfLatestToast());

        // One click on the second row's select icon brings in two services at once.
        list.getChildAt(1).findViewById(R.id.scope_select_icon).performClick();
        click(scope, R.id.same_right_title);
        returnResult(register, scope);
        // Each selected name is followed by two spaces, so two services give "变速箱  轮胎  ", trailing
        // spaces included.
        assertEquals("变速箱  轮胎  ", text(register, R.id.tvScope));
    }

    @Test
    public void scopeWithoutCodesAsksServerForLocatedProvince() {
        // Started without codes from a caller, the scope screen locates the device; the fix 31.85,
        // 117.26 is the one used below for 合肥市, and its list includes 挖掘机维修.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.setLocation(31.85, 117.26);
        BusinessScopeAct scope = Robolectric.buildActivity(BusinessScopeAct.class).setup().get();
        ViewGroup list = scope.findViewById(R.id.business_scope_recycler);
        waitUntil(() -> list.getChildCount() == 2 && find(list, "挖掘机维修") != null);
    }

    @Test
    public void scopeLocatedOutsideTheServersCitiesOrWithoutAreaCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fix at 45.0, 90.0 matches none of the server's cities, and the screen reports this
        // with the location-failure toast.
        TestSupport.setLocation(45.0, 90.0);
        Robolectric.buildActivity(BusinessScopeAct.class).setup();
        waitUntil(() -> "定位失败,请打开定位权限!".equals(ShadowToast.getTextOfLatestToast()));

        // With the 合肥市 row removed, the same Hefei fix finds no area code in the cities table, yet
        // the list still loads the same two rows.
        server.table("cities").remove(server.find("cities", "city_name", "合肥市"));
        TestSupport.setLocation(31.85, 117.26);
        BusinessScopeAct scope = Robolectric.buildActivity(BusinessScopeAct.class).setup().get();
        ViewGroup list = scope.findViewById(R.id.business_scope_recycler);
        waitUntil(() -> list.getChildCount() == 2 && find(list, "挖掘机维修") != null);
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdAct forget = next(ForgetPwdAct.class);
        type(forget, R.id.edit_phone, PHONE);
        click(forget, R.id.tv_get_code);
        // This screen's success toast text differs from the one on the registration screen.
        waitUntil(() -> "获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edit_code, server.smsCode(PHONE));
        type(forget, R.id.edit_pwd, "newpass88");
        type(forget, R.id.edit_pwd_again, "newpass88");
        click(forget, R.id.tv_sure);
        waitUntil(forget::isFinishing);
        // The server stores the password as typed, while the app saves its MD5 hash, read back
        // through AccountHelper.getBusPwd.
        assertEquals("newpass88", server.find("drivers", "phone", PHONE).get("password").getAsString());
        assertEquals(StringUtils.md5("newpass88"), AccountHelper.getBusPwd(forget, ""));

        // Only the password is typed on the fresh login screen, so login succeeding shows the
        // phone field came pre-filled with the saved account.
        LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(again, R.id.edit_pwd, "newpass88");
        click(again, R.id.tv_login);
        next(MainAct.class);
    }

    @Test
    public void resetRefusesMismatchAndWrongCode() {
        ForgetPwdAct forget = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        type(forget, R.id.edit_phone, PHONE);
        type(forget, R.id.edit_code, "1234");
        type(forget, R.id.edit_pwd, "newpass88");
        type(forget, R.id.edit_pwd_again, "newpass89");
        click(forget, R.id.tv_sure);
        // The mismatch check runs before any request, so its toast is asserted at once.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // With matching passwords the request goes out, the server rejects code 1234, and the
        // stored password remains PASSWORD.
        type(forget, R.id.edit_pwd_again, "newpass88");
        click(forget, R.id.tv_sure);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PASSWORD, server.find("drivers", "phone", PHONE).get("password").getAsString());
    }

    @Test
    public void codeCountdownStopsWhenTheResetScreenCloses() {
        ActivityController<ForgetPwdAct> controller = Robolectric.buildActivity(ForgetPwdAct.class).setup();
        type(controller.get(), R.id.edit_phone, PHONE);
        click(controller.get(), R.id.tv_get_code);
        waitUntil(() -> "获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The screen is destroyed while the code countdown is running.
        controller.pause().stop().destroy();
        // The label is read after the destroy; five seconds of main-looper time must leave it
        // unchanged, showing the timer no longer updates it.
        String shown = text(controller.get(), R.id.tv_get_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, text(controller.get(), R.id.tv_get_code));
    }

    /** Fills the text fields, and picks 合肥市, 蜀山区 and two services through the pickers. */
    private static void fillForm(RegisterAct register, String code) {
        type(register, R.id.editCode, code);
        type(register, R.id.editPwd, "pass1234");
        type(register, R.id.editHomeAddress, "长江西路1号");
        type(register, R.id.editName, "李师傅");
        type(register, R.id.editIdCard, "340104199001011234");
        // The city is picked before the district, and the district list opened next is expected to
        // hold 蜀山区, a district of 合肥市.
        click(register, R.id.tvCity);
        CityListActivity city = next(CityListActivity.class);
        waitUntil(() -> find(city.findViewById(R.id.indexableLayout), "合肥市") != null);
        tap(city.findViewById(R.id.indexableLayout), "合肥市");
        click(register, R.id.tvArea);
        CityListActivity area = next(CityListActivity.class);
        waitUntil(() -> find(area.findViewById(R.id.mRecyclerView), "蜀山区") != null);
        tap(area.findViewById(R.id.mRecyclerView), "蜀山区");
        assertEquals("蜀山区", text(register, R.id.tvArea));
        click(register, R.id.tvScope);
        BusinessScopeAct scope = next(BusinessScopeAct.class);
        // Waiting for 液压系统 ensures the scope list is loaded before both services are tapped.
        waitUntil(() -> find(scope.findViewById(R.id.business_scope_recycler), "液压系统") != null);
        tap(scope.findViewById(R.id.business_scope_recycler), "发动机");
        tap(scope.findViewById(R.id.business_scope_recycler), "液压系统");
        click(scope, R.id.same_right_title);
        // Returning the scope result fills the register form's scope field before the caller goes
        // on.
        returnResult(register, scope);
    }

    /** Picks the picture through the image picker and waits until its upload is answered. */
    private void uploadPhoto(RegisterAct register, int imageId, String file, String uploadPath) {
        click(register, imageId);
        PhotoSelectorActivity picker = next(PhotoSelectorActivity.class);
        View root = picker.findViewById(android.R.id.content);
        tap(root, file);
        tap(root, "确定");
        returnResult(register, picker);
        // Both the upload reaching the server and the loading dialog closing are awaited, so the
        // next step never taps while a dialog is showing.
        waitUntil(() -> server.upload(uploadPath) != null && !ShadowDialog.getLatestDialog().isShowing());
    }
}
