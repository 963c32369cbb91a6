/*
 * Checks the settings area: logout from the Mine tab, the about screen's version check, cache
 * clearing and agreement links, and two pages reached only through their static start methods. The
 * logout test relies on the session that login stores in the application's shared-preference
 * cache. It proves that cancel leaves the token while confirm empties it. The about test changes
 * the version the test server reports and restores it in a finally block, so later tests still see
 * the app as up to date. Tests that need no session open MineSetCoreActivity directly with an
 * empty intent.
 */
package com.zaldavan.mall.account;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.activity.LoginActivity;
import com.zaldavan.mall.ui.activity.MineBalanceActivity;
import com.zaldavan.mall.ui.activity.MineSetCoreAboutActivity;
import com.zaldavan.mall.ui.activity.MineSetCoreActivity;
import com.zaldavan.mall.ui.activity.MineSettingActivity;
import com.zaldavan.mall.ui.activity.ZcfwActivity;
import com.zaldavan.mall.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static com.zaldavan.mall.account.Screens.follow;
import static com.zaldavan.mall.account.Screens.mineTab;
import static com.zaldavan.mall.account.Screens.open;
import static com.zaldavan.mall.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, about, logout and the pages nothing opens (J32-J35, J39). Phones 13900020401-13900020499. */
public class SettingsTest extends AppTest {

    /** J32 J33 settings from the Mine tab; the logout popup's cancel keeps the session, confirm clears it
     *  and opens login, which closes the other screens. */
    @Test
    public void logoutClearsSessionAndClosesScreens() throws Exception {
        login("13900020401");
        MineFragment mine = mineTab();
        mine.rlProblem.performClick();
        MineSetCoreActivity settings = follow(MineSetCoreActivity.class);
        // The strings are collected from the whole window, and containsAll ignores their order.
        assertTrue(texts(settings.getWindow().getDecorView()).containsAll(List.of("设置", "关于我们", "退出登录")));

        settings.rlLoginOut.performClick();
        // The popup is not reachable through a field, so the dialog Robolectric recorded last is
        // taken.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(texts(popup.getWindow().getDecorView()).contains("确定退出登录吗？"));
        popup.findViewById(com.zaldavan.mall.R.id.tv_login_out_cancel).performClick();
        assertFalse(popup.isShowing());
        // Cancel only dismisses the popup; the stored token stays non-empty.
        assertFalse(AppApplication.getSpCache().getString("sp_token").isEmpty());

        settings.rlLoginOut.performClick();
        // Confirm is clicked on the popup captured earlier, so this expects the second click to
        // show that same dialog instance again.
        popup.findViewById(com.zaldavan.mall.R.id.tv_login_out_confirm).performClick();
        assertFalse(popup.isShowing());
        // Confirm clears both the saved token and the saved phone.
        assertEquals("", AppApplication.getSpCache().getString("sp_token"));
        assertEquals("", AppApplication.getSpCache().getString("sp_user_phone"));
        LoginActivity login = follow(LoginActivity.class);
        // The started login screen carries forceLogout. Starting it finishes both the settings
        // screen and the main activity behind the Mine tab, while login itself stays open.
        assertTrue(login.forceLogout);
        assertTrue(settings.isFinishing());
        assertTrue(mine.getActivity().isFinishing());
        assertFalse(login.isFinishing());
    }

    /** J34 J35 J21 about: the version, the update check (up to date, then a newer version), clearing the
     *  cache and the agreement links. */
    @Test
    public void aboutChecksVersionAndClearsCache() throws Exception {
        // No login is needed here; the settings screen is opened directly.
        MineSetCoreActivity settings = open(MineSetCoreActivity.class, new Intent());
        settings.rlAbout.performClick();
        MineSetCoreAboutActivity about = follow(MineSetCoreAboutActivity.class);
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(List.of("关于我们", "V1.0.3")));

        about.rlUpdate.performClick();
        // The update check goes over the network, so the test polls until the up-to-date toast
        // appears.
        waitFor(() -> "已是最新版本".equals(toast()));
        String apk = server().url() + "download/app.apk";
        // Reporting version 5 with a download url makes the next check find a newer build. The
        // finally block puts back version 4, which the first check treated as current.
        server().setVersion("5", apk);
        try {
            about.rlUpdate.performClick();
            // Waiting for an AlertDialog specifically skips any earlier dialog of another type.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .containsAll(List.of("发现新版本", "立即更新")));
        } finally {
            server().setVersion("4", apk);
        }

        // A real file in the cache directory shows that clearing deletes files there, not just
        // that the toast appears.
        File cached = new File(about.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        about.rlClear.performClick();
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());

        about.tvProtocol.performClick();
        // The agreement and privacy links open the same ZcfwActivity, told apart by type "1" and
        // "2".
        assertEquals("1", follow(ZcfwActivity.class).type);
        about.tvPrivate.performClick();
        assertEquals("2", follow(ZcfwActivity.class).type);
    }

    /** J39 the settings-detail and balance-detail pages, which nothing opens, through their own start. */
    @Test
    public void unjoinedPagesOpenThroughStart() {
        MineSetCoreActivity host = open(MineSetCoreActivity.class, new Intent());
        // The host only supplies the context for starting the page. Both start methods work with a
        // null second argument.
        MineSettingActivity.start(host, null);
        assertTrue(texts(follow(MineSettingActivity.class).getWindow().getDecorView()).contains("设置"));
        MineBalanceActivity.start(host, null);
        assertTrue(texts(follow(MineBalanceActivity.class).getWindow().getDecorView()).contains("余额明细"));
    }
}
