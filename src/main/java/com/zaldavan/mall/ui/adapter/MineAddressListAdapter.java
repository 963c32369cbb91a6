/*
 * Lists saved addresses held as OrderModel.Default items, joining province, city, country and
 * street into one address line and marking the default entry. The source string fixed at
 * construction affects every row, because a non-empty value hides the edit view.
 */
package com.zaldavan.mall.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderModel;

import java.util.List;

public class MineAddressListAdapter extends BaseQuickAdapter<OrderModel.Default, BaseViewHolder> {

    public String sourceTag;

    public MineAddressListAdapter(int layoutResId, @Nullable List<OrderModel.Default> data,String source) {
        super(layoutResId, data);
        this.sourceTag=source;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderModel.Default item) {
        // sourceTag is the same for all rows, so tv_edit is hidden for the whole list or for none
        // of it.
        if (!TextUtils.isEmpty(sourceTag)){
            helper.setVisible(R.id.tv_edit, false);
        }
        helper.setText(R.id.tv_name,  item.getContact());
        helper.setText(R.id.tv_user_phone,   item.getPhone());
        helper.setText(R.id.tv_address,  item.getProvince_name()+item.getCity_name() +item.getCountry_name()+ item.getAddress());
        // Putting the "1" literal first means a null is_default simply counts as not default.
        if ("1".equals(item.getIs_default())) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
        }

        if (helper.getAdapterPosition()==getData().size()){
            helper.setVisible(R.id.line, false);
        }else{
            helper.setVisible(R.id.line, true);
        }
    }
}
