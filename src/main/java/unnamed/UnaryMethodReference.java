package unnamed;

import kotlin.Unit;

/**
 * Merged one-argument references to the setters of the hotkey and icon-gesture view models; the id
 * picks the setter.
 */
public final class UnaryMethodReference extends fz0 implements Transformer {
    public final int $id;

    public UnaryMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.$id = id;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 19:
                ((HotkeyViewModel) this.receiver).setFuriganaHotkey((String) obj);
                break;
            case 20:
                ((HotkeyViewModel) this.receiver).setFuriganaTapHotkey((String) obj);
                break;
            case 21:
                ((HotkeyViewModel) this.receiver).setTranslationHotkey((String) obj);
                break;
            case 22:
                ((HotkeyViewModel) this.receiver).setTranslationTapHotkey((String) obj);
                break;
            case 23:
                ((HotkeyViewModel) this.receiver).setCaptureTapHotkey((String) obj);
                break;
            case 24:
                ((HotkeyViewModel) this.receiver).setChangeGameLanguageTapHotkey((String) obj);
                break;
            case 25:
                ((HotkeyViewModel) this.receiver).setTapToLookupTapHotkey((String) obj);
                break;
            case 26:
                ((GestureViewModel) this.receiver).setDragAction((DragActionValues) obj);
                break;
            case 27:
                ((GestureViewModel) this.receiver).setHoldAction((HoldActionValues) obj);
                break;
            default:
                ((GestureViewModel) this.receiver).setTapAction((TapActionValues) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
