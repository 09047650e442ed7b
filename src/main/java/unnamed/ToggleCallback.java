/*
 * Adapts one-argument callbacks for a ResultsController, with the action chosen by kind. Kind 0
 * unboxes a Boolean and sets the host's active flag; any other kind unboxes an Integer and selects
 * that section with false as the second argument. Every call returns Unit, and an argument of the
 * wrong type fails with ClassCastException.
 */
package unnamed;
import kotlin.Unit;

public final class ToggleCallback implements Transformer {
    public final int kind;
    public final ResultsController owner;

    public ToggleCallback(ResultsController resultsController, int i) {
        this.kind = i;
        this.owner = resultsController;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.kind;
        Unit unit = UnitValue.INSTANCE;
        ResultsController resultsController = this.owner;
        switch (i) {
            case 0:
                // A null argument makes this unboxing throw, as does the Integer unboxing in the
                // other branch.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                resultsController.host.setActive(booleanValue);
                return unit;
            default:
                resultsController.sectionRenderer.select(((Integer) obj).intValue(), false);
                return unit;
        }
    }
}
