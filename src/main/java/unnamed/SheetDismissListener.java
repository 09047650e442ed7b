package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The region edit sheet was closed without a result: the region picker shows its own preview again. */
public final class SheetDismissListener implements Function0 {
    public final RegionPickerSheet sheet;
    public final int kind;

    public SheetDismissListener(RegionPickerSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.sheet.applyDisplayPreference();
        return Unit.INSTANCE;
    }
}
