// Stands in for dhroid's Instance: one binding of the IoC container.
package net.duohuo.dhroid.ioc;

public class Instance {
	public enum InstanceScope {
		SCOPE_SINGLETON
	}

	private final IocContainer container;
	final Class<?> clazz;

	Instance(IocContainer container, Class<?> clazz) {
		this.container = container;
		this.clazz = clazz;
	}

	/** Makes this class the one that get(type) returns. */
	public Instance to(Class<?> type) {
		container.bind(type, this);
		return this;
	}

	/** Every binding is shared: get returns one object, as SCOPE_SINGLETON (the only scope callers give) asks. */
	public Instance scope(InstanceScope scope) {
		return this;
	}
}
