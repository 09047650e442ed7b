/*
 * Pairs a JishoMeta with a data list; equality checks meta then data, and hashing and text form
 * are built from the same two fields.
 */
package app.dictionary2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.ArrayList;
import java.util.List;

public final class JishoResponse {
    public final JishoMeta meta;
    public final List data;

    /**
     * The constructor takes an ArrayList but the field is typed List; both values are stored as
     * passed.
     */
    public JishoResponse(JishoMeta meta, ArrayList data) {
        this.meta = meta;
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JishoResponse)) {
            return false;
        } else {
            JishoResponse response = (JishoResponse)other;
            JishoMeta otherMeta = response.meta;
            if (!cf.d(this.meta, otherMeta)) {
                return false;
            } else if (!cf.d(this.data, response.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        JishoMeta meta = this.meta;
        // This call throws NullPointerException when meta is null; otherwise meta contributes the
        // fixed 200, matching JishoMeta's own hash, so the result is 6200 plus the data list's
        // hash, and data must be non-null too.
        meta.getClass();
        int metaHash = Integer.hashCode(200);
        int hash = metaHash * 31;
        return hash + this.data.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("JishoResponse(meta=");
        builder.append(this.meta);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }
}
