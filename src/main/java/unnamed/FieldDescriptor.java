/*
 * Names a field and holds its annotations keyed by annotation class. Equality and hashing cover
 * both the name and the map, so two descriptors with the same name but different annotations
 * differ. of() gives one with no annotations, and builder() starts a TaggedMultiHolder for the
 * name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    /**
     * Name of the field.
     */
    public final String name;

    /**
     * Annotations of this field, keyed by annotation class.
     */
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static TaggedMultiHolder builder(String name) {
        return new TaggedMultiHolder(0, name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final Annotation getAnnotation(Class annotationClass) {
        // Looks up the map by class; an absent annotation returns null.
        return (Annotation) properties.get(annotationClass);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;

        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Only the annotation values are printed, not their class keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
