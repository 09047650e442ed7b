package unnamed;

public interface FloatValueSource {
    boolean accepts(float f);

    float getValue();

    void reset();
}
