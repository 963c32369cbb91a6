/*
 * Message list screen: it sets up a vertical RecyclerView over the activity's messages list, then
 * asks the presenter for messages. showMessages appends each non-empty result to that list and
 * refreshes the adapter. Because the adapter is built over that same list, adding to messages and
 * calling notifyDataSetChanged is how new rows appear. updatePage resets the page to 1 for
 * loadType 0 or advances it by one for loadType 1.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.MessageModel;
import com.zaldavan.mall.ui.adapter.MessageAdapter;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.presenter.BindPresenter;
import app.presenter2.MessagePresenter;
import app.util.Checks;
import app.mvp.view.MessageView;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(MessagePresenter.class)
public class MineMessageActivity extends ToolbarActivity<MessagePresenter> implements MessageView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    public MessageAdapter adapter;
    /**
     * Taken from the adapter in initView.
     */
    public BaseLoadMoreModule loadMoreModule;

    /**
     * Pages start at 1; updatePage resets or advances this value.
     */
    public int page = 1;
    public int pageSize = 20;
    public int loadType = 0;  // 0初始加载  1加载更多
    /**
     * The adapter is built over this list, and showMessages appends to it.
     */
    public List<MessageModel> messages = new ArrayList<>();

    @Override
    public void initParams(Bundle params) {
        setLayoutWithToolbarMode(R.layout.activity_mine_message, R.string.mine_message_title, 0);
    }

    /**
     * Values other than 0 or 1 change nothing. For example, starting at page 1, updatePage(1)
     * twice gives page 3, and updatePage(0) sets it back to 1.
     */
    public void updatePage(int loadType){
        if(loadType == 0){
            page = 1;
            this.loadType = 0;
        }else if(loadType == 1){
            ++page;
            this.loadType = 1;
        }
    }


    @Override
    public void initData() {
        showLoading();
        // The list is loaded once here, after initView has created the adapter that showMessages
        // refreshes.
        presenter.loadMessages();
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter(R.layout.item_message_list, messages);
        rvList.setAdapter(adapter);
        // The empty layout shows while the list has no rows, for example when the first load
        // returns nothing.
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule =adapter.getLoadMoreModule();
    }

    public static void start(Context context, Bundle params){
        Intent intent = new Intent(context, MineMessageActivity.class);
        if(params != null){
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    public void showMessages(List<MessageModel> data) {
        // Null or empty results are ignored, so existing rows stay; results are appended and never
        // replace older rows.
        if(Checks.isNotEmpty(data)){
            messages.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int resultCode, String resultMsg) {

    }
}
