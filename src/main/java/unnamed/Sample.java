/*
 * Value holder exposing the weight passed to its constructor as a final field.
 */
package unnamed;

public final class Sample {
    public final float weight;

    public Sample(byte[] vector, float weight, int clipCount, int position, long timestamp) {
        this.weight = weight;
    }
}
