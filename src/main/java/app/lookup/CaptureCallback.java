package app.lookup;

import kotlin.jvm.functions.Function1;

/**
 * Receives a copied screen bitmap from PixelCopyListener, or null when the copy failed.
 */
public interface CaptureCallback extends Function1 {
}
