/*
 * Continuation state for a suspended WordDetailBinder.renderWordsSection call. It keeps the
 * category, text, segmenter and layout across the suspension.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutContinuation2 extends a90 {

    public final WordDetailBinder binder;

    public Category2 category;

    public String text;

    public TextSegmenter segmenter;

    public LinearLayout layout;

    public Object result;

    public int label;

    public LayoutContinuation2(WordDetailBinder binder, a90 completion) {
        super(completion);
        this.binder = binder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before renderWordsSection is re-entered with null for all
        // six arguments and this continuation as the last.
        this.label |= Integer.MIN_VALUE;
        return this.binder.renderWordsSection(null, null, null, null, null, null, this);
    }

}
