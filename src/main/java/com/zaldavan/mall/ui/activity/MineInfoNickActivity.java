/*
 * Screen for editing the user's nickname: it shows the cached name as a hint and sends the trimmed
 * input through the presenter's editUser call. On success it writes the new name into the
 * shared-preference cache and posts a refresh event before closing. nickName is state shared
 * across the flow: initView loads it from the cache, the save handler overwrites it with the
 * input, and onSuccess stores whatever it holds when the callback arrives.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.event.RefreshUserInfoEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.deadline.statebutton.StateButton;

import app.presenter.BindPresenter;
import app.presenter2.PasswordPresenter;
import app.util.ToastUtils;
import app.mvp.view.CallbackView;

import org.greenrobot.eventbus.EventBus;

@BindPresenter(PasswordPresenter.class)
public class MineInfoNickActivity extends ToolbarActivity<PasswordPresenter> implements CallbackView {
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.btn_save)
    public StateButton btnSave;
    /**
     * Holds the cached name until save is tapped, then the trimmed input that onSuccess persists.
     */
    public String nickName;

    @Override
    public void initParams(Bundle params) {
        setLayoutWithToolbarMode(R.layout.activity_mine_info_nick, R.string.mine_info_nick, 0);
    }

    @Override
    public void onError(int resultCode, String resultMsg) {
        ToastUtils.showAppToast(resultMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The cache is written before the event is posted, so any listener that reads the cache
        // while handling RefreshUserInfoEvent already sees the new name.
        AppApplication.getSpCache().put("sp_name", nickName);
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        ToastUtils.showAppToast("修改成功");
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        nickName = AppApplication.getSpCache().getString("sp_name");
        if (!TextUtils.isEmpty(nickName)) {
            // The current name is only a hint, so the field starts empty; tapping save without
            // typing therefore closes the screen instead of resubmitting the same name.
            etNick.setHint(nickName);
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickName = etNick.getText().toString().trim();
                // Empty or whitespace-only input, e.g. "   " trimmed to "", is treated as cancel
                // and nothing is sent.
                if (TextUtils.isEmpty(nickName)) {
                    finish();
                    return;
                }
                showLoading();
                // Only the nickname argument is filled; the other three are passed as empty
                // strings.
                presenter.editUser(nickName, "", "", "");
            }
        });
    }

    /**
     * Non-null params are copied as intent extras; null starts the screen with no extras.
     */
    public static void start(Context context, Bundle params) {
        Intent intent = new Intent(context, MineInfoNickActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }
}
