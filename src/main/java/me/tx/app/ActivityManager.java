/*
 * Keeps one shared registry of activities keyed by class simple name, so callers can finish one,
 * all, or all but one. Adding a second activity of the same class replaces the earlier entry,
 * which is then no longer tracked.
 */
package me.tx.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;

public class ActivityManager {

    private static ActivityManager activityManager;
    private HashMap<String, Activity> activityHashMap = new HashMap<>();

    public static ActivityManager getInstance() {

        if (activityManager == null) {
            activityManager = new ActivityManager();
        }

        return activityManager;
    }

    //添加Activity
    public void add(Activity activity) {
        activityHashMap.put(activity.getClass().getSimpleName(), activity);
    }

    //根据Activity的类名销毁并移除
    public void finish(Class obj) {
        if (activityHashMap.get(obj.getSimpleName()) != null) {
            activityHashMap.get(obj.getSimpleName()).finish();
            activityHashMap.remove(obj.getSimpleName());
        }
    }

    //销毁所有的Activity
    public void finishAll() {
        for (String key : activityHashMap.keySet()) {
            activityHashMap.get(key).finish();
        }
        // The map is cleared after the loop rather than inside it, because removing keys during a
        // for-each over keySet would throw ConcurrentModificationException.
        activityHashMap.clear();
    }

    //销毁指定Activity之外的所有Activity
    public void finishOther(Class obj) {
        Iterator<String> iterator = activityHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!obj.getSimpleName().equals(key)) {
                activityHashMap.get(key).finish();
                // Removing through the iterator keeps the key-set iteration valid while entries
                // are dropped.
                iterator.remove();
            }
        }
    }
}
