/*
 * Static helpers shared by the earnings and team tests, reaching the app through
 * BasePresenter.apiService and the application's Robolectric shadow. Navigation checks depend on
 * order: clearStarted drops earlier started-activity intents, so follow takes the one the next
 * click started. The seeding helpers call the server directly and block on each reply, so later
 * steps can see the data. They act as whichever user login last signed in.
 */
package com.zaldavan.mall.earn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.model.entity.OrderModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.api.ApiService;
import app.presenter.BasePresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the earnings and team tests. */
final class Earn {
    private Earn() {
    }

    static ApiService api() {
        return BasePresenter.apiService;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Forgets the activities started so far. */
    static void clearStarted() {
        shadowOf(AppApplication.getInstance()).clearNextStartedActivities();
    }

    /** The next activity started by anyone, checked to be of the class, then opened. */
    static <T extends Activity> T follow(Class<T> cls) {
        // Takes the next unread intent from the application's queue; calling clearStarted
        // beforehand keeps an earlier launch from being picked.
        Intent next = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The intent is passed on, so the activity sees the extras its caller put in.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** A pull-to-refresh as the user's gesture ends it: the layout's listener is called. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener is read from the private field and called directly, the way a finished pull
        // gesture would call it, after setRefreshing(true) puts the spinner in the state a real
        // pull leaves.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    /** Lets time pass on the main looper (animations, delayed posts). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Gives replies still on their way a moment to arrive. */
    static void settle() throws InterruptedException {
        // Gives replies on background threads real time to arrive, then lets the main looper run
        // the callbacks they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** n rewarded videos reported for the signed-in user, as the app's reward request does. */
    static void rewards(int n) {
        for (int i = 0; i < n; i++) {
            // Each getAd call counts as one rewarded video for the current session, and
            // blockingFirst waits until the server has answered.
            api().getAd("toutiao").blockingFirst();
        }
    }

    /**
     * Signs in parent, then a child with the parent's invite code who buys one honey (6.00 base
     * commission) which the server ships; the parent is signed in again at the end.
     */
    static LoginModel parentWithShippedOrder(String parent, String child) {
        LoginModel p = AppTest.login(parent);
        // The child signs up with the parent's invite code, which is what links the child's order
        // to the parent's commission.
        AppTest.login(child, p.getInvite_code());
        String order = order();
        AppTest.server().shipOrder(order);
        // Signs in as the parent again so that callers see the parent's earnings.
        return AppTest.login(parent);
    }

    /** The signed-in user orders good 101 to a new default address; returns the order id. */
    static String order() {
        api().addAddress("13900040000", "张三", "440000", "440100", "440106", "天河路1号", "1").blockingFirst();
        // Reads the list back and uses its first entry; a user who has just signed up holds only
        // the address added above.
        List<OrderModel.Default> list = api().getAddressList().blockingFirst().getData();
        // Orders one of good 101 to that address and returns the id the server gave, which
        // parentWithShippedOrder then ships.
        return api().createOrder("101", "1", list.get(0).getId(), "1").blockingFirst().getData().getOrder_id();
    }
}
