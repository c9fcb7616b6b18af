// Replacement for the maker's library net.rendavan.library: marks a static method that NoraEvent runs at each server or client tick.
package net.rendavan.library.common.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PeriodicTickEvent {
}
