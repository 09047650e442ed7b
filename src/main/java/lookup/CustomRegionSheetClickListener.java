/*
 * Click handler for the custom region sheet's buttons. Both kinds resume the overlay when the
 * accessibility service instance is available and dismiss the sheet with both flags false. Only
 * kind 0 marks closeRequested first.
 */
package lookup;

import android.view.View;

import com.lorvirix.LorviRixAccessibilityService;

public final class CustomRegionSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomRegionSheet owner;

    public CustomRegionSheetClickListener(CustomRegionSheet customRegionSheet, int i) {
        this.kind = i;
        this.owner = customRegionSheet;
    }

    @Override
    public final void onClick(View view) {
        CustomRegionSheet owner = this.owner;
        switch (this.kind) {
            case 0: {
                // Set before dismissInternal runs, so the sheet's dismissal code can already see
                // that a close was asked for.
                owner.closeRequested = true;
                // The static instance can be null. The overlay is then left alone, but the sheet
                // is still dismissed.
                LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                if (service != null) {
                    service.resumeOverlay();
                }
                owner.dismissInternal(false, false);
                return;
            }
            default: {
                LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                if (service != null) {
                    service.resumeOverlay();
                }
                owner.dismissInternal(false, false);
                return;
            }
        }
    }
}
