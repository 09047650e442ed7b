// Stands in for firebase-encoders' EncoderConfig under the shrunk name the code uses: registers an encoder for a class.
package unnamed;

public interface TypeAdapterRegistry3 {
    TypeAdapterRegistry3 registerAdapter(Class cls, Encoder2 encoder);
}
