/*
 * Comparator whose ordering is chosen by the kind passed to the constructor. It covers byte arrays
 * compared by length and then content, byte arrays compared through Index.b, Size objects compared
 * by area, and CameraOption objects compared by id.
 */
package unnamed;

import android.util.Size;

import com.worksap.nlp.sudachi.dictionary.build.Index;

import java.util.Comparator;

public final class MultiComparator2 implements Comparator {
    public final int kind;

    public MultiComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first no matter their contents, so [9] comes before [0,0].
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        // Bytes are compared as signed values: 0x80 (-128) against 0x01 gives
                        // -129, so 0x80 sorts first.
                        return b - b2;
                    }
                }
                return 0;
            case 1:
                return Index.b((byte[]) obj, (byte[]) obj2);
            case 2:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // The areas are multiplied in long so large sizes cannot overflow int, and signum
                // keeps the result within int. For 1920x1080 against 1280x720, 2073600 - 921600 is
                // positive, giving 1.
                return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
            default:
                return ((CameraOption) obj).id.compareTo(((CameraOption) obj2).id);
        }
    }
}
