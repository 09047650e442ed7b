/*
 * Supplies five integer measurements from a CarouselLayoutManager. Each method chooses one of two
 * formulas based on the mode fixed at construction: mode 0 or any other value.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSpaceDelegate extends lc1 {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    @Override
    public final int f() {
        switch (this.mode) {
            case 0: {
                // Mode 0 subtracts I() from n; other modes return n unchanged.
                return this.layoutManager.n - this.layoutManager.I();
            }
            default: {
                return this.layoutManager.n;
            }
        }
    }

    public CarouselSpaceDelegate(CarouselLayoutManager carouselLayoutManager, int targetSide) {
        // The superclass receives 0 for targetSide 1 and 1 for every other value, so 0 and 1 map
        // to each other.
        super(targetSide == 1 ? 0 : 1);
        this.mode = targetSide;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int d() {
        switch (this.mode) {
            case 0: {
                return this.layoutManager.o;
            }
            default: {
                // Mode 0 returns o unchanged; other modes subtract G().
                return this.layoutManager.o - this.layoutManager.G();
            }
        }
    }

    @Override
    public final int e() {
        switch (this.mode) {
            case 0: {
                return this.layoutManager.H();
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public final int g() {
        switch (this.mode) {
            case 0: {
                return 0;
            }
            default: {
                // Non-zero modes return n only when J0() is true, and 0 otherwise.
                return this.layoutManager.J0() ? this.layoutManager.n : 0;
            }
        }
    }

    @Override
    public final int h() {
        switch (this.mode) {
            case 0: {
                return 0;
            }
            default: {
                return this.layoutManager.J();
            }
        }
    }
}
