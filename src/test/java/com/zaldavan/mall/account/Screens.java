/*
 * Shared navigation steps for the account tests. open builds an activity through Robolectric's
 * full create, start and resume setup. follow takes the next intent queued on the application's
 * shadow, asserts which class it targets, and opens that class with the same intent. mineTab
 * launches the app and switches the bottom navigation to the Mine tab.
 */
package com.zaldavan.mall.account;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.zaldavan.mall.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Navigation helpers of the account tests. */
final class Screens {

    /**
     * No instances; the class only holds static helpers.
     */
    private Screens() {
    }

    /** Starts the activity the intent names, as Android would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next started activity (by any context), checked to be of the class, then opened. */
    static <T extends Activity> T follow(Class<T> cls) {
        // getNextStartedActivity removes the intent from one application-wide queue, so each
        // follow sees the next start, whichever context made it.
        Intent next = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Launches the app and opens the Mine tab (its data is requested, not awaited). */
    static MineFragment mineTab() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        // Launch queues starts of its own, and they are dropped here so the next follow sees only
        // what the test triggers.
        shadowOf(AppApplication.getInstance()).clearNextStartedActivities();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_setting);
        // The tab switch creates the fragment later, so the wait holds until both the field and
        // its view exist.
        waitFor(() -> main.mineFragment != null && main.mineFragment.getView() != null);
        return main.mineFragment;
    }
}
