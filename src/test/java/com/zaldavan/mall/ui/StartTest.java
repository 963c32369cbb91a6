package com.zaldavan.mall.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 the app starts on MainActivity's Home tab, with no toast; J6 a crash is logged and relaunches MainActivity. */
public class StartTest extends AppTest {

    @Test
    public void startShowsHomeTab() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof MainActivity);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        HomeFragment home = ((MainActivity) activity).homeFragment;
        assertTrue(home.isVisible());
        waitFor(() -> texts(home.getView()).contains("野生百花蜂蜜 500g"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashRelaunchesMainActivity() {
        AppApplication app = AppApplication.getInstance();
        IllegalStateException crash = new IllegalStateException();
        app.crashHandler.uncaughtException(Thread.currentThread(), crash);
        assertTrue(ShadowLog.getLogsForTag("AppApplication").stream().anyMatch(l -> l.throwable == crash));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
