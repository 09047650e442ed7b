package unnamed;

/** A results controller's action under the name the controller uses; ScreenAction does the work. */
public final class ResultsCallback extends ScreenAction {
    public ResultsCallback(ResultsController controller, int action) {
        super(controller, action);
    }
}
