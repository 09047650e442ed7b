/*
 * One click listener serves three different buttons of a RegionPickerSheet, and the action code
 * given at construction chooses which behaviour runs. Code 0 opens the system accessibility
 * settings. Code 1 first leaves edit mode if it is active. It then opens an AddCustomRegionSheet
 * wired back to the picker, or, when the accessibility service is not running, shows a dialog that
 * points to those settings. Any other code toggles the picker's edit mode. All the state this
 * listener reads and changes lives on the owner sheet.
 */
package app.lookup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;

import app.dispatch.DialogBuilder;
import recycler.DragHelper;
import recycler.RegionAdapter;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 have their own cases, and any other value falls to the
     * edit-mode toggle.
     */
    public final int action;
    public final RegionPickerSheet owner;

    public ClickActionListener(RegionPickerSheet regionPickerSheet, int action) {
        this.action = action;
        this.owner = regionPickerSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RegionPickerSheet regionPickerSheet = this.owner;
        switch (action) {
            case 0:
                {
                    int flags = RegionPickerSheet.NO_FLAGS;
                    cf.j("this$0", regionPickerSheet);
                    // The intent action names the system accessibility settings screen, so the
                    // user lands there directly.
                    regionPickerSheet.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    return;
                }
            case 1:
                {
                    int flags = RegionPickerSheet.NO_FLAGS;
                    cf.j("this$0", regionPickerSheet);
                    // An open edit session is closed before adding a region, using the same
                    // finishEditing call that the toggle branch uses to leave edit mode.
                    if (regionPickerSheet.editing) {
                        regionPickerSheet.finishEditing();
                    }
                    if (LorviRixAccessibilityService.Companion.isRunning()) {
                        // The tag lookup keeps a second AddCustomRegionSheet from being shown
                        // while one with that tag is still attached, for example after a quick
                        // double tap.
                        if (regionPickerSheet.fragmentManager().findFragmentByTag("AddCustomRegionSheet") == null) {
                            LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                            // The static instance is checked separately from isRunning, and
                            // overlays are hidden only when it is non-null.
                            if (service != null) {
                                service.hideOverlays();
                            }
                            AddCustomRegionSheet sheet = new AddCustomRegionSheet();
                            // The new sheet gets the picker's own regions reference and three
                            // callbacks into the picker: confirm (RegionPickerAction 1), region
                            // change (RegionPickerCallback 0) and dismiss (RegionPickerAction 2).
                            sheet.regions = regionPickerSheet.regions;
                            sheet.onConfirm = new RegionPickerAction(regionPickerSheet, 1);
                            sheet.onRegionChanged = new RegionPickerCallback(regionPickerSheet, 0);
                            sheet.onDismiss = new RegionPickerAction(regionPickerSheet, 2);
                            sheet.show(regionPickerSheet.fragmentManager(), "AddCustomRegionSheet");
                        }
                    } else {
                        // When the service is not running, a dialog is shown instead; its positive
                        // button uses DialogActionListener code 0 on this same sheet, which opens
                        // the accessibility settings.
                        DialogBuilder builder = new DialogBuilder(regionPickerSheet.requireContext());
                        builder.setTitle(R.string.custom_region_a11y_required_title);
                        builder.setMessage(R.string.custom_region_a11y_required_message);
                        builder.setPositiveButton(R.string.btn_open_a11y_settings, new DialogActionListener(0, regionPickerSheet));
                        builder.setNegativeAction(null);
                        builder.show();
                    }
                    return;
                }
            default:
                {
                    int flags = RegionPickerSheet.NO_FLAGS;
                    cf.j("this$0", regionPickerSheet);
                    // The branch works as a toggle: a tap while editing calls finishEditing, and a
                    // tap otherwise sets editing and updates the views below.
                    if (regionPickerSheet.editing) {
                        regionPickerSheet.finishEditing();
                    } else {
                        regionPickerSheet.editing = true;
                        TextView btnEdit = regionPickerSheet.btnEdit;
                        // Each late-bound view or adapter below must already be set; if one is
                        // null, the branch calls cf.T and throws rather than carry on.
                        if (btnEdit == null) {
                            cf.T("btnEdit");
                            throw null;
                        }
                        btnEdit.setText(regionPickerSheet.getString(R.string.label_done));
                        TextView tvTitle = regionPickerSheet.tvTitle;
                        if (tvTitle == null) {
                            cf.T("tvTitle");
                            throw null;
                        }
                        tvTitle.setText("Editing Regions");
                        RegionAdapter adapter = regionPickerSheet.adapter;
                        if (adapter == null) {
                            cf.T("adapter");
                            throw null;
                        }
                        // Rebinds every row after the editing flag changes.
                        adapter.notifyDataSetChanged();
                        DragHelper touchHelper = regionPickerSheet.touchHelper;
                        // The drag helper is optional: when it is null, no attachment is made and
                        // the rows cannot be dragged.
                        if (touchHelper != null) {
                            RecyclerView recyclerView = regionPickerSheet.recyclerView;
                            if (recyclerView == null) {
                                cf.T("recyclerView");
                                throw null;
                            }
                            touchHelper.attachToRecyclerView(recyclerView);
                        }
                    }
                    return;
                }
        }
    }
}
