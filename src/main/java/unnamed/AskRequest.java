/*
 * Immutable key pairing a Class, a RecognizeRequest and an optional exclusion Rect, with
 * value-based equals and hashCode so equal requests can be matched against each other.
 */
package unnamed;

import android.graphics.Rect;

public final class AskRequest {
    public final Class reader;
    public final RecognizeRequest request;
    public final Rect exclude;

    public AskRequest(Class reader, RecognizeRequest request, Rect exclude) {
        this.reader = reader;
        this.request = request;
        this.exclude = exclude;
    }

    @Override
    public final boolean equals(Object o) {
        // reader and request are compared with their own equals, so both must be non-null on this
        // side; exclude goes through EqualityUtils.areEqual instead.
        if (this != o) {
            if (o instanceof AskRequest) {
                if (reader.equals(((AskRequest) o).reader) && request.equals(((AskRequest) o).request) && EqualityUtils.areEqual(exclude, ((AskRequest)o).exclude)) {
                    return true;
                }
            }
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier mix folds the three hashes in order, and a null exclude adds 0; with
        // reader hash 1, request hash 2 and no exclude it gives (1*31+2)*31 = 1023.
        int hashWrite = reader.hashCode() * 31;
        hashWrite = (hashWrite + request.hashCode()) * 31;
        Rect rect = exclude;

        return hashWrite + (rect == null ? 0 : rect.hashCode());
    }

    @Override
    public final String toString() {
        return "Asked(reader=" + reader + ", request=" + request + ", exclude=" + exclude + ")";
    }
}
