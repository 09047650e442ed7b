/*
 * Builds a scrollable overflow popup listing an action bar host's buttons by section, and keeps it
 * current. createView flattens the non-empty groups into visibleActions, subscribes to the host,
 * and lays out headers, dividers and one row per button, recording each row in viewsByAction. On a
 * host change, onEvent compares the fresh flat button list with visibleActions. A different list
 * dismisses the popup this presenter fills, while an equal one rebinds every row in place;
 * dispatch rebinds one row. onDetach unsubscribes and drops the controller.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OverflowMenuPresenter implements ViewFactory, Listener3 {
    public final ActionBarHost actionProvider;
    /**
     * Flattened buttons from the last createView. It starts as an empty list and is what onEvent
     * compares against.
     */
    public List visibleActions;
    /**
     * Insertion order follows the row layout order, so getDefaultItems yields rows top to bottom.
     */
    public final LinkedHashMap viewsByAction;
    /**
     * Set in createView and cleared in onDetach. onEvent dismisses it only while its popupContent
     * is this presenter.
     */
    public PopupController popupController;

    public OverflowMenuPresenter(ActionBarHost actionProvider) {
        this.actionProvider = Objects.requireNonNull(actionProvider);
        this.visibleActions = EmptyList2.INSTANCE;
        this.viewsByAction = new LinkedHashMap();
    }

    @Override
    public List getDefaultItems() {
        Iterable<Object> coll = viewsByAction.values();
        Objects.requireNonNull(coll);
        List items = new ArrayList(IterableSizes.sizeOrDefault(coll, 10));
        for (View v : (Iterable<View>)(Iterable<?>)coll) {
            // Each row view becomes a focus candidate, in map order, with false and null passed
            // for the other options.
            items.add(new FocusCandidate(Objects.requireNonNull(v), false, null, 6));
        }
        return items;
    }

    @Override
    public void onEvent(ActionBarHost provider) {
        Objects.requireNonNull(provider);
        Iterable groups = actionProvider.getGroups();
        List<ActionButton> buttons = new ArrayList<>();
        Iterator groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            ActionGroup element = (ActionGroup)groupIterator.next();
            CollectionAdds.addAll(buttons, element.actions);
        }
        // Rows exist only for the buttons seen in createView, so a changed list closes the popup
        // instead of patching it. List.equals compares the elements in order, so a reordering also
        // counts as a change.
        if (!buttons.equals(visibleActions)) {
            PopupController controller = popupController;
            if (controller != null) {
                // A controller now showing other content is left open.
                if (controller.popupContent != this)
                    controller = null;
                if (controller != null)
                    controller.dismiss();
            }
            return;
        }
        // Same buttons as before, so each existing row is refreshed from the host's current state.
        Iterator mapIterator = viewsByAction.entrySet().iterator();
        while (mapIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            ActionButton button = (ActionButton) entry.getKey();
            View view = (View) entry.getValue();
            bindItem(view, button);
        }
    }

    @Override
    public int getPreferredHeight(Context screenContext, int maxHeightPx) {
        float density = screenContext.getResources().getDisplayMetrics().density;
        // Clamps the request to between 160 and 280 dp. At density 2.0, a request of 800 px gives
        // 560 and a request of 200 px gives 320.
        int min = (int) (160.0f * density);
        int max = (int) (density * 280.0f);
        return MathUtil.clampInt(maxHeightPx, min, max);
    }

    @Override
    public View createView(Context context, PopupController controller) {
        popupController = controller;
        ActionBarHost provider = actionProvider;
        List groups = new ArrayList();
        Iterator providerIterator = provider.getGroups().iterator();

        while (providerIterator.hasNext()) {
            Object element = providerIterator.next();
            // Groups with no actions are dropped here, so they get no header or divider.
            if (!((ActionGroup)element).actions.isEmpty())
                groups.add(element);
        }

        List<ActionButton> buttons = new ArrayList<>();
        Iterator buttonIterator = groups.iterator();
        while (buttonIterator.hasNext()) {
            ActionGroup element = (ActionGroup)buttonIterator.next();
            CollectionAdds.addAll(buttons, element.actions);
        }
        // Empty groups contribute no buttons, so this equals the flat list onEvent builds from all
        // groups.
        visibleActions = buttons;
        // This subscription is undone by removeListener in onDetach.
        provider.addListener(this);

        float density = context.getResources().getDisplayMetrics().density;
        int inset = (int) (8.0f * density);
        LinearLayout root = SessionStateNames.createLinearLayout(context, 1);
        root.setPadding(0, inset, 0, inset);

        int index = 0;
        Iterator groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            ActionGroup group = (ActionGroup)groupIterator.next();
            // A divider goes before every group but the first. It spans the full width, is at
            // least 1 px high, and has 4 dp margins above and below.
            if (index++ > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptDivider));
                LinearLayout.LayoutParams dividerParams =
                        new LinearLayout.LayoutParams(-1, Math.max(1, (int) density));
                dividerParams.topMargin = (int) (4f * density);
                dividerParams.bottomMargin = (int) (4f * density);
                root.addView(divider, dividerParams);
            }

            // Section header
            CharSequence headerText = group.title;
            // Groups with a null title get no header.
            if (headerText != null) {
                float scale = context.getResources().getDisplayMetrics().density;
                TextView header = new TextView(context);
                header.setText(headerText);
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                header.setTextColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted));
                header.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                header.setMaxLines(1);
                header.setEllipsize(TextUtils.TruncateAt.END);
                header.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                header.setAccessibilityHeading(true);
                header.setPaddingRelative(
                        (int) (16f * scale), (int) (8f * scale),
                        (int) (16f * scale), (int) (4f * scale));
                root.addView(header, new LinearLayout.LayoutParams(-1, -2));
            }

            // Menu rows for this group
            Iterator actionIterator = group.actions.iterator();
            while (actionIterator.hasNext()) {
                ActionButton action = (ActionButton)actionIterator.next();

                float scale = context.getResources().getDisplayMetrics().density;
                ImageView icon = new ImageView(context);
                // bindItem finds the icon, label and detail views by these three IDs, so every row
                // must carry them.
                icon.setId(R.id.overflowRowIcon);

                TextView text = new TextView(context);
                text.setId(R.id.overflowRowLabel);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                text.setTextColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptText));
                text.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                text.setMaxLines(1);
                text.setEllipsize(TextUtils.TruncateAt.END);

                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setGravity(16);
                rowLayout.setMinimumHeight((int) (48f * scale));
                rowLayout.setPaddingRelative(
                        (int) (16f * scale), 0, (int) (16f * scale), 0);
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground, outValue, true);
                rowLayout.setBackgroundResource(outValue.resourceId);
                rowLayout.setClickable(true);
                rowLayout.setFocusable(true);

                int iconSize = (int) (24f * scale);
                rowLayout.addView(icon,
                        new LinearLayout.LayoutParams(iconSize, iconSize));

                ViewGroup.MarginLayoutParams labelParams =
                        new LinearLayout.LayoutParams(-2, -2);
                labelParams.setMarginStart((int) (16f * scale));
                rowLayout.addView(text, labelParams);

                // Spacer
                View spacer = new View(context);
                // This zero-size spacer has weight 1, so it takes the free width and pushes the
                // detail text to the row's end.
                rowLayout.addView(spacer,
                        new LinearLayout.LayoutParams(0, 0, 1f));

                // Detail text
                TextView detailText = new TextView(context);
                detailText.setId(R.id.overflowRowDetail);
                detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                detailText.setTextColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted));
                detailText.setMaxLines(1);
                detailText.setEllipsize(TextUtils.TruncateAt.END);
                ViewGroup.MarginLayoutParams detailParams =
                        new LinearLayout.LayoutParams(-2, -2);
                detailParams.setMarginStart((int) (16f * scale));
                rowLayout.addView(detailText, detailParams);
                // The click listener receives this presenter and the row's action.
                rowLayout.setOnClickListener(new MultiActionClickListener(0, this, action));
                // Binding before insertion makes the row appear with the host's current enabled,
                // icon and text state.
                bindItem(rowLayout, action);
                // A button that appears twice keeps its first map position but maps to the later
                // row, so only that row is rebound afterwards.
                viewsByAction.put(action, rowLayout);

                root.addView(rowLayout,
                        new LinearLayout.LayoutParams(-1, -2));
            }
        }

        ScrollView scrollView = new ScrollView(context);
        // The pane title announces the popup to accessibility services.
        scrollView.setAccessibilityPaneTitle(
                context.getString(R.string.cd_more_actions));
        scrollView.addView(root,
                new FrameLayout.LayoutParams(-1, -2));
        return scrollView;
    }

    @Override
    public void onDetach() {
        // Undoes the subscription from createView and forgets the controller, so a later onEvent
        // can no longer dismiss it.
        actionProvider.removeListener(this);
        popupController = null;
    }

    @Override
    public void dispatch(ActionButton provider) {
        Objects.requireNonNull(provider);
        // Actions without a row, such as ones added after createView, are ignored.
        View view = (View) viewsByAction.get(provider);
        if (view != null) {
            bindItem(view, provider);
        }
    }

    public final void bindItem(View itemView, ActionButton provider) {
        Context context = itemView.getContext();
        boolean enabled = actionProvider.isEnabled(provider);
        itemView.setEnabled(enabled);
        // Disabled rows are also dimmed to 38% opacity.
        itemView.setAlpha(enabled ? 1f : 0.38f);

        ImageView icon = itemView.findViewById(R.id.overflowRowIcon);
        // An iconRes of 0 clears the icon instead of loading a resource.
        if (provider.iconRes != 0) {
            icon.setImageResource(provider.iconRes);
        } else {
            icon.setImageDrawable(null);
        }
        Objects.requireNonNull(context);
        // Active buttons get the accent tint, and all others get the muted text colour.
        icon.setImageTintList(ColorStateList.valueOf(
                ThemeUtilsKt.getThemeColor(
                        context, provider.active ? R.attr.ptAccent : R.attr.ptTextMuted)));

        TextView label = itemView.findViewById(R.id.overflowRowLabel);
        label.setText(provider.label);

        TextView detail = itemView.findViewById(R.id.overflowRowDetail);
        detail.setText(provider.detail);
        CharSequence detailText = provider.detail;
        // The detail view is hidden when its text is null or empty.
        detail.setVisibility(
                detailText != null && detailText.length() != 0 ? View.VISIBLE : View.GONE);
    }
}
