package unnamed;

import android.os.Build;
import android.view.View;
import app.ocr.RegionEntry;

/**
 * Action 0 deletes the clicked region. Any other action opens the edit sheet for it.
 */
public final class RegionClickListener implements View.OnClickListener {
    public final int action;
    public final RegionViewHolder holder;
    public final RegionPickerSheet sheet;

    public RegionClickListener(RegionViewHolder regionViewHolder, RegionPickerSheet regionPickerSheet, int action) {
        this.action = action;
        this.holder = regionViewHolder;
        this.sheet = regionPickerSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition;
        int action = this.action;
        RegionPickerSheet sheet = this.sheet;
        RegionViewHolder holder = this.holder;
        switch (action) {
            case 0:
                int removedPosition = holder.getAdapterPosition();
                // -1 means the holder is no longer bound to a position, so the click is ignored.
                if (removedPosition != -1) {
                    sheet.regions.remove(removedPosition);
                    // An emptied list is refilled with the default regions, so the picker is never
                    // left empty.
                    if (sheet.regions.isEmpty()) {
                        sheet.regions.addAll(AnkiDeckApi.DEFAULT_REGIONS);
                    }
                    RegionAdapter regionAdapter = sheet.adapter;
                    if (regionAdapter != null) {
                        // Uses a full refresh because the refill can replace the entire list, not
                        // just the removed row.
                        regionAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        Intrinsics.throwUninitializedProperty("adapter");
                        // The adapter is a late-initialized property; clicking before it is set
                        // throws.
                        throw null;
                    }
                }
                break;
            default:
                adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    // Only one edit sheet is shown at a time. A click while one is attached under
                    // this tag does nothing.
                    if (sheet.getParentFragmentManager().findFragmentByTag("AddCustomRegionSheet") == null) {
                        // getOrNull guards against a position that is out of range for the current
                        // list.
                        RegionEntry regionEntry = (RegionEntry) CollectionUtils.getOrNull(adapterPosition, sheet.regions);
                        if (regionEntry != null) {
                            // The legacy controller is used when the flag is set or below API 30.
                            // Any shown popup is hidden before the sheet opens.
                            PopupController2 popupController2 = (FeatureFlags.LEGACY_PICKER || Build.VERSION.SDK_INT < 30) ? LegacyControllerProvider.INSTANCE : ModernControllerProvider.INSTANCE;
                            AnchorViewState controller = popupController2.getController();
                            if (controller != null) {
                                controller.hide();
                            }
                            AddCustomRegionSheet regionSheet = new AddCustomRegionSheet();
                            regionSheet.display = sheet.getCurrentDisplay();
                            regionSheet.region = regionEntry;
                            regionSheet.position = adapterPosition;
                            regionSheet.onCancelListener = new SheetCallback(sheet, 4);
                            regionSheet.onSaveCallback = new SheetCallback(sheet, 5);
                            regionSheet.onDismissListener = new SheetDismissListener(sheet, 0);
                            regionSheet.show(sheet.getParentFragmentManager(), "AddCustomRegionSheet");
                            break;
                        }
                    }
                }
                break;
        }
    }
}
