package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Takes a picked result (its index and text) for a candidate list: while a candidate's job is
 * active a popup asks first (popup, shown over the list's anchor), else the pick is submitted.
 */
public final class CandidatePickHost {
    public CandidateListAnchor navigator;
    public PopupHandle popup;
    /** Told of each submitted pick: its index and its text. */
    public Function2 onSubmit;

    public final void submit(int index, String result) {
        Function2 callback = this.onSubmit;
        if (callback != null) {
            callback.invoke(Integer.valueOf(index), result);
        }
    }
}
