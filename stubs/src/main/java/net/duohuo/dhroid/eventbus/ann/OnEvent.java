// Stands in for dhroid's OnEvent: marks a method called when the named event fires.
package net.duohuo.dhroid.eventbus.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {
	String name();

	/** Replay, on inject, the last such event fired while this listener was unregistered. */
	boolean onBefore() default true;

	/** Run on the main thread. */
	boolean ui() default true;

	/** Drop the listener, instead of calling it, once its activity is finishing. */
	boolean autoUnRegist() default false;
}
