/*
 * One-argument callback that forwards a numeric progress value to
 * TranslationResultFragment.applyProgress for its fragment, returning Unit.
 */
package app.lookup;

import com.lorvirix.ui.TranslationResultFragment;

import core.Unit;
import functions.Function1;
import lambdas.LambdaBase;

public final class ResultFragmentCallback extends LambdaBase implements Function1 {
    public final int mode;
    public final TranslationResultFragment fragment;

    public ResultFragmentCallback(TranslationResultFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object progress) {
        Unit unit = Unit.INSTANCE;
        int intValue;
        // Every branch of both switches does the same thing, whatever the mode: the argument is
        // read as a Number's int value and passed on. A non-Number argument throws
        // ClassCastException, and a fractional value is truncated, so 42.9 becomes 42.
        switch (this.mode) {
            case 0:
                intValue = ((Number) progress).intValue();
                switch (this.mode) {
                    case 0:
                        TranslationResultFragment.applyProgress(this.fragment, intValue);
                        return unit;
                    default:
                        TranslationResultFragment.applyProgress(this.fragment, intValue);
                        return unit;
                }
            default:
                intValue = ((Number) progress).intValue();
                switch (this.mode) {
                    case 0:
                        TranslationResultFragment.applyProgress(this.fragment, intValue);
                        return unit;
                    default:
                        TranslationResultFragment.applyProgress(this.fragment, intValue);
                        return unit;
                }
        }
    }
}
