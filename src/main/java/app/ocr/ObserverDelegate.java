/*
 * Lets a Kotlin Function1 serve as an androidx LiveData Observer by forwarding each changed value
 * to the function. The tag is stored, but it changes nothing: onChanged, equals and hashCode all
 * act on the wrapped callback alone. So two delegates that hold the same callback with different
 * tags count as equal and hash alike.
 */
package app.ocr;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import kotlin.jvm.functions.Function1;
import b5.ObserverAdapter;

// (Any?) -> Unit wrapped as a LiveData Observer
public final class ObserverDelegate implements Observer, ObserverAdapter {
    public final Function1 callback;
    public final int tag;

    public ObserverDelegate(Function1 callback, int tag) {
        this.tag = tag;
        // Both branches store the callback as given; a null callback is accepted here but makes
        // onChanged and hashCode throw NullPointerException.
        if (tag != 1) {
            this.callback = callback;
        } else {
            this.callback = callback;
        }
    }

    @Override
    public final void onChanged(Object value) {
        int tag_ = this.tag;
        Function1 callback = this.callback;
        switch (tag_) {
            case 0: {
                callback.invoke(value);
                break;
            }
            default: {
                callback.invoke(value);
                break;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int tag = this.tag;
        Function1 callback = this.callback;
        boolean result = false;

        switch (tag) {
            case 0: {
                // Anything that is not an ObserverDelegate, including null (instanceof is false
                // for null), is unequal.
                if (obj instanceof ObserverDelegate) {
                    ObserverDelegate other = (ObserverDelegate) obj;
                    int otherTag = other.tag;
                    result = cf.d(callback, other.callback);
                    return result;
                }
                return false;
            }
            default: {
                if (obj instanceof ObserverDelegate) {
                    ObserverDelegate other = (ObserverDelegate) obj;
                    int otherTag = other.tag;
                    result = cf.d(callback, other.callback);
                    return result;
                }
                return false;
            }
        }
    }

    /**
     * Returns the callback's hash so it stays consistent with equals, which also looks only at the
     * callback.
     */
    @Override
    public final int hashCode() {
        int tag = this.tag;
        Function1 callback = this.callback;
        switch (tag) {
            case 0: {
                return callback.hashCode();
            }
            default: {
                return callback.hashCode();
            }
        }
    }
}
