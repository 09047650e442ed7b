/*
 * A holder with several roles chosen by constructor, which keeps everything in type, payload and
 * offset. The roles are a bottom-sheet click handler, a char buffer with pooled recycling, an int
 * buffer of transition triples, a dotted-string tokenizer, a PoolableObject heap, a
 * generation-checked cache and an AlertDialog builder. Each method casts payload to what its own
 * constructor stored, so calling a method from another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.apache.lucene.util.ArrayUtil;
import org.apache.lucene.util.automaton.Transition;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class TypedHolder implements SheetClickListener {
    /**
     * Only toString branches on it, and type 4 prints the char buffer. Other methods rely on the
     * caller having used the matching constructor.
     */
    public final int type;
    public Object payload;
    /**
     * Meaning depends on the role: used length of a char or int buffer, last occupied heap slot,
     * start of the next token (-1 when done), bottom-sheet target state, or dialog theme id.
     */
    public int offset;

    /**
     * The char parameter only selects this overload, and payload and offset keep their default
     * values.
     */
    public TypedHolder(int i, char c) {
        this.type = i;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 4:
                // Only the first offset chars are returned, which is the part append has filled.
                return new String((char[]) payload, 0, offset);
            default:
                return super.toString();
        }
    }

    public TypedHolder(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.type = 1;
        this.payload = bottomSheetBehavior;
        this.offset = i;
    }

    @Override // unnamed.SheetClickListener
    public final boolean onSheetClick(View view) {
        ((BottomSheetBehavior) payload).setState(offset);
        return true;
    }

    public TypedHolder(int i, Serializable serializable) {
        this.type = i;
        this.payload = serializable;
    }

    public TypedHolder(ConnectionResult result, int i) {
        this.type = 10;
        f06.e(result);
        this.payload = result;
        this.offset = i;
    }

    /**
     * Type 5 starts an empty int[3] for appendSpan. Any other type gets an immutable one-element
     * list holding null, with offset 1.
     */
    public TypedHolder(int i, byte b) {
        this.type = i;
        switch (i) {
            case 5:
                this.payload = new int[3];
                return;
            default:
                this.offset = 1;
                this.payload = Collections.singletonList(null);
                return;
        }
    }

    public TypedHolder(ArrayList arrayList) {
        this.type = 2;
        this.offset = 0;
        this.payload = arrayList;
    }

    /**
     * Kind 6 stores only the value, while other kinds also create a GenerationCache that is given
     * this holder.
     */
    public TypedHolder(int value, int kind) {
        this.type = kind;
        switch (kind) {
            case 6:
                this.offset = value;
                return;
            default:
                this.offset = value;
                this.payload = new GenerationCache(this);
                return;
        }
    }

    /**
     * Both cache methods lock this holder, so puts and gets are serialized. Key and value must be
     * non-null because getClass throws otherwise. The entry records the generation passed in.
     */
    public synchronized void putCached(int i, Object key, Object value) {
        key.getClass();
        value.getClass();
        ((GenerationCache) payload).put(key, new GenerationEntry(i, value));
    }

    public synchronized Object getCached(Object key) {
        key.getClass();
        GenerationEntry cacheEntry = (GenerationEntry) ((GenerationCache) payload).get(key);
        if (cacheEntry == null) {
            return null;
        }
        // An entry stored under a generation other than CacheGeneration.current is removed on read
        // and reported as a miss, so changing the current generation invalidates old entries
        // lazily.
        if (cacheEntry.generation == CacheGeneration.current.get()) {
            return cacheEntry.value;
        }
        ((GenerationCache) payload).remove(key);
        return null;
    }

    /**
     * The builder wraps the context in the dialog theme; offset 0 lets create() resolve the theme
     * again from that context.
     */
    public TypedHolder(Context context) {
        this.type = 0;
        int resolveThemeId = 0;
        this.payload = new AlertParams(new AlertDialog.Builder(context).getContext());
        this.offset = resolveThemeId;
    }

    public void siftUp(int slot, PoolableObject node) {
        while (true) {
            // Slots are 1-based: the root sits at slot 1 and slot s has parent s >> 1, so the loop
            // stops when the parent index reaches 0. For example, slot 5 leads to parent 2, then
            // 1.
            int parentSlot = slot >> 1;
            if (parentSlot == 0) {
                break;
            }
            PoolableObject[] heap = (PoolableObject[]) payload;
            PoolableObject parent = heap[parentSlot];
            parent.getClass();
            // While tb1.c on the lastUsed difference is positive, the parent moves down into the
            // current slot with its slot field updated. The node itself is written once, at the
            // final slot.
            if (tb1.c(0L, node.lastUsed - parent.lastUsed) > 0) {
                parent.slot = slot;
                ((PoolableObject[]) payload)[slot] = parent;
                slot = parentSlot;
            } else {
                break;
            }
        }
        ((PoolableObject[]) payload)[slot] = node;
        node.slot = slot;
    }

    public void removeNode(PoolableObject node) {
        // A slot of -1 means the node is not in the heap, and that case ends in the
        // failed-requirement helper.
        int slot = node.slot;
        if (slot != -1) {
            int last = this.offset;
            // The last element fills the removed node's slot and the heap shrinks by one.
            PoolableObject tail = ((PoolableObject[]) payload)[last];
            tail.getClass();
            node.slot = -1;
            ((PoolableObject[]) payload)[last] = null;
            this.offset = last - 1;
            // Removing the last element itself needs no reordering.
            if (node != tail) {
                // Depending on how tail compares with the removed node, it stays in place (0),
                // sifts down (negative) or sifts up (positive).
                int compare = tb1.c(0L, tail.lastUsed - node.lastUsed);
                if (compare == 0) {
                    ((PoolableObject[]) payload)[slot] = tail;
                    tail.slot = slot;
                    return;
                } else if (compare < 0) {
                    while (true) {
                        int leftSlot = slot << 1;
                        PoolableObject child = null;
                        // With two children, the one favoured by tb1.c is the candidate, and the
                        // right child wins a tie. With only a left child, that child is used.
                        if (leftSlot + 1 <= this.offset) {
                            PoolableObject leftChild = ((PoolableObject[]) payload)[leftSlot];
                            leftChild.getClass();
                            PoolableObject rightChild = ((PoolableObject[]) payload)[leftSlot + 1];
                            rightChild.getClass();
                            if (tb1.c(0L, rightChild.lastUsed - leftChild.lastUsed) >= 0) {
                                child = rightChild;
                            } else {
                                child = leftChild;
                            }
                        } else if (leftSlot <= this.offset) {
                            child = ((PoolableObject[]) payload)[leftSlot];
                            child.getClass();
                        }
                        // The child moves up while it beats tail under tb1.c, and each moved node
                        // gets its slot field updated.
                        if (child != null && tb1.c(0L, child.lastUsed - tail.lastUsed) > 0) {
                            int childSlot = child.slot;
                            child.slot = slot;
                            ((PoolableObject[]) payload)[slot] = child;
                            slot = childSlot;
                        } else {
                            break;
                        }
                    }
                    ((PoolableObject[]) payload)[slot] = tail;
                    tail.slot = slot;
                    return;
                } else {
                    siftUp(slot, tail);
                    return;
                }
            }
            return;
        }
        OperationHelper.throwIllegalArgument("Failed requirement.");
    }

    public String nextToken() {
        // Splits payload on '.' from offset, and consecutive dots give empty tokens. For example,
        // "a.bc" yields "a" (offset 2), then "bc" (offset -1), and a further call reaches the "no
        // more tokens" helper.
        String str = (String) payload;
        int i = offset;
        if (i >= 0) {
            int indexOf = str.indexOf('.', i);
            int start = offset;
            if (indexOf >= 0) {
                String substring = str.substring(start, indexOf);
                offset = indexOf + 1;
                return substring;
            }
            String rest = str.substring(start);
            offset = -1;
            return rest;
        }
        OperationHelper.throwIllegalState("no more tokens");
        return null;
    }

    public void append(String str) {
        str.getClass();
        // Empty strings return early. Otherwise the buffer grows first, so getChars can write at
        // offset without running past the end.
        int length = str.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(offset, length);
        str.getChars(0, str.length(), (char[]) payload, offset);
        offset += length;
    }

    /** Number of ints used; type 5 only. */
    public final int getSize() {
        return offset;
    }

    public final void setSize(int size) {
        this.offset = size;
    }

    public void appendSpan(Transition scratch) {
        // Each transition takes three ints (dest, min, max) starting at offset. ArrayUtil.grow
        // enlarges the array when fewer than three slots remain.
        int[] data = (int[]) this.payload;
        int length = data.length;
        int required = this.offset + 3;
        if (length < required) {
            this.payload = ArrayUtil.grow(data, required);
        }
        int[] spans = (int[]) this.payload;
        int start = this.offset;
        spans[start] = scratch.dest;
        spans[start + 1] = scratch.min;
        spans[start + 2] = scratch.max;
        this.offset = start + 3;
    }

    public void ensureCapacity(int used, int extra) {
        // The buffer grows when used + extra reaches its length, to twice the used size or to the
        // required size if that is larger. For example, used 10, extra 3 and length 12 give
        // required 13 and a new length of 20.
        int required = extra + used;
        char[] chars = (char[]) payload;
        if (chars.length <= required) {
            int doubled = used * 2;
            if (required >= doubled) {
                doubled = required;
            }
            this.payload = Arrays.copyOf(chars, doubled);
        }
    }

    public void recycle() {
        StateBox stateBox = StateBox.INSTANCE;
        // The buffer goes back to the shared StateBox pool only if the pool's total char count
        // stays below JsonPoolConfig.poolSize, and otherwise it is dropped. The check and update
        // run under the pool's lock.
        char[] buffer = (char[]) this.payload;
        stateBox.getClass();
        buffer.getClass();
        synchronized (stateBox) {
            int i = stateBox.index;
            if (buffer.length + i < JsonPoolConfig.poolSize) {
                stateBox.index = i + buffer.length;
                stateBox.buffer.addLast(buffer);
            }
        }
    }

    public void setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) payload;
        // Button text is resolved from a string resource through the builder's themed context.
        alertParams.positiveButtonText = alertParams.context.getText(i);
        alertParams.positiveButtonListener = onClickListener;
    }

    public void setCancelButton(NoOpClickListener noOpClickListener) {
        AlertParams alertParams = (AlertParams) payload;
        // The negative button always uses the platform cancel label.
        alertParams.negativeButtonText = alertParams.context.getText(android.R.string.cancel);
        alertParams.negativeButtonListener = noOpClickListener;
    }

    public void setTitle(int i) {
        AlertParams alertParams = (AlertParams) payload;
        alertParams.title = alertParams.context.getText(i);
    }

    /**
     * A custom view replaces title and icon, but message, buttons and list still apply.
     */
    public AlertDialog create() {
        AlertParams alertParams = (AlertParams) payload;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(alertParams.context, offset);
        View view = alertParams.customView;
        if (view != null) {
            alertDialogBuilder.setCustomTitle(view);
        } else {
            CharSequence charSequence = alertParams.title;
            if (charSequence != null) {
                alertDialogBuilder.setTitle(charSequence);
            }
            Drawable drawable = alertParams.icon;
            if (drawable != null) {
                alertDialogBuilder.setIcon(drawable);
            }
        }
        String str = alertParams.message;
        if (str != null) {
            alertDialogBuilder.setMessage(str);
        }
        CharSequence positiveText = alertParams.positiveButtonText;
        if (positiveText != null) {
            alertDialogBuilder.setPositiveButton(positiveText, alertParams.positiveButtonListener);
        }
        CharSequence negativeText = alertParams.negativeButtonText;
        if (negativeText != null) {
            alertDialogBuilder.setNegativeButton(negativeText, alertParams.negativeButtonListener);
        }
        // Items appear only when an adapter is set: single-choice with checkedItem preselected, or
        // a plain list otherwise, and both use onItemClickListener.
        if (alertParams.adapter != null) {
            if (alertParams.isSingleChoice) {
                alertDialogBuilder.setSingleChoiceItems(alertParams.adapter, alertParams.checkedItem, alertParams.onItemClickListener);
            } else {
                alertDialogBuilder.setAdapter(alertParams.adapter, alertParams.onItemClickListener);
            }
        }
        EditText editText = alertParams.editText;
        if (editText != null) {
            // An EditText, when present, becomes the dialog's content view.
            alertDialogBuilder.setView(editText);
        }
        // Cancelable dialogs also cancel on an outside touch (the builder's create does that).
        // Cancel and dismiss listeners are always cleared.
        alertDialogBuilder.setCancelable(alertParams.cancelable);
        alertDialogBuilder.setOnCancelListener(null);
        alertDialogBuilder.setOnDismissListener(null);
        DialogInterface.OnKeyListener keyEventListener = alertParams.onKeyListener;
        if (keyEventListener != null) {
            alertDialogBuilder.setOnKeyListener(keyEventListener);
        }
        return alertDialogBuilder.create();
    }

    public void show3() {
        // A new dialog is built from the current parameters on every call, then shown.
        create().show();
    }

    /** getCached, as the repositories' result caches name it. */
    public Object get(Object key) {
        return getCached(key);
    }

    /** putCached, as the repositories' result caches name it. */
    public void put(int generation, Object key, Object value) {
        putCached(generation, key, value);
    }

    /** The entries behind putCached/getCached. */
    public final GenerationCache getMap() {
        return (GenerationCache) payload;
    }
}
