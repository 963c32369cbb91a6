/*
 * Exercises MainActivity's Income tab against the server. Each test seeds rewarded videos or a
 * shipped child order through Earn, opens the tab with incomeTab and reads the fragment's views.
 * Replies arrive asynchronously, so assertions wait on view text. The expected figures follow from
 * the server's rates: each reward adds 10% progress and 0.50, so two rewards show 20%, 2 today, 8
 * left and 1.00. Session failures are forced by storing an expired token and lifted by putting the
 * real one back.
 */
package com.zaldavan.mall.earn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.activity.IncomeDesActivity;
import com.zaldavan.mall.ui.activity.IncomeDetailActivity;
import com.zaldavan.mall.ui.fragment.IncomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zaldavan.mall.earn.Earn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Income tab, its description pages and the income detail. */
public class IncomeTest extends AppTest {

    /** Launches the app and opens the Income tab. */
    static IncomeFragment incomeTab() throws Exception {
        // Start.launch returns the launched activity, which is cast because the income fragment is
        // a field of MainActivity.
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.navigation_news).performClick();
        // Waits until the fragment exists and is visible, since that may not be done by the time
        // the click returns.
        waitFor(() -> main.incomeFragment != null && main.incomeFragment.isVisible());
        return main.incomeFragment;
    }

    /** J47 J48 J62 growth and partner income, three express ads, pull to refresh, progress on return. */
    @Test
    public void incomeTabShowsEarningsAndAds() throws Exception {
        login("13900040101");
        rewards(2);
        IncomeFragment income = incomeTab();
        // The tab must end up holding three express ad views.
        waitFor(() -> income.mExpressContainer.getChildCount() == 3);
        assertEquals("当前进度20%", income.tvProgress.getText().toString());
        assertEquals("2", income.tvTodayFengwang.getText().toString());
        assertEquals("8", income.tvLessFengwang.getText().toString());
        assertEquals("1.00", income.tvAllMoney.getText().toString());
        assertEquals("1.00", income.tvFengwangMoney.getText().toString());
        // No child orders exist yet, so partner income is 0.00, and the claim button still shows.
        assertEquals("0.00", income.tvHeAllMoney.getText().toString());
        assertEquals(View.VISIBLE, income.btnGet.getVisibility());

        rewards(1);
        // After a third reward and a pull, the total and progress move to 1.50 and 30%, and the
        // refresh must not add ads beyond three.
        pull(income.swipe);
        waitFor(() -> "1.50".equals(income.tvAllMoney.getText().toString()));
        assertEquals("当前进度30%", income.tvProgress.getText().toString());
        assertEquals(3, income.mExpressContainer.getChildCount());

        rewards(1);
        MainActivity main = (MainActivity) income.getActivity();
        // Leaving the tab and coming back must raise progress to 40% after the fourth reward while
        // the total stays at 1.50 until the next pull.
        main.findViewById(R.id.navigation_home).performClick();
        main.findViewById(R.id.navigation_news).performClick();
        waitFor(() -> "当前进度40%".equals(income.tvProgress.getText().toString()));
        assertEquals("1.50", income.tvAllMoney.getText().toString());
    }

    /** J47 failed loads (session refused) each end their round, so a later pull still loads. */
    @Test
    public void pullLoadsAgainAfterFailedRequests() throws Exception {
        LoginModel user = login("13900040102");
        // An unknown token makes every request the tab sends fail with the login prompt.
        AppApplication.getSpCache().putString("sp_token", "expired");
        IncomeFragment income = incomeTab();
        waitFor(() -> "请先登录".equals(toast()));
        // Lets the first round's remaining failures land before toasts are counted.
        settle();
        for (int i = 0; i < 2; i++) {
            // Each failing pull must add exactly two toasts, so the target count is fixed before
            // the pull starts.
            int shown = ShadowToast.shownToastCount() + 2;
            pull(income.swipe);
            waitFor(() -> ShadowToast.shownToastCount() == shown);
        }
        assertEquals("请先登录", toast());
        // With the real token back, the same pull must reach the data: 0.00 and 0% for a user who
        // has earned nothing.
        AppApplication.getSpCache().putString("sp_token", user.getToken());
        pull(income.swipe);
        waitFor(() -> "0.00".equals(income.tvHeAllMoney.getText().toString())
                && "当前进度0%".equals(income.tvProgress.getText().toString()));
    }

    /** J49 the queen reward, once the progress is full: the server's message replaces the button;
     *  before that the server's refusal is shown. */
    @Test
    public void claimQueenReward() throws Exception {
        login("13900040103");
        // Nine rewards leave progress at 90%, short of the 100% a claim needs, so the server
        // refuses and the button stays.
        rewards(9);
        IncomeFragment income = incomeTab();
        waitFor(() -> "当前进度90%".equals(income.tvProgress.getText().toString()));
        income.btnGet.performClick();
        waitFor(() -> "未达到领取条件".equals(toast()));
        assertEquals(View.VISIBLE, income.btnGet.getVisibility());
        rewards(1);
        pull(income.swipe);
        waitFor(() -> "当前进度100%".equals(income.tvProgress.getText().toString()));
        income.btnGet.performClick();
        // After the tenth reward the claim succeeds, and the server's text takes the button's
        // place.
        waitFor(() -> "领取成功，获得5.00元".equals(income.tvFinish.getText().toString()));
        assertEquals(View.GONE, income.btnGet.getVisibility());
        pull(income.swipe);
        // The claimed 5.00 added to the ten rewards' 5.00 gives 10.00, and the reload keeps the
        // claimed state.
        waitFor(() -> "10.00".equals(income.tvAllMoney.getText().toString()));
        assertEquals(View.GONE, income.btnGet.getVisibility());
        assertEquals(View.VISIBLE, income.tvFinish.getVisibility());
    }

    /** J50 the description pages: the cached text while the growth data failed, the server's after. */
    @Test
    public void descriptionPages() throws Exception {
        LoginModel user = login("13900040104");
        // With the growth data failing, the first description page must still show its text.
        AppApplication.getSpCache().putString("sp_token", "expired");
        IncomeFragment income = incomeTab();
        waitFor(() -> "请先登录".equals(toast()));
        settle();
        // Drops the app launch intent so that follow picks the page this click opens.
        clearStarted();
        income.ivWhat.performClick();
        IncomeDesActivity des = follow(IncomeDesActivity.class);
        assertTrue(texts(des.getWindow().getDecorView()).contains("收益说明"));
        assertEquals("采蜜每次奖励0.50元，直推好友采蜜奖励0.05元，间推好友采蜜奖励0.02元。",
                des.tvDes.getText().toString().trim());

        AppApplication.getSpCache().putString("sp_token", user.getToken());
        pull(income.swipe);
        // scheduleDes is filled once the growth data loads; from then on the page shows the
        // server's text.
        waitFor(() -> income.scheduleDes != null);
        income.tvGoucheng.performClick();
        des = follow(IncomeDesActivity.class);
        assertTrue(texts(des.getWindow().getDecorView()).contains("详细说明"));
        assertEquals("每采蜜一次进度增加10%，进度满100%可领取蜂王奖励。", des.tvDes.getText().toString().trim());
    }

    /** J51 J52 the detail: header totals, typed rows by day, and one record in a popup. */
    @Test
    public void incomeDetailAndRecord() throws Exception {
        // The parent has the child's shipped order, worth 6.00 in commission, plus one reward of
        // 0.50, so today's total is 6.50.
        parentWithShippedOrder("13900040105", "13900040106");
        rewards(1);
        IncomeFragment income = incomeTab();
        clearStarted();
        income.tvDetail.performClick();
        IncomeDetailActivity detail = follow(IncomeDetailActivity.class);
        waitFor(() -> detail.incomes.size() == 2);
        assertEquals("6.50", detail.tvTodayMoney.getText().toString());
        assertEquals("6.00", detail.tvTodayPushMoney.getText().toString());
        assertEquals("0.00", detail.tvTodayDirectMoney.getText().toString());

        RecyclerView list = detail.rvList;
        // Adapter positions run one ahead of incomes, so row 2 shows incomes.get(1); waiting for
        // row 2 makes sure both rows are laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        View bee = list.findViewHolderForAdapterPosition(1).itemView;
        View direct = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("蜂", ((TextView) bee.findViewById(R.id.tv_type)).getText().toString());
        // The day heading shows on the first row of a day and is hidden on the next row of the
        // same day.
        assertEquals(View.VISIBLE, bee.findViewById(R.id.tv_head).getVisibility());
        assertEquals("直", ((TextView) direct.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, direct.findViewById(R.id.tv_head).getVisibility());
        String no = detail.incomes.get(1).getOut_trade_no();
        String paid = detail.incomes.get(1).getOrder_total();
        assertTrue(no.length() > 0);
        assertTrue(new java.math.BigDecimal(paid).signum() > 0);

        // Tapping the row opens a popup that must show its trade number, the amount paid and the
        // 6.00 commission.
        direct.performClick();
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(no));
        assertTrue(shown.contains(paid));
        assertTrue(shown.contains("6.00"));
    }
}
