// Stand-in for the StateButton library's button (com.deadline.statebutton.StateButton).
package com.deadline.statebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    /**
     * StateButton's own state colour and radius attributes are not read here.
     */
    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
