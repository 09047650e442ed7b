package app.ocr;

import com.lorvirix.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.LiveRegion;

/**
 * MainActivity's posted and menu actions; the kind picks one. 16 and 23 apply the region row
 * chosen in the region menu (the "add custom region" row opens the regions tab); the others
 * refresh the home screen after a region or result change.
 */
public final class MainActivityAction implements Runnable, Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 16:
            case 23: {
                List order = activity.regionMenuIndices;
                List regions = activity.menuRegions;
                int row = activity.selectedMenuIndex;
                if (order == null || regions == null || row < 0 || row >= order.size()) {
                    break;
                }
                int regionIndex = ((Number) order.get(row)).intValue();
                if (regionIndex < 0) {
                    activity.navigate(NavTarget.REGIONS);
                    break;
                }
                LiveRegion region = (LiveRegion) regions.get(regionIndex);
                activity.regionHolder.updateById(region.id);
                activity.refreshUi();
                break;
            }
            default:
                if (!activity.isFinishing()) {
                    activity.refreshUi();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
