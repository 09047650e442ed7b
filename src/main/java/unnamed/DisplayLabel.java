package unnamed;

import android.content.Context;

/** A label shown as given; the literal text of {@link TextValue} under the name the lookups use. */
public final class DisplayLabel {
    public final TextValue text;

    public DisplayLabel(String text) {
        this.text = new TextValue(text);
    }

    public final String resolve(Context context) {
        return this.text.resolve(context);
    }
}
