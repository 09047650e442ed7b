// Stand-in for the R8-merged class cf (kotlin.jvm.internal.Intrinsics with the app's theme-colour helper) under the package the code imports.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import unnamed.ThemeUtilsKt;

public final class cf {
    public static int S(Context context, int attr) {
        return ThemeUtilsKt.getThemeColor(context, attr);
    }

    public static void T(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // kotlinx.coroutines.Job.cancel(null) (JobKt.cancel$default).
    public static void f(Job job) {
        job.cancel(null);
    }

    public static void i(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
