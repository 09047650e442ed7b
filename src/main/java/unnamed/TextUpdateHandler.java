/*
 * Three-argument callback that dismisses the magnifier and, when the settings are enabled, passes
 * the second and third arguments to updateCandidate. It returns tp3.a.
 */
package unnamed;

public final class TextUpdateHandler implements TernaryOperation {
    public final MagnifierController dispatcher;
    public final FlowController state;

    public TextUpdateHandler(MagnifierController dispatcher, FlowController state) {
        this.dispatcher = dispatcher;
        this.state = state;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3) {
        Integer width = (Integer) arg1;
        String height = (String) arg2;
        String processName = (String) arg3;
        // getClass() throws NullPointerException for a null second argument before dismiss or any
        // update runs.
        height.getClass();
        MagnifierController dispatcher = this.dispatcher;
        dispatcher.dismiss();
        FlowController flowController = this.state;
        if (flowController.settings.isEnabled()) {
            // Each string is passed twice, with null between the two pairs.
            flowController.settings.updateCandidate(height, processName, null, height, processName);
        }
        return tp3.a;
    }
}
