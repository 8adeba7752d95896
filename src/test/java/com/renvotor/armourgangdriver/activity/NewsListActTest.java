/*
 * Drives the paged message list of NewsListAct against the server from TestSupport.server() after
 * signing in. The first page is expected to hold 10 items, and loading more appends the rest of
 * the notices table. A refresh reloads from the first page, and loading more after it must follow
 * the table's new size. The failed-load case is handed to TestSupport.loadMoreFailsOnceThenLoads.
 */
package com.renvotor.armourgangdriver.activity;

import static com.renvotor.armourgangdriver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.TestSupport;
import com.renvotor.armourgangdriver.adapter.NewsListAdapter;
import com.renvotor.armourgangdriver.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order messages. */
@RunWith(RobolectricTestRunner.class)
public class NewsListActTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn();
    }

    @Test
    public void messagesPageWithLoadMoreAndRefresh() {
        NewsListAct news = Robolectric.buildActivity(NewsListAct.class).setup().get();
        NewsListAdapter adapter = (NewsListAdapter) ((RecyclerView) news.findViewById(R.id.recycle_view)).getAdapter();
        SmartRefreshLayout refresh = news.findViewById(R.id.refresh_recycler);
        // Ten items make the first page; 13 after loading more is the whole notices table.
        waitUntil(() -> adapter.getItemCount() == 10);
        assertEquals("订单SN20261215002已完成，收入已到账", adapter.getItem(0).getNotice());
        assertEquals(View.GONE, news.findViewById(R.id.ll_noData).getVisibility());

        refresh.autoLoadmore();
        waitUntil(() -> adapter.getItemCount() == 13);
        assertEquals("您有一个新的维修订单：SN20261111001", adapter.getItem(12).getNotice());

        // With one notice gone from the server's table, the refresh must drop back to 10 items,
        // and loading more must then reach 12, which is 13 minus the removed one.
        server.table("notices").remove(0);  // SN20261201001, read elsewhere meanwhile
        refresh.autoRefresh();
        waitUntil(() -> adapter.getItemCount() == 10);
        refresh.autoLoadmore();
        waitUntil(() -> adapter.getItemCount() == 12);
    }

    @Test
    public void failedPullUpKeepsTheListAndAsksForTheSamePageAgain() {
        NewsListAct news = Robolectric.buildActivity(NewsListAct.class).setup().get();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) news.findViewById(R.id.recycle_view)).getAdapter();
        waitUntil(() -> adapter.getItemCount() == 10);
        // The full first page is waited for first, so the helper starts from a known count of 10.
        TestSupport.loadMoreFailsOnceThenLoads(server, news, 13);
    }
}
