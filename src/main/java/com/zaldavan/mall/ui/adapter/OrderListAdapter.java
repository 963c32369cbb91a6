/*
 * Shows orders grouped by day, each with goods image, name, total, time and a shipping state.
 * convert shows a date header when a row's month-day differs from the previous order's. It then
 * picks the status text and whether the confirm button appears from the logistics number and the
 * status code.
 */
package com.zaldavan.mall.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderListModel;
import com.zaldavan.mall.widgets.CustomShapeTextView;

import lib.app.support.StringResources;
import app.util.DateUtil;
import lib.core.common.util.ImageLoader;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListModel, BaseViewHolder> {

    /**
     * Hold the header and confirm-button views of the row bound last, because convert reassigns
     * both on every call.
     */
    public TextView headView;
    public CustomShapeTextView confirmButton;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderListModel item) {
        headView = helper.getView(R.id.tv_head);
        confirmButton = helper.getView(R.id.btn_confirm);
        // Position 0 is the first order, so the previous one is read at getData().get(position -
        // 1), and orders on the same month-day share one header.
        if (helper.getAdapterPosition() == 0) {
            headView.setText(DateUtil.formatChineseMonthDay(Long.parseLong(item.getCreate_time())));
            headView.setVisibility(View.VISIBLE);
        } else {
            // Show the date header only when the day differs from the previous item
            if (DateUtil.formatChineseMonthDay(Long.parseLong(item.getCreate_time())).equals(DateUtil.formatChineseMonthDay(Long.parseLong(getData().get(helper.getAdapterPosition() - 1).getCreate_time())))) {
                headView.setVisibility(View.GONE);
            } else {
                headView.setText(DateUtil.formatChineseMonthDay(Long.parseLong(item.getCreate_time())));
                headView.setVisibility(View.VISIBLE);
            }
        }
        ImageLoader.getInstance().load(item.getGoods_img(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_name());
        helper.setText(R.id.tv_money, StringResources.format(R.string.product_list_money, item.getTotal()));
        helper.setText(R.id.tv_time, DateUtil.formatDateTime(Long.parseLong(item.getCreate_time())));
        // An empty logistics number means not shipped whatever the status: the tracking text is
        // cleared and the button hidden.
        if (TextUtils.isEmpty(item.getLogistics_no())) {
            helper.setText(R.id.tv_status, "状态:未发货");
            helper.setText(R.id.tv_order_code, "");
            confirmButton.setVisibility(View.GONE);
        } else {
            // Status "4" counts as signed for and hides the button, while any other status with a
            // logistics number shows the confirm-receipt button; getStatus() must be non-null
            // here.
            if (item.getStatus().equals("4")) {
                helper.setText(R.id.tv_status, "状态:已签收");
                confirmButton.setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_status, "状态:待签收");
                confirmButton.setText("确认收货");
                confirmButton.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_order_code, item.getLogistics_co() + ":" + item.getLogistics_no());
        }
    }
}
