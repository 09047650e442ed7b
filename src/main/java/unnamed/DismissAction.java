/*
 * Value-producing action over a SheetOwner whose behaviour depends on variant. getValue and get
 * both run produce, which always returns the Unit value. Variants 0 and 1 refresh the owner's
 * settings screen when one is set. Any other variant rebinds that screen's language rows, but only
 * when the owner is ready and has a sheet, and any Throwable from that step is swallowed.
 */
package unnamed;

public final class DismissAction implements ValueSource {
    public final int variant;

    public final SheetOwner owner;

    public DismissAction(SheetOwner sheetOwner, int i) {
        this.variant = i;
        this.owner = sheetOwner;
    }

    @Override // unnamed.ValueSource
    public final Object getValue() {
        return produce();
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        return produce();
    }

    public final Object produce() {
        int i = this.variant;
        Object unit = tp3.a;
        SheetOwner sheetOwner = this.owner;
        // Variants 0 and 1 run identical code.
        switch (i) {
            case 0:
                SettingsScreen settingsScreen = sheetOwner.screen;
                if (settingsScreen != null) {
                    settingsScreen.refreshState();
                }
                return unit;
            case 1:
                SettingsScreen currentScreen = sheetOwner.screen;
                if (currentScreen != null) {
                    currentScreen.refreshState();
                }
                return unit;
            default:
                // The screen is touched only when both the ready check passes and a sheet exists,
                // and even then the screen itself may be null.
                if (sheetOwner.isReady() && sheetOwner.sheet != null) {
                    try {
                        SettingsScreen readyScreen = sheetOwner.screen;
                        if (readyScreen != null) {
                            readyScreen.bindLanguageRows();
                        }
                    } catch (Throwable unused) {
                    }
                }
                return unit;
        }
    }
}
