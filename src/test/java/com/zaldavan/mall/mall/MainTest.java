/*
 * Covers what MainActivity does at start and across its tabs: the version prompt, the four bottom
 * tabs, the double Back exit, the connectivity receiver and the Home tab's links. Most tests
 * launch through Start.launch. networkLossWarns builds the launcher intent itself, so it can keep
 * the controller and destroy the activity. receivers asks the application's shadow which receivers
 * match the connectivity broadcast, so registering and unregistering can both be seen.
 */
package com.zaldavan.mall.mall;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.activity.ProductDetailActivity;
import com.zaldavan.mall.ui.activity.ProductListActivity;
import com.zaldavan.mall.ui.activity.ProductSearchActivity;
import com.zaldavan.mall.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and the mall's Home tab. */
public class MainTest extends AppTest {

    /** J2 a newer version on the server prompts an update and downloads it; the same version does not. */
    @Test
    public void updateCheckAtStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The apk URL points at an image on the test server; only the install intent's action and
        // type are checked.
        String apk = server().url() + "img/red.png";
        // Version 5 is newer than the app's version, so the check at start prompts.
        server().setVersion("5", apk);
        try {
            Start.launch();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        } finally {
            // The version goes back to 4 in finally, so later launches see no update even if this
            // launch failed.
            server().setVersion("4", apk);
        }
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现有新版本哦！请及时更新安装使用",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install intent is started only after the download, so the test waits for it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        MainActivity same = (MainActivity) Start.launch();
        waitFor(() -> texts(same.homeFragment.getView()).contains("野生百花蜂蜜 500g"));
        // After Home's goods load, a further 500 ms gives a late prompt time to appear.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        // Only the first launch's prompt was shown; the same version adds none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }

    /** J3 the four bottom tabs show their fragment in fl_content and hide the others. */
    @Test
    public void bottomTabsSwitch() throws Exception {
        login("13900010001");
        MainActivity main = (MainActivity) Start.launch();
        // navigation_read is the Team tab and navigation_news the Income tab; the loop ends on
        // Home.
        int[] tabs = {R.id.navigation_read, R.id.navigation_news, R.id.navigation_setting, R.id.navigation_home};
        for (int tab : tabs) {
            main.navView.findViewById(tab).performClick();
            waitFor(() -> true);
            assertEquals(tab, main.navView.getSelectedItemId());
        }
        assertTrue(main.homeFragment.isVisible());
        // Fragments are hidden rather than removed, so all four stay attached and only the
        // selected one is visible.
        assertTrue(main.teamFragment.isHidden() && main.incomeFragment.isHidden() && main.mineFragment.isHidden());
        main.navView.findViewById(R.id.navigation_news).performClick();
        waitFor(() -> true);
        assertTrue(main.incomeFragment.isVisible());
        assertTrue(main.homeFragment.isHidden() && main.teamFragment.isHidden() && main.mineFragment.isHidden());
    }

    /** J4 the first Back only warns; a second Back within 2 s closes every activity. */
    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        // A second open activity shows that the exit closes every activity, not only MainActivity.
        ProductSearchActivity other = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second Back comes well within 2 s of the first.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    /** J5 the network receiver lives with MainActivity and warns only when the network is gone. */
    @Test
    public void networkLossWarns() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        BroadcastReceiver receiver = controller.get().networkReceiver;
        // The receiver is registered while the activity is alive.
        assertTrue(receivers(app).contains(receiver));

        int toasts = ShadowToast.shownToastCount();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        // With a network present the broadcast raises no toast, so the count is unchanged.
        assertEquals(toasts, ShadowToast.shownToastCount());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the lost-network case.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        // Destroying the activity unregisters the receiver.
        assertFalse(receivers(app).contains(receiver));
    }

    /** J7 J8 J13 Home shows banners and goods; a row opens the detail, the search box and categories their screens. */
    @Test
    public void homeShowsGoodsAndOpensScreens() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        HomeFragment home = main.homeFragment;
        waitFor(() -> texts(home.getView()).contains("野生百花蜂蜜 500g"));
        // The banner holds three images.
        assertEquals(3, home.banner.getRealCount());

        RecyclerView grid = home.getView().findViewById(R.id.recyclerView);
        // The first grid cell is product 101, passed to the detail as intent_common_key.
        grid.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("intent_common_key"));

        home.getView().findViewById(R.id.tv_home_search).performClick();
        assertEquals(ProductSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View category = home.getView().findViewById(R.id.tv_home_cat_2);
        category.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        Bundle extras = list.getExtras();
        // A category passes its id under intent_common_key and its shown title under
        // intent_common_key1; tv_home_cat_2 carries id 2.
        assertEquals("2", extras.getString("intent_common_key"));
        assertEquals(((TextView) category).getText().toString(), extras.getString("intent_common_key1"));
    }

    private static List<BroadcastReceiver> receivers(Application app) {
        // Lists the receivers matching a connectivity broadcast, read from the application rather
        // than from the activity.
        return shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
