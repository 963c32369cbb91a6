/*
 * Walks a purchase from product detail through the cashier to the result page, building each
 * activity from the intent the previous screen started. detail opens a product and waits for
 * goodDetail to load. cashier taps Buy and builds the cashier, keeping the detail activity in the
 * detail field so a test can later check that it finished. payAndFollow taps Pay and builds the
 * result page the cashier starts. Addresses and orders are set up and read back through
 * BasePresenter.apiService, so the checks compare the screens with what the server holds.
 */
package com.zaldavan.mall.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderListModel;
import com.zaldavan.mall.ui.activity.LoginActivity;
import com.zaldavan.mall.ui.activity.MineAddressActivity;
import com.zaldavan.mall.ui.activity.MineOrderActivity;
import com.zaldavan.mall.ui.activity.ProductDetailActivity;
import com.zaldavan.mall.ui.activity.ProductDetailPayActivity;
import com.zaldavan.mall.ui.activity.ResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.presenter.BasePresenter;
import app.util.LoginCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail, cashier, payment and the result page. */
public class CheckoutTest extends AppTest {

    /**
     * Set by detail and by cashier; pickAddressAndPayByAlipay reads it to check that the paid flow
     * also closes the detail screen.
     */
    private ProductDetailActivity detail;

    /** J13 J14 the detail shows the product, its discount table and description; the banner opens on the first image, whose tap opens the image viewer there. */
    @Test
    public void detailShowsProduct() {
        detail = detail("101");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("野生百花蜂蜜 500g"));
        assertTrue(shown.contains("商品编号：FM101"));
        assertTrue(shown.contains("基础提成：6.00元"));
        assertTrue(shown.contains("平级/越级奖金：2.00元"));
        assertTrue(detail.tvMoney.getText().toString().contains("68.00"));
        List<String> table = texts(detail.contentView);
        // The discount table, read from contentView only, pairs member levels with their
        // discounts.
        assertTrue(table.containsAll(java.util.Arrays.asList("级别", "P0", "M1", "折扣", "9.8", "8.5")));
        assertTrue(detail.tvMessage.getText().toString().contains("野生百花蜂蜜，天然成熟。"));

        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, its first child; pages
        // appear there only after layout, so the test waits for them.
        RecyclerView pages = (RecyclerView) detail.banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ImageViewerPopupView popup = (ImageViewerPopupView)
                ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The image viewer is the first view in the dialog's content; it holds both product images
        // and opens on the tapped one, index 0.
        assertEquals(2, ((ViewPager) popup.getChildAt(0)).getAdapter().getCount());
        assertEquals(0, ((ViewPager) popup.getChildAt(0)).getCurrentItem());
    }

    /** J13 an unknown product shows the server's message. */
    @Test
    public void detailOfMissingProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("intent_common_key", "999");
        Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J15 J17 J19 the cashier bills the product to the default address; an unpaid WeChat payment shows the failure page, whose button closes it. */
    @Test
    public void weChatPaymentNotMade() throws Exception {
        login("13900010011");
        addAddress("13900010011", "张三", "1");
        ProductDetailPayActivity pay = cashier("101");
        List<String> shown = texts(pay.getWindow().getDecorView());
        // 68.00 less the 6.00 and 0.00 deductions gives the 62.00 to pay.
        assertTrue(shown.containsAll(java.util.Arrays.asList("野生百花蜂蜜 500g", "￥68.00", "-6.00元", "-0.00元", "62.00元")));
        assertEquals("张三", pay.tvName.getText().toString());
        // The address added as default, with isDefault "1", is filled in without picking.
        assertEquals("广东省广州市天河区天河路1号", pay.tvAddress.getText().toString());

        // The order exists on the server even though payment was not made, which the last
        // assertion checks.
        ResultActivity result = payAndFollow(pay);
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付失败", "支付未完成")));
        assertEquals("完成", result.btnFinish.getText().toString());
        result.btnFinish.performClick();
        assertTrue(result.isFinishing());
        // On failure the button only closes the page; nothing else is started.
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(orders().stream().anyMatch(o -> "野生百花蜂蜜 500g".equals(o.getGoods_name())));
    }

    /** J16 J18 J19 without an address the cashier asks for one; a picked address is used; a paid Alipay order leads to the order list. */
    @Test
    public void pickAddressAndPayByAlipay() throws Exception {
        login("13900010012");
        ProductDetailPayActivity pay = cashier("302");
        assertEquals(View.VISIBLE, pay.tvSelectAddress.getVisibility());
        assertEquals(View.GONE, pay.llSelectAddress.getVisibility());
        // Waits out the one-second tap throttle before the first Pay tap.
        Thread.sleep(1000);
        pay.btnPay.performClick();
        // With no address the cashier stops at a toast and shows the select-address prompt instead
        // of the address block.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Added as non-default after the cashier opened, so it reaches the cashier only by being
        // picked.
        addAddress("13900010012", "李四", "0");
        pay.cdAddress.performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        assertEquals(MineAddressActivity.class.getName(), pick.getComponent().getClassName());
        // Building the address list from the cashier's own intent lets the pick return to the
        // cashier.
        MineAddressActivity addresses = Robolectric.buildActivity(MineAddressActivity.class, pick).setup().get();
        waitFor(() -> addresses.recyclerView.getChildCount() > 0
                && addresses.recyclerView.getChildAt(0).findViewById(R.id.tv_name) != null);
        addresses.recyclerView.getChildAt(0).performClick();
        // Picking a row closes the address list and fills the cashier's name and address.
        assertTrue(addresses.isFinishing());
        assertEquals("李四", pay.tvName.getText().toString());
        assertEquals("广东省广州市天河区天河路1号", pay.tvAddress.getText().toString());
        assertEquals(View.GONE, pay.tvSelectAddress.getVisibility());

        pay.rbZhifubao.performClick();
        d.g0.b.b_2.setNextResultForTest(true);
        ResultActivity result = payAndFollow(pay);
        assertTrue(texts(result.getWindow().getDecorView()).contains("支付成功"));
        // On success the button leads to the order list, so it is not labelled 完成 as it is on
        // failure.
        assertNotEquals("完成", result.btnFinish.getText().toString());
        result.btnFinish.performClick();
        assertEquals(MineOrderActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // The paid flow also closes the detail screen that the cashier was opened from, held in
        // the detail field.
        assertTrue(detail.isFinishing());
        assertTrue(result.isFinishing());
        assertTrue(orders().stream().anyMatch(o -> "蜂胶修护面霜 50g".equals(o.getGoods_name())));
    }

    /** J15 the cashier without a session shows the server's message and opens the login screen. */
    @Test
    public void cashierNeedsLogin() {
        // With no stored session, the cashier's request is answered with the login message.
        LoginCache.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailPayActivity.class)
                .putExtra("intent_common_key", "101");
        Robolectric.buildActivity(ProductDetailPayActivity.class, intent).setup();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen is read from the application's shadow, not from an activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    private static ProductDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("intent_common_key", id);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // goodDetail is set only when the detail response arrives, so a returned activity always
        // has its product.
        waitFor(() -> activity.goodDetail != null);
        return activity;
    }

    /** Opens the product, taps Buy and follows to the cashier with its bill loaded. */
    private ProductDetailPayActivity cashier(String id) {
        detail = detail(id);
        detail.btnBuy.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ProductDetailPayActivity pay = Robolectric.buildActivity(ProductDetailPayActivity.class, next).setup().get();
        // The real-money text stays empty until the bill has loaded.
        waitFor(() -> pay.tvRealMoney.getText().length() > 0);
        return pay;
    }

    /** Taps Pay (after the tap throttle's second) and opens the result page it starts. */
    private static ResultActivity payAndFollow(Activity pay) throws InterruptedException {
        Thread.sleep(1000);
        ((ProductDetailPayActivity) pay).btnPay.performClick();
        // Pay answers asynchronously; peek waits without taking the intent, so get can take it
        // next.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        // The cashier finishes itself when it starts the result page.
        assertTrue(pay.isFinishing());
        return Robolectric.buildActivity(ResultActivity.class, next).setup().get();
    }

    private static void addAddress(String phone, String contact, String isDefault) {
        // Adds an address for the current session and blocks on the response; isDefault is "1" or
        // "0".
        BasePresenter.apiService.addAddress(phone, contact, "440000", "440100", "440106", "天河路1号", isDefault)
                .blockingFirst();
    }

    private static List<OrderListModel> orders() {
        // Reads the current user's orders from the server, blocking until they arrive.
        return BasePresenter.apiService.getOrderList().blockingFirst().getData();
    }
}
