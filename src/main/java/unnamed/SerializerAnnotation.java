/*
 * Annotation kept at runtime, so reflection can read the SerializerRef named by its single value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializerAnnotation {
    SerializerRef value();
}
