// Stands in for dhroid's IocContainer: bindings from a type to the class that serves it.
package net.duohuo.dhroid.ioc;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class IocContainer {
	private static final IocContainer share = new IocContainer();
	private Application application;
	private final Map<Class<?>, Instance> binds = new HashMap<Class<?>, Instance>();
	private final Map<Class<?>, Object> singles = new HashMap<Class<?>, Object>();

	public static IocContainer getShare() {
		return share;
	}

	/** A new application starts with no bindings and no objects. */
	public synchronized void initApplication(Application application) {
		if (this.application != application) {
			binds.clear();
			singles.clear();
		}
		this.application = application;
	}

	public Instance bind(Class<?> clazz) {
		return new Instance(this, clazz);
	}

	synchronized void bind(Class<?> type, Instance instance) {
		binds.put(type, instance);
		singles.remove(type);
	}

	/**
	 * The one shared object for the type: of its bound class, or of the type itself when unbound.
	 * Null when no class can be made.
	 */
	public synchronized <T> T get(Class<T> type) {
		Instance instance = binds.get(type);
		Object o = singles.get(type);
		if (o == null) {
			o = create(instance != null ? instance.clazz : type);
			if (o != null) {
				singles.put(type, o);
			}
		}
		return type.cast(o);
	}

	/** Uses a (Context) constructor with the application, else the no-argument one. */
	private Object create(Class<?> clazz) {
		if (clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers())) {
			return null;
		}
		try {
			for (Constructor<?> c : clazz.getDeclaredConstructors()) {
				Class<?>[] types = c.getParameterTypes();
				if (types.length == 1 && types[0].isAssignableFrom(Application.class) && Context.class.isAssignableFrom(types[0])) {
					c.setAccessible(true);
					return c.newInstance(application);
				}
			}
			Constructor<?> c = clazz.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("cannot create " + clazz.getName(), e);
		}
	}
}
