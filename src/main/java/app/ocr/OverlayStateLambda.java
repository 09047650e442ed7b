/*
 * Groups seven single-argument behaviours in one class and exposes them as shared constants chosen
 * by mode. Modes 0 to 3 turn a Pair into its second element as a CharSequence, for use as label
 * text. Mode 4 forwards a Boolean to the overlay panel's degraded flag, and mode 5 forwards one to
 * its loading indicator. Both go through the accessibility service's INSTANCE and are skipped when
 * the service or its panel is absent. Mode 6, and any other value, accepts a RegionEntry and
 * ignores it.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.lorvirix.LorviRixAccessibilityService;

import app.lookup.OverlayPanel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OverlayStateLambda extends Lambda implements Function1 {
    public static final OverlayStateLambda LABEL_TEXT = new OverlayStateLambda(0);
    public static final OverlayStateLambda LABEL_TEXT_2 = new OverlayStateLambda(1);
    public static final OverlayStateLambda LABEL_TEXT_3 = new OverlayStateLambda(2);
    public static final OverlayStateLambda LABEL_TEXT_4 = new OverlayStateLambda(3);
    public static final OverlayStateLambda SET_DEGRADED = new OverlayStateLambda(4);
    public static final OverlayStateLambda SET_SHOW_LOADING = new OverlayStateLambda(5);
    public static final OverlayStateLambda IGNORE_REGION = new OverlayStateLambda(6);
    public final int mode;
    public OverlayStateLambda(int mode) {
      super(1);
      this.mode = mode;
    }
    /**
     * Throws if the Pair is null. The cast fails if the second element is not a CharSequence.
     */
    public final CharSequence textOf(Pair it) {
      switch (this.mode) {
        case 0:
        Intrinsics.checkNotNullParameter("it", it);
        return (CharSequence) it.getSecond();
        case 1:
        Intrinsics.checkNotNullParameter("it", it);
        return (CharSequence) it.getSecond();
        case 2:
        Intrinsics.checkNotNullParameter("it", it);
        return (CharSequence) it.getSecond();
        default:
        Intrinsics.checkNotNullParameter("it", it);
        return (CharSequence) it.getSecond();
      }
    }
    @Override
    public final Object invoke(Object object) {
      switch (this.mode) {
        case 0: 
        // Modes 0 to 3 return the text itself. The remaining modes return Unit.
        return textOf((Pair) object);
        case 1: 
        return textOf((Pair) object);
        case 2: 
        return textOf((Pair) object);
        case 3: 
        return textOf((Pair) object);
        case 4: {
          Boolean bit = (Boolean) object;
          LorviRixAccessibilityService svc = LorviRixAccessibilityService.INSTANCE;
          OverlayPanel p = null;
          if (svc != null) {
            p = svc.overlayPanel;
          }
          if (p != null) {
            // A null Boolean throws here, but only when a panel exists to receive it.
            Intrinsics.checkNotNull(bit);
            p.setDegraded(bit.booleanValue());
          }
          break;
        }
        case 5: {
          // Unboxing directly means a null argument throws even when no panel is present.
          boolean show = ((Boolean) object).booleanValue();
          LorviRixAccessibilityService svc1 = LorviRixAccessibilityService.INSTANCE;
          OverlayPanel p12;
          if (svc1 != null) {
            p12 = svc1.overlayPanel;
          } else {
            p12 = null;
          }
          if (p12 != null) {
            p12.setShowLoading(show);
          }
          break;
        }
        default: {
          RegionEntry it5 = (RegionEntry) object;
          // Only the null check runs. The entry is otherwise unused, and the result is Unit.
          Intrinsics.checkNotNullParameter("<anonymous parameter 0>", it5);
          break;
        }
      }
      return Unit.INSTANCE;
    }
  }
