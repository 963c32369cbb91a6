/*
 * Centre popup that takes one income record from a Bundle when built, then copies its order
 * number, amounts and time into the layout's text views in onCreate, once the content is inflated.
 */
package com.zaldavan.mall.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.IncomeDetail;

import app.util.DateUtil;

/**
 * Shows one income record, passed as IncomeDetail.Income under "intent_common_key".
 */
public class DialogIncomDetail extends CenterPopupView {

    public IncomeDetail.Income income;

    public DialogIncomDetail(Context context, Bundle bundle) {
        super(context);
        // The bundle must hold a Parcelable IncomeDetail.Income under this key; if it is absent,
        // income is null and onCreate fails on the first getter.
        income = bundle.getParcelable("intent_common_key");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_income_detail;
    }

    @Override
    protected void onCreate() {
        // Every field is set once here. create_time must parse as a long, or Long.parseLong
        // throws.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_income_order_no)).setText(income.getOut_trade_no());
        ((TextView) findViewById(R.id.tv_income_order_total)).setText(income.getOrder_total());
        ((TextView) findViewById(R.id.tv_income_base)).setText(income.getBase_commission());
        ((TextView) findViewById(R.id.tv_income_discount)).setText(income.getDiscount_gain());
        ((TextView) findViewById(R.id.tv_income_level_diff)).setText(income.getLevel_diff());
        ((TextView) findViewById(R.id.tv_income_leapfrog)).setText(income.getLeapfrog());
        ((TextView) findViewById(R.id.tv_income_total)).setText(income.getTotal());
        ((TextView) findViewById(R.id.tv_income_time))
                .setText(DateUtil.formatDateTime(Long.parseLong(income.getCreate_time())));
    }
}
