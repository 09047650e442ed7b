/*
 * Turns one ML Kit Text.Line into its string; the shared INSTANCE is a stateless function object.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.mlkit.vision.text.Text;

/** Maps an ML Kit text line to its text. */
public final class LineTextMapper extends b5.i_2 implements a5.l_2 {
    public static final LineTextMapper INSTANCE = new LineTextMapper(1);

    public LineTextMapper(int arity) {
        super(arity);
    }

    /**
     * Any argument that is not a Text.Line fails with ClassCastException at the cast.
     */
    @Override
    public final Object e(Object obj) {
        Text.Line line = (Text.Line) obj;
        cf.j("it", line);
        String text = line.getText();
        cf.i("getText(...)", text);
        return text;
    }
}
