package unnamed;

import android.view.ViewGroup;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The OCR highlights of a frozen review panel: the highlight controller over the panel's parent
 * (null while none is shown), the labelled OCR entries it shows, read through lookupProvider, the
 * label range of a definitions capture, and the scope its work runs in. onChange runs after the
 * highlights are cleared.
 */
public final class OcrHighlightController {
    public final HostActivity activity;
    public final ViewGroup parent;
    public final ey0 lookupProvider;
    public final ey0 onChange;
    public final CoroutineScope scope;
    public OcrBoxHighlighter highlight;
    public List labels;
    public LabelRange labelRange;

    public OcrHighlightController(HostActivity activity, ViewGroup parent, ey0 lookupProvider, ey0 onChange) {
        this.activity = activity;
        this.parent = parent;
        this.lookupProvider = lookupProvider;
        this.onChange = onChange;
        this.scope = CoroutineScopeKt.MainScope();
        this.labels = EmptyList2.INSTANCE;
    }

    /** Drops the shown highlight, the entries and the label range of the last capture. */
    public final void clear() {
        OcrBoxHighlighter controller = this.highlight;
        if (controller != null) {
            controller.reset();
        }
        this.labels = EmptyList2.INSTANCE;
        this.labelRange = null;
        this.onChange.invoke();
    }
}
