package unnamed

import android.view.KeyEvent
import com.lorvirix.LorviRixAccessibilityService

/** Names of key codes for the hotkey dialog; keys used for typing are marked as such. */
object HotkeyKeys {
    @JvmField
    val MODIFIER_KEY_CODES: Set<Int> = setOf(
        KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_SHIFT_RIGHT,
        KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_CTRL_RIGHT,
        KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_ALT_RIGHT,
        KeyEvent.KEYCODE_META_LEFT, KeyEvent.KEYCODE_META_RIGHT,
    )

    fun keyCodeToName(keyCode: Int): String {
        val name = KeyEvent.keyCodeToString(keyCode).removePrefix("KEYCODE_")
        // A modifier is held with another key (Ctrl+K), so it is no typing key: the dialog's
        // updateInstruction looks for modifiers among the recorded keys.
        val typing = keyCode !in MODIFIER_KEY_CODES && (keyCode in LorviRixAccessibilityService.keyboardKeyCodes ||
            KeyEvent(KeyEvent.ACTION_DOWN, keyCode).isPrintingKey)
        return if (typing) "$name (Typing Key)" else name
    }
}
