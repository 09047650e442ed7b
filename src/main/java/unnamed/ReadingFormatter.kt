package unnamed

import android.text.TextUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Renders one row of Yomitan structured content (the JSON of a glossary item) as the HTML that a
 * styled sense shows inside its `structured-content` span. Text is escaped; elements keep their
 * tag, and their `data` entries become `data-sc-*` attributes for the dictionary's CSS.
 */
object ReadingFormatter {
    private val TAGS = setOf(
        "br", "ruby", "rt", "rp", "table", "thead", "tbody", "tfoot", "tr", "td", "th",
        "span", "div", "ol", "ul", "li", "details", "summary", "a", "img",
    )

    private fun esc(text: String): String = TextUtils.htmlEncode(text)

    @JvmStatic
    fun format(line: String, dictId: String): String {
        val root = try {
            Json.parseToJsonElement(line)
        } catch (e: Exception) {
            return esc(line)
        }
        val out = StringBuilder()
        render(root, dictId, out)
        return out.toString()
    }

    private fun render(node: JsonElement, dictId: String, out: StringBuilder) {
        when (node) {
            is JsonNull -> {}
            is JsonPrimitive -> out.append(esc(node.content))
            is JsonArray -> node.forEach { render(it, dictId, out) }
            is JsonObject -> renderObject(node, dictId, out)
        }
    }

    private fun renderObject(node: JsonObject, dictId: String, out: StringBuilder) {
        val type = (node["type"] as? JsonPrimitive)?.content
        if (type == "structured-content") {
            node["content"]?.let { render(it, dictId, out) }
            return
        }
        if (type == "text") {
            (node["text"] as? JsonPrimitive)?.let { out.append(esc(it.content)) }
            return
        }
        val tag = (node["tag"] as? JsonPrimitive)?.content
        if (tag == null || tag !in TAGS) {
            node["content"]?.let { render(it, dictId, out) }
            return
        }
        if (tag == "br") {
            out.append("<br>")
            return
        }
        if (tag == "img") {
            // Images live in the dictionary's files; the alt text (or title) stands in for them.
            val alt = (node["alt"] as? JsonPrimitive)?.content ?: (node["title"] as? JsonPrimitive)?.content
            if (alt != null) out.append(esc(alt))
            return
        }
        val htmlTag = if (tag == "a") "a" else tag
        val start = out.length
        out.append('<').append(htmlTag)
        if (tag == "a") {
            out.append(" class=\"gloss-link\"")
            (node["href"] as? JsonPrimitive)?.let { out.append(" href=\"").append(esc(it.content)).append('"') }
        }
        (node["data"] as? JsonObject)?.forEach { (key, value) ->
            val text = (value as? JsonPrimitive)?.content ?: return@forEach
            out.append(" data-sc-").append(esc(key)).append("=\"").append(esc(text)).append('"')
        }
        (node["lang"] as? JsonPrimitive)?.let { out.append(" lang=\"").append(esc(it.content)).append('"') }
        for (span in listOf("colSpan", "rowSpan")) {
            (node[span] as? JsonPrimitive)?.let { out.append(' ').append(span.lowercase()).append("=\"").append(esc(it.content)).append('"') }
        }
        out.append('>')
        node["content"]?.let { render(it, dictId, out) }
        out.append("</").append(htmlTag).append('>')
        if (tag == "table") {
            out.insert(start, "<div class=\"gloss-sc-table-container\">")
            out.append("</div>")
        }
    }
}
