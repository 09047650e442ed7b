package unnamed;

import android.view.View;

/**
 * The click listener of a field row of the field mapping screen, under the name that screen creates
 * it by; it is the {@link ClickHandler2} action of the same kind (1 offers the field's content
 * source to the editor).
 */
public final class FieldRowClickListener implements View.OnClickListener {
    public final ClickHandler2 handler;

    public FieldRowClickListener(Object first, Object second, Object third, int kind) {
        this.handler = new ClickHandler2(first, second, third, kind);
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(view);
    }
}
