package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One action of a header row or action bar: label, view id, icon and state. The view that shows
 * it registers callback and is told of each change; a full invalidation means the size of the
 * view may change.
 */
public final class ActionButton {
    public String label;
    public final int id;
    public CharSequence detail;
    public int iconRes;
    public final int sizeDp;
    public String contentDescription;
    public boolean visible = true;
    public boolean active;
    public boolean shownInMenu;
    public Transformer listener;
    public Transformer longClickHandler;
    public Function2 callback;

    public ActionButton(String label, int id, String contentDescription, int iconRes, int sizeDp) {
        label.getClass();
        this.label = label;
        this.id = id;
        this.iconRes = iconRes;
        this.sizeDp = sizeDp;
        // Without its own description the label is read out.
        this.contentDescription = contentDescription == null ? label : contentDescription;
    }

    public final void refresh(boolean fullInvalidation) {
        Function2 function2 = this.callback;
        if (function2 != null) {
            function2.invoke(this, Boolean.valueOf(fullInvalidation));
        }
    }

    public final void update(boolean fullInvalidation) {
        refresh(fullInvalidation);
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            refresh(true);
        }
    }

    public final void setShownInMenu(boolean shownInMenu) {
        if (this.shownInMenu != shownInMenu) {
            this.shownInMenu = shownInMenu;
            refresh(true);
        }
    }

    public final void setLabel(String label) {
        label.getClass();
        if (!label.equals(this.label)) {
            this.label = label;
            refresh(false);
        }
    }

    public final void bind(CharSequence text) {
        setLabel(String.valueOf(text));
    }

    public final void setIcon(int iconRes) {
        if (this.iconRes != iconRes) {
            this.iconRes = iconRes;
            refresh(false);
        }
    }

    public final void setIconResource(int iconRes) {
        setIcon(iconRes);
    }

    public final void setContentDescription(String contentDescription) {
        contentDescription.getClass();
        if (!contentDescription.equals(this.contentDescription)) {
            this.contentDescription = contentDescription;
            refresh(false);
        }
    }

    public final void setDescription(String contentDescription) {
        setContentDescription(contentDescription);
    }
}
