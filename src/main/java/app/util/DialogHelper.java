/*
 * Builds alert dialogs inside a DialogFragment. showCommonPrompt packs the texts and the cancel
 * flag into the arguments Bundle, gives the listener to the fragment directly and shows it under
 * the tag "prompt". onCreateDialog reads the same keys back to build an AlertDialog, so a key
 * written there must be read here. The listener is optional; when it is null, the buttons only
 * close the dialog.
 */
package app.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zaldavan.mall.model.constant.C;

/**
 * Prompt dialogs shown as a DialogFragment. Either button closes the dialog after the listener
 * has run.
 */
public class DialogHelper {

    /**
     * Both callbacks receive the fragment itself, so a caller can tell which dialog fired.
     */
    public interface DialogListener {
        void onConfirm(DialogFragment dialog);

        void onCancel(DialogFragment dialog);
    }

    /**
     * @param cancelVisible whether the cancel button is shown
     * @param cancelable    whether Back or a tap outside closes the dialog
     * @param textColor     content text colour; every caller passes 0 (the default colour), so it
     *                      is not read
     */
    public static void showCommonPrompt(DialogListener listener, AppCompatActivity activity, String title,
                                        String content, String cancel, String confirm,
                                        boolean cancelVisible, boolean cancelable, int textColor) {
        Bundle args = new Bundle();
        args.putString(C.IntentKey.INTENT_DIALOG_TITLE, title);
        args.putString(C.IntentKey.INTENT_DIALOG_CONTENT, content);
        args.putString(C.IntentKey.INTENT_DIALOG_CANCEL, cancel);
        args.putString(C.IntentKey.INTENT_DIALOG_CONFIRM, confirm);
        // onCreateDialog adds a negative button only when this flag is true; passing cancel text
        // without it shows no button.
        args.putBoolean(C.IntentKey.INTENT_DIALOG_CANCEL_VISIABLE, cancelVisible);
        PromptDialog dialog = new PromptDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        // Set on the fragment rather than on the Dialog, because DialogFragment applies its own
        // cancelable flag to the dialog it shows.
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), "prompt");
    }

    /**
     * One-button message dialog.
     */
    public static void showDanDialog(AppCompatActivity activity, String title, String msg) {
        // No listener and no cancel button: the single confirm button only closes the dialog, and
        // Back or a tap outside also closes it.
        showCommonPrompt(null, activity, title, msg, null, "确定", false, true, 0);
    }

    public static class PromptDialog extends DialogFragment {
        /**
         * Package-private and not stored in the arguments Bundle; showCommonPrompt sets it before
         * show.
         */
        DialogListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // requireArguments throws if the fragment is shown without arguments, so create it
            // only through showCommonPrompt.
            Bundle args = requireArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(args.getString(C.IntentKey.INTENT_DIALOG_TITLE))
                    .setMessage(args.getString(C.IntentKey.INTENT_DIALOG_CONTENT))
                    .setPositiveButton(args.getString(C.IntentKey.INTENT_DIALOG_CONFIRM), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onConfirm(PromptDialog.this);
                            }
                        }
                    });
            if (args.getBoolean(C.IntentKey.INTENT_DIALOG_CANCEL_VISIABLE)) {
                builder.setNegativeButton(args.getString(C.IntentKey.INTENT_DIALOG_CANCEL), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel(PromptDialog.this);
                        }
                    }
                });
            }
            return builder.create();
        }
    }
}
