package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block of a highlight's touch tracking, by kind. Kind 5 starts following the word
 * tapped last: it becomes the controller's current node and the page is asked to mark its span
 * (ptMark without painting), so that the page reports the span's box back to the controller.
 */
public final class DispatchSuspendLambda implements Function2 {
    public final HighlightController highlight;
    public final HighlightNode node;
    public final Continuation completion;
    public final int kind;

    public DispatchSuspendLambda(HighlightController highlight, HighlightNode node, Continuation completion, int kind) {
        this.highlight = highlight;
        this.node = node;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HighlightNode node = this.node;
        this.highlight.currentNode = node;
        DefinitionsRenderer renderer = this.highlight.getRenderer();
        if (renderer != null) {
            TextRange range = node.selection.range;
            // The page takes one past range.end.
            renderer.highlight(node.key, range.start, false, range.end + 1);
        }
        return Unit.INSTANCE;
    }
}
