/*
 * Centre popup that turns a confirmation tap into a call on the CallBack given at construction;
 * the layout supplies the two buttons, which are wired in onCreate.
 */
package com.zaldavan.mall.widgets.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.zaldavan.mall.R;

/**
 * Asks before logging out. 确定 calls loginOut and closes; 取消 only closes.
 */
public class DialogLoginOut extends CenterPopupView {

    public CallBack callBack;

    public DialogLoginOut(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_out;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_login_out_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback on this path, so cancelling leaves the caller uninformed.
                dismiss();
            }
        });
        findViewById(R.id.tv_login_out_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before dismiss is requested. callBack is not null-checked, so the
                // constructor must receive one.
                callBack.loginOut();
                dismiss();
            }
        });
    }

    public interface CallBack {
        void loginOut();
    }
}
