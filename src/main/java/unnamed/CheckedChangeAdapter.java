package unnamed;

import android.widget.CompoundButton;

/**
 * Hands a switch's new checked state to a toggle callback (kind 5: the switch rows of the voice
 * screen).
 */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Transformer onToggle;

    public CheckedChangeAdapter(int kind, Transformer onToggle) {
        this.kind = kind;
        this.onToggle = onToggle;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.onToggle.transform(Boolean.valueOf(checked));
    }
}
