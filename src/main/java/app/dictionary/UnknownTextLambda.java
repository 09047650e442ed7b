/*
 * Provides two shared one-argument functions that check their String argument with
 * Checks.requireParam and map any text to "?".
 */
package app.dictionary;

import unnamed.Checks;

import functions.UnaryFunction;
import lambdas.LambdaBase;

public final class UnknownTextLambda extends LambdaBase implements UnaryFunction {
    public final int kind;
    public static final UnknownTextLambda zeroKind = new UnknownTextLambda(0);
    public static final UnknownTextLambda oneKind = new UnknownTextLambda(1);

    public UnknownTextLambda(int i) {
        super(1);
        this.kind = i;
    }

    // Both variants map any text to the placeholder "?".
    @Override
    public final Object apply(Object obj) {
        // Every kind other than 0, not just 1, takes the default branch, and both branches behave
        // the same way.
        switch (this.kind) {
            case 0:
                // An argument that is not a String fails this cast with a ClassCastException.
                String str = (String) obj;
                Checks.requireParam("it", str);
                return "?";
            default:
                String str2 = (String) obj;
                Checks.requireParam("it", str2);
                return "?";
        }
    }
}
