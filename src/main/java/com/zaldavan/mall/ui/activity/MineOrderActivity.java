/*
 * Shows the user's order list and lets them act on single orders. initData asks the presenter
 * named in @BindPresenter for orders, and showOrderList later refills the orders list that
 * initView gave to the adapter. Tapping a row opens the product detail screen for that order's
 * goods id. The order-code text and the confirm button are told apart by child view id. Confirming
 * receipt calls the API directly rather than through the presenter, and on success patches the
 * local status and redraws instead of reloading the list.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderListModel;
import com.zaldavan.mall.ui.adapter.OrderListAdapter;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.OrderListView;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.presenter2.OrderListPresenter;
import app.util.DialogHelper;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;
import d.n.b.r;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(OrderListPresenter.class) // 配置注解 将presenter与view进行关联
public class MineOrderActivity extends ToolbarActivity<OrderListPresenter> implements OrderListView {

    /**
     * Assigned by MineOrderActivity_ViewBinding from R.id.rv_list; it is null before that binding
     * runs and again after unbind.
     */
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * One list instance, handed to the adapter in initView and afterwards only changed in place,
     * never reassigned. Click handlers index it directly with the adapter position.
     */
    public List<OrderListModel> orders = new ArrayList<>();
    public OrderListAdapter orderAdapter;

    /**
     * Left empty; this screen signals loading through showLoading and hideLoading instead.
     */
    @Override
    public void hideProgress() {

    }

    /**
     * Starts the first load: the loading indicator goes up before loadOrders is called, and rows
     * appear only once showOrderList is invoked with data.
     */
    @Override
    public void initData() {
        showLoading();
        presenter.loadOrders();
    }

    /**
     * Every error becomes a toast of its text; typeError is not inspected, so all error kinds look
     * the same to the user.
     */
    @Override
    public void onError(int typeError, String error) {
        ToastUtils.showAppToast(error);
    }


    @Override
    public void initView() {

        // Rows are stacked vertically, which is LinearLayoutManager's default orientation.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the orders field itself; later changes go into that same list and
        // are followed by notifyDataSetChanged.
        orderAdapter = new OrderListAdapter(R.layout.item_order_list, orders);
        rvList.setAdapter(orderAdapter);

        // BaseQuickAdapter shows this layout instead of rows while the data list is empty, e.g.
        // before the first load returns or when zero orders come back.
        orderAdapter.setEmptyView(R.layout.layout_empty_view);

        // Only child views registered here reach onItemChildClick, so a new clickable id in the
        // row layout also needs an entry in this call.
        orderAdapter.addChildClickViewIds(R.id.btn_confirm, R.id.tv_order_code);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The product screen receives the tapped order's goods id under the shared key
                // intent_common_key.
                bundle.putString("intent_common_key", orders.get(position).getGoods_id());
                ProductDetailActivity.start(context, bundle);
            }
        });
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Branches on the clicked child's id; only the two ids registered above can arrive
                // here.
                if (view.getId() == R.id.tv_order_code) {
                    // 复制物流单号
                    try {
                        // Any exception thrown by this step is caught and shown as the failure
                        // toast rather than leaving the click handler.
                        r.a(context, orders.get(position).getLogistics_no());
                        ToastUtils.showAppToast("复制成功");
                    } catch (Exception e) {
                        ToastUtils.showAppToast("复制失败");
                    }
                } else if (view.getId() == R.id.btn_confirm) {
                    // Receipt is confirmed only after the user accepts this prompt; onConfirm and
                    // onCancel both dismiss the dialog themselves.
                    DialogHelper.showCommonPrompt(new DialogHelper.DialogListener() {

                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            showLoading();
                            // The request is composed with SchedulerTransformers and then the
                            // activity's lifecycle transformer. Each confirmation builds its own
                            // chain for the id of the order at the tapped position.
                            BasePresenter.apiService.confirmReceipt(orders.get(position).getId())
                                    .compose(SchedulerTransformers.getTransformer())
                                    .compose(getLifecycleTransformer())
                                    .subscribe(new HttpResultSubscriber<Object>() {
                                        @Override
                                        public void onSuccess(Object o, int code, String msg) {
                                            hideLoading();
                                            // Only result code 1 counts as success: the order's
                                            // status is set to "4" locally and the whole list
                                            // redrawn, which avoids a second fetch. Any other code
                                            // leaves the order as it was and shows the server
                                            // message.
                                            if (code == 1) {
                                                orders.get(position).setStatus("4");
                                                orderAdapter.notifyDataSetChanged();
                                            } else {
                                                ToastUtils.showAppToast(msg);
                                            }
                                        }

                                        @Override
                                        public void onError(String msg, int code) {
                                            hideLoading();
                                            ToastUtils.showAppToast(msg);
                                        }
                                    });
                        }

                        @Override
                        public void onCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }

                    },
                            (AppCompatActivity) context,
                            "确认收到货了吗？",
                            "为了保证您的售后权益，请收到商品检查无误后再确认收货",
                            "取消",
                            "确认", true, true, 0);
                }
            }
        });
    }

    @Override
    public void initParams(Bundle parms) {
        // The layout set here is the one that holds rv_list, which initView uses; the toolbar
        // title comes from a string resource.
        setLayoutWithToolbarMode(R.layout.activity_mine_order, R.string.mine_order_title, 0);

    }

    @Override
    public void showOrderList(List<OrderListModel> beanList) {
        // Clearing and then refilling keeps the same list instance the adapter was given. beanList
        // must not be null: addAll(null) throws after the clear has already emptied the list.
        orders.clear();
        orders.addAll(beanList);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * A null bundle just starts the screen with no extras. No task flags are added, so the context
     * is expected to be an Activity.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineOrderActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
