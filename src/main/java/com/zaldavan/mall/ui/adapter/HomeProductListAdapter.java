/*
 * Binds each HomeModel.Good to a product row: the library calls convert for each shown row, which
 * loads the image through the shared ImageLoader instance and fills the name, a price from
 * product_list_money and the sale and storage counts from product_list_num.
 */
package com.zaldavan.mall.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.HomeModel;

import lib.app.support.StringResources;
import lib.core.common.util.ImageLoader;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the quick-adapter library attach its load-more support, so
 * further pages of goods can be appended to this same list.
 */
public class HomeProductListAdapter extends BaseQuickAdapter<HomeModel.Good, BaseViewHolder> implements LoadMoreModule {


    public HomeProductListAdapter(int layoutResId, @Nullable List<HomeModel.Good> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeModel.Good item) {
        ImageLoader.getInstance().load(item.getImg(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getName() );
        helper.setText(R.id.tv_money,  StringResources.format(R.string.product_list_money,item.getPrice()));
        helper.setText(R.id.tv_num,  StringResources.format(R.string.product_list_num,item.getSale(),item.getStorage()));
    }
}
