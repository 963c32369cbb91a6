/*
 * Binds MessageModel items to message rows with load-more paging: the time view appears only when
 * create_time is non-empty, the title is set as plain text and the intro goes through
 * TextViewHelper.setHtmlText.
 */
package com.zaldavan.mall.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.MessageModel;

import lib.core.common.util.TextViewHelper;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter( int layoutResId, @Nullable List<MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageModel item) {


        // Both branches set visibility, so a recycled row that hid its time shows it again when
        // the new item has one.
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_time, item.getCreate_time());
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title,  item.getTitle());
        TextViewHelper.setHtmlText(helper.getView(R.id.tv_content),item.getIntro());
    }
}
