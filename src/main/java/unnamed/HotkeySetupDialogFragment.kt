/*
 * Captures a hotkey chord from the accessibility service's key events and reports it to the
 * presenter. onResume installs handleKeyEvent as the service's key listener, and onPause and
 * onDismiss remove it. Each key change posts updateInstruction to the main thread. A first
 * non-typing press starts a two-second countdown; when it finishes, it detaches the listener,
 * fades the timer and hands heldKeys to the presenter. Releasing every held key cancels the
 * countdown, and dismissing while confirmed is false runs onCancelCallback.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment

import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.R

/**
 * Dialog that captures a hotkey chord through the accessibility service's
 * key event listener.
 */
class HotkeySetupDialogFragment : DialogFragment() {

    lateinit var tvInstruction: TextView
    lateinit var tvTimer: TextView
    lateinit var btnCancel: View

    /**
     * Insertion-ordered, so the joined instruction text and the list given to the presenter follow
     * the order the keys were pressed.
     */
    @JvmField val heldKeys = linkedSetOf<Int>()
    /**
     * Key codes whose name contains "Typing Key". ACTION_DOWN tracks them here instead of in
     * heldKeys, so they never start the countdown.
     */
    @JvmField val typingKeys = linkedSetOf<Int>()
    @JvmField var countdownTimer: CountDownTimer? = null
    /**
     * Bound to the main looper, so instruction updates run on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    private val keyCombo = HotkeyKeys

    var presenter: HotkeyResultListener? = null
    var onCancelCallback: SwitchRunnable? = null
    /**
     * onDismiss runs onCancelCallback only while this is false.
     */
    var confirmed = false

    /**
     * With no title and a transparent window background, only the inflated layout's own background
     * shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_hotkey_setup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvInstruction = view.findViewById(R.id.tvInstruction)
        tvTimer = view.findViewById(R.id.tvTimer)
        // The title is optional; without ARG_TITLE the layout's own title text stays.
        arguments?.getString(ARG_TITLE)?.let {
            view.findViewById<TextView>(R.id.tvTitle).text = it
        }
        btnCancel = view.findViewById(R.id.btnCancel)
        btnCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = resources.displayMetrics.widthPixels
        // Half the screen width, e.g. 540 px on a 1080 px wide display.
        dialog?.window?.setLayout(screenWidth / 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /** Restarts the countdown and shows the timer. */
    fun startCountdown() {
        // Cancels any earlier timer first, so a restart never leaves two timers that would both
        // finish and report.
        countdownTimer?.cancel()
        tvTimer.visibility = View.VISIBLE
        // Runs 2000 ms with ticks every 1000 ms; integer division turns 1999 ms left into 1
        // second.
        countdownTimer = object : CountDownTimer(2000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000L).coerceAtLeast(0L)
                tvTimer.text = getString(R.string.dialog_hotkey_setup_timer, seconds)
            }

            override fun onFinish() {
                // Detaching first stops further key events from changing heldKeys before the chord
                // is reported.
                LorviRixAccessibilityService.instance?.keyListener = null
                tvTimer.text = getString(R.string.dialog_hotkey_setup_saved)
                tvTimer.animate()
                    .alpha(0f)
                    .setDuration(500L)
                    .withEndAction { presenter?.onHotkeySet(heldKeys.toList()) }
                    .start()
            }
        }.start()
    }

    /** Update the instruction text to show currently held keys. */
    fun updateInstruction() {
        val names = heldKeys.joinToString(" + ") { keyCombo.keyCodeToName(it) }
        val hasModifier = heldKeys.any { it in HotkeyKeys.MODIFIER_KEY_CODES }
        // The typing-key hint is added only when a typing key is down and no modifier is held.
        val text = if (typingKeys.isNotEmpty() && !hasModifier) {
            "$names\n${getString(R.string.dialog_hotkey_setup_typing_key)}"
        } else {
            names
        }
        tvInstruction.text = text
        tvTimer.visibility = View.VISIBLE
        // Once capture has begun, the cancel button is hidden.
        btnCancel.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        LorviRixAccessibilityService.instance?.keyListener = this::handleKeyEvent
    }

    override fun onPause() {
        super.onPause()
        LorviRixAccessibilityService.instance?.keyListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        LorviRixAccessibilityService.instance?.keyListener = null
        countdownTimer?.cancel()
        if (!confirmed) onCancelCallback?.run()
        super.onDismiss(dialog)
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {
        // Returning false leaves back, home, volume and power keys to the system.
        if (event.keyCode in IGNORED_KEY_CODES) return false
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // Repeats and keys already held change nothing but are still consumed.
                if (event.repeatCount == 0 && event.keyCode !in heldKeys) {
                    val isTyping = keyCombo.keyCodeToName(event.keyCode).contains("Typing Key")
                    val firstKey = heldKeys.isEmpty()
                    if (isTyping) {
                        typingKeys.add(event.keyCode)
                    } else {
                        // Ignore further keys while a non-typing key is held.
                        val hasNonTyping = heldKeys.any { it !in typingKeys }
                        // While a non-typing key is held, further non-typing presses are not
                        // consumed.
                        if (hasNonTyping) return false
                        if (typingKeys.contains(event.keyCode)) return true
                        heldKeys.add(event.keyCode)
                        if (heldKeys.size > 3) return false
                    }
                    // The timer starts or restarts only when this press is a non-typing key and
                    // no non-typing key was held before it.
                    if (firstKey && !isTyping) startCountdown()
                    handler.post { updateInstruction() }
                }
                true
            }
            // Moves the key to the end of its set: a typing key is re-added at the end of
            // typingKeys, and any other key at the end of heldKeys.
            KeyEvent.ACTION_MULTIPLE -> {
                heldKeys.removeIf { it == event.keyCode }
                val isTyping = typingKeys.contains(event.keyCode)
                if (isTyping) {
                    typingKeys.removeIf { it == event.keyCode }
                    typingKeys.add(event.keyCode)
                } else {
                    heldKeys.add(event.keyCode)
                }
                handler.post { updateInstruction() }
                true
            }
            KeyEvent.ACTION_UP -> {
                heldKeys.remove(event.keyCode)
                typingKeys.remove(event.keyCode)
                // Stop consuming once no held keys remain.
                val stopConsuming = heldKeys.isEmpty()
                if (stopConsuming) countdownTimer?.cancel()
                handler.post { updateInstruction() }
                !stopConsuming
            }
            else -> false
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        /**
         * Reserved system keys that handleKeyEvent always passes through untouched.
         */
        private val IGNORED_KEY_CODES = setOf(
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_HOME,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_POWER,
        )
        /**
         * Both public fields expose the same ignored set.
         */
        @JvmField val ignoredKeyCodes: Set<Int> = IGNORED_KEY_CODES
        @JvmField val knownKeyCodes: Set<Int> = IGNORED_KEY_CODES
    }
}
