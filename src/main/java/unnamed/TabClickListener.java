/*
 * Click handler for one tab of a tab strip. Every tab's listener shares the tabSelection holder
 * and the tabViews and tabItems lists, so a click on any tab updates the state they all hold.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class TabClickListener implements View.OnClickListener {
    public final int $normalColor;
    public final ArrayList $tabItems;
    public final ArrayList $tabViews;
    public final int $tintColor;
    public final Transformer $updateTabIndicator;
    public final TabIndicator $this_apply;
    public final int $tabIndex;
    public final CounterRef $tabSelection;
    public TabClickListener(int $tabIndex, CounterRef $tabSelection, TabIndicator $this_apply, ArrayList $tabViews, Transformer $updateTabIndicator, ArrayList $tabItems, int $tintColor, int $normalColor) {
        this.$tabIndex = $tabIndex;
        this.$tabSelection = $tabSelection;
        this.$this_apply = $this_apply;
        this.$tabViews = $tabViews;
        this.$updateTabIndicator = $updateTabIndicator;
        this.$tabItems = $tabItems;
        this.$tintColor = $tintColor;
        this.$normalColor = $normalColor;
    }

    @Override
    public final void onClick(View it) {
        // Clicking the tab that is already selected changes nothing.
        if ($tabIndex == $tabSelection.value) {
            return;
        }
        $tabSelection.value = $tabIndex;
        $this_apply.selectTab($tabIndex);
        int position = 0;
        for (Object item : $tabViews) {
            int index = position;
            position = index + 1;
            // position counts in an int; if it ever wraps past Integer.MAX_VALUE, the index turns
            // negative and IndexChecks throws.
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            TextView tab = (TextView) item;
            boolean selected = index == $tabIndex;
            tab.setTextColor(selected ? $tintColor : $normalColor);
            // Style 1 is bold and 0 is normal. For example, clicking tab 2 tints and bolds view 2,
            // while views 0 and 1 return to the normal color and weight.
            tab.setTypeface(Typeface.create("sans-serif-medium", selected ? 1 : 0));
        }
        // tabItems must hold a ValuePair at tabIndex; its second element goes to the indicator
        // update.
        Object selectedItem = ((ValuePair) $tabItems.get($tabIndex)).second;
        $updateTabIndicator.transform(selectedItem);
    }
}
