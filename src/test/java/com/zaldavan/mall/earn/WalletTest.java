/*
 * Exercises the wallet screen and the withdraw screen it opens, reached either from the Mine tab
 * or by building MinePacketActivity directly. wallet waits until no progress dialog is showing and
 * the partner balance reads the expected value. requestStarted treats a showing CustomerProgress
 * as the sign that a withdraw request went out. Results are read from the ResultActivity that
 * follow opens. The wallet activity stays alive underneath, so its balance can be checked for a
 * refresh after each withdrawal.
 */
package com.zaldavan.mall.earn;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.activity.MinePacketActivity;
import com.zaldavan.mall.ui.activity.MineWithdrawActivity;
import com.zaldavan.mall.ui.activity.ResultActivity;
import com.zaldavan.mall.widgets.dialog.CustomerProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.zaldavan.mall.earn.Earn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and withdrawals to WeChat and Alipay. */
public class WalletTest extends AppTest {

    /** The wallet as MineFragment opens it, once its balances have loaded. */
    static MinePacketActivity wallet(String partner) {
        MinePacketActivity packet = Robolectric.buildActivity(MinePacketActivity.class, new Intent()).setup().get();
        // Waiting also for the progress dialog to close keeps a test from going on while the
        // balance request is still open.
        waitFor(() -> !requestStarted() && partner.equals(packet.tvHehuoMoney.getText().toString()));
        return packet;
    }

