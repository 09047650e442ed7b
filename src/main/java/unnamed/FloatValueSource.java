package unnamed;

public interface FloatValueSource {
    boolean accepts(float f);

    float getValue();

    void reset();

    /** accepts under the name TaggedDelegate writes: starts a fling at the given velocity. */
    default boolean fling(float velocity) {
        return accepts(velocity);
    }

    /** reset under the name TaggedDelegate writes: stops the current fling. */
    default void stopFling() {
        reset();
    }

    /** getValue under the name TaggedDelegate writes: the scaled scroll factor. */
    default float scaledScrollFactor() {
        return getValue();
    }
}
