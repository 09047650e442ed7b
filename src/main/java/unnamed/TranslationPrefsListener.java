/*
 * Keeps the activity's backend rows in step with SharedPreferences: for six known enabled keys it
 * updates the matching row, refreshes all rows and builds a GroupTranslator to sync its cache, and
 * for five of them it also refreshes the model rows. The binder is read from the activity at each
 * use and must be set before any of these keys changes, or an uninitialized-property exception is
 * thrown. Other keys, and a null key, are ignored.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorvirix.ui.TranslationServicesActivity;

/** Refreshes the backend rows when one of the backends' enabled preferences changes. */
public final class TranslationPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final TranslationServicesActivity activity;

    public TranslationPrefsListener(TranslationServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null) {
            TranslationServicesActivity activity = this.activity;
            OfflineBackendRowBinder binder;
            TranslationInput row;
            // Switching on hashCode narrows to one case, and each case then checks equals, so a
            // different key with the same hash does nothing.
            switch (key.hashCode()) {
                case -550873990:
                    if (key.equals("hymt_enabled")) {
                        binder = activity.binder;
                        if (binder == null) {
                            // A null binder ends the handler here with an exception naming binder,
                            // before any row changes.
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        // The status icon is bound only when lookupBackendRow finds a row; a null
                        // result skips just that step and the refreshes below still run.
                        row = BodyKt.lookupBackendRow("");
                        if (row != null) {
                            // bindStatusIcon receives this key's row view together with the
                            // looked-up data.
                            binder.bindStatusIcon(binder.rowHyMt, row);
                        }
                        // binder is read and null-checked again before the full refresh instead of
                        // reusing the earlier local.
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        binder.refreshAllRows();
                        // A new GroupTranslator is built on every matching change, with the
                        // default services and a request filter built with 20, only to call
                        // syncCache.
                        new GroupTranslator(activity, BackendServices.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20)).syncCache();
                        // The model rows are refreshed last, after the cache sync.
                        activity.refreshModelRows();
                    }
                    break;
                case -267611701:
                    // This key differs from the others: it calls refreshBergamotRow instead of
                    // binding a status icon, and it does not refresh the model rows.
                    if (key.equals("bergamot_enabled")) {
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        // The row-specific refresh runs before refreshAllRows, the same order the
                        // other cases use.
                        binder.refreshBergamotRow();
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        binder.refreshAllRows();
                        new GroupTranslator(activity, BackendServices.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20)).syncCache();
                    }
                    break;
                case -1059713860:
                    // Same steps as the hymt_enabled case; only the row passed to bindStatusIcon
                    // differs.
                    if (key.equals("hymt2_enabled")) {
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        row = BodyKt.lookupBackendRow("");
                        if (row != null) {
                            binder.bindStatusIcon(binder.rowHyMt2, row);
                        }
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        binder.refreshAllRows();
                        new GroupTranslator(activity, BackendServices.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20)).syncCache();
                        activity.refreshModelRows();
                    }
                    break;
                case -801757422:
                    // Same steps as the hymt_enabled case; only the row passed to bindStatusIcon
                    // differs.
                    if (key.equals("qwen35_mnn_2b_enabled")) {
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        row = BodyKt.lookupBackendRow("");
                        if (row != null) {
                            binder.bindStatusIcon(binder.rowQwen35, row);
                        }
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        binder.refreshAllRows();
                        new GroupTranslator(activity, BackendServices.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20)).syncCache();
                        activity.refreshModelRows();
                    }
                    break;
                case 152085759:
                    // Same steps as the hymt_enabled case; only the row passed to bindStatusIcon
                    // differs.
                    if (key.equals("qwen_mnn_enabled")) {
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        row = BodyKt.lookupBackendRow("");
                        if (row != null) {
                            binder.bindStatusIcon(binder.rowQwen, row);
                        }
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        binder.refreshAllRows();
                        new GroupTranslator(activity, BackendServices.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20)).syncCache();
                        activity.refreshModelRows();
                    }
                    break;
                case 2125862267:
                    // Same steps as the hymt_enabled case; only the row passed to bindStatusIcon
                    // differs.
                    if (key.equals("gemma_e2b_enabled")) {
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        row = BodyKt.lookupBackendRow("");
                        if (row != null) {
                            binder.bindStatusIcon(binder.rowGemmaE2b, row);
                        }
                        binder = activity.binder;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binder");
                            throw null;
                        }
                        binder.refreshAllRows();
                        new GroupTranslator(activity, BackendServices.DEFAULT, (kotlin.jvm.functions.Function1) new GeminiRequestFilter(20)).syncCache();
                        activity.refreshModelRows();
                    }
                    break;
                // Any key matching none of the six hashes is ignored.
                default:
                    break;
            }
        }
    }
}
