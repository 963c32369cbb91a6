/*
 * Holds the message given at construction and puts it in the layout's text view when the dialog is
 * created; the message cannot be changed afterwards.
 */
package com.zaldavan.mall.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zaldavan.mall.R;

/**
 * Modal loading dialog: a spinner and a message.
 */
public class CustomerProgress extends Dialog {

    private final String message;

    public CustomerProgress(Context context, String message) {
        super(context);
        this.message = message;
        // Only taps outside are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customer_progress);
        ((TextView) findViewById(R.id.tv_customer_progress)).setText(message);
    }
}
