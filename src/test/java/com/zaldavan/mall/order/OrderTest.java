package com.zaldavan.mall.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.model.entity.OrderListModel;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.ui.activity.MineOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.presenter.BasePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: J40 list, J41 copy the tracking number, J42 confirm receipt. */
public class OrderTest extends AppTest {

    /** Adds an address through the app's API and returns its id (the newest one). */
    static String addAddress(String contact, String isDefault) {
        BasePresenter.apiService.addAddress("13800138000", contact, "440000", "440100", "440106",
                "体育西路1号", isDefault).blockingFirst();
        List<OrderModel.Default> list = BasePresenter.apiService.getAddressList().blockingFirst().getData();
        return list.get(list.size() - 1).getId();
    }

    static String createOrder(String addressId) {
        return BasePresenter.apiService.createOrder("103", "1", addressId, "1").blockingFirst().getData().getOrder_id();
    }

    /** The activity the given one started last, created as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Opens the Mine tab of a freshly launched app and taps one of its rows. */
    static Activity mineRow(int rowId) throws Exception {
        Activity main = Start.launch();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_setting);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(rowId).performClick();
        return main;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog prompt() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认收到货了吗？"));
        return (AlertDialog) dialog;
    }

    /** J40 J41 J42: Mine → orders shows both orders; the tracking number copies; receipt is confirmed. */
    @Test
    public void ordersCopyAndConfirm() throws Exception {
        login("13900030101");
        String address = addAddress("张三", "1");
        String waiting = createOrder(address);
        String shipped = createOrder(address);
        server().shipOrder(shipped);

        Activity main = mineRow(R.id.rl_order_center);
        MineOrderActivity screen = follow(main, MineOrderActivity.class);
        waitFor(() -> texts(screen.rvList).contains("状态:未发货"));
        // newest first: the shipped order, then the one waiting for shipment
        OrderListModel top = screen.orders.get(0);
        assertEquals(shipped, top.getId());
        List<String> texts = texts(screen.rvList);
        assertTrue(texts.contains("状态:待签收"));
        assertTrue(texts.contains("顺丰速运:" + top.getLogistics_no()));
        assertTrue(texts.contains("枇杷蜜 250g"));
        assertEquals(View.GONE, row(screen.rvList, 1).findViewById(R.id.btn_confirm).getVisibility());

        row(screen.rvList, 0).findViewById(R.id.tv_order_code).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(top.getLogistics_no(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // cancel keeps the order as it is
        row(screen.rvList, 0).findViewById(R.id.btn_confirm).performClick();
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", status(shipped));

        row(screen.rvList, 0).findViewById(R.id.btn_confirm).performClick();
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(screen.rvList).contains("状态:已签收"));
        assertEquals(View.GONE, row(screen.rvList, 0).findViewById(R.id.btn_confirm).getVisibility());
        assertEquals("4", status(shipped));
        assertEquals("1", status(waiting));
    }

    private static String status(String orderId) {
        for (OrderListModel o : BasePresenter.apiService.getOrderList().blockingFirst().getData()) {
            if (o.getId().equals(orderId)) {
                return o.getStatus();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** J42: the server refuses (already signed elsewhere): its message shows and the row stays unsigned. */
    @Test
    public void confirmRefusedByServer() {
        login("13900030102");
        String order = createOrder(addAddress("李四", "1"));
        server().shipOrder(order);
        MineOrderActivity screen = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        waitFor(() -> texts(screen.rvList).contains("状态:待签收"));
        BasePresenter.apiService.confirmReceipt(order).blockingFirst();

        row(screen.rvList, 0).findViewById(R.id.btn_confirm).performClick();
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "订单已签收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(screen.rvList).contains("状态:待签收"));
        assertFalse(screen.progressDialog.isShowing());
    }

    /** J40: no orders: the empty view, no error toast, the spinner closed. */
    @Test
    public void noOrdersShowsEmptyView() {
        login("13900030103");
        int toasts = ShadowToast.shownToastCount();
        MineOrderActivity screen = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        waitFor(() -> !screen.progressDialog.isShowing());
        assertTrue(texts(screen.rvList).contains("暂无数据"));
        assertTrue(screen.orders.isEmpty());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
