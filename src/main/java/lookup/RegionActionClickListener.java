/*
 * Click handler for the buttons on a row of the region list. Kind 0 removes the row's region. Any
 * other kind opens the custom region sheet to edit it, and pauses the overlay while the sheet is
 * up. Both kinds act only when the row has a current position.
 */
package lookup;

import android.view.View;

import com.lorvirix.LorviRixAccessibilityService;

import java.util.Collection;

public final class RegionActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RegionHolderImpl holder;
    public final RegionListFragment owner;

    public RegionActionClickListener(RegionHolderImpl holder, RegionListFragment owner, int i) {
        this.kind = i;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RegionListFragment owner = this.owner;
        recycler.ViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                // Remove the region; an emptied list falls back to the default regions.
                int position = holder.getPosition();
                if (position != -1) {
                    owner.regions.remove(position);
                    if (owner.regions.isEmpty()) {
                        owner.regions.addAll((Collection) ocr.AppPreferences.DEFAULT_REGIONS);
                    }
                    recycler.Adapter adapter = owner.adapter;
                    // The whole adapter is refreshed, because the removal may be followed by a
                    // refill with the defaults.
                    adapter.notifyChanged();
                }
                return;
            }
            default: {
                // Open the edit sheet for the region unless one is already shown.
                int position = holder.getPosition();
                if (position != -1) {
                    // The tag test stops a second sheet from stacking on an open one. It must
                    // match the tag passed to show below.
                    if (owner.getChildFragmentManager().findFragmentByTag("AddCustomRegionSheet") == null) {
                        // getOrNull returns null when the position is past the end of the list,
                        // and then nothing happens.
                        ocr.Region region = (ocr.Region) collections.ListHelpers.getOrNull(position, owner.regions);
                        if (region != null) {
                            LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                            if (service != null) {
                                // Pausing here pairs with the sheet's close buttons, which resume
                                // the overlay in CustomRegionSheetClickListener.
                                service.pauseOverlay();
                            }
                            CustomRegionSheet sheet = new CustomRegionSheet();
                            sheet.display = owner.display;
                            sheet.region = region;
                            // The position is kept with the region so the sheet's save and remove
                            // callbacks can act on that same list entry.
                            sheet.regionIndex = position;
                            sheet.saveCallback = new RegionListLambda(owner, 3);
                            sheet.removeCallback = new RegionListLambda(owner, 4);
                            sheet.closeCallback = new RegionListAction(owner, 1);
                            sheet.show(owner.getChildFragmentManager(), "AddCustomRegionSheet");
                        }
                    }
                }
                return;
            }
        }
    }
}
