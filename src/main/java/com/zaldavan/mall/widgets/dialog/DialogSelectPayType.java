/*
 * A plain LinearLayout used as popup content: it inflates its rows into itself and acts as its own
 * click listener. It passes the tapped view's id to the CallBack, so the caller compares it with
 * R.id.tv_ali or R.id.tv_wx.
 */
package com.zaldavan.mall.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldavan.mall.R;

import app.widget.popup.Popup;

/**
 * Withdrawal target picker, shown through app.widget.popup.Popup. A tap on a row (tv_ali or
 * tv_wx) reports that row's id and closes the popup.
 */
public class DialogSelectPayType extends LinearLayout implements View.OnClickListener {

    public CallBack callBack;

    public DialogSelectPayType(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dialog_select_pay_type, this, true);
        findViewById(R.id.tv_ali).setOnClickListener(this);
        findViewById(R.id.tv_wx).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        callBack.selectPay(v.getId());
        // Dismissal is requested only after the CallBack returns.
        Popup.dismiss(this);
    }

    public interface CallBack {
        void selectPay(int viewId);
    }
}
