// Stands in for dhroid's ActivityTack: the stack of open activities.
package net.duohuo.dhroid.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityTack {
	private static final ActivityTack tack = new ActivityTack();
	private final List<Activity> activityList = new ArrayList<Activity>();

	public static ActivityTack getInstanse() {
		return tack;
	}

	public synchronized void addActivity(Activity activity) {
		activityList.remove(activity);
		activityList.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/** The activity added last, or null. */
	public synchronized Activity getCur() {
		return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
	}

	/** Finishes every tracked activity; the process keeps running. */
	public void exit() {
		List<Activity> list;
		synchronized (this) {
			list = new ArrayList<Activity>(activityList);
			activityList.clear();
		}
		for (Activity activity : list) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
