package com.lorvirix.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionBarHost;
import unnamed.ActionButton;
import unnamed.ActionRunnable2;
import unnamed.Listener3;
import unnamed.ReaderCallbackLambda;
import unnamed.ThemeUtilsKt;
import unnamed.Transformer;
import unnamed.ViewClickListener2;

/**
 * The header above a result section: the section label from the layout, then a button for each
 * action shown in the row and a "more" button that opens the others as a menu. Each action tells
 * the row of its changes through its callback.
 */
public final class SectionHeaderRow extends LinearLayout implements ActionBarHost {
    public static final int defaultValue = 0;
    public final float density;
    public final ArrayList<Listener3> listeners = new ArrayList<>();
    public final HashMap<ActionButton, View> viewsByAction = new HashMap<>();
    public List<ActionButton> actions = new ArrayList<>();
    public boolean allInMenu;
    public boolean overflowEnabled = true;
    public ImageButton moreButton;
    public Transformer onMoreClick;

    public SectionHeaderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows actions as buttons; those set shown-in-menu go to the menu behind moreId. */
    public final void setActions(int moreId, List<ActionButton> actions) {
        this.allInMenu = false;
        bindActions(moreId, actions);
    }

    /** Puts all actions in the menu behind moreId. */
    public final void setMoreActions(int moreId, List<ActionButton> actions) {
        this.allInMenu = true;
        bindActions(moreId, actions);
    }

    public final void bindActions(int moreId, List<ActionButton> actions) {
        for (View view : this.viewsByAction.values()) {
            removeView(view);
        }
        this.viewsByAction.clear();
        if (this.moreButton != null) {
            removeView(this.moreButton);
        }
        this.actions = new ArrayList<>(actions);
        int size = (int) (32.0f * this.density);
        if (!this.allInMenu) {
            for (ActionButton action : this.actions) {
                ImageButton button = createButton();
                button.setId(action.id);
                button.setOnClickListener(new ViewClickListener2(action, 1));
                addView(button, new LayoutParams(size, size));
                this.viewsByAction.put(action, button);
            }
        }
        ImageButton more = createButton();
        more.setId(moreId);
        more.setImageResource(R.drawable.ic_more_horiz);
        more.setContentDescription(getContext().getString(R.string.cd_more_actions));
        more.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Transformer callback = SectionHeaderRow.this.onMoreClick;
                if (callback != null) {
                    callback.transform(SectionHeaderRow.this);
                }
            }
        });
        addView(more, new LayoutParams(size, size));
        this.moreButton = more;
        for (ActionButton action : this.actions) {
            action.callback = new ReaderCallbackLambda(2, this, SectionHeaderRow.class, "onActionChanged", "onActionChanged(Lcom/lorvirix/ui/HeaderAction;Z)V", 0, 0, 12);
            bindAction(action);
        }
        updateMoreButton();
    }

    public final ImageButton createButton() {
        ImageButton button = new ImageButton(getContext());
        int padding = (int) (6.0f * this.density);
        button.setPadding(padding, padding, padding, padding);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TypedValue tv = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, tv, true);
        button.setBackgroundResource(tv.resourceId);
        button.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(getContext(), R.attr.ptTextMuted)));
        return button;
    }

    /** Redraws the button of action and tells the open menu that its rows may have changed. */
    public final void bindAction(ActionButton action) {
        View view = this.viewsByAction.get(action);
        if (view instanceof ImageButton) {
            ImageButton button = (ImageButton) view;
            button.setImageResource(action.iconRes);
            button.setContentDescription(action.contentDescription);
            button.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(getContext(), action.active ? R.attr.ptAccent : R.attr.ptTextMuted)));
            int visibility = action.visible && !action.shownInMenu ? VISIBLE : GONE;
            if (button.getVisibility() != visibility) {
                button.setVisibility(visibility);
            }
        }
        updateMoreButton();
        post(new ActionRunnable2(16, this));
    }

    public final void updateMoreButton() {
        ImageButton more = this.moreButton;
        if (more == null) {
            return;
        }
        int visibility = this.overflowEnabled && !getVisibleActions().isEmpty() ? VISIBLE : GONE;
        if (more.getVisibility() != visibility) {
            more.setVisibility(visibility);
        }
    }

    public final void setOverflowEnabled(boolean enabled) {
        this.overflowEnabled = enabled;
        updateMoreButton();
    }

    public final void setOnMoreClick(Transformer onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    /** A hidden section keeps its header, with the label at 38% opacity. */
    public final void setLabelDimmed(boolean dimmed) {
        float alpha = dimmed ? 0.38f : 1.0f;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                child.setAlpha(alpha);
            }
        }
    }

    public final ImageButton getMoreButton() {
        ImageButton button = this.moreButton;
        if (button != null) {
            return button;
        }
        throw new IllegalStateException("moreButton");
    }

    @Override // unnamed.ActionBarHost
    public void addListener(Listener3 listener) {
        this.listeners.add(listener);
    }

    @Override // unnamed.ActionBarHost
    public void removeListener(Listener3 listener) {
        this.listeners.remove(listener);
    }

    @Override // unnamed.ActionBarHost
    public View getMoreAnchor() {
        return getMoreButton();
    }

    /** The actions the menu lists: all visible ones, or those set to show in the menu. */
    @Override // unnamed.ActionBarHost
    public List<ActionButton> getVisibleActions() {
        ArrayList<ActionButton> visible = new ArrayList<>();
        for (ActionButton action : this.actions) {
            if (action.visible && (this.allInMenu || action.shownInMenu)) {
                visible.add(action);
            }
        }
        return visible;
    }
}
