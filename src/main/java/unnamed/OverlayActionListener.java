package unnamed;

import android.view.View;

/**
 * kind 0: a drag of the region began, so the instructions hide until it ends. Any other kind: the
 * cancel button, which closes the editor.
 */
public final class OverlayActionListener implements Callback, View.OnClickListener {
    public final RegionOverlayController owner;
    public final int kind;

    public OverlayActionListener(RegionOverlayController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RegionOverlayController owner = this.owner;
        if (this.kind == 0) {
            // INVISIBLE keeps the windows' layout; RegionDragEnd shows them again.
            View bar = owner.instructionLayout;
            if (bar != null) {
                bar.setVisibility(4);
            }
            View text = owner.instructionView;
            if (text != null) {
                text.setVisibility(4);
            }
        } else {
            owner.dismissAll();
            owner.settingsCache.invoke();
        }
        return tp3.a;
    }

    @Override
    public final void onClick(View view) {
        invoke();
    }
}
