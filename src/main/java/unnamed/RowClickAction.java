package unnamed;

import android.view.View;

/** A language row's click: runs the row's select action. */
public final class RowClickAction implements View.OnClickListener {
    public final int kind;
    public final LanguageListBuilder builder;
    public final View rowView;
    public final LanguageRow row;

    public RowClickAction(LanguageListBuilder builder, View rowView, LanguageRow row, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.rowView = rowView;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        this.row.onSelected.invoke();
    }
}
