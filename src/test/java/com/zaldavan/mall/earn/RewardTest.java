/*
 * Drives the 采蜜 reward flow through MainActivity and checks the results against the server's own
 * data through api(). start builds the launcher activity and returns its controller, so a test can
 * pause and resume it; that return is when a pending red packet opens. tap waits out the
 * repeated-tap guard before clicking. Each test logs in a different phone number, and rewards(n)
 * spends tries in advance, so a tap lands on a known reward count.
 */
package com.zaldavan.mall.earn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static com.zaldavan.mall.earn.Earn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 采蜜 reward video from the fab and the Mine tab, and the red packet it may grant. */
public class RewardTest extends AppTest {

    /** The launcher activity, kept with its controller so that the test can leave and return to it. */
    static ActivityController<MainActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent of the package is used, so MainActivity starts as it would from the
        // launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor(() -> true);
        return controller;
    }

    /** A tap after the app's one-second guard against repeated taps. */
    static void tap(View view) throws InterruptedException {
        // Sleeping 1010 ms instead of 1000 leaves a margin past the one-second guard, so two calls
        // to tap in a row are never dropped as repeats.
        Thread.sleep(1010);
        view.performClick();
    }

    static String grow() {
        // Reads the grow balance from the server's withdraw info rather than from a view, so the
        // assertion checks what was credited, not what is displayed.
        return api().getWithdrawInfo().blockingFirst().getData().getGrow();
    }

    /** J60 a video from the fab (Pangle) and one from the Mine tab (GDT, as the server then says): tries count down. */
    @Test
    public void rewardVideosCountDown() throws Exception {
        login("13900040501");
        MainActivity main = start().get();
        main.findViewById(R.id.navigation_setting).performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible());
        MineFragment mine = main.mineFragment;
        // A new user's Mine tab shows 10 tries left for the day.
        waitFor(() -> "今日剩余10次".equals(mine.tvShengyu.getText().toString()));

        tap(main.fab);
        // The fab starts the video, and the dialog showing 采蜜中 is the latest one while it plays.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("采蜜中"));
        waitFor(() -> "今日剩余9次".equals(mine.tvShengyu.getText().toString()));
        assertEquals("采蜜成功", toast());
        // The remaining count is also cached under sp_lave and must agree with the label: 9 after
        // one of 10 tries.
        assertEquals("9", AppApplication.getSpCache().getString("sp_lave"));
        // After the first video the platform reads gdt, so the Mine tab button plays through the
        // other platform; afterwards it must read toutiao again.
        assertEquals("gdt", AppApplication.adPlatform);

        tap(mine.btnCai);
        waitFor(() -> "今日剩余8次".equals(mine.tvShengyu.getText().toString()));
        assertEquals("toutiao", AppApplication.adPlatform);
        // Two rewards have credited 1.00 to grow, the same figure amountChecks sees after
        // rewards(2).
        assertEquals("1.00", grow());
    }

    /** J61 the third reward grants a red packet: it opens on return to MainActivity and shows its amount. */
    @Test
    public void redPacketOpensWithAmount() throws Exception {
        login("13900040502");
        // Spending two rewards in advance makes the fab tap the third reward, which is the one
        // that grants the packet.
        rewards(2);
        ActivityController<MainActivity> controller = start();
        tap(controller.get().fab);
        // hasRedPacket holds "1" while a packet is pending; the pause and resume below open the
        // dialog and set it back to "0".
        waitFor(() -> "1".equals(AppApplication.hasRedPacket));
        controller.pause().resume();
        assertEquals("0", AppApplication.hasRedPacket);
        Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.tv_red_packet_open).performClick();
        TextView money = packet.findViewById(R.id.tv_red_packet_text);
        waitFor(() -> {
            // Each poll calls pass(50) before reading the amount, which stays empty until opening
            // the packet has answered.
            pass(50);
            return money.getText().length() > 0;
        });
        assertEquals(View.VISIBLE, packet.findViewById(R.id.ll_red_packet).getVisibility());
        assertEquals(View.VISIBLE, packet.findViewById(R.id.tv_red_packet_price).getVisibility());
        // Three rewards make grow 1.50, so grow must equal 1.50 plus the packet's amount; a packet
        // of 0.88 would give 2.38.
        assertEquals(new BigDecimal("1.50").add(new BigDecimal(money.getText().toString())), new BigDecimal(grow()));
    }

    /** J60 J61 a packet already taken is refused on the dimmed packet; no tries left refuses the reward. */
    @Test
    public void refusedPacketAndNoTriesLeft() throws Exception {
        login("13900040503");
        rewards(2);
        ActivityController<MainActivity> controller = start();
        tap(controller.get().fab);
        waitFor(() -> "1".equals(AppApplication.hasRedPacket));
        // Claiming the packet through the API first makes the dialog's open request a second
        // claim, which the server refuses.
        api().getRedPacket(AppApplication.packetId).blockingFirst();
        controller.pause().resume();
        Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.tv_red_packet_open).performClick();
        waitFor(() -> "红包已领取".equals(toast()));
        // On refusal the dialog shows its dim overlay.
        assertEquals(View.VISIBLE, packet.findViewById(R.id.v_red_packet_dim).getVisibility());

        // Three tries are used so far; 7 more reach the daily 10, so this fab tap is the eleventh
        // and is refused.
        rewards(7);
        tap(controller.get().fab);
        waitFor(() -> "今日次数已用完".equals(toast()));
    }
}
