package unnamed;

/**
 * Several tap bindings share TRANSLATION and TAP, so channel and trigger alone do not identify a
 * constant.
 */
public enum InputBinding {
    TRANSLATION_HOLD(OverlayMode.TRANSLATION, GestureType.HOLD),
    FURIGANA_HOLD(OverlayMode.FURIGANA, GestureType.HOLD),
    TRANSLATION_TAP(OverlayMode.TRANSLATION, GestureType.TAP),
    FURIGANA_TAP(OverlayMode.FURIGANA, GestureType.TAP),
    CAPTURE_TAP(OverlayMode.TRANSLATION, GestureType.TAP),
    CHANGE_GAME_LANGUAGE_TAP(OverlayMode.TRANSLATION, GestureType.TAP),
    TAP_TO_LOOKUP_TAP(OverlayMode.TRANSLATION, GestureType.TAP);

    public final OverlayMode channel;
    public final GestureType trigger;

    private InputBinding(OverlayMode channel, GestureType trigger) {
        this.channel = channel;
        this.trigger = trigger;
    }
}
