/*
 * Action whose kind picks how an ExpandablePanel is reset: kind 0 hides the row container and
 * shrinks the container to wrap its content. Kind 1 hides the panel and then runs firstAction, and
 * other kinds collapse it and then run secondAction.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewResetAction implements ey0 {
    public final int kind;
    public final ExpandablePanel panel;

    public ViewResetAction(ExpandablePanel expandablePanel, int i) {
        this.kind = i;
        this.panel = expandablePanel;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ExpandablePanel panel = this.panel;
                // 8 is View.GONE and -2 is WRAP_CONTENT.
                panel.rowContainer.setVisibility(8);
                ViewGroup.LayoutParams layoutParams = panel.container.getLayoutParams();
                layoutParams.width = -2;
                layoutParams.height = -2;
                panel.container.setLayoutParams(layoutParams);
                return tp3.a;
            case 1:
                ExpandablePanel panel2 = this.panel;
                panel2.hide();
                panel2.firstAction.a();
                return tp3.a;
            default:
                ExpandablePanel panel3 = this.panel;
                panel3.collapse();
                panel3.secondAction.a();
                return tp3.a;
        }
    }
}
