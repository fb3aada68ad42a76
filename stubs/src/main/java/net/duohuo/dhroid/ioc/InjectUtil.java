// Stands in for dhroid's view and field injection: fills @InjectView and @Inject fields.
package net.duohuo.dhroid.ioc;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.ioc.annotation.InjectView;

public class InjectUtil {

	/**
	 * For target's class and its superclasses: an @InjectView field gets root.findViewById(id)
	 * (click names target's method m(View), run on a click); an @Inject field gets the
	 * container's object of its type.
	 */
	public static void inject(final Object target, View root) {
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				InjectView iv = field.getAnnotation(InjectView.class);
				Inject in = field.getAnnotation(Inject.class);
				if (iv == null && in == null) {
					continue;
				}
				field.setAccessible(true);
				try {
					if (in != null) {
						field.set(target, IocContainer.getShare().get(field.getType()));
						continue;
					}
					View v = root == null ? null : root.findViewById(iv.id());
					field.set(target, field.getType().cast(v));
					if (v != null && iv.click().length() > 0) {
						final Method m = findMethod(target.getClass(), iv.click());
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try {
									m.invoke(target, view);
								} catch (InvocationTargetException e) {
									throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
								} catch (IllegalAccessException e) {
									throw new RuntimeException(e);
								}
							}
						});
					}
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	private static Method findMethod(Class<?> clazz, String name) {
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, View.class);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException("no method " + name + "(View) in " + clazz.getName());
	}
}
