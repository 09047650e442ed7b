package unnamed;

import app.ocr.NavTarget;

public final class ShowTabAction implements HomeAction {
    public final NavTarget tab;

    public ShowTabAction(NavTarget tab) {
        tab.getClass();
        this.tab = tab;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShowTabAction && this.tab == ((ShowTabAction) obj).tab);
    }

    public final int hashCode() {
        return this.tab.hashCode();
    }

    public final String toString() {
        return "ShowTab(tab=" + this.tab + ")";
    }
}
