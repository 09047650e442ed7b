/*
 * Maps an ML Kit Text.Element to its recognised string, for use wherever a Function1 is expected.
 * The mapper holds no state, so one shared INSTANCE serves every caller. The null check throws if
 * getText returns null.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.google.mlkit.vision.text.Text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElementTextMapper extends Lambda implements Function1 {
    public static final ElementTextMapper INSTANCE = new ElementTextMapper(1);
    public ElementTextMapper(int arity) {
      super(arity);
    }
    @Override
    public final Object invoke(Object object) {
      String text = ((Text.Element) object).getText();
      Intrinsics.checkNotNullExpressionValue("getText(...)", text);
      return text;
    }
  }
