package unnamed;

import java.util.List;

/** Gets the key codes held when the hotkey setup dialog's countdown ended, in the order pressed. */
public interface HotkeyResultListener {
    void onHotkeySet(List keyCodes);
}
