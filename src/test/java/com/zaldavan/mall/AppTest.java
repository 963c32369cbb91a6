/*
 * Base class for the Robolectric tests. It points the app at the replacement API server before any
 * application starts, resets the session before each test, and drains HTTP calls after each one.
 * waitFor is the one way these tests wait: it runs the main looper where replies arrive, then
 * checks a condition. login, texts and collect are helpers the subclasses build on: signing in
 * through the real API service, and reading visible screen text.
 */
package com.zaldavan.mall;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import apiserver.ApiServer;
import app.api.RetrofitClient;
import app.presenter.BasePresenter;
import app.util.LoginCache;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: points the API host at the replacement server before the application
 * starts, and waits for replies the way the app receives them (on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.PhoneApplication.class)
public abstract class AppTest {

    /** The app's own application on a host that has its external storage mounted, as a phone has. */
    public static class PhoneApplication extends AppApplication {
        @Override
        public void onCreate() {
            // Set before super.onCreate, so storage already reads as mounted during the app's own
            // startup.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            super.onCreate();
        }
    }

    @BeforeClass
    public static void pointAtServer() {
        // Set once per test class in @BeforeClass, which runs before Robolectric creates each
        // test's application.
        System.setProperty("api.host", ApiServer.get().url());
    }

    /**
     * Each test starts without a session, as the session store outlives the application, and
     * without a payment success left by another test.
     */
    @Before
    public void noSession() {
        LoginCache.clear();
        d.g0.b.b_2.setNextResultForTest(false);
    }

    /**
     * Replies still on their way are taken in by the test that asked for them, also those handed
     * to the main looper just after their call ended.
     */
    @After
    public void settleRequests() throws InterruptedException {
        // OkHttpClient.Builder passes its one Dispatcher to every client it builds, so this count
        // covers the calls of clients built from the same builder.
        Dispatcher dispatcher = RetrofitClient.getInstance().okHttpBuilder.build().dispatcher();
        // waitFor idles the main looper before each check, so the second pass after the pause
        // delivers replies posted meanwhile and waits for any call those replies start.
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        Thread.sleep(100);
        waitFor(() -> dispatcher.runningCallsCount() == 0);
    }

    public static ApiServer server() {
        return ApiServer.get();
    }

    /** Runs the main looper until the condition holds (replies arrive from RxJava's io threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 10-second deadline with about 20 ms between polls. Even a condition that is already true
        // idles the looper once, which Start.launch relies on.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked because the caller's condition loop declares no checked
                // exceptions.
                throw new RuntimeException(e);
            }
        }
        // An AssertionError fails the test after the deadline.
        fail("condition not met in time");
    }

    /** Signs a new user in through the app's own API and session, as LoginNextActivity does. */
    public static LoginModel login(String phone) {
        // An empty invite code signs up without an upline.
        return login(phone, "");
    }

    public static LoginModel login(String phone, String inviteCode) {
        // Must come first, so the server holds a code that codeFor can return on the next line.
        BasePresenter.apiService.getVerifyCode(phone).blockingFirst();
        LoginModel model = BasePresenter.apiService
                .login(1, phone, server().codeFor(phone), inviteCode).blockingFirst().getData();
        // Stored as the current session, so later API calls run as this user; a second login
        // replaces the first.
        LoginCache.saveLoginModel(model);
        return model;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and a parent's text comes before its children's (depth-first).
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
