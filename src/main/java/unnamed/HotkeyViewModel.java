package unnamed;

/** The hotkeys screen's view model as its row bindings see it: one setter and one clearer per hotkey. */
public interface HotkeyViewModel {
    void setTranslationHotkey(String hotkey);

    void setTranslationTapHotkey(String hotkey);

    void setCaptureTapHotkey(String hotkey);

    void setChangeGameLanguageTapHotkey(String hotkey);

    void setTapToLookupTapHotkey(String hotkey);

    void setFuriganaHotkey(String hotkey);

    void setFuriganaTapHotkey(String hotkey);

    void clearTranslationHotkey();

    void clearTranslationTapHotkey();

    void clearCaptureTapHotkey();

    void clearChangeGameLanguageTapHotkey();

    void clearTapToLookupTapHotkey();

    void clearFuriganaHotkey();

    void clearFuriganaTapHotkey();
}
