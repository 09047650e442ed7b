// Stand-in for kotlin.jvm.internal.Intrinsics under the package the code imports; members hand on to it.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
