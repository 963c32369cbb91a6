package app.mall.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zaldavan.mall.R;

import app.network.NetworkUtils;
import app.util.ToastUtils;

/**
 * Tells the user when the connection is lost.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showAppToast(context.getString(R.string.system_network_unavailable));
        }
    }
}
