/*
 * Tests utility classes directly, with no screen or login: the pausable countdown, DateUtil's
 * formats and relative times, NetworkUtils over shadowed connectivity and telephony services,
 * Chinese numerals, build.prop loading, and view animations. Timer tests mix real sleeps on the
 * test thread with idling the main looper, because the callbacks arrive as messages there. Each
 * test that changes global state, the default locale or the Android root directory field, restores
 * it in a finally block so later tests see the platform defaults.
 */
package com.zaldavan.mall.background;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import com.zaldavan.mall.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.NetworkUtils;
import app.util.AnimationUtil;
import app.util.BuildProp;
import app.util.ChineseNumber;
import app.util.DateUtil;
import timer.countdown.CountDownListener;
import timer.countdown.CountDownTimerWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The helpers without a caller: countdown, dates, network type, Chinese numbers, build.prop, animations. */
public class HelpersTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The real sleep lets wall-clock time pass for the timer. idle then runs every main-looper
     * message already due, which is how ticks reach the listener in this test.
     */
    private static void sleepIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J70 ticks and finish arrive on the building thread's Looper; pause holds the remaining time, resume goes on from it, reset starts over. */
    @Test
    public void countDownPauseResume() throws Exception {
        List<Long> ticks = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        int[] finished = {0};
        // Counts down 1500 ms with a tick every 50 ms.
        CountDownTimerWrapper timer = new CountDownTimerWrapper(1500, 50);
        timer.setOnCountDownTimerListener(new CountDownListener() {
            @Override
            public void onTick(long remainingTime) {
                ticks.add(remainingTime);
                threads.add(Thread.currentThread());
            }

            @Override
            public void onFinish() {
                finished[0]++;
                threads.add(Thread.currentThread());
            }
        });
        timer.start();
        // After about 200 ms of running, the remaining time at pause must lie strictly between 0
        // and 1500.
        sleepIdle(200);
        timer.pause();
        // The short wait after pause lets any tick posted before it run, so the count taken next
        // stays stable.
        sleepIdle(60);
        long paused = timer.getRemainingTime();
        assertTrue(paused < 1500 && paused > 0);
        int tickCount = ticks.size();
        sleepIdle(300);
        // Across 300 ms paused, neither the remaining time nor the tick count moves.
        assertEquals(paused, timer.getRemainingTime());
        assertEquals(tickCount, ticks.size());
        assertFalse(timer.isFinished());

        timer.resume();
        sleepIdle(150);
        assertTrue(timer.getRemainingTime() < paused);
        // waitFor polls until onFinish has run once; the remaining time then reads 0.
        waitFor(() -> finished[0] == 1);
        assertTrue(timer.isFinished());
        assertEquals(0, timer.getRemainingTime());
        // Every tick and the finish ran on the main looper's thread, the one that built the timer.
        for (Thread t : threads) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }

        // reset restores the full 1500 ms. finish right after start ends the run at once and fires
        // onFinish a second time.
        timer.reset();
        assertEquals(1500, timer.getRemainingTime());
        timer.start();
        timer.finish();
        waitFor(() -> finished[0] == 2);
        assertTrue(timer.isFinished());
    }

    /** J71 dates from epoch seconds in the list rows' formats; timeAgo takes milliseconds; a ratio to one decimal. */
    @Test
    public void dateFormats() throws Exception {
        // The month is passed as 3 for March, since the output shows 03. Dividing by 1000 turns
        // milliseconds into the epoch seconds the formatters take.
        long seconds = DateUtil.newCalendar(2021, 3, 5, 8, 9, 10).getTimeInMillis() / 1000;
        assertEquals("2021-03-05 08:09:10", DateUtil.formatDateTime(seconds));
        assertEquals("03月05日", DateUtil.formatChineseMonthDay(seconds));
        assertEquals("2021年03月05日 08:09:10", DateUtil.formatChineseDateTime(seconds));
        assertEquals("03-05 08:09:10", DateUtil.formatMonthDayTime(seconds));
        assertEquals("2021-03-05", DateUtil.formatSeconds(seconds, DateUtil.DATE_PATTERN));
        // DATE_TIME_PATTERN stops at minutes, so 08:09:10 shows as 08:09. A zero seconds value
        // gives an empty string rather than an epoch date.
        assertEquals("2021-03-05 08:09", DateUtil.formatSecondsOrEmpty((int) seconds, DateUtil.DATE_TIME_PATTERN));
        assertEquals("", DateUtil.formatSecondsOrEmpty(0, DateUtil.DATE_PATTERN));
        // The month and day strings are padded, so "1" and "5" become 01 and 05.
        assertEquals("2021-01-05", DateUtil.formatDate("2021", "1", "5"));
        Locale locale = Locale.getDefault();
        // GERMANY formats numbers with a decimal comma. The rounding of 35.58 to 35.6 must hold
        // under such a default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(35.6f, DateUtil.roundOneDecimal(35.58f), 0f);
        } finally {
            Locale.setDefault(locale);
        }
        // Adding -4 days to March 5 gives March 1 with the time of day kept.
        // DATE_TIME_SECONDS_PATTERN keeps the seconds.
        assertEquals("2021-03-01 08:09:10", DateUtil.formatWithPattern(
                DateUtil.addDays(DateUtil.dateFromSeconds((int) seconds), -4), DateUtil.DATE_TIME_SECONDS_PATTERN));

        long now = System.currentTimeMillis();
        // timeAgo takes milliseconds. 30 s ago reads 刚刚, 5 minutes and 3 hours read as counts in
        // their own unit, and 49 hours, past two full days, reads 2天前.
        assertEquals("刚刚", DateUtil.timeAgo(now - 30 * 1000));
        assertEquals("5分钟前", DateUtil.timeAgo(now - 5 * 60 * 1000));
        assertEquals("3小时前", DateUtil.timeAgo(now - 3 * 3600 * 1000));
        assertEquals("2天前", DateUtil.timeAgo(now - 49L * 3600 * 1000));

        Calendar today = Calendar.getInstance();
        // getCompactDate is today's date as year, month and day digits. Calendar months start at
        // 0, hence the +1.
        assertEquals(String.format("%04d%02d%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)), DateUtil.getCompactDate());
    }

    /** An active network as the platform reports it, with its type name. */
    private static NetworkInfo network(int type, String typeName, int subtype, NetworkInfo.State state) {
        // Robolectric's factory also takes a detailed state: CONNECTED maps to CONNECTED and any
        // other state to CONNECTING. The true argument marks the network available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING, type, subtype, true, state);
        // The factory takes no type name, so mTypeName is written by reflection.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    /** J72 network type names from the active network; a local address that is not loopback. */
    @Test
    public void networkTypeNames() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI", 0, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", NetworkUtils.getNetworkTypeName(app));
        assertTrue(NetworkUtils.isWifi(app));

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE",
                TelephonyManager.NETWORK_TYPE_LTE, NetworkInfo.State.CONNECTED));
        // For a mobile network the name follows the telephony network type: LTE gives 3g and EDGE
        // gives 2g.
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("3g", NetworkUtils.getNetworkTypeName(app));
        assertTrue(NetworkUtils.isLte(app));
        assertTrue(NetworkUtils.isMobile(app));
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals("2g", NetworkUtils.getNetworkTypeName(app));

        // A WIFI network still CONNECTING counts as available but not connected, and its name is
        // disconnect.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI", 0, NetworkInfo.State.CONNECTING));
        assertEquals("disconnect", NetworkUtils.getNetworkTypeName(app));
        assertTrue(NetworkUtils.isNetworkAvailable(app));
        assertFalse(NetworkUtils.isNetworkConnected(app));

        // With no active network, the type is -1 and the name is disconnect.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("disconnect", NetworkUtils.getNetworkTypeName(app));
        assertEquals(-1, NetworkUtils.getActiveNetworkType(app));
        assertFalse(NetworkUtils.isWifi(app));

        // The only check is that the address is not the loopback 127.0.0.1.
        String ip = NetworkUtils.getLocalIpAddress();
        assertNotEquals("127.0.0.1", ip);
    }

    /** J74 numbers in Chinese: 十 without a leading 一, zeros once, 万 and 亿 sections. */
    @Test
    public void chineseNumbers() {
        // toChinese drops a 一 before 十 where it would lead, so 15 is 十五 and 100001 is 十万零一.
        // toChineseText(15, false) keeps it.
        assertEquals("零", ChineseNumber.toChinese(0));
        assertEquals("十五", ChineseNumber.toChinese(15));
        assertEquals("一十五", ChineseNumber.toChineseText(15, false));
        // A run of zeros inside a number reads as a single 零: 101 is 一百零一, 1010 is 一千零一十, and
        // 20304050 gets one 零 in each four-digit section.
        assertEquals("一百零一", ChineseNumber.toChinese(101));
        assertEquals("一千零一十", ChineseNumber.toChinese(1010));
        assertEquals("十万零一", ChineseNumber.toChinese(100001));
        // 100010000 splits into the sections 1, 0001 and 0000. The empty low section writes
        // nothing, and the gap before 一万 writes one 零.
        assertEquals("一亿零一万", ChineseNumber.toChinese(100010000));
        assertEquals("二千零三十万四千零五十", ChineseNumber.toChinese(20304050));
        assertEquals("一亿二千三百四十五万六千七百八十九", ChineseNumber.toChinese(123456789));
        // 10^12 reads 一万亿; 10^13, one digit longer, returns an empty string.
        assertEquals("一万亿", ChineseNumber.toChinese(1000000000000L));
        assertEquals("一万亿零一千二百三十四", ChineseNumber.toChinese(1000000001234L));
        assertEquals("", ChineseNumber.toChinese(10000000000000L));
    }

    /** J75 build.prop from the system root directory; no file is an IOException. */
    @Test
    public void buildProp() throws Exception {
        File root = Files.createTempDirectory("tbg-system").toFile();
        File saved = Environment.getRootDirectory();
        // The saved root is restored through the same static field, and pointing that field at a
        // temp directory lets the test decide whether build.prop exists.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", root);
        try {
            try {
                BuildProp.load();
                // Reaching this line means load returned for a missing file without an
                // IOException, so the test fails.
                throw new AssertionError("no build.prop");
            } catch (java.io.IOException expected) {
                // no file
            }
            Files.write(new File(root, "build.prop").toPath(),
                    "ro.product.model=TBG-1\nro.build.version.sdk=35\n".getBytes());
            BuildProp prop = BuildProp.load();
            assertEquals("TBG-1", prop.getProperty("ro.product.model"));
            assertEquals("none", prop.getProperty("ro.none", "none"));
            assertEquals(2, prop.count());
        } finally {
            ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", saved);
        }
    }

    /** J76 fade in shows, fade out hides, cross fade swaps, circular reveal reports start and end. */
    @Test
    public void animations() {
        // A plain platform Activity gives the views a window, so AnimationUtil animates attached
        // views.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View a = new View(parent.getContext());
        View b = new View(parent.getContext());
        parent.addView(a, 100, 100);
        parent.addView(b, 100, 100);
        // a starts GONE and b starts visible. After crossFade, a is visible at full alpha and b is
        // GONE.
        a.setVisibility(View.GONE);
        AnimationUtil.crossFade(a, b);
        // Advancing the main looper's clock by 500 ms runs the animators to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, a.getVisibility());
        assertEquals(1f, a.getAlpha(), 0.001f);
        assertEquals(View.GONE, b.getVisibility());

        List<String> events = new ArrayList<>();
        b.setVisibility(View.INVISIBLE);
        // circularReveal makes the invisible view visible and reports start, then end, with no
        // cancel.
        AnimationUtil.circularReveal(b, new AnimationUtil.AnimationListener() {
            @Override
            public boolean onAnimationStart(View view) {
                return events.add("start");
            }

            @Override
            public boolean onAnimationEnd(View view) {
                return events.add("end");
            }

            @Override
            public boolean onAnimationCancel(View view) {
                return events.add("cancel");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals("[start, end]", events.toString());

        AnimationUtil.slidOutBottom(a);
        // slidOutBottom sets a view Animation, which is present on the view at once, so the test
        // only checks that it exists without running it.
        assertTrue(a.getAnimation() != null);
    }
}
