/*
 * Feeds theme state from the activity's view model into an AppearanceThemeCollector built over
 * both layouts.
 */
package unnamed

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.ui.AppearanceSettingsActivity
import com.lorvirix.ui.WrappingLinearLayout

class AppearanceLayoutCollector(
    private val activity: AppearanceSettingsActivity,
    private val layout: LinearLayout,
    private val wrappingLayout: WrappingLinearLayout,
) {

    suspend fun collectThemeState() {
        activity.vm.themeState.themeState.collect(AppearanceThemeCollector(activity, layout, wrappingLayout))
    }

    /**
     * Suspends until the activity is destroyed; collection is cancelled below STARTED and restarts
     * with a fresh collector on each start.
     */
    suspend fun collectOnStart() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectThemeState()
    }
}
