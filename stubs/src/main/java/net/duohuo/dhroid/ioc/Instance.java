// Stands in for dhroid's Instance: one binding of the IoC container.
package net.duohuo.dhroid.ioc;

public class Instance {
	public enum InstanceScope {
		SCOPE_SINGLETON
	}

	private final IocContainer container;
	final Class<?> clazz;
	InstanceScope scope;

	Instance(IocContainer container, Class<?> clazz) {
		this.container = container;
		this.clazz = clazz;
	}

	/** Makes this class the one that get(type) returns. */
	public Instance to(Class<?> type) {
		container.bind(type, this);
		return this;
	}

	/** SCOPE_SINGLETON: get returns one shared object; without it each get makes a new one. */
	public Instance scope(InstanceScope scope) {
		this.scope = scope;
		return this;
	}
}
