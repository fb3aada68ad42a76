// Stands in for dhroid's EventInjectUtil: registers an object's @OnEvent methods with the EventBus.
package net.duohuo.dhroid.eventbus;

import net.duohuo.dhroid.ioc.IocContainer;

public class EventInjectUtil {
	public static void inject(Object o) {
		IocContainer.getShare().get(EventBus.class).register(o);
	}

	public static void unInject(Object o) {
		IocContainer.getShare().get(EventBus.class).unregister(o);
	}
}
