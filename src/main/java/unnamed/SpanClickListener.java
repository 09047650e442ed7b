/*
 * Handles a click by passing a TextStyleSetter to the transformer. The setter is built from the
 * captured supplier, text view, context, id and position. Mode 0 creates the setter with mode 0,
 * and any other mode creates it with mode 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class SpanClickListener implements View.OnClickListener {

    public final int mode;

    public final Transformer transformer;

    public final Supplier supplier;

    public final TextView textView;

    public final Context context;

    public final int id;

    public final int position;

    public SpanClickListener(Transformer topicAdapter, Supplier topic,
                             TextView view, Context context,
                             int id, int position, int mode) {
        this.mode = mode;
        this.transformer = topicAdapter;
        this.supplier = topic;
        this.textView = view;
        this.context = context;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view argument is ignored. Only the values captured at construction reach the
        // setter.
        switch(this.mode) {
            case 0 -> transformer.transform(
                    new TextStyleSetter(this.supplier, this.textView, this.context, this.id, this.position, 0));
            default -> transformer.transform(
                    new TextStyleSetter(this.supplier, this.textView, this.context,
                            this.id, this.position, 1));
        }
    }
}
