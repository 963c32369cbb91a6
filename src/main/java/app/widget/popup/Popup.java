/*
 * Puts the content inside a private Holder frame that keeps a reference to its Popup. Any view
 * inside can then close the dialog by walking up its parents, without holding the Popup itself.
 * The constructor is private, so Builder is the only way to create one.
 */
package app.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog hosting a content view. The content closes it with Popup.dismiss(contentView).
 */
public class Popup extends Dialog {

    private Popup(Context context) {
        super(context);
        // Must come before setContentView, which show() calls later; requesting a window feature
        // after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Closes the popup that hosts the given content view.
     */
    public static void dismiss(View content) {
        // Stops at the nearest Holder; for a view that is not inside a Popup, nothing happens.
        for (ViewParent parent = content.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Holder) {
                ((Holder) parent).popup.dismiss();
                return;
            }
        }
    }

    private static class Holder extends FrameLayout {
        final Popup popup;

        Holder(Popup popup) {
            super(popup.getContext());
            this.popup = popup;
        }
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private View content;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether Back or a tap outside closes the popup.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContent(View content) {
            this.content = content;
            return this;
        }

        public Popup show() {
            Popup popup = new Popup(context);
            Holder holder = new Holder(popup);
            // The content must not already have a parent, or addView throws; each show creates a
            // new Popup and Holder.
            holder.addView(content);
            popup.setContentView(holder);
            popup.setCancelable(cancelable);
            popup.setCanceledOnTouchOutside(cancelable);
            popup.show();
            return popup;
        }
    }
}
