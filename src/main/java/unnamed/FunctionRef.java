package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Merged one-argument function references; the id picks the bound method. Id 0 is the four-argument
 * reference to TranslationRunner.run that CapturePillController keeps and nothing invokes.
 */
public final class FunctionRef extends fz0 implements Transformer {
    public final int $id;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.$id = id;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    public final Object call(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 1:
                return ((AppPrefs) this.receiver).cameraOcrBackendToken((Category2) obj);
            case 2:
                ((AppPrefs) this.receiver).clearCameraOcrBackendToken((Category2) obj);
                return Unit.INSTANCE;
            case 3:
                return ((AppPrefs) this.receiver).importOcrBackendToken((Category2) obj);
            case 4:
                ((AppPrefs) this.receiver).clearImportOcrBackendToken((Category2) obj);
                return Unit.INSTANCE;
            case 10:
                return ((ActivityTracker2) this.receiver).defaultDisplayId((Activity) obj);
            default:
                return Unit.INSTANCE;
        }
    }
}
