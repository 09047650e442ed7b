package unnamed;

import kotlin.Unit;

/**
 * Merged no-argument references to the clear methods of the hotkey view model; the id picks the
 * method.
 */
public final class NullaryMethodReference extends fz0 implements Supplier {
    public final int $id;

    public NullaryMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        HotkeyViewModel viewModel = (HotkeyViewModel) this.receiver;
        switch (this.$id) {
            case 1:
                viewModel.clearTapToLookupTapHotkey();
                break;
            case 2:
                viewModel.clearFuriganaHotkey();
                break;
            case 3:
                viewModel.clearFuriganaTapHotkey();
                break;
            case 4:
                viewModel.clearTranslationHotkey();
                break;
            case 5:
                viewModel.clearTranslationTapHotkey();
                break;
            case 6:
                viewModel.clearCaptureTapHotkey();
                break;
            default:
                viewModel.clearChangeGameLanguageTapHotkey();
                break;
        }
        return Unit.INSTANCE;
    }
}
