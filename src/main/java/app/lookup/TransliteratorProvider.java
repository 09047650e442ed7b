/*
 * Shared, argument-less supplier of an ICU Transliterator obtained from TransliteratorFactory.
 */
package app.lookup;

import android.icu.text.Transliterator;

import common.TransliteratorFactory;
import functions.Callback;
import lambdas.LambdaBase;

public final class TransliteratorProvider extends LambdaBase implements Callback {
    /**
     * Single shared instance; arity 0 matches the no-argument invoke.
     */
    public static final TransliteratorProvider INSTANCE = new TransliteratorProvider(0);

    public TransliteratorProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Transliterator transliterator;
        try {
            transliterator = TransliteratorFactory.create();
        } catch (Exception e) {
            // Any Exception during creation yields null, so callers must handle a missing
            // transliterator.
            transliterator = null;
        }
        return transliterator;
    }
}