    /** Types into a field key by key, as the keyboard does (input filters apply). */
    static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            // Appending one character at a time runs the field's input filters on every key;
            // amountChecks relies on this to see a third decimal rejected.
            field.getText().append(String.valueOf(c));
        }
    }

    static boolean requestStarted() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a CustomerProgress that is still showing counts; a dismissed dialog, or a dialog of
        // another type, reads as no request.
        return d instanceof CustomerProgress && d.isShowing();
    }

    /** J53 J54 wallet from the Mine tab, WeChat withdrawal of the partner balance, result and refresh. */
    @Test
    public void withdrawToWechat() throws Exception {
        parentWithShippedOrder("13900040201", "13900040202");
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.navigation_setting).performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible());
        // Earlier started intents are cleared, so follow picks up the wallet started by the
        // withdraw row.
        clearStarted();
        main.mineFragment.rlWithdraw.performClick();
        MinePacketActivity packet = follow(MinePacketActivity.class);
        waitFor(() -> "6.00".equals(packet.tvHehuoMoney.getText().toString()));
        // The shipped order credits the partner balance only; grow stays at zero.
        assertEquals("0.00", packet.tvGrowMoney.getText().toString());

        packet.llTeam.performClick();
        MineWithdrawActivity withdraw = follow(MineWithdrawActivity.class);
        assertTrue(withdraw.tvCanUse.getText().toString().contains("6.00"));
        withdraw.tvAll.performClick();
        assertEquals("6.00", withdraw.etMoney.getText().toString());
        // The received amount is the request less 6%: 6.00 × 0.94 = 5.64. The message argument
        // shows the actual text if the check fails.
        assertTrue(withdraw.tvRealMoney.getText().toString(), withdraw.tvRealMoney.getText().toString().contains("5.64"));

        withdraw.btnWithdraw.performClick();
        // Without an authorised WeChat account the tap stops at a toast and sends nothing.
        assertEquals("请先授权微信", toast());
        withdraw.llWx.performClick();
        // Tapping the WeChat row authorises the account, which then shows its name and a
        // change-account label.
        waitFor(() -> "微信用户".equals(withdraw.tvWxName.getText().toString()));
        assertEquals("更换微信账户", withdraw.tvBindWx.getText().toString());

        withdraw.btnWithdraw.performClick();
        // The withdraw screen finishes once the request answers, and the result page is started
        // then.
        waitFor(withdraw::isFinishing);
        ResultActivity result = follow(ResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).contains("提现成功"));
        // The wallet underneath refreshes to 0.00, since all 6.00 was withdrawn.
        waitFor(() -> "0.00".equals(packet.tvHehuoMoney.getText().toString()));
    }

    /** J55 Alipay: pay-way popup, account and real name required, over the balance clamps, a refused request. */
    @Test
    public void withdrawToAlipay() throws Exception {
        parentWithShippedOrder("13900040203", "13900040204");
        MinePacketActivity packet = wallet("6.00");
        clearStarted();
        packet.llTeam.performClick();
        MineWithdrawActivity withdraw = follow(MineWithdrawActivity.class);
        // Choosing Alipay in the pay-way popup closes the popup, shows the Alipay fields, hides
        // the WeChat row and changes the title.
        withdraw.llType.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_ali).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, withdraw.llAli.getVisibility());
        assertEquals(View.GONE, withdraw.llWx.getVisibility());
        assertEquals("提现到支付宝", withdraw.tvType.getText().toString());

        type(withdraw.etMoney, "2");
        withdraw.etAliNum.setText("ali@example.com");
        withdraw.btnWithdraw.performClick();
        // An account alone is refused: the real name is also required before a request is sent.
        assertEquals("请填写完整信息", toast());
        withdraw.etAliName.setText("张三");
        withdraw.btnWithdraw.performClick();
        waitFor(withdraw::isFinishing);
        assertTrue(texts(follow(ResultActivity.class).getWindow().getDecorView()).contains("提现成功"));
        // 6.00 less the 2 withdrawn leaves 4.00.
        waitFor(() -> "4.00".equals(packet.tvHehuoMoney.getText().toString()));

        // more than the balance is sent as the balance; the server refuses it once the money is gone
        packet.llTeam.performClick();
        MineWithdrawActivity again = follow(MineWithdrawActivity.class);
        again.llType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ali).performClick();
        // 50 is over the 4.00 balance, so the amount is clamped to 4.00 and the received figure is
        // 4.00 × 0.94 = 3.76.
        type(again.etMoney, "50");
        assertTrue(again.tvRealMoney.getText().toString().contains("3.76"));
        again.etAliNum.setText("ali@example.com");
        again.etAliName.setText("张三");
        // Withdrawing 1.00 directly leaves 3.00 on the server, so the screen's 4.00 request is
        // refused for lack of balance and the wallet then shows 3.00.
        api().withdraw("1", "2", "ali@example.com", "张三", "1.00").blockingFirst();
        again.btnWithdraw.performClick();
        waitFor(again::isFinishing);
        ResultActivity failed = follow(ResultActivity.class);
        assertTrue(texts(failed.getWindow().getDecorView()).contains("提现失败"));
        assertTrue(texts(failed.getWindow().getDecorView()).contains("余额不足"));
        waitFor(() -> "3.00".equals(packet.tvHehuoMoney.getText().toString()));
    }

    /** J54 the amount checks: empty, a grow balance under the minimum, and the amount filter. */
    @Test
    public void amountChecks() throws Exception {
        login("13900040205");
        // Two rewards give a grow balance of 1.00 and no partner balance.
        rewards(2);
        MinePacketActivity packet = wallet("0.00");
        assertEquals("1.00", packet.tvGrowMoney.getText().toString());
        clearStarted();
        packet.llGrow.performClick();
        MineWithdrawActivity withdraw = follow(MineWithdrawActivity.class);
        // The withdraw screen reports 0.00 usable even though grow shows 1.00.
        assertTrue(withdraw.tvCanUse.getText().toString().contains("0.00"));
        withdraw.llWx.performClick();
        waitFor(() -> "微信用户".equals(withdraw.tvWxName.getText().toString()));

        withdraw.btnWithdraw.performClick();
        // An empty amount is refused locally: no progress dialog appears.
        assertFalse(requestStarted());
        type(withdraw.etMoney, "1");
        withdraw.btnWithdraw.performClick();
        // An amount of 1 is also refused locally, so no request starts and the screen does not
        // finish.
        assertFalse(requestStarted());
        assertFalse(withdraw.isFinishing());

        withdraw.etMoney.setText("");
        type(withdraw.etMoney, ".");
        // A leading point is dropped by the filter, which leaves the field empty.
        assertEquals("", withdraw.etMoney.getText().toString());
        type(withdraw.etMoney, "0.509");
        // The keys are 0, ., 5, 0, 9; the 9 would be a third decimal and is dropped, leaving 0.50.
        assertEquals("0.50", withdraw.etMoney.getText().toString());
        // None of the refused taps started an activity.
        assertNull(shadowOf(AppApplication.getInstance()).getNextStartedActivity());
    }
}
