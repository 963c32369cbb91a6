package app.mall.core.http.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.common.util.ActivityStack;

/**
 * Feeds ActivityStack. Registered once in AppApplication. equals is identity, so unregistering a
 * fresh instance (MainActivity.onDestroy) leaves the registered one in place.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStack.moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.remove(activity);
    }
}
