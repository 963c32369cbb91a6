/*
 * Binds TeamModel members to rows showing avatar, name, growth level, order and invite counts,
 * partner level and registration time. Each optional view is set visible or gone on every bind, so
 * recycled rows carry no state from the member shown before.
 */
package com.zaldavan.mall.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.TeamModel;

import app.util.DateUtil;
import lib.core.common.util.ImageLoader;

import java.util.List;

public class TeamListAdapter extends BaseQuickAdapter<TeamModel, BaseViewHolder> implements LoadMoreModule {
    public String tag;

    public TeamListAdapter(int layoutResId, List<TeamModel> teamModelList, String tag) {
        super(layoutResId, teamModelList);
        this.tag = tag;
    }


    @Override
    public void convert(BaseViewHolder helper, TeamModel item) {
        // Forcing these three views visible on every bind undoes any hiding a recycled view may
        // carry.
        helper.getView(R.id.tv_order_num).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_men_num).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_user_level).setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(item.getGrow_level())) {
            // Growth level gets a V prefix, so "3" becomes V3, and the view is gone when the level
            // is empty.
            helper.setText(R.id.tv_grow_level, "V" + item.getGrow_level());
            helper.getView(R.id.tv_grow_level).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_grow_level).setVisibility(View.GONE);
        }

        // Only visibility follows the phone here; this method sets no phone text on tv_user_phone.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.getView(R.id.tv_user_phone).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_user_phone).setVisibility(View.GONE);
        }

        helper.getView(R.id.iv_header).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_user_phone).setVisibility(View.GONE);
        ImageLoader.getInstance().loadAvatar(item.getHead(), helper.getView(R.id.iv_header));

        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "未知");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        helper.setText(R.id.tv_order_num, "成单量：" + item.getOrder_count());
        helper.setText(R.id.tv_men_num, "推广人数：" + item.getInvite_count());
        helper.setText(R.id.tv_user_level, item.getPartner_level());
        // create_time is parsed as a number, so a non-numeric value throws NumberFormatException
        // while binding.
        helper.setText(R.id.tv_time, DateUtil.formatChineseDateTime(Long.parseLong(item.getCreate_time())) + "注册");

        // Hides the divider on the last data row: with ten items, position 9 gives 9 + 1 == 10.
        if (helper.getAdapterPosition() + 1 == getData().size()) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
