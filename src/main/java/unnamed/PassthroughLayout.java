/*
 * InsetsBuilder whose apply is empty and whose setInsets defers to the parent. The constructor
 * that takes a state also calls prepare on that state's impl.
 */
package unnamed;

public class PassthroughLayout extends InsetsBuilder {
    public PassthroughLayout(InsetsState insets) {
        super(insets);
        insets.impl.prepare();
    }

    @Override
    public void apply(InsetsState insets) {
    }

    @Override
    public void setInsets(int typeMask, InsetsValue insets) {
        super.setInsets(typeMask, insets);
    }

    public PassthroughLayout() {
    }
}
