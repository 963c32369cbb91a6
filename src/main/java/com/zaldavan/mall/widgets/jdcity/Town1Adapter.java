/*
 * Binds TownEntity rows with the same name-and-colour scheme as the other picker adapters. The
 * list-only constructor defaults to the item_address layout.
 */
package com.zaldavan.mall.widgets.jdcity;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;

import java.util.List;

public class Town1Adapter extends BaseQuickAdapter<TownEntity, BaseViewHolder> {
    public Town1Adapter(@Nullable List<TownEntity> data) {
        super(R.layout.item_address, data);
    }

    public Town1Adapter(int layoutResId) {
        super(layoutResId);
    }

    public Town1Adapter(int layoutResId, @Nullable List<TownEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TownEntity item) {
        helper.setText(R.id.textview, item.getName());

        // A row whose code is exactly "00000" uses "#FF5E47" instead of the plain colour when
        // unselected; selected rows get the same highlight either way, and a null code takes the
        // else branch.
        if ("00000".equals(item.getCode())) {
            helper.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#65C15C") : Color.parseColor("#FF5E47"));
        } else {
            helper.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#65C15C") : Color.parseColor("#444444"));
        }

    }
}
