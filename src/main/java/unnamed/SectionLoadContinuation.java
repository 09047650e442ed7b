/*
 * Continuation object used by WordDetailBinder.renderResults to resume after suspending, with
 * fields that renderResults can read and write across resumption.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionLoadContinuation extends ContinuationImpl {

    public final WordDetailBinder owner;
    public TextSegmenter renderer;
    public Category2 cache;
    public LinearLayout container;
    public String key;
    public View anchor;
    public List items;
    public TokenSpan loader;
    public Object pendingResult;
    public int state;

    public SectionLoadContinuation(WordDetailBinder owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets the sign bit of state and re-enters renderResults with null arguments and this
        // continuation; the resumed value has already been stored in pendingResult.
        int marked = this.state | Integer.MIN_VALUE;
        this.state = marked;
        return WordDetailBinder.renderResults(this.owner, null, null, null, null, null, null, null, null, this);
    }
}
