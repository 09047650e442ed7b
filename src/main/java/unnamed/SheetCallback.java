package unnamed;

import app.ocr.MainActivityCallback;
import app.ocr.RegionCaptureLambda;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * What the region edit sheet hands back to the region picker, by kind. Kind 4: the edited region
 * as the sheet's Save stored it (MultiActionClickListener kind 1); it takes the place of the region
 * with its id in the picker's list (or is added when none has it), the list is saved and shown again,
 * and the edit is made the active region. Kind 5: the sheet's box as "Capture region" closed it; it is
 * captured once on the picker's display (RegionCaptureLambda case 2, as a rectangle drawn from the quick
 * menu) and not saved. Either way the preview follows.
 */
public final class SheetCallback implements Function1 {
    public final RegionPickerSheet sheet;
    public final int kind;

    public SheetCallback(RegionPickerSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        RegionPickerSheet sheet = this.sheet;
        LiveRegion region = (LiveRegion) obj;
        region.getClass();
        if (this.kind == 4) {
            ArrayList regions = sheet.regions;
            int index = -1;
            for (int i = 0; i < regions.size(); i++) {
                if (((LiveRegion) regions.get(i)).id.equals(region.id)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                regions.set(index, region);
            } else {
                regions.add(region);
            }
            sheet.prefs.saveRegions(regions);
            sheet.adapter.notifyDataSetChanged();
            // The saved edit becomes the active one (kind 0), in the list as the sheet stored it, and the sheet
            // marks it as the tab does when it opens.
            MainActivity activity = (MainActivity) sheet.requireActivity();
            activity.regionHolder.reload();
            new MainActivityCallback(activity, 0).invoke(region);
            new RegionSelectionSupplier(sheet, 0).a();
        } else if (LorviRixAccessibilityService.instance != null) {
            // The accessibility service captures, as it shows the sheet's preview; while it is off neither happens.
            new RegionCaptureLambda(LorviRixAccessibilityService.instance, 2, sheet.getCurrentDisplay()).invoke(region);
        }
        sheet.applyDisplayPreference();
        return Unit.INSTANCE;
    }
}
