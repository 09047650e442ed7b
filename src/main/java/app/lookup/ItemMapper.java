/*
 * Shared one-argument mappers: kind 0 maps a TextSegment to its text, and any other kind maps a
 * String to its trimmed form.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import app.dictionary2.TextSegment;
import kotlin.jvm.functions.Function1;
import lambdas.LambdaBase;
import text.Strings;

public final class ItemMapper extends LambdaBase implements Function1 {
    public static final ItemMapper ITEM_MAPPER = new ItemMapper(0);
    public static final ItemMapper TEXT_MAPPER = new ItemMapper(1);
    public final int kind;

    public ItemMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * The argument must match the kind, TextSegment for 0 and String otherwise, or the cast throws
     * ClassCastException.
     */
    @Override public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: { TextSegment segment = (TextSegment) arg; cf.j("it", segment); return segment.text; }
            default: { String s = (String) arg; cf.j("it", s); return Strings.trim(s).toString(); }
        }
    }
}
