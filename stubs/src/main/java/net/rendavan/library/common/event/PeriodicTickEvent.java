// Replacement for the maker's library: PeriodicTickEvent.
package net.rendavan.library.common.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PeriodicTickEvent {
}
