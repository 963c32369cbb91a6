/*
 * Runs the checkout screen for a single product, from loading its price breakdown to handing the
 * order to a payment flow. When the screen opens, the product id is read from the intent and
 * passed to presenter.loadOrder, and showOrder fills in the prices and any default address. The
 * address can then be replaced through SelectAddressEvent, and the pay method through the radio
 * group; both are kept in addressId and payType. Tapping pay calls presenter.createOrder, and
 * showOrderId uses payType to choose the WeChat path (payWithWeChat, then showWxPay) or the Alipay
 * path. Every payment outcome opens ResultActivity and closes this screen.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderId;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.model.entity.WXEntity;
import com.zaldavan.mall.model.event.SelectAddressEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.zaldavan.mall.widgets.CustomShapeTextView;
import com.deadline.statebutton.StateButton;
import com.google.android.material.appbar.AppBarLayout;

import d.g0.a.b.a_2;
import d.g0.a.b.c_2;
import app.presenter.BindPresenter;
import app.presenter2.OrderPresenter;
import app.util.ClickThrottle;
import app.util.DecimalUtils;
import lib.core.common.util.ImageLoader;
import app.util.ToastUtils;

import app.mvp.view.PayView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情-收银台
 */
@BindPresenter(OrderPresenter.class)
public class ProductDetailPayActivity extends ToolbarActivity<OrderPresenter> implements PayView {
    /**
     * ProductDetailPayActivity_ViewBinding assigns these views directly, so the fields must stay
     * non-private. They are null before binding and after unbind.
     */
    @BindView(R.id.appbar_root)
    public AppBarLayout appbarRoot;
    @BindView(R.id.tv_type)
    public CustomShapeTextView tvType;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.cd_address)
    public CardView cdAddress;
    @BindView(R.id.iv_product_img)
    public ImageView ivProductImg;
    @BindView(R.id.tv_product_title)
    public TextView tvProductTitle;
    @BindView(R.id.tv_product_money)
    public TextView tvProductMoney;
    @BindView(R.id.tv_user_level)
    public TextView tvUserLevel;
    @BindView(R.id.tv_subtract_one)
    public TextView tvSubtractOne;
    @BindView(R.id.tv_subtract_two)
    public TextView tvSubtractTwo;
    @BindView(R.id.tv_real_money)
    public TextView tvRealMoney;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.rb_zhifubao)
    public RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    public RadioButton rbWeixin;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.btn_pay)
    public StateButton btnPay;
    @BindView(R.id.tv_select_address)
    public TextView tvSelectAddress;
    @BindView(R.id.ll_select_address)
    public LinearLayout llSelectAddress;

    //产品id
    public String productId;
    //支付类型  1：微信支付 2：支付宝支付
    public String payType = "1";
    //收货地址id
    public String addressId;

    /**
     * The bundle is optional, and its extras are copied only when it is non-null. The product id
     * must be under "intent_common_key", because initParams reads it from there.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProductDetailPayActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void initParams(Bundle params) {
        // The activity registers with EventBus here and unregisters in onDestroy. Each register
        // needs that matching unregister, or the bus keeps a reference to a finished activity.
        setLayoutWithToolbarMode(R.layout.activity_product_detail_pay, "收银台", 0);
        EventBus.getDefault().register(this);
        productId = getIntent().getStringExtra("intent_common_key");
    }

    @Override
    public void initView() {
        // Checking rb_zhifubao sets "2". Any other checked id, including rb_weixin, sets "1".
        // Until the user changes the selection, payType keeps its initial "1".
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zhifubao) {
                    payType = "2";
                } else {
                    payType = "1";
                }
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order is attempted only when ClickThrottle.isFastClick() returns true. Any
                // other click is dropped without feedback.
                if (ClickThrottle.isFastClick()) {
                    // addressId stays empty until showOrder finds a default address or onEvent
                    // delivers a chosen one.
                    if (TextUtils.isEmpty(addressId)) {
                        ToastUtils.showAppToast("请选择收货地址");
                    } else {
                        // The result comes back through showOrderId on success, or through
                        // onOrderError.
                        showLoading();
                        presenter.createOrder(productId, addressId, payType);
                    }
                }
            }
        });
        cdAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "from" marker is passed under "intent_common_key". This screen picks up the
                // chosen address only in onEvent, never through an activity result.
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "from");
                MineAddressActivity.start(context, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // The loading indicator is shown before the request, and the order details come back
        // through showOrder.
        showLoading();
        presenter.loadOrder(productId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initParams.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(int errCode, String msg) {
        ToastUtils.showAppToast(msg);
    }

    /**
     * With POSTING mode the handler runs on the thread that posted the event. Because it changes
     * views, it depends on the event being posted from the main thread. A null address is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SelectAddressEvent event) {
        if (event.getAddress() != null) {
            // The tag is hidden only when is_default is exactly "0". Any other value, including
            // null, shows it.
            if ("0".equals(event.getAddress().getIs_default())) {
                tvType.setVisibility(View.GONE);
            } else {
                tvType.setVisibility(View.VISIBLE);
            }
            tvAddress.setVisibility(View.VISIBLE);
            // Replaces any default address id that showOrder stored earlier, so the next
            // createOrder uses the chosen address.
            addressId = event.getAddress().getId();
            tvSelectAddress.setVisibility(View.GONE);
            llSelectAddress.setVisibility(View.VISIBLE);
            tvName.setText(event.getAddress().getContact());
            tvUserPhone.setText(event.getAddress().getPhone());
            tvAddress.setText(event.getAddress().getProvince_name() + event.getAddress().getCity_name() + event.getAddress().getCountry_name() + event.getAddress().getAddress());
        }
    }

    /**
     * A null order changes nothing. tvMoney shows the total through DecimalUtils.highlightPrice,
     * while tvRealMoney shows the same total as plain text.
     */
    @Override
    public void showOrder(OrderModel order) {
        if (order != null) {
            ImageLoader.getInstance().load(order.getImg(), ivProductImg);
            tvProductTitle.setText(order.getName());
            tvProductMoney.setText("￥" + order.getPrice());
            tvUserLevel.setText(order.getPartner_level() + " 尊享" + order.getDiscount() + "折");
            tvSubtractOne.setText("-" + order.getBase_commission() + "元");
            tvSubtractTwo.setText("-" + order.getPartner_discount() + "元");
            tvRealMoney.setText(order.getTotal() + "元");
            tvMoney.setText(DecimalUtils.highlightPrice("￥" + order.getTotal()));

            // Missing defaults and defaults with an empty id are handled the same way: the select
            // prompt is shown and the address block is hidden. In both cases addressId is left as
            // it was.
            if (order.getDefaults() != null) {
                if (TextUtils.isEmpty(order.getDefaults().getId())) {
                    tvSelectAddress.setVisibility(View.VISIBLE);
                    llSelectAddress.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    tvType.setVisibility(View.GONE);
                } else {
                    // A default address fills addressId at once, so the user can pay without
                    // opening the picker.
                    addressId = order.getDefaults().getId();
                    tvSelectAddress.setVisibility(View.GONE);
                    llSelectAddress.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.VISIBLE);
                    tvName.setText(order.getDefaults().getContact());
                    tvUserPhone.setText(order.getDefaults().getPhone());
                    tvAddress.setText(order.getDefaults().getProvince_name() + order.getDefaults().getCity_name() + order.getDefaults().getCountry_name() + order.getDefaults().getAddress());
                }
            } else {
                //没有地址信息
                tvSelectAddress.setVisibility(View.VISIBLE);
                llSelectAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * "1" sends the order id to presenter.payWithWeChat, and its result arrives in showWxPay. "2"
     * calls payByAlipay without the order id. Any other value does nothing.
     */
    @Override
    public void showOrderId(OrderId orderId) {
        //调用微信支付
        if (payType.equals("1")) {
            presenter.payWithWeChat(orderId.getOrder_id());
        } else if (payType.equals("2")) {
            payByAlipay();
        }
    }

    @Override
    public void onPayError(int errCode, String msg) {
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void onOrderError(int errCode, String msg) {
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void showWxPay(WXEntity wxEntity) {
        payByWechat(wxEntity);
    }

    /**
     * 微信支付
     */
    private void payByWechat(WXEntity wxEntity) {
        // Each signing field of wxEntity is copied into payInfo, and the pair is then passed to
        // the call below.
        d.g0.c.b.b_2 wxPay = d.g0.c.b.b_2.c();
        d.g0.c.b.c_2 payInfo = new d.g0.c.b.c_2();
        payInfo.g(wxEntity.getTimestamp());
        payInfo.f(wxEntity.getSign());
        payInfo.e(wxEntity.getPrepayid());
        payInfo.d(wxEntity.getPartnerid());
        payInfo.a(wxEntity.getAppid());
        payInfo.b(wxEntity.getNoncestr());
        payInfo.c(wxEntity.getPackageValue());
        // The callback has three outcomes. In each one ResultActivity gets a status flag under
        // "intent_common_key" ("1" for success, "0" otherwise), a title under "intent_common_key1"
        // and a message under "intent_common_key3".
        d.g0.b.b_2.a(wxPay, this, payInfo, new d.g0.b.d.a_2() {
            @Override
            public void a() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "1");
                bundle.putString("intent_common_key1", "支付成功");
                bundle.putString("intent_common_key3", "请及时关注订单信息");
                ResultActivity.start(context, bundle);
                // finish() takes the cashier off the back stack, so pressing back from the result
                // screen does not return here.
                finish();
            }

            @Override
            public void cancel() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "0");
                bundle.putString("intent_common_key1", "支付取消");
                bundle.putString("intent_common_key3", "支付取消，请重新下单");
                ResultActivity.start(context, bundle);
                finish();
            }

            @Override
            public void a(int errCode, String errMsg) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "0");
                bundle.putString("intent_common_key1", "支付失败");
                bundle.putString("intent_common_key3", errMsg);
                ResultActivity.start(context, bundle);
                // On failure, the error message passed to the callback is used directly as the
                // result text.
                finish();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay() {
        // The outcome handling matches payByWechat: the same three callbacks open ResultActivity
        // and then finish.
        a_2 aliPay = new a_2();
        c_2 payInfo = new c_2();
        payInfo.a("43243");
        d.g0.b.b_2.a(aliPay, this, payInfo, new d.g0.b.d.a_2() {
            @Override
            public void a() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "1");
                bundle.putString("intent_common_key1", "支付成功");
                bundle.putString("intent_common_key3", "请及时关注订单信息");
                ResultActivity.start(context, bundle);
                finish();
            }

            @Override
            public void cancel() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "0");
                bundle.putString("intent_common_key1", "支付取消");
                bundle.putString("intent_common_key3", "支付取消，请重新下单");
                ResultActivity.start(context, bundle);
                finish();
            }

            @Override
            public void a(int errCode, String errMsg) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "0");
                bundle.putString("intent_common_key1", "支付失败");
                bundle.putString("intent_common_key3", errMsg);
                ResultActivity.start(context, bundle);
                finish();
            }
        });
    }
}
