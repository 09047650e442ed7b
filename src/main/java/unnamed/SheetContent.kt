package unnamed

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A [PageContent] read under the names a review sheet uses: getClickables is getViewList,
 * onDestroyView is release and getScrollView is getContainer. An expandable sheet may open to full
 * height; clearFocusIfNeeded tells whether the sheet dropped a text field's focus itself.
 */
interface SheetContent : PageContent {
    fun isExpandable(): Boolean

    override fun getTitle(themed: ContextThemeWrapper): String

    fun getClickables(): List<View>

    override fun createView(context: Context, container: FrameLayout, host: ViewHostDelegate): View

    fun clearFocusIfNeeded(): Boolean

    fun onDestroyView()

    fun getScrollView(): ViewGroup?

    override fun getViewList(): List<*> = getClickables()

    override fun release() = onDestroyView()

    override fun getContainer(): ViewGroup? = getScrollView()
}
