// Stand-in for androidx.activity.SystemBarStyle's detectDarkMode lambdas: kind 24 (light style) never dark,
// kind 25 (dark style) always dark.
package unnamed;

public final class ModeFunction implements Transformer {
    public final int kind;

    public ModeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object resources) {
        return Boolean.valueOf(this.kind == 25);
    }
}
