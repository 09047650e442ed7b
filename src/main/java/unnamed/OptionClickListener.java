package unnamed;

import android.view.View;

/**
 * A click on a picker row; kind 3 is a card type row, which runs the option's choice.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((CardTypeOption) this.target).onSelected.run();
    }
}
