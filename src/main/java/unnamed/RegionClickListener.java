/*
 * Handles clicks on a region row in RegionPickerSheet. Action 0 deletes that row's region, and any
 * other action opens CustomRegionDialogFragment to edit it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import app.ocr.RegionEntry;

public final class RegionClickListener implements View.OnClickListener {
    public final int action;
    public final RegionRowViewHolder holder;
    public final RegionPickerSheet sheet;

    public RegionClickListener(RegionRowViewHolder regionViewHolder, RegionPickerSheet regionPickerSheet, int action) {
        this.action = action;
        this.holder = regionViewHolder;
        this.sheet = regionPickerSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition;
        int action = this.action;
        RegionPickerSheet sheet = this.sheet;
        RegionRowViewHolder holder = this.holder;
        switch (action) {
            case 0:
                int removedPosition = holder.getAdapterPosition();
                // -1 means the holder has no adapter position, so the click is ignored.
                if (removedPosition != -1) {
                    sheet.regions.remove(removedPosition);
                    // The list is never left empty: deleting the last region refills it with
                    // DEFAULT_REGIONS.
                    if (sheet.regions.isEmpty()) {
                        sheet.regions.addAll(AnkiDeckApi.DEFAULT_REGIONS);
                    }
                    ServicesAdapter regionAdapter = sheet.adapter;
                    if (regionAdapter != null) {
                        regionAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        // The adapter is required here, and reaching this point before it is set
                        // throws.
                        Intrinsics.throwUninitializedProperty("adapter");
                        throw null;
                    }
                }
                break;
            default:
                adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    // A sheet already shown under this tag blocks a second one, so repeated clicks
                    // open only one editor.
                    if (sheet.getParentFragmentManager().findFragmentByTag("AddCustomRegionSheet") == null) {
                        // getOrNull returns null for a position outside the list, which also ends
                        // the click.
                        RegionEntry regionEntry = (RegionEntry) CollectionUtils.getOrNull(adapterPosition, sheet.regions);
                        if (regionEntry != null) {
                            // The legacy host is used when the flag is set or below API 30. Its
                            // overlay, if any, is hidden before the editor opens.
                            Platform popupController2 = (FeatureFlags.LEGACY_PICKER || Build.VERSION.SDK_INT < 30) ? LegacyHostRef.host : PrimaryHostRef.host;
                            RegionOverlayController controller = popupController2.overlay();
                            if (controller != null) {
                                controller.hide();
                            }
                            CustomRegionDialogFragment regionSheet = new CustomRegionDialogFragment();
                            regionSheet.setDisplay(sheet.getCurrentDisplay());
                            regionSheet.setRegion((LiveRegion) regionEntry);
                            // The edit index tells the dialog which slot it edits; the cancel,
                            // save and dismiss callbacks all route back to the sheet.
                            regionSheet.setEditIndex(adapterPosition);
                            regionSheet.setOnCancelListener(new SheetCallback(sheet, 4));
                            regionSheet.setOnSaveCallback(new SheetCallback(sheet, 5));
                            regionSheet.setOnDismissListener(new SheetDismissListener(sheet, 0));
                            regionSheet.show(sheet.getParentFragmentManager(), "AddCustomRegionSheet");
                            break;
                        }
                    }
                }
                break;
        }
    }
}
