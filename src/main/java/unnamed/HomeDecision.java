package unnamed;

import app.ocr.NavTarget;

public final class HomeDecision {
    public final HomeAction action;
    public final NavTarget restoredTab;

    public HomeDecision(HomeAction action, NavTarget restoredTab) {
        action.getClass();
        this.action = action;
        this.restoredTab = restoredTab;
    }
}
