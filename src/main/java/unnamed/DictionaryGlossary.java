/*
 * Renders dictionary senses as HTML in two layouts: a numbered panel for display in the app, and a
 * Yomitan-style ordered list with a glossary class. Both layouts escape plain text, insert
 * structured content as raw markup, and attach CSS built from the senses' dictionaries and the
 * styles map. When there are no senses, both fall back to the non-blank lines of dictionaryName,
 * joined with <br>, and return an empty string if no such line exists.
 */
package unnamed;

import com.lorvirix.model.Example;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DictionaryGlossary {
    /**
     * Elements are read as GlossarySense; the order matters because the panel numbers the senses
     * and groups them by comparing each one with the previous.
     */
    public final List items;
    public final String dictionaryName;
    public final Map styles;

    public DictionaryGlossary(List items, String dictionaryName, Map styles) {
        this.items = items;
        this.dictionaryName = dictionaryName;
        this.styles = styles;
    }

    /**
     * attributes is called with a class list and an inline style, and its result is inserted as
     * the attributes of each div; the CSS is placed before the optional escaped section header and
     * the gl-panel wrapper.
     */
    public final String toPanelHtml(SuspendFunction2 attributes, String section) {
        StringBuilder body = new StringBuilder();
        if(this.items.isEmpty()) {
            // No senses: show the non-blank lines of the raw text instead
            Iterable rawLines = StringUtils2.lines(this.dictionaryName);
            ArrayList lines = new ArrayList();
            for(Object line: rawLines) {
                if(!StringUtils2.isBlank((String)line)) {
                    lines.add(line);
                }
            }
            String text = CollectionUtils.joinToString(lines, "<br>", null, null, new SenseMapper2(11), 30);
            if(text.length() == 0) {
                // Returning here produces no CSS or panel at all, so callers get "" when nothing
                // can be shown.
                return "";
            }
            Object glossAttributes = attributes.invoke("gl-gloss", "padding:14px 0;");
            body.append("<div " + glossAttributes + ">");
            body.append(text);
            body.append("</div>");
        }
        else {
            int index = 0;
            for(Object object: this.items) {
                int next = index + 1;
                // Guards against the int counter overflowing past Integer.MAX_VALUE, in which case
                // an index-overflow error is thrown.
                if(index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                GlossarySense sense = (GlossarySense)object;
                // The first sense never counts as part of the same group, so it always gets a
                // title line if the title is non-empty.
                boolean sameGroup = index != 0 && ((GlossarySense)this.items.get(index - 1)).dictionaryGroup == sense.dictionaryGroup;
                // The first sense drops its top border; the number shown is one-based, so the
                // sense at index 0 is labelled 1.
                body.append("<div " + attributes.invoke("gl-sense", (index == 0 ? "border-top:0;" : "")) + ">");
                body.append("<span " + attributes.invoke("gl-sense-n gl-hint", "") + ">");
                body.append(index + 1);
                body.append("</span>");
                body.append("<div " + attributes.invoke("gl-sense-b", "") + ">");
                if(sense.structuredContent == null) {
                    body.append("<div " + attributes.invoke("gl-gloss", "") + ">");
                    // Line breaks become <br> only for senses whose fromDictionary flag is set;
                    // for other senses the escaped text keeps its raw newlines.
                    body.append((sense.fromDictionary ? StarText.replace(HtmlUtils.escapeHtml(sense.gloss), "\n", "<br>") : HtmlUtils.escapeHtml(sense.gloss)));
                    body.append("</div>");
                }
                else {
                    appendStructuredContent(body, sense, (String)attributes.invoke("gl-sc", ""));
                }
                // The dictionary title is only shown on the first sense of each group
                String title = sense.dictionaryTitle;
                String[] parts = new String[2];
                parts[0] = (sameGroup || title.length() <= 0 ? null : title);
                String partOfSpeech = sense.partOfSpeech;
                parts[1] = (StringUtils2.isBlank(partOfSpeech) ? null : partOfSpeech);
                List posParts = ArrayUtils.filterNotNull(parts);
                // For example, title "X" and part of speech "noun" give "X · noun" on the first
                // sense of a group and just "noun" on later senses of the same group; with both
                // absent, no line is written.
                String posLine = CollectionUtils.joinToString(posParts, " · ", null, null, null, 62);
                if(posLine.length() > 0) {
                    body.append("<div " + attributes.invoke("gl-pos gl-hint", "") + ">");
                    body.append(HtmlUtils.escapeHtml(posLine));
                    body.append("</div>");
                }
                String misc = sense.misc;
                if(misc != null) {
                    body.append("<div " + attributes.invoke("gl-misc gl-hint", "") + ">");
                    body.append(HtmlUtils.escapeHtml(misc));
                    body.append("</div>");
                }
                // Each example is escaped; its translation is nested in its own div only when it
                // is not blank.
                for(Object exampleObject: sense.examples) {
                    body.append("<div " + attributes.invoke("gl-ex gl-hint", "") + ">");
                    body.append(HtmlUtils.escapeHtml(((Example)exampleObject).getText()));
                    if(!StringUtils2.isBlank(((Example)exampleObject).getTranslation())) {
                        body.append("<div " + attributes.invoke("gl-ex-tr", "") + ">");
                        body.append(HtmlUtils.escapeHtml(((Example)exampleObject).getTranslation()));
                        body.append("</div>");
                    }
                    body.append("</div>");
                }
                body.append("</div>");
                body.append("</div>");
                index = next;
            }
        }
        // The CSS is built from all items, not just the ones shown, and comes before the markup.
        String css = OcrEngine.buildDictionaryCss(OcrEngine.toLanguageMap(this.items), this.styles);
        StringBuilder html = new StringBuilder(css);
        if(section.length() > 0) {
            Object sectionAttributes = attributes.invoke("gl-section", "");
            html.append("<div " + sectionAttributes + ">");
            html.append(HtmlUtils.escapeHtml(section));
            html.append("</div>");
        }
        Object panelAttributes = attributes.invoke("gl-panel", "");
        html.append("<div " + panelAttributes + ">");
        html.append(body);
        html.append("</div>");
        return html.toString();
    }

    /**
     * When sameGroupOnly is true, only senses whose dictionaryGroup matches that of the first
     * sense are kept; with no senses, the filter loop never runs, so first is never called on an
     * empty list.
     */
    public final String toGlossaryHtml(boolean sameGroupOnly) {
        List senses = this.items;
        if(sameGroupOnly) {
            // Keep only the senses from the same group as the first one
            ArrayList filtered = new ArrayList();
            for(Object object: senses) {
                if(((GlossarySense)object).dictionaryGroup == ((GlossarySense)CollectionUtils.first(senses)).dictionaryGroup) {
                    filtered.add(object);
                }
            }
            senses = filtered;
        }
        StringBuilder html = new StringBuilder("<div style=\"text-align: left;\" class=\"yomitan-glossary\"><ol>");
        if(senses.isEmpty()) {
            Iterable rawLines = StringUtils2.lines(this.dictionaryName);
            ArrayList lines = new ArrayList();
            for(Object line: rawLines) {
                if(!StringUtils2.isBlank((String)line)) {
                    lines.add(line);
                }
            }
            String text = CollectionUtils.joinToString(lines, "<br>", null, null, new SenseMapper2(12), 30);
            if(text.length() == 0) {
                return "";
            }
            // The fallback entry uses a fixed label as its data-dictionary value, since there is
            // no sense to take an id from.
            html.append("<li data-dictionary=\"");
            html.append(HtmlUtils.escapeHtml("Lexora"));
            html.append("\">");
            html.append(text);
            html.append("</li>");
        }
        // Does nothing when the fallback above ran, since senses is empty then.
        for(Object object: senses) {
            html.append("<li data-dictionary=\"");
            html.append(HtmlUtils.escapeHtml(((GlossarySense)object).dictionaryId));
            html.append("\">");
            String structuredContent = ((GlossarySense)object).structuredContent;
            List examples = ((GlossarySense)object).examples;
            String partOfSpeech = ((GlossarySense)object).partOfSpeech;
            if(StringUtils2.isBlank(partOfSpeech)) {
                partOfSpeech = null;
            }
            String misc = ((GlossarySense)object).misc;
            if(misc != null && StringUtils2.isBlank(misc)) {
                misc = null;
            }
            // Senses that are not from a dictionary are credited to the fixed label; an empty
            // title is left out of the tags.
            String source = ((GlossarySense)object).fromDictionary ? ((GlossarySense)object).dictionaryTitle : "Lexora";
            if(source.length() <= 0) {
                source = null;
            }
            // For example, part of speech "noun", no misc and title "Dict" give "(noun, Dict) "
            // before the gloss; blank parts are dropped, and nothing is written when all three are
            // missing.
            List tags = ArrayUtils.filterNotNull(new String[]{partOfSpeech, misc, source});
            if(!tags.isEmpty()) {
                html.append("<i>(");
                html.append(HtmlUtils.escapeHtml(CollectionUtils.joinToString(tags, ", ", null, null, null, 62)));
                html.append(")</i> ");
            }
            if(structuredContent == null) {
                // Unlike the panel, the gloss always gets its newlines turned into <br> here,
                // whatever fromDictionary says.
                String gloss = HtmlUtils.escapeHtml(((GlossarySense)object).gloss);
                html.append(StarText.replace(gloss, "\n", "<br>"));
            }
            else {
                html.append("<span class=\"structured-content\">");
                html.append(structuredContent);
                html.append("</span>");
            }
            if(!examples.isEmpty()) {
                html.append("<ul>");
                for(Object exampleObject: examples) {
                    html.append("<li>");
                    html.append(HtmlUtils.escapeHtml(((Example)exampleObject).getText()));
                    if(!StringUtils2.isBlank(((Example)exampleObject).getTranslation())) {
                        html.append("<br>");
                        html.append(HtmlUtils.escapeHtml(((Example)exampleObject).getTranslation()));
                    }
                    html.append("</li>");
                }
                html.append("</ul>");
            }
            html.append("</li>");
        }
        html.append("</ol></div>");
        Map dictionaries = OcrEngine.toLanguageMap(senses);
        LinkedHashMap selectors = new LinkedHashMap(MapUtils.mapCapacity(dictionaries.size()));
        // Each value of the map becomes the data-dictionary value in a CSS attribute selector, so
        // the styles apply only where it equals the dictionaryId written on an li above.
        for(Object entryObject: dictionaries.entrySet()) {
            selectors.put(((Map.Entry)entryObject).getKey(), ".yomitan-glossary [data-dictionary=\"" + StructuredCss.escapeCssString(((String)((Map.Entry)entryObject).getValue())) + "\"]");
        }
        html.append(StructuredCss.buildCss(selectors, this.styles));
        return html.toString();
    }

    /**
     * The structured content is appended without escaping; only the dictionary id in the
     * data-dictionary attribute is escaped.
     */
    public static void appendStructuredContent(StringBuilder builder, GlossarySense sense, String attributes) {
        builder.append("<div " + attributes + " data-dictionary=\"" + HtmlUtils.escapeHtml(sense.dictionaryId) + "\">");
        builder.append(sense.structuredContent);
        builder.append("</div>");
    }
}
