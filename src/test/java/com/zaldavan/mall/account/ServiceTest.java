/*
 * Drives the Mine tab's notice, help and customer-service screens against the test server,
 * checking what the user sees and what is handed to the system. Each screen is reached by clicking
 * a row on the fragment and following the started activity. The test then waits for that screen's
 * data before reading rows or clicking entries. The customer-service test repeats its clicks
 * twice: first with neither chat app installed, then with both package names registered in the
 * shadow package manager, so both branches run.
 */
package com.zaldavan.mall.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.ui.activity.MineCustomerActivity;
import com.zaldavan.mall.ui.activity.MineHelpActivity;
import com.zaldavan.mall.ui.activity.MineMessageActivity;
import com.zaldavan.mall.ui.fragment.MineFragment;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static com.zaldavan.mall.account.Screens.follow;
import static com.zaldavan.mall.account.Screens.mineTab;
import static com.zaldavan.mall.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, help and customer service from the Mine tab (J36-J38). Phones 13900020501-13900020599. */
public class ServiceTest extends AppTest {

    /** The trimmed texts of a list once laid out (HTML paragraphs end in line breaks). */
    private static List<String> rows(RecyclerView list) {
        // The RecyclerView creates no row views until it is measured and laid out, so an exact
        // 1080 by 4000 size is forced and the list is placed at the origin.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Each text is trimmed, so a rendered body such as the launch notice compares equal to its
        // plain string.
        return texts(list).stream().map(String::trim).collect(Collectors.toList());
    }

    /** J36 J37 the notices and the help lists: title, time and HTML text of each entry. */
    @Test
    public void noticesAndHelpAreListed() throws Exception {
        login("13900020501");
        MineFragment mine = mineTab();
        mine.rlMessageCenter.performClick();
        MineMessageActivity notices = follow(MineMessageActivity.class);
        // The wait ends once both notices are loaded. containsAll checks only that titles, times
        // and bodies are present, not their order.
        waitFor(() -> notices.messages.size() == 2);
        assertTrue(rows(notices.rvList).containsAll(List.of("商城上线公告", "2021-03-01 08:00", "蜂蜜商城正式上线，欢迎选购。",
                "五一发货安排")));

        mine.rlOnlineService.performClick();
        MineHelpActivity help = follow(MineHelpActivity.class);
        waitFor(() -> help.messages.size() == 3);
        assertTrue(rows(help.rvList).containsAll(List.of("如何采蜜？", "如何提现？", "如何邀请好友？",
                "在首页点击采蜜按钮，观看完整视频即可获得收益。")));
    }

    /** J38 customer service: WeChat and QQ ids are copied and the app opened only when installed; the phone is dialled. */
    @Test
    public void customerServiceCopiesAndOpens() throws Exception {
        login("13900020502");
        MineFragment mine = mineTab();
        mine.rlService.performClick();
        MineCustomerActivity service = follow(MineCustomerActivity.class);
        // wechat is filled in once the contacts load, and the clipboard checks below depend on it.
        waitFor(() -> service.wechat != null);
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);

        // With nothing installed, the click still copies the id to the clipboard and shows a toast
        // instead of opening an app.
        service.rlAbout.performClick();
        assertEquals("本机未安装微信应用", toast());
        assertEquals("mall_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        service.rlQQ.performClick();
        assertEquals("本机未安装QQ应用", toast());
        assertEquals("800000000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Neither click started an activity while both apps were absent.
        assertEquals(null, shadowOf(service).getNextStartedActivity());

        // Registering these package names makes the shadow package manager report both apps as
        // installed, which switches the same clicks to the launching path.
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(service.getPackageManager()).installPackage(info);
        }
        service.rlAbout.performClick();
        assertEquals("微信号复制成功，正在跳转微信", toast());
        // getNextStartedActivity pops the intent, so each check sees only the start caused by the
        // click just before it.
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        service.rlQQ.performClick();
        assertEquals("QQ号复制成功，正在跳转QQ", toast());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000&version=1",
                shadowOf(service).getNextStartedActivity().getDataString());

        // On this screen rlLoginOut opens the dialer with the service number. ACTION_DIAL only
        // fills in the dialer and places no call.
        service.rlLoginOut.performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
