/*
 * Renders income records grouped by day: convert fills one row and decides whether it opens a new
 * day by comparing its formatted month-day with the record before it. Create times are parsed with
 * Long.parseLong, so a non-numeric create_time throws NumberFormatException during binding.
 */
package com.zaldavan.mall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.IncomeDetail;

import app.util.DateUtil;

import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetail.Income, BaseViewHolder> {

    /**
     * Point at the views of whichever row was bound last, since each convert call overwrites them.
     */
    public TextView headView;
    public LinearLayout headLayout;

    public IncomeDetailAdapter(int layoutResId, @Nullable List<IncomeDetail.Income> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IncomeDetail.Income item) {
        headView = helper.getView(R.id.tv_head);
        headLayout=helper.getView(R.id.ll_linear);
        // Adapter position 1 is treated as the first record, so it always gets the date header and
        // header message and no divider line.
        if (helper.getAdapterPosition() == 1) {
            headView.setText(DateUtil.formatChineseMonthDay(Long.parseLong(item.getCreate_time())));
            headView.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_head_msg, true);
            helper.setVisible(R.id.line, false);
        } else{
            // The previous record is read at getData().get(position - 2), e.g. index 1 for
            // position 3, which matches position 1 being the first record.
            helper.setVisible(R.id.tv_head_msg, false);
            // Show the date header only when the day differs from the previous item
            if (DateUtil.formatChineseMonthDay(Long.parseLong(item.getCreate_time())).equals(DateUtil.formatChineseMonthDay(Long.parseLong(getData().get(helper.getAdapterPosition() - 2).getCreate_time())))) {
                headView.setVisibility(View.GONE);
                headLayout.setVisibility(View.GONE);
                helper.setVisible(R.id.line, true);
            } else {
                headView.setText(DateUtil.formatChineseMonthDay(Long.parseLong(item.getCreate_time())));
                headView.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.line, false);
            }
        }

        // Type "1" labels the row 直, "2" labels it 间 and any other value 蜂; getType() must be
        // non-null because equals is called on it.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_type, "直");
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_type, "间");
        } else {
            helper.setText(R.id.tv_type, "蜂");
        }


        helper.setText(R.id.tv_order_num,  item.getOut_trade_no());
        helper.setText(R.id.tv_order_money,  item.getOrder_total());
        helper.setText(R.id.tv_order_yongjin,  item.getTotal());
        helper.setText(R.id.tv_time_detail, DateUtil.formatDateTime(Long.parseLong(item.getCreate_time())));
    }
}
