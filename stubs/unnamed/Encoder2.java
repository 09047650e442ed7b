// Stands in for firebase-encoders' ObjectEncoder under the shrunk name the code uses: encodes a value into a context.
package unnamed;

public interface Encoder2 {
    void accept(Object value, Object context);
}
