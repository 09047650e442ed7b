/*
 * List whose kind chooses its source: a RegexMatch for kind 0 and a List otherwise. Size, lookup
 * and search switch on kind. Only kind 1 replaces the iterators with ReversedListIterator, while
 * every non-zero kind maps get through CollectionUtils.reversePosition.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Kind 0 lists the groups of a regex match, other kinds wrap a list.
public final class SwitchableList extends AbstractImmutableList {
    public final int kind;
    public final Object source;

    public SwitchableList(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int elementCount() {
        switch (kind) {
            case 0:
                // Group 0 is the whole match, so a match with 2 groups has size 3.
                return ((RegexMatch) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 holds only strings, so any other object is absent without a scan.
                return obj instanceof String ? super.contains((String) obj) : false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        switch (kind) {
            case 0:
                String strGroup = ((RegexMatch) source).matcher.group(i);
                // A group that took no part in the match reads as an empty string, not null.
                if (strGroup == null) {
                    strGroup = "";
                }
                return strGroup;
            default:
                return ((List) source).get(CollectionUtils.reversePosition(i, this));
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (kind) {
            case 0:
                // Non-strings return -1 at once, matching contains.
                return obj instanceof String ? super.indexOf((String) obj) : -1;
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (kind) {
            case 0:
                return obj instanceof String ? super.lastIndexOf((String) obj) : -1;
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (kind) {
            case 1:
                // The start index goes straight to ReversedListIterator.
                return new ReversedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
