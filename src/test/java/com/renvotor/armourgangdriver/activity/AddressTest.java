/*
 * Exercises the order's contact-address screen and the saved-address list against the cusAddresses
 * table. Each test is signed in, with location and contacts permissions granted and a fix that
 * resolves to CBC拓基广场. MapUserAct is filled from the history list, a place search, a chosen city
 * with a panned map, or the phone book through the PhoneBook provider. Submitting the address
 * screen when started directly saves addressType 1, while adding or editing from the list keeps 0.
 * The paging tests use addCopies to push seeded rows onto a second page, and remove the driver row
 * so that the server refuses one load.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.click;
import static com.renvotor.armourgangdriver.TestSupport.next;
import static com.renvotor.armourgangdriver.TestSupport.text;
import static com.renvotor.armourgangdriver.TestSupport.type;
import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static com.renvotor.armourgangdriver.TestSupport.returnResult;
import static com.renvotor.armourgangdriver.activity.MapTest.chooseCity;
import static com.renvotor.armourgangdriver.activity.MapTest.move;
import static com.renvotor.armourgangdriver.activity.MapTest.settle;
import static com.renvotor.armourgangdriver.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.adapter.AddrUsedAdapter;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The order contact address and saved addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Permissions are granted up front so the screens can locate and open the contact picker
        // without a prompt; contactPickerOpensWhenOnlyLocationIsDenied takes one of them back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        TestSupport.signIn();
        TestSupport.setLocation(31.856743, 117.171011);
    }

    @Test
    public void orderAddressPickedFromHistoryWithPhoneBookContactIsSaved() {
        MapUserAct act = start(MapUserAct.class, new Intent());
        // The address field shows the place found for the fix; waiting for it makes sure the
        // screen has located before the field is used.
        waitUntil(() -> text(act, R.id.tv_address1).equals("CBC拓基广场"));
        click(act, R.id.tv_address1);
        SelectLocationUserAct picker = next(SelectLocationUserAct.class);
        RecyclerView history = picker.findViewById(R.id.recycle_view);
        waitUntil(() -> "合肥南站".equals(rowText(history, 0, R.id.location_info)));
        // Picking a history row fills both the address and the contact name saved with that row.
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(act, picker);
        assertEquals("合肥南站", text(act, R.id.tv_address1));
        assertEquals("赵师傅", text(act, R.id.edit_name));

        // Registering PhoneBook under the contacts authority makes the screen's lookup of the
        // picked contact return its one row.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        click(act, R.id.tv_phone_name);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned URI is arbitrary, since PhoneBook answers every query with the same
        // contact.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7")));
        // The screen tidies the phone-book values: "陈 先生" loses its space, and "+86 137-1234-5678"
        // loses the country code, spaces and dashes, leaving 13712345678.
        assertEquals("陈先生", text(act, R.id.edit_name));
        assertEquals("13712345678", text(act, R.id.edit_phone));

        click(act, R.id.tv_submit_address);
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = server.find("cusAddresses", "id", 3);
        // The saved row carries the picked phone-book contact, not the history row's 赵师傅.
        assertEquals("陈先生", row.get("connectName").getAsString());
        assertEquals("13712345678", row.get("connectPhone").getAsString());
        assertEquals(1, row.get("addressType").getAsInt());
    }

    @Test
    public void contactPickerOpensWhenOnlyLocationIsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapUserAct act = start(MapUserAct.class, new Intent());
        // With location denied, tapping the contact field raises a permission request, which is
        // answered by hand below.
        click(act, R.id.tv_phone_name);
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        // the user allows the contacts and keeps location denied
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    }

    @Test
    public void orderAddressSearchedCityChosenAndMapPannedIsSaved() {
        MapUserAct act = start(MapUserAct.class, new Intent());
        waitUntil(() -> text(act, R.id.tv_address1).equals("CBC拓基广场"));
        click(act, R.id.tv_address1);
        SelectLocationUserAct picker = next(SelectLocationUserAct.class);
        type(picker, R.id.location_search, "合肥南");
        settle();
        type(picker, R.id.location_search, "无此地名"); // finds nothing: the rows shown stay
        settle();
        // Search results live in location_recycler, a list separate from the history's
        // recycle_view.
        RecyclerView found = picker.findViewById(R.id.location_recycler);
        assertEquals("合肥南站", rowText(found, 0, R.id.location_info));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(act, picker);
        assertEquals("合肥南站", text(act, R.id.tv_address1));

        click(act, R.id.tv_choose_address);
        // 上海市 is chosen, then the map is panned to Hefei. The city label switches back to 合肥市, so
        // the city follows the map position rather than the last choice.
        chooseCity(act, "上海市", "310100");
        settle(); // the lookup finds nothing and ends
        move(act, 31.88366, 117.315437);
        waitUntil(() -> text(act, R.id.tv_address1).equals("合肥站"));
        assertEquals("合肥市", text(act, R.id.tv_choose_address));
        click(act, R.id.tv_submit_address);
        waitUntil(act::isFinishing);
        JsonObject row = server.find("cusAddresses", "id", 4);
        assertEquals("合肥站", row.get("parkAddress").getAsString());
        assertEquals("340102", row.get("cityCode").getAsString()); // 瑶海区, where 合肥站 is
    }

    @Test
    public void contactChecksRefuseEmptyNameAndBadPhone() {
        MapUserAct act = start(MapUserAct.class, new Intent());
        waitUntil(() -> text(act, R.id.tv_address1).equals("CBC拓基广场"));
        // A name that is a single space counts as empty.
        type(act, R.id.edit_name, " ");
        click(act, R.id.tv_submit_address);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(act, R.id.edit_name, "陈先生");
        // Seven digits fail the phone check.
        type(act, R.id.edit_phone, "1371234");
        click(act, R.id.tv_submit_address);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        // The table still holds its three rows, so neither refused submission saved anything.
        assertEquals(3, server.table("cusAddresses").size());
    }

    @Test
    public void savedAddressesListedAddedAndEdited() {
        AddressListAct list = start(AddressListAct.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The two seeded rows load newest first: 包公园, then 合肥站.
        waitUntil(() -> "包公园".equals(rowText(rows, 0, R.id.tvAddrTitle)));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("合肥站", rowText(rows, 1, R.id.tvAddrTitle));

        click(list, R.id.same_right_title);
        MapUserAct add = next(MapUserAct.class);
        waitUntil(() -> text(add, R.id.tv_address1).equals("CBC拓基广场"));
        // Panning to 31.870532, 117.289434 resolves to 逍遥津公园.
        move(add, 31.870532, 117.289434);
        waitUntil(() -> text(add, R.id.tv_address1).equals("逍遥津公园"));
        type(add, R.id.edit_name, "孙女士");
        click(add, R.id.tv_submit_address);
        waitUntil(add::isFinishing);
        // After the add returns, the list reloads with the new row on top. Only the name was
        // typed, so the phone shown is the signed-in driver's PHONE, and the row is saved with
        // addressType 0.
        returnResult(list, add);
        waitUntil(() -> "逍遥津公园".equals(rowText(rows, 0, R.id.tvAddrTitle)));
        assertEquals("孙女士 " + TestSupport.PHONE, rowText(rows, 0, R.id.tvAddrName_Phone));
        assertEquals(0, server.find("cusAddresses", "id", 4).get("addressType").getAsInt());

        // Tapping a row opens the map screen filled in for editing that row.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        MapUserAct edit = next(MapUserAct.class);
        assertEquals("王主任", text(edit, R.id.edit_name));
        type(edit, R.id.edit_name, "王科长");
        click(edit, R.id.tv_submit_address);
        waitUntil(edit::isFinishing);
        returnResult(list, edit);
        // Editing updates the row in place: the count stays at three and row 2 keeps addressType
        // 0.
        waitUntil(() -> ("王科长 13900000003").equals(rowText(rows, 1, R.id.tvAddrName_Phone)));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(0, server.find("cusAddresses", "id", 2).get("addressType").getAsInt());
    }

    @Test
    public void savedAddressesMoreRefusedKeepsRowsAndIsAskedAgain() {
        // The ten copies of row 1 are newer than both seeded list rows, so the first page of ten
        // holds only copies.
        addCopies(server.find("cusAddresses", "id", 1));
        AddressListAct list = start(AddressListAct.class, new Intent());
        AddrUsedAdapter rows = (AddrUsedAdapter) ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter();
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_recycler);
        waitUntil(() -> rows.getItemCount() == 10);

        JsonObject driver = server.find("drivers", "id", 1);
        server.table("drivers").remove(driver); // the server refuses the next page
        refresh.autoLoadmore();
        // The refusal shows up as the server's "用户不存在" toast.
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh layout and its loaded rows stay visible instead of switching to the no-data
        // view.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ll_noData).getVisibility());

        server.table("drivers").add(driver);
        refresh.autoLoadmore();
        // The retry fetches the second page: 10 copies plus the 2 seeded rows give 12, and the
        // last is the older seeded 合肥站.
        waitUntil(() -> rows.getItemCount() == 12);
        assertEquals("合肥站", rows.getItem(11).getParkAddress());
    }

    @Test
    public void historyMoreRefusedKeepsRowsAndIsAskedAgain() {
        // The ten copies of row 3 fill the first history page of ten.
        addCopies(server.find("cusAddresses", "id", 3));
        MapUserAct act = start(MapUserAct.class, new Intent());
        click(act, R.id.tv_address1);
        SelectLocationUserAct picker = next(SelectLocationUserAct.class);
        RecyclerView history = picker.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = picker.findViewById(R.id.refresh_recycler);
        waitUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 10);

        JsonObject driver = server.find("drivers", "id", 1);
        server.table("drivers").remove(driver); // the server refuses the next page
        refresh.autoLoadmore();
        // settle gives the refused load time to end; no toast is checked on this screen.
        settle();
        assertEquals(View.VISIBLE, refresh.getVisibility());

        server.table("drivers").add(driver);
        refresh.autoLoadmore();
        // The retry brings seeded row 3 in as the eleventh row.
        waitUntil(() -> history.getAdapter().getItemCount() == 11);
    }

    /** Ten more rows like this one, newer than the seed's, so that its rows come on the second page. */
    private void addCopies(JsonObject row) {
        JsonArray all = server.table("cusAddresses");
        for (int i = 0; i < 10; i++) {
            // Gson's deepCopy keeps each copy independent of the original row and of the other
            // copies.
            JsonObject copy = row.deepCopy();
            // Ids from 100 up keep clear of the seeded ids, and each copy gets its own park
            // address so rows can be told apart.
            copy.addProperty("id", 100 + i);
            copy.addProperty("parkAddress", "停车场" + i);
            all.add(copy);
        }
    }

    /**
     * Returns null when no view holder is bound at that position yet. Callers comparing a literal
     * with equals then simply keep waiting instead of failing.
     */
    private static String rowText(RecyclerView rows, int position, int id) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The phone book: one contact, whatever the picked row. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever projection the screen asks for; MatrixCursor rejects a row
            // whose length differs from that projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"+86 137-1234-5678", "陈 先生"}); // NUMBER, DISPLAY_NAME as asked
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
