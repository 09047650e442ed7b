/*
 * Shares four loosely typed fields among three uses, and each use casts tag its own way. One use
 * makes bounded short reads from a ByteBuffer. Another iterates a MapBuilder's table with
 * modification checks. The third sets a text value on a view, either through subclass hooks or
 * through a view tag keyed by index. Subclasses supply getTooltipTag, setTag and equalsTag, and
 * the no-argument constructor creates the shared SuspendHelper cache on first use.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.WeakHashMap;

import androidx.core.view.AccessibilityDelegateCompat;

public abstract class TooltipHelper {
    public int index;
    public int lastRet;
    public int expectedModCount;
    public Object tag;

    public TooltipHelper() {
        if (SuspendHelper.cache == null) {
            SuspendHelper.cache = new SuspendHelper(24);
        }
    }

    public int readShort(int address) {
        // Here lastRet is the base offset and expectedModCount the limit. An offset at or past the
        // limit reads 0 without touching the buffer.
        return address >= this.expectedModCount ? 0 : ((ByteBuffer) this.tag).getShort(this.lastRet + address);
    }

    public void checkForComodification() {
        // expectedModCount must match the map's modCount, and remove resyncs it after this
        // iterator's own removal.
        if (((MapBuilder) this.tag).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToNextValid() {
        while (this.index < ((MapBuilder) this.tag).size) {
            int[] table = ((MapBuilder) this.tag).table;
            int current = this.index;
            // Negative entries are skipped, and index stops at the first non-negative entry or at
            // size.
            if (table[current] >= 0) {
                return;
            } else {
                this.index = current + 1;
            }
        }
    }

    public void setTooltip(View view, CharSequence text) {
        // lastRet holds the API level from which the subclass setter handles the value directly.
        if (Build.VERSION.SDK_INT >= this.lastRet) {
            setTag(view, text);
            return;
        }
        Object obj;
        if (Build.VERSION.SDK_INT >= this.lastRet) {
            obj = getTooltipTag(view);
        } else {
            // Below that level the value is read from the view tag keyed by index, and a tag that
            // is not of the class held in tag counts as absent.
            Object tag = view.getTag(this.index);
            if (!((Class) this.tag).isInstance(tag)) {
                tag = null;
            }
            obj = tag;
        }
        // Only when equalsTag returns true is a compat accessibility delegate put in place before
        // the text is stored. A wrapped delegate is reused, and a plain framework delegate is
        // wrapped.
        if (equalsTag(obj, text)) {
            WeakHashMap weakHashMap = ViewCompatTags.TAGS;
            AccessibilityDelegateCompat accessibilityDelegate = null;
            View.AccessibilityDelegate frameworkDelegate = ViewCompatHelper.getAccessibilityDelegate(view);
            if (frameworkDelegate != null) {
                if (frameworkDelegate instanceof AccessibilityDelegateWrapper) {
                    accessibilityDelegate = ((AccessibilityDelegateWrapper) frameworkDelegate).compat;
                } else {
                    accessibilityDelegate = new AccessibilityDelegateCompat(frameworkDelegate);
                }
            }
            if (accessibilityDelegate == null) {
                accessibilityDelegate = new AccessibilityDelegateCompat();
            }
            ViewCompatTags.setAccessibilityDelegate(view, accessibilityDelegate);
            view.setTag(this.index, text);
            ViewCompatTags.setTagState(view, this.expectedModCount);
        }
    }

    public abstract Object getTooltipTag(View view);

    public abstract void setTag(View view, Object value);

    public abstract boolean equalsTag(Object a, Object b);

    public boolean hasNext() {
        return this.index < ((MapBuilder) this.tag).size;
    }

    public void remove() {
        MapBuilder mapBuilder = (MapBuilder) this.tag;
        checkForComodification();
        // -1 means no element is current, as after a removal.
        if (this.lastRet == -1) {
            OperationHelper.throwIllegalState("Call next() before removing element from the iterator.");
            return;
        }
        mapBuilder.prepareRemove();
        mapBuilder.removeAt(this.lastRet);
        this.lastRet = -1;
        this.expectedModCount = mapBuilder.modCount;
    }

    public TooltipHelper(int ignored) {}
}
