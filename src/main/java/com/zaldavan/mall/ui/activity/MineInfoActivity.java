/*
 * Shows and edits the user's profile: the avatar, nickname and phone are read from
 * AppApplication's SpCache. Tapping the avatar opens an image picker, and the first chosen item's
 * getCropUrl path is uploaded with presenter.uploadHead. The result arrives in showHead, which
 * calls editUser with the relative path, and onSuccess then shows the URL kept in headUrl, caches
 * it under "sp_head" and posts RefreshUserInfoEvent. The activity is registered on EventBus from
 * initParams to onDestroy, and onEvent reloads the nickname and phone labels from the cache
 * whenever that event arrives, including its own post.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.HeadEntity;
import com.zaldavan.mall.model.event.RefreshUserInfoEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import d.j0.a.d.c_2;
import d.j0.a.f.e_2;
import app.presenter.BindPresenter;
import app.presenter2.HeadPresenter;
import app.shop.core.presenter.ImagePickerLoader;
import app.mvp.view.HeadView;
import app.util.Checks;
import lib.core.common.util.ImageLoader;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
@BindPresenter(HeadPresenter.class)
public class MineInfoActivity extends ToolbarActivity<HeadPresenter>
        implements HeadView, View.OnClickListener {

    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.rl_user_nick)
    public RelativeLayout rlUserNick;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    @BindView(R.id.rl_user_phone)
    public RelativeLayout rlUserPhone;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;

    public static boolean needRefresh;

    /**
     * 上传后的头像地址
     */
    public String headUrl;

    /**
     * 选择头像
     */
    private void pickHeadImage() {
        // The call chain configures the picker; the lambda at the end receives the chosen items.
        d.j0.a.b_2.b(new ImagePickerLoader())
                .e(1)
                .d(4)
                .b(c_2.ofImage())
                .a(new c_2[]{ c_2.GIF })
                .j(true)
                .d(true)
                .a(false)
                .a(1, 1)
                .b(50)
                .c(1)
                .a(0)
                .e(false)
                .i(false)
                .g(false)
                .h(false)
                .c(true)
                .b(false)
                .f(0)
                .a(1200000L)
                .b(60000L)
                .a((ArrayList) null)
                .b((ArrayList) null)
                .a(MineInfoActivity.this, (e_2) items -> {
                    // A null or empty result uploads nothing, and only the first item is used.
                    if (Checks.isNotEmpty(items)) {
                        String headPath = items.get(0).getCropUrl();
                        File file = new File(headPath);

                        showLoading();
                        presenter.uploadHead(file);
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Falls back to "" when no avatar URL is cached; otherwise it loads whatever onSuccess
        // last stored.
        ImageLoader.getInstance().load(AppApplication.getSpCache().getString("sp_head", ""), ivHeader);
        tvUserNick.setText(AppApplication.getSpCache().getString("sp_name"));
        tvUserPhone.setText(AppApplication.getSpCache().getString("sp_user_phone"));
        rlUserNick.setOnClickListener(this);
        rlUserPhone.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
    }

    @Override
    public void initParams(Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_info, R.string.mine_info_title, 0);
        // Registered here and unregistered in onDestroy, so onEvent can receive
        // RefreshUserInfoEvent for the activity's whole life.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                pickHeadImage();
                break;
            case R.id.rl_user_nick:
                // The labels here change only in initView and onEvent, so an edit made on the next
                // screen appears only when a RefreshUserInfoEvent is posted.
                MineInfoNickActivity.start(context, null);
                break;
            case R.id.rl_user_phone:
                MineInfoPhoneActivity.start(context, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initParams; without it the bus would keep a reference to
        // the destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void showHead(HeadEntity headEntity) {
        if (headEntity != null) {
            // headUrl keeps the full address for display in onSuccess, while editUser gets the
            // relative path from the same entity.
            headUrl = headEntity.getHead();
            showLoading();
            presenter.editUser("","",headEntity.getHead_relatively(),"");
        }
    }

    @Override
    public void onHeadError(int errorCode, String message) {
        ToastUtils.showAppToast(message);
    }

    /**
     * POSTING runs onEvent on the poster's thread, and it sets TextViews, so the event must be
     * posted from the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RefreshUserInfoEvent event) {
        tvUserNick.setText(AppApplication.getSpCache().getString("sp_name"));
        tvUserPhone.setText(AppApplication.getSpCache().getString("sp_user_phone"));
    }

    @Override
    public void onSuccess(Object data) {
        ImageLoader.getInstance().load(headUrl, ivHeader);
        // Cached so that initView shows the new avatar the next time the screen opens.
        AppApplication.getSpCache().putString("sp_head", headUrl);
        // This activity is registered itself, so in POSTING mode its own onEvent runs right away
        // and reloads the nickname and phone labels.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshUserInfoEvent());
        ToastUtils.showAppToast("修改成功");
    }

    @Override
    public void onError(int errorCode, String message) {
        ToastUtils.showAppToast(message);
    }
}
