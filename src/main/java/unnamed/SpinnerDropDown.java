/*
 * Links a spinner to its popup wrapper and adapter helper. b returns the helper. c calls the
 * spinner's f.k with its text direction and alignment only when the internal popup's a() is false,
 * and returns true either way.
 */
package unnamed;

public final class SpinnerDropDown extends nv0 {

    public final nc view;

    public final kc adapterHelper;

    public SpinnerDropDown(nc spinner, nc popupWrapper, kc adapterHelper) {
        super(popupWrapper);
        
        this.view = spinner;
        this.adapterHelper = adapterHelper;
    }

    @Override
    public final o53 b() {
        return this.adapterHelper;
    }

    @Override
    public final boolean c() {
        nc view = this.view;
        if (!view.getInternalPopup().a()) {
            view.f.k(view.getTextDirection(), view.getTextAlignment());
        }
        return true;
    }
}
