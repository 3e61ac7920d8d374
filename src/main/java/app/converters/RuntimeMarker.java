/*
 * A marker annotation with no elements that stays visible to reflection at runtime.
 */
package app.converters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
