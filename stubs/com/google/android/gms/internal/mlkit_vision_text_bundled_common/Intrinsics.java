// Stand-in for kotlin.jvm.internal.Intrinsics under the package the code imports; members hand on to it.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class Intrinsics {
    public static void checkNotNullParameter(String paramName, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlinx.coroutines' JobKt.cancel(job, null), merged into this class. */
    public static void cancel(kotlinx.coroutines.Job job) {
        kotlinx.coroutines.JobKt.cancel(job, (java.util.concurrent.CancellationException) null);
    }
}
