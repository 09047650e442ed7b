package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Coroutine bodies for [SettingsFragment], chosen by [index]. Indices 0, 2
 * and 4 collect a source into a [SettingsRowBinder]; indices 1, 3 and 5 run
 * the preceding body while the view lifecycle is at least started. Any other
 * index waits for [HtmlBuilder] and then refreshes the screen.
 */
class SettingsSyncCoroutine(private val index: Int, private val fragment: SettingsFragment) {
    suspend fun run() {
        when (this.index) {
            0 -> {
                fragment.viewModel.uiState.collect(SettingsRowBinder(fragment, 0))
            }

            1 -> {
                val owner = fragment.viewLifecycleOwner
                val state = Lifecycle.State.STARTED
                val coroutine = SettingsSyncCoroutine(0, fragment)
                // repeatOnLifecycle cancels the collection when the view lifecycle drops below
                // STARTED and starts a new one each time it reaches STARTED again. It suspends
                // until the view lifecycle is destroyed.
                owner.repeatOnLifecycle(state) { coroutine.run() }
            }

            2 -> {
                // requireContext throws if the fragment is detached, so this body must only run
                // while the fragment is attached.
                val appSettings = AppSettings(fragment.requireContext())
                val key = "show_overlay_icon"
                appSettings.observeKey(key).collect(SettingsRowBinder(fragment, 1))
            }

            3 -> {
                val owner1 = fragment.viewLifecycleOwner
                val state1 = Lifecycle.State.STARTED
                val coroutine1 = SettingsSyncCoroutine(2, fragment)
                owner1.repeatOnLifecycle(state1) { coroutine1.run() }
            }

            4 -> {
                AppSettings(fragment.requireContext())
                    .observeKey("update_available_tag")
                    .collect(SettingsRowBinder(fragment, 2))
            }

            5 -> {
                val owner2 = fragment.viewLifecycleOwner
                val state2 = Lifecycle.State.STARTED
                val coroutine2 = SettingsSyncCoroutine(4, fragment)
                owner2.repeatOnLifecycle(state2) { coroutine2.run() }
            }

            else -> {
                HtmlBuilder.ensureReady()
                val htmlSettingsScreen = fragment.screen
                // If no screen exists yet, nothing is refreshed.
                if (htmlSettingsScreen != null) {
                    htmlSettingsScreen.refreshState()
                }
            }
        }
    }
}
