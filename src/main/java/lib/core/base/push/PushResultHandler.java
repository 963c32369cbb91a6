/*
 * One shared instance receives each JPush operation result and writes a single debug line through
 * Logger. Nothing is stored or passed on, and the context argument is never used.
 */
package lib.core.base.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.orhanobut.logger.Logger;

/**
 * Receives the JPush alias, tag and mobile-number operation results from JReceiver and logs them.
 */
public class PushResultHandler {

    private static final PushResultHandler INSTANCE = new PushResultHandler();

    public static PushResultHandler getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message, message.getAlias());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message, message.getTags());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        // Passes null because this result carries no alias or tags to show.
        log("mobile number", message, null);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tag", message, message.getTags());
    }

    private void log(String operation, JPushMessage message, Object value) {
        // Example output: "JPush tag result: sequence=3, errorCode=0, value=[a, b]".
        Logger.d("JPush " + operation + " result: sequence=" + message.getSequence()
                + ", errorCode=" + message.getErrorCode() + ", value=" + value);
    }
}
