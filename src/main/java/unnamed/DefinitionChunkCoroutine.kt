/*
 * Pushes rendered definition HTML into a web view, either chunk by chunk or as a single replaced
 * entry. Loading runs on service.dispatcher. A result is dropped when service.generation no longer
 * equals the gen it started with, so stale loads never reach the page.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.DefinitionsRenderer.Companion.loadDefinitions

internal suspend fun buildDefinitionChunk(
    service: DefinitionsRenderer,
    gen: Int,
    idx: Int,
    slice: List<CardRow>,
    texts: ArrayList<String>,
    elementId: String,
    effKey: Map<String, String>
) {
    val handle = try {
        withContext(service.dispatcher) {
            loadDefinitions(service, slice, texts, elementId, effKey)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not treated as a failed chunk.
        throw e
    } catch (e: Exception) {
        Log.w("DefinitionDocument", "chunk build failed: ${e.javaClass.simpleName}")
        // The renderer is marked settled and limiter is called only when the first chunk of the
        // current generation fails.
        if (gen == service.generation && idx == 0) {
            service.settled = true
            service.limiter()
        }
        return
    }
    if (gen != service.generation) return
    val ws = service.bridge ?: return

    service.styleMap = handle.byId
    for ((name, css) in handle.byName) {
        // seenKeys makes each name's CSS apply once across chunks.
        if (service.seenKeys.add(name)) {
            ws.runScript("ptApplyDictCss(${DefinitionsRenderer.jsString(name)},${DefinitionsRenderer.jsString(css)})")
        }
    }

    val mappedHtml = StringBuilder()
    for (i in slice.indices) {
        val current = service.items.getOrNull(idx + i)
        // A row that was swapped at the same position but keeps its label is re-rendered from the
        // current row; otherwise the preloaded HTML is used.
        val html = if (current != null && current != slice[i] && current.label == slice[i].label) {
            ReadingCardHtml.renderRow(service.context, current, texts[i], handle.byId, service.query)
        } else {
            handle.items[i]
        }
        mappedHtml.append(html)
    }
    val payload = DefinitionsRenderer.jsString(mappedHtml.toString())
    // The first chunk replaces the content and later chunks append; e.g. idx 20 with 10 rows moves
    // loadIndex to 30.
    val js = if (idx == 0) "ptSet($payload,${gen})" else "ptAppend($payload,${gen})"
    ws.runScript(js)
    service.loadIndex = idx + slice.size
    service.settled = false
}

internal suspend fun replaceDefinitionChunk(
    service: DefinitionsRenderer,
    gen: Int,
    row: CardRow,
    ver: Int,
    elementId: String,
    effKey: Map<String, String>,
    inner: String
) {
    val mappedHtml = withContext(service.dispatcher) {
        ImageLoadCoroutine(service, row, elementId, effKey, inner, null).invokeSuspend(Unit) as String
    }
    if (gen != service.generation) return
    // The result is also dropped if the label's version has changed since ver was taken.
    if (service.versionByText[row.label] != ver) return
    service.bridge?.runScript("ptReplace(${DefinitionsRenderer.jsString(elementId)},${DefinitionsRenderer.jsString(mappedHtml)},${gen})")
}
