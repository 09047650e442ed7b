// Stands in for an R8-merged class of Kotlin and kotlinx.coroutines functions, judged from the call shapes:
// I = BuildersKt.launch$default, k0 = ResultKt.throwOnFailure, j0 = CollectionsKt.throwIndexOverflow,
// B = CollectionsKt.getLastIndex, n = RangesKt.coerceIn, j = CloseableKt.closeFinally.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.io.Closeable;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class vc {
    public static Job I(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static void k0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void j0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int B(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static int n(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static void j(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
