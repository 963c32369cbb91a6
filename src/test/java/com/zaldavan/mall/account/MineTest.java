/*
 * Checks the Mine tab for a user with an upline: the data loaded from the server, pull-to-refresh,
 * copying the invite code, dialling the upline, the order-count dialog and the growth explanation.
 * Server-side changes are made through the API service directly, so only the app's refresh can
 * bring them to the screen. Each test uses its own phones.
 */
package com.zaldavan.mall.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.activity.IncomeDesActivity;
import com.zaldavan.mall.ui.activity.MineActivityActivity;
import com.zaldavan.mall.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.presenter.BasePresenter;

import static com.zaldavan.mall.account.Screens.follow;
import static com.zaldavan.mall.account.Screens.mineTab;
import static com.zaldavan.mall.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (J23-J27). Phones 13900020201-13900020299. */
public class MineTest extends AppTest {

    /** J23 J24 J25 J26 the tab shows the user's data from the server; pulling refreshes it; the invite
     *  code is copied (here and on the invite page), the upline called, the order count shown. */
    @Test
    public void mineTabShowsUserAndActs() throws Exception {
        // The first user's invite code is used to sign up the second, making the first the upline;
        // the second login stays as the session.
        String invite = login("13900020201").getInvite_code();
        String own = login("13900020202", invite).getInvite_code();
        // Made before the tab loads, so the counts asserted below include these three ad requests.
        for (int i = 0; i < 3; i++) {
            BasePresenter.apiService.getAd("toutiao").blockingFirst();
        }
        MineFragment mine = mineTab();
        // The user's own name is the signal that the server data has been drawn.
        waitFor(() -> texts(mine.getView()).contains("用户0202"));
        List<String> shown = texts(mine.getView());
        // shown.toString() is the failure message, so a failure lists every visible text.
        assertTrue(shown.toString(), shown.containsAll(List.of("今日剩余7次", "P0", "V1", "用户0201", "邀请码：" + own)));
        assertEquals(30f, mine.progress.mProgress, 0f);

        // Renamed on the server only, so the old name stays on screen until a refresh.
        BasePresenter.apiService.editUser("花蜜0202", "", "", "").blockingFirst();
        // SwipeRefreshLayout keeps its listener in a private field; calling onRefresh on it
        // directly does what a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mine.swipe)).onRefresh();
        waitFor(() -> texts(mine.getView()).contains("花蜜0202"));
        // The refresh also writes the new name into local storage.
        assertEquals("花蜜0202", AppApplication.getSpCache().getString("sp_name"));

        mine.tvNum.performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) mine.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(own, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The clipboard is emptied so the next check proves the invite page copied the code again.
        clip.setPrimaryClip(android.content.ClipData.newPlainText("text", ""));
        mine.rlInvite.performClick();
        follow(MineActivityActivity.class).tvCopyxopy.performClick();
        assertEquals(own, clip.getPrimaryClip().getItemAt(0).getText().toString());

        mine.tvCall.performClick();
        Intent dial = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the upline's phone from the first login.
        assertEquals("tel:13900020201", dial.getDataString());

        mine.tvUserLevel.performClick();
        // The dialog shows up only after its request returns, so the test waits rather than
        // reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("累积成单量", "0单")));
    }

    /** J27 the question mark opens the growth-level explanation sent with the user's data. */
    @Test
    public void growthLevelExplained() throws Exception {
        login("13900020203");
        MineFragment mine = mineTab();
        // Set once the user's data has arrived, and the explanation screen reads it.
        waitFor(() -> mine.growDescription != null);
        mine.ivWhat.performClick();
        IncomeDesActivity des = follow(IncomeDesActivity.class);
        waitFor(() -> des.tvDes.getText().toString().contains("每采蜜10次成长等级提升一级"));
        assertTrue(texts(des.getWindow().getDecorView()).contains("成长级别"));
    }
}
