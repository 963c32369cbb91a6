/*
 * Checks the Team tab's three member lists against a team built on the test server by logging
 * users in with invite codes. teamTab launches the app and switches to the tab. tab clicks a tab
 * title and returns its TeamPushFragment once the page is resumed, has an adapter and settle has
 * run. The paging checks rely on a first page of 20 and on the direct list being ordered newest
 * first, so the earliest invitee only appears on page two.
 */
package com.zaldavan.mall.earn;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.fragment.TeamFragment;
import com.zaldavan.mall.ui.fragment.TeamPushFragment;

import org.junit.Test;

import static com.zaldavan.mall.earn.Earn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Team tab: three member lists with paging and the empty view, and calling a member. */
public class TeamTest extends AppTest {

    static TeamFragment teamTab() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.navigation_read).performClick();
        waitFor(() -> main.teamFragment != null && main.teamFragment.isVisible());
        return main.teamFragment;
    }

    /** Clicks the tab's title and waits until its list has answered. */
    static TeamPushFragment tab(TeamFragment team, int index) throws InterruptedException {
        // Indexes 0, 1 and 2 are the pending, direct and indirect tabs; team.fragments uses the
        // same order as the tab titles.
        team.tabLayout.getChildAt(index).performClick();
        TeamPushFragment page = (TeamPushFragment) team.fragments.get(index);
        waitFor(() -> page.isResumed() && page.adapter != null);
        settle();
        return page;
    }

    /** J58 J59 21 invitees (one has ordered) and one indirect: pending, paged direct and indirect lists, paged again
     *  after a pull-to-refresh, retried after a failed page; a call. */
    @Test
    public void teamListsPageAndCall() throws Exception {
        LoginModel boss = login("13900040400");
        LoginModel first = login("13900040401", boss.getInvite_code());
        // The first invitee places an order, which makes them the only direct member with an order
        // count.
        order();
        // Invited by the first invitee, this user is indirect to the boss.
        login("13900040499", first.getInvite_code());
        for (int i = 2; i <= 21; i++) {
            // %02d pads the counter, so i = 2 gives 13900040402 and i = 21 gives 13900040421.
            login(String.format("139000404%02d", i), boss.getInvite_code());
        }
        // The last login above was an invitee's, so the boss logs in again and the tab is read as
        // the boss.
        login("13900040400");
        TeamFragment team = teamTab();
        assertEquals("直推待激活", ((TextView) team.tabLayout.getChildAt(0)).getText().toString());

        TeamPushFragment pending = tab(team, 0);
        // The 20 invitees without an order are pending, which also fills exactly one page.
        waitFor(() -> pending.teamList.size() == 20);
        TeamPushFragment direct = tab(team, 1);
        waitFor(() -> direct.teamList.size() == 20);
        // Newest first: invitee 21 heads page one, and the first invitee is row 21, reached only
        // by loading page two.
        assertEquals("13900040421", direct.teamList.get(0).getPhone());
        direct.recyclerView.scrollToPosition(20);
        waitFor(() -> direct.teamList.size() == 21);
        assertEquals("13900040401", direct.teamList.get(20).getPhone());
        assertEquals("1", direct.teamList.get(20).getOrder_count());
        // Asking for a page after the last one must end the list without adding rows.
        direct.loadMoreModule.loadMoreToLoading();
        waitFor(() -> direct.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(21, direct.teamList.size());
        // after the pull, a failed page shows the retry footer, and the retry asks for that page again
        server().failNext("api/team/direct", "2");
        // The pull resets paging to page one, so the list drops back to 20 before the failing page
        // 2 is requested.
        pull(direct.swipe);
        waitFor(() -> direct.teamList.size() == 20);
        direct.recyclerView.scrollToPosition(20);
        waitFor(() -> direct.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.Fail);
        direct.loadMoreModule.loadMoreToLoading();
        waitFor(() -> direct.teamList.size() == 21);

        TeamPushFragment indirect = tab(team, 2);
        waitFor(() -> indirect.teamList.size() == 1);
        RecyclerView list = indirect.recyclerView;
        // A row's holder exists only after layout, so the test waits for it before reading its
        // views.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The indirect row names the user by the last four digits of the phone and shows level V1.
        assertTrue(texts(row).contains("用户0499"));
        assertTrue(texts(row).contains("V1"));
        // Clearing earlier started intents makes the next one read the dial intent from the phone
        // tap.
        clearStarted();
        row.findViewById(R.id.tv_user_phone).performClick();
        Intent dial = shadowOf(team.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900040499", dial.getDataString());
    }

    /** J58 a user without a team sees the empty view on each tab. */
    @Test
    public void emptyTeamShowsEmptyView() throws Exception {
        login("13900040450");
        TeamFragment team = teamTab();
        for (int i = 0; i < 3; i++) {
            TeamPushFragment page = tab(team, i);
            assertTrue(page.teamList.isEmpty());
            // An empty list shows the adapter's empty view text, not just no rows.
            assertTrue(texts(page.recyclerView).contains("暂无数据"));
        }
    }
}
