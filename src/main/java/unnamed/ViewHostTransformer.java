package unnamed;

import kotlin.Unit;

/**
 * Applies one of several actions to the host, chosen by the index given at construction, and
 * returns tp3.a in every case. Index 0 wraps the callback in a DeckPickerPage, index 1 wraps it in
 * a sentence PickerPage, and every other index shows the given alert in the host's container.
 */
public final class ViewHostTransformer implements Transformer {
    public final ViewHostDelegate host;
    public final int index;

    public ViewHostTransformer(ViewHostDelegate host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object transform(Object value) {
        Unit unit = tp3.a;
        switch (this.index) {
            case 0: {
                uy0 callback = (uy0) value;
                callback.getClass();
                // The host receives a fresh page object around the callback on each call.
                this.host.setCallback(new DeckPickerPage(callback));
                return unit;
            }
            case 1: {
                uy0 callback = (uy0) value;
                callback.getClass();
                this.host.setCallback(new PickerPage(ResultData.SENTENCE, callback));
                return unit;
            }
            case 2: {
                OverlayAlertBuilder alert = (OverlayAlertBuilder) value;
                // Here the alert is null-checked before it is shown; the next two cases call
                // showInGroup directly.
                alert.getClass();
                alert.showInGroup(this.host.getContainer());
                return unit;
            }
            case 3: {
                ((OverlayAlertBuilder) value).showInGroup(this.host.getContainer());
                return unit;
            }
            default: {
                ((OverlayAlertBuilder) value).showInGroup(this.host.getContainer());
                return unit;
            }
        }
    }
}
