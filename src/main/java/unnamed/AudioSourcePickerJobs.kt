package unnamed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The loads of the audio-source picker (SettingsSectionBuilder), run in its scope. */
object AudioSourcePickerJobs {
    /** The group's header names its source, as the source names itself off the main thread. */
    @JvmStatic
    suspend fun loadHeader(group: AudioSource, builder: SettingsSectionBuilder, title: TextView) {
        val context = builder.context as Context
        title.text = withContext(Dispatchers.IO) { group.displayName(context) }
    }

    /** Loads the group's choices for the request, keeps them and draws them in its card. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun loadChoices(builder: SettingsSectionBuilder, group: AudioSource) {
        val context = builder.context as Context
        val choices = withContext(Dispatchers.IO) { group.candidates(context, builder.request as ModelRequest) }
        (builder.choices as HashMap<String, Any?>)[group.id] = choices
        val container = (builder.groupContainers as HashMap<String, Any?>)[group.id] as LinearLayout
        builder.renderChoices(group, container)
    }
}

/** The picker's header load of one group (kind 6), as the coroutine block launch runs. */
class BitmapContinuation2(
    @JvmField val group: AudioSource,
    @JvmField val builder: SettingsSectionBuilder,
    @JvmField val title: TextView,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { AudioSourcePickerJobs.loadHeader(group, builder, title) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The picker's choices load of one group (kind 4), as the coroutine block launch runs. */
class BitmapContinuation3(
    @JvmField val builder: SettingsSectionBuilder,
    @JvmField val group: AudioSource,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { AudioSourcePickerJobs.loadChoices(builder, group) }.startCoroutineUninterceptedOrReturn(continuation)
}
