/*
 * Holds a byte array together with the PayloadInfo that goes with it, as two public final fields.
 */
package unnamed;

public final class BytesWithInfo {

    public final byte[] data;
    public final PayloadInfo info;

    public BytesWithInfo(byte[] data, PayloadInfo info) {
        this.data = data;
        this.info = info;
    }
}
