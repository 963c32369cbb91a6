/*
 * Centre popup that leaves the red-packet logic to the caller. onCreate wires the open button and
 * then reports that the packet is showing. A tap passes the five views the caller needs for the
 * amount and the animation, and the dialog never reads or sets the amount itself.
 */
package com.zaldavan.mall.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.CenterPopupView;
import com.zaldavan.mall.R;

/**
 * The red packet won after a reward video. Tapping "開" hands the packet's views to the caller,
 * which asks for the amount and shows it in them.
 */
public class DialogRedPacket extends CenterPopupView {

    public interface CallBack {
        /**
         * The packet is on screen.
         */
        void open();

        /**
         * The open button was tapped. dimBg greys the packet out, price is the hidden tip under the
         * amount, packet holds the amount and stays hidden until shown, text takes the amount, anim
         * plays the opening.
         */
        void click(View dimBg, TextView price, LinearLayout packet, TextView text, LottieAnimationView anim);
    }

    public CallBack callBack;

    public DialogRedPacket(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_red_packet;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Declared final so the anonymous listener can hide the button it belongs to.
        final TextView openButton = findViewById(R.id.tv_red_packet_open);
        openButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden so the packet is opened only once.
                openButton.setVisibility(View.INVISIBLE);
                // The views are looked up at tap time. Any id missing from dialog_red_packet
                // reaches the caller as null.
                callBack.click(findViewById(R.id.v_red_packet_dim),
                        (TextView) findViewById(R.id.tv_red_packet_price),
                        (LinearLayout) findViewById(R.id.ll_red_packet),
                        (TextView) findViewById(R.id.tv_red_packet_text),
                        (LottieAnimationView) findViewById(R.id.lav_red_packet));
            }
        });
        // Called after the listener is set, so the caller's open handler runs with the layout
        // inflated and the button ready.
        callBack.open();
    }
}
