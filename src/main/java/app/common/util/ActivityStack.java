package app.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities, the one last resumed at the end; fed by AppLifecycleCallbacks (registered in
 * AppApplication).
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void moveToTop(Activity activity) {
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Class name of the live activity last resumed (the one in front), or null when there is none.
     */
    public static String getCurrentActivityName() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).getClass().getName();
    }

    /**
     * Finishes every live activity that is not an instance of the named class.
     */
    public static void finishAllExcept(String className) throws ClassNotFoundException {
        Class<?> keep = Class.forName(className);
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live instance of the named class.
     */
    public static void finishActivity(String className) throws ClassNotFoundException {
        Class<?> target = Class.forName(className);
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == target) {
                activity.finish();
            }
        }
    }
}
