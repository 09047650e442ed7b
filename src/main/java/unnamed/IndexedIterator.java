package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, ig1 {
    public int index;
    public boolean canRemove;
    public int size;
    public int kind;
    public Object source;
    public IndexedIterator(ge source, int kind) {
        this(source.c);
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.source = source;
                break;
            }
            default: {
                this.source = source;
                break;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            Object val;
            int index = this.index;
            switch (kind) {
                case 0: {
                    val = ((ge)source).e(index);
                    break;
                }
                case 1: {
                    val = ((ge)source).h(index);
                    break;
                }
                default: {
                    val = ((je)source).b[index];
                    break;
                }
            }
            this.index++;
            this.canRemove = true;
            return val;
        }
        ErrorThrowers.throwNoSuchElement();
        return null;
    }
    @Override
    public final void remove() {
        if(this.canRemove) {
            int index = (this.index - 1);
            this.index = index;
            switch (kind) {
                case 0: {
                    ((ge)source).f(index);
                    break;
                }
                case 1: {
                    ((ge)source).f(index);
                    break;
                }
                default: {
                    ((je)source).b(index);
                    break;
                }
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        OperationHelper.throwIllegalState("Call next() before removing an element.");
    }

    public IndexedIterator(je source) {
        this(source.c);
        this.kind = 2;
        this.source = source;
    }


    public IndexedIterator(int size) {
        this.size = size;
    }
}
