// Stands in for dhroid's EventBus: named events delivered to the registered @OnEvent methods.
package net.duohuo.dhroid.eventbus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.duohuo.dhroid.eventbus.ann.OnEvent;

public class EventBus {
	private static class Listener {
		final Object target;
		final Method method;
		final OnEvent ann;

		Listener(Object target, Method method, OnEvent ann) {
			this.target = target;
			this.method = method;
			this.ann = ann;
		}
	}

	private static class Fired {
		final long seq;
		final Object[] params;

		Fired(long seq, Object[] params) {
			this.seq = seq;
			this.params = params;
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();
	/** The last firing of each event name. */
	private final Map<String, Fired> last = new HashMap<String, Fired>();
	/** When each unregistered listener left, as a firing count. */
	private final Map<Object, Long> leftAt = new WeakHashMap<Object, Long>();
	private long seq;

	/** Calls every listener of the name with the params; the first ones if it takes fewer. */
	public void fireEvent(String name, Object... params) {
		List<Listener> targets = new ArrayList<Listener>();
		synchronized (this) {
			last.put(name, new Fired(++seq, params));
			for (Listener l : listeners) {
				if (l.ann.name().equals(name)) {
					targets.add(l);
				}
			}
		}
		for (Listener l : targets) {
			deliver(l, params);
		}
	}

	void register(Object target) {
		unregister(target);
		List<Listener> replay = new ArrayList<Listener>();
		List<Object[]> replayParams = new ArrayList<Object[]>();
		synchronized (this) {
			Long left = leftAt.remove(target);
			for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Method m : c.getDeclaredMethods()) {
					OnEvent ann = m.getAnnotation(OnEvent.class);
					if (ann == null) {
						continue;
					}
					m.setAccessible(true);
					Listener l = new Listener(target, m, ann);
					listeners.add(l);
					Fired f = last.get(ann.name());
					if (ann.onBefore() && left != null && f != null && f.seq > left) {
						replay.add(l);
						replayParams.add(f.params);
					}
				}
			}
		}
		for (int i = 0; i < replay.size(); i++) {
			deliver(replay.get(i), replayParams.get(i));
		}
	}

	synchronized void unregister(Object target) {
		boolean found = false;
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (listeners.get(i).target == target) {
				listeners.remove(i);
				found = true;
			}
		}
		if (found) {
			leftAt.put(target, seq);
		}
	}

	private void deliver(final Listener l, final Object[] params) {
		if (l.ann.ui() && Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					invoke(l, params);
				}
			});
		} else {
			invoke(l, params);
		}
	}

	private void invoke(Listener l, Object[] params) {
		if (l.ann.autoUnRegist() && l.target instanceof Activity && ((Activity) l.target).isFinishing()) {
			unregister(l.target);
			return;
		}
		Class<?>[] types = l.method.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < args.length; i++) {
			args[i] = params != null && i < params.length ? params[i] : null;
			if (args[i] == null && types[i].isPrimitive()) {
				return;
			}
		}
		try {
			l.method.invoke(l.target, args);
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		} catch (IllegalAccessException | IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
}
