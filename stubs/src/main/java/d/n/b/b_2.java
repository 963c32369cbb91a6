// Stand-in for an activity tracker (obfuscated d.n.b.b_2): d() is the lifecycle callback that
// tracks live activities, b() finishes all of them.
package d.n.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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
            activities.remove(activity);
        }
    };

    public static Application.ActivityLifecycleCallbacks d() {
        return callbacks;
    }

    public static void b() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
