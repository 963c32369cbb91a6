/*
 * Binds city rows for the picker: each row shows the entity's name in the highlight colour when
 * its status flag is set and in the plain colour otherwise. The list-only constructor defaults to
 * the item_address layout.
 */
package com.zaldavan.mall.widgets.jdcity;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;

import java.util.List;

public class City1Adapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {
    public City1Adapter(@Nullable List<ProvinceEntity> data) {
        super(R.layout.item_address, data);
    }

    public City1Adapter(int layoutResId) {
        super(layoutResId);
    }

    public City1Adapter(int layoutResId, @Nullable List<ProvinceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProvinceEntity item) {
        // Runs for each bound row, so notifyDataSetChanged after a status change recolours the
        // rows.
        helper
                .setText(R.id.textview, item.getName())
                .setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C" : "#444444"));
    }
}
