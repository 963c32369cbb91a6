/*
 * Lets the user withdraw a balance to WeChat or Alipay. initParams reads the withdraw type and a
 * WithDrawInfoModel from the launching intent. initView then derives the withdrawable cap from
 * them and wires listeners that keep the fields amount and realAmount in step with the money box.
 * The pay-type dialog toggles payType and which account panel is visible, and WeChat authorization
 * fills wxOpenId and wxName. The withdraw button turns that shared state into parameters for
 * requestWithdraw, whose reply opens ResultActivity, posts RefreshMoneyEvent and finishes this
 * screen.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.WithDrawInfoModel;
import com.zaldavan.mall.model.event.RefreshMoneyEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.zaldavan.mall.widgets.EditInputFilter;
import com.zaldavan.mall.widgets.dialog.DialogSelectPayType;
import com.deadline.statebutton.StateButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import lib.app.support.StringResources;
import app.util.ToastUtils;
import app.mall.core.base.Api;
import app.presenter.BindPresenter;
import app.http.subscriber.HttpResultSubscriber;
import app.presenter2.AboutPresenter;
import app.util.DecimalUtils;
import lib.core.common.util.ImageLoader;
import app.util.SchedulerTransformers;
import app.mvp.view.ExtraView;
import app.widget.popup.Popup;

import java.util.Map;

import lib.event.bus.EventDispatcher;

@BindPresenter(AboutPresenter.class)
public class MineWithdrawActivity extends ToolbarActivity<AboutPresenter> implements ExtraView {
    @BindView(R.id.iv_type)
    public ImageView ivType;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_wx_name)
    public TextView tvWxName;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.et_ali_name)
    public EditText etAliName;
    @BindView(R.id.et_ali_num)
    public EditText etAliNum;
    @BindView(R.id.ll_ali)
    public LinearLayout llAli;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_real_money)
    public TextView tvRealMoney;
    @BindView(R.id.tv_can_use)
    public TextView tvCanUse;
    @BindView(R.id.btn_withdraw)
    public StateButton btnWithdraw;
    @BindView(R.id.tv_bind_wx)
    public TextView tvBindWx;
    @BindView(R.id.ll_type)
    public LinearLayout llType;
    @BindView(R.id.tv_type)
    public TextView tvType;

    /**
     * 0 selects WeChat and 1 selects Alipay; the default matches initView hiding the Alipay panel.
     * The button maps this to the server's alipayType, where WeChat is 1 and Alipay is 2.
     */
    public String payType = "0";
    /**
     * Withdrawable ceiling set in initView; the money watcher caps amount at it, and tvAll copies
     * it into the box.
     */
    public String maxAmount;
    /**
     * Pre-fee amount that requestWithdraw sends, updated only while the money box holds text.
     */
    public String amount = "0.00";
    /**
     * Post-fee amount shown in tvRealMoney; it is never sent to the server.
     */
    public String realAmount = "0.00";
    public String wxIconUrl;
    public String wxName;
    public String aliName;
    /**
     * Set only by a completed WeChat authorization; the button refuses a WeChat withdrawal while
     * it is empty.
     */
    public String wxOpenId;
    /**
     * Taken from the intent extra: type_team reads the partner balance in initView, and type_grow
     * sends account type 2.
     */
    public String withdrawType;
    public WithDrawInfoModel withDrawInfo;


    @Override
    public void initParams(final Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_withdraw, R.string.mine_packet_withdraw_title, 0);
        // Both extras use shared common keys; the second must hold a WithDrawInfoModel, since
        // initView reads it without a null check.
        withdrawType = getIntent().getStringExtra("intent_common_key");
        withDrawInfo = getIntent().getParcelableExtra("intent_common_key1");
    }

    @Override
    public void initView() {
        // Team withdrawals may take the whole partner balance, and any other type uses the grow
        // balance, which counts as zero below 30. For example, a grow of 25.5 becomes 0.00, so
        // every typed amount is capped to 0.00 and the button sends nothing.
        if ("type_team".equals(withdrawType)) {
            maxAmount = withDrawInfo.getPartner();
        } else {
            maxAmount = withDrawInfo.getGrow();
            if (Float.valueOf(maxAmount) < 30) {
                maxAmount = "0.00";
            }
        }

        tvCanUse.setText(StringResources.format(R.string.withdraw_can, maxAmount));

        // setFilters replaces the box's whole filter array, so this filter, set to point length 2,
        // becomes its only one.
        EditInputFilter editInputFilter = new EditInputFilter();
        editInputFilter.setPointLength(2);
        InputFilter[] inputFilters = {editInputFilter};
        etMoney.setFilters(inputFilters);

        // Shows the fee rate with 0.00 until the user types an amount.
        tvRealMoney.setText(StringResources.format(R.string.with_draw_shouxufei, withDrawInfo.getRate() + "%", "0.00"));

        llAli.setVisibility(View.GONE);

        initListeners();
    }

    /**
     * Must run after the bound views exist and withDrawInfo is set, because every listener reads
     * them.
     */
    private void initListeners() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box only resets the displayed text and leaves amount and realAmount as
                // they were.
                if (s.length() == 0) {
                    tvRealMoney.setText(StringResources.format(R.string.with_draw_shouxufei, withDrawInfo.getRate() + "%", "0.00"));
                } else {
                    String money = etMoney.getText().toString().trim();
                    // Input above the cap is clamped. With maxAmount 200, typing 300 sets amount
                    // to 200 and computes the fee from 200, while the box still shows 300.
                    if (Float.valueOf(money) <= Float.valueOf(maxAmount)) {
                        // The rate is treated as a percentage and divided as floats, so a rate of
                        // 5 passes the string 0.05 to multiply2, and subtract2 takes that product
                        // from the typed money.
                        realAmount = DecimalUtils.subtract2(money, DecimalUtils.multiply2(money, Float.valueOf(withDrawInfo.getRate()) / Float.valueOf("100") + ""));
                        amount = money;
                    } else {
                        realAmount = DecimalUtils.subtract2(maxAmount, DecimalUtils.multiply2(maxAmount, Float.valueOf(withDrawInfo.getRate()) / Float.valueOf("100") + ""));
                        amount = maxAmount;
                    }

                    tvRealMoney.setText(StringResources.format(R.string.with_draw_shouxufei, withDrawInfo.getRate() + "%", DecimalUtils.formatTwoDecimals(Float.valueOf(realAmount))));
                }

            }
        });

        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Alipay item switches to Alipay mode. Any other id the dialog returns
                // resets to WeChat, swapping the visible account panel, the label and the icon.
                DialogSelectPayType type = new DialogSelectPayType(context, new DialogSelectPayType.CallBack() {
                    @Override
                    public void selectPay(int resId) {
                        switch (resId) {
                            case R.id.tv_ali:
                                payType = "1";
                                llWx.setVisibility(View.GONE);
                                llAli.setVisibility(View.VISIBLE);
                                tvType.setText("提现到支付宝");
                                ivType.setImageResource(R.mipmap.s_zhifubao);
                                break;
                            default:
                                payType = "0";
                                llWx.setVisibility(View.VISIBLE);
                                llAli.setVisibility(View.GONE);
                                tvType.setText("提现到微信");
                                ivType.setImageResource(R.mipmap.s_wx);
                                break;

                        }
                    }
                });
                new Popup.Builder(context).setCancelable(true)
                        .setContent(type)
                        .show();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher's empty branch.
                etMoney.setText("");
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires afterTextChanged, which recomputes amount and realAmount
                // from the cap.
                etMoney.setText(maxAmount);
            }
        });

        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the Umeng SDK for the WeChat profile. On completion the icon URL, name and
                // openid are stored, the avatar and name are shown, and the link is relabelled, so
                // tapping again can replace the account.
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(MineWithdrawActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        wxIconUrl = data.get("iconurl");
                        wxName = data.get("name");
                        wxOpenId = data.get("openid");
                        ImageLoader.getInstance().load(wxIconUrl, ivHeader);
                        tvWxName.setText(wxName);
                        tvBindWx.setText("更换微信账户");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        ToastUtils.showAppToast(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        ToastUtils.showAppToast("取消");
                    }
                });
            }
        });

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountType;
                // Only type_grow maps to account type 2; type_team and any other value send 1.
                if ("type_grow".equals(withdrawType)) {
                    accountType = "2";
                } else {
                    accountType = "1";
                }
                String payNum;
                String alipayType;
                // For Alipay, the account and real name are read from the edit boxes at click
                // time; for WeChat, the stored openid is used.
                if ("0".equals(payType)) {
                    alipayType = "1";
                    payNum = wxOpenId;
                } else {
                    alipayType = "2";
                    payNum = etAliNum.getText().toString().trim();
                    aliName = etAliName.getText().toString().trim();
                }

                // A request goes out only when the box has text and amount is above zero;
                // otherwise the click does nothing.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {

                } else if (Float.valueOf(amount) <= 0) {

                } else {
                    // WeChat requires a prior authorization so the openid is present, and Alipay
                    // requires both account and name. The WeChat name or the Alipay name is sent
                    // as realName.
                    if ("0".equals(payType)) {
                        if (TextUtils.isEmpty(wxOpenId)) {
                            ToastUtils.showAppToast("请先授权微信");
                        } else
                            requestWithdraw(accountType, alipayType, payNum, wxName, amount);
                    } else {
                        if (TextUtils.isEmpty(payNum) || TextUtils.isEmpty(aliName)) {
                            ToastUtils.showAppToast("请填写完整信息");
                        } else
                            requestWithdraw(accountType, alipayType, payNum, aliName, amount);
                    }
                }
            }
        });
    }

    /**
     * 提现
     *
     * @param accountType 账户类型 (type_grow 为 2, 否则为 1)
     * @param alipayType  1:微信 2:支付宝
     * @param payNum      微信openId 或者支付宝账号
     * @param realName    微信名字 或者支付宝真实姓名
     * @param amount      提现金额
     */
    private void requestWithdraw(String accountType, String alipayType, String payNum, String realName, String amount) {
        // Each outcome below hides the loading indicator before leaving the screen.
        showLoading();

        // The request carries amount, the pre-fee value, not realAmount.
        Api.apiService.withdraw(accountType, alipayType, payNum, realName, amount)
                .compose(SchedulerTransformers.getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data, int code, String msg) {
                        hideLoading();
                        // Only code 1 counts as success. ResultActivity receives 1 or 0 under
                        // intent_common_key, a title under key1 and a message under key3, which on
                        // failure is the server's msg.
                        if (code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_common_key", "1");
                            bundle.putString("intent_common_key1", "提现成功");
                            bundle.putString("intent_common_key3", "提现申请已提交，审核成功后将到账");
                            ResultActivity.start(context, bundle);
                            // The refresh event is posted on every outcome, success or failure,
                            // before finish closes this screen.
                            EventDispatcher.getInstance().post(new RefreshMoneyEvent());
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_common_key", "0");
                            bundle.putString("intent_common_key1", "提现失败");
                            bundle.putString("intent_common_key3", msg);
                            ResultActivity.start(context, bundle);
                            EventDispatcher.getInstance().post(new RefreshMoneyEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        hideLoading();

                        Bundle bundle = new Bundle();
                        bundle.putString("intent_common_key", "0");
                        bundle.putString("intent_common_key1", "提现失败");
                        bundle.putString("intent_common_key3", message);
                        ResultActivity.start(context, bundle);
                        EventDispatcher.getInstance().post(new RefreshMoneyEvent());
                        finish();
                    }
                });

    }

    @Override
    public void initData() {

    }

    /**
     * Callers put the withdraw type and the WithDrawInfoModel in extras under the keys initParams
     * reads; initView needs the model to be present.
     */
    public static void start(final Context context, final Bundle extras) {
        final Intent intent = new Intent(context, MineWithdrawActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
