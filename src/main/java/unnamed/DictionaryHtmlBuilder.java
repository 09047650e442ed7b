package unnamed;

import com.lorvirix.model.ImportedSense;
import com.lorvirix.model.ImportedSenseGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The dictionary part of a definitions-page row: the badge line and note, the imported
 * dictionaries' senses (styled content where the page has it for a sense's rowid, else the flat
 * definition), then the own senses grouped under their part of speech. The classes are the ones
 * DefinitionShellFactory's page styles (meta-row, dict-t, pos-h, def-row, gloss-scope, imp-sense).
 */
public abstract class DictionaryHtmlBuilder {

    /**
     * structured maps a sense's rowid to its styled content (markup written as given); posFormat
     * turns a list of part-of-speech tags into the header text, miscFormat a list of misc tags into
     * the note under a definition. curation (the Anki sheet's imported row) drops the removed
     * senses and, when it shows them, gives each sense a remove button "remove:N", N counting every
     * sense of the flattened groups. collapse gives each imported dictionary a title line that
     * opens and shuts it ("dict:N", N the group's index), taking taps only when clickable.
     * wordsMode tags the blocks with their dictionary for word taps. mask is the defaults mask of
     * the call; absent arguments are null.
     */
    public static String build(WordDefinitionData data, Map structured, Transformer posFormat, Transformer miscFormat, List badges, String note, DetectionResult curation, DeleteSelection collapse, boolean clickable, boolean wordsMode, int mask) {
        StringBuilder sb = new StringBuilder();
        Map rows = structured != null ? structured : Collections.emptyMap();
        if (badges != null && !badges.isEmpty()) {
            sb.append("<div class=\"meta-row\">");
            for (Object item : badges) {
                ChipStyle chip = (ChipStyle) item;
                sb.append("<span class=\"meta-chip");
                if (chip.rarity == CardRarity.COMMON) {
                    sb.append(" common");
                } else if (chip.rarity == CardRarity.STARS) {
                    sb.append(" stars");
                }
                sb.append('\"');
                ColorSpec colors = chip.colors;
                if (colors != null) {
                    sb.append(" style=\"background:");
                    sb.append(CaptureLifecycleHelper.toCssColor(colors.background));
                    sb.append(";color:");
                    sb.append(CaptureLifecycleHelper.toCssColor(colors.text));
                    sb.append('\"');
                }
                sb.append('>');
                sb.append(HtmlUtils.escape(chip.text));
                sb.append("</span>");
            }
            sb.append("</div>");
        }
        if (note != null && !StringUtils.isBlank(note)) {
            sb.append("<div class=\"label-warn\">");
            sb.append(HtmlUtils.escape(note));
            sb.append("</div>");
        }
        List groups = data.importedGroups;
        int senseIndex = 0;
        for (int g = 0; g < groups.size(); g++) {
            ImportedSenseGroup group = (ImportedSenseGroup) groups.get(g);
            String dictId = group.getDictId();
            Integer accent = group.getAccentColor();
            String accentStyle = accent != null ? " style=\"color:" + CaptureLifecycleHelper.toCssColor(accent.intValue()) + "\"" : "";
            boolean shut = false;
            if (collapse != null) {
                String key = dictId.length() == 0 ? group.getSource() : dictId;
                shut = collapse.collapsedSections.contains(key);
                appendDictTab(sb, clickable ? "dict:" + g : null, shut, group.getSource(), collapse.chevronSvg, accentStyle);
            } else if (group.getSource().length() > 0) {
                sb.append("<div class=\"pos-h\"");
                sb.append(accentStyle);
                sb.append('>');
                sb.append(HtmlUtils.escape(group.getSource()));
                sb.append("</div>");
            }
            List senses = group.getSenses();
            if (shut) {
                senseIndex += senses.size();
                continue;
            }
            sb.append("<div class=\"dict-group\"");
            if (wordsMode && dictId.length() > 0) {
                sb.append(" data-dict=\"");
                sb.append(HtmlUtils.escape(dictId));
                sb.append('\"');
            }
            sb.append('>');
            String lastPos = null;
            int number = 0;
            for (Object item : senses) {
                ImportedSense sense = (ImportedSense) item;
                int index = senseIndex;
                senseIndex++;
                if (curation != null && curation.removedIndices != null && curation.removedIndices.contains(Integer.valueOf(index))) {
                    continue;
                }
                number++;
                String pos = StringUtils.isBlank(sense.getPos()) ? "" : (String) posFormat.transform(Collections.singletonList(sense.getPos()));
                if (pos.length() > 0 && !pos.equals(lastPos)) {
                    sb.append("<div class=\"pos-h\">");
                    sb.append(HtmlUtils.escape(pos));
                    sb.append("</div>");
                    lastPos = pos;
                }
                boolean removable = curation != null && curation.showRemove;
                if (removable) {
                    sb.append("<div class=\"imp-sense\"><div class=\"imp-body\">");
                }
                Long rowid = sense.getScRowid();
                Object content = rowid != null ? rows.get(rowid) : null;
                if (content != null) {
                    sb.append("<div class=\"gloss-scope\" data-dictionary=\"");
                    sb.append(HtmlUtils.escape(dictId));
                    sb.append("\">");
                    sb.append(ReadingFormatter.format(content.toString(), dictId));
                    sb.append("</div>");
                } else {
                    appendDefinition(sb, number, sense.getDefinition(), null);
                }
                if (removable) {
                    sb.append("</div><button type=\"button\" class=\"imp-x\" data-act=\"remove:");
                    sb.append(index);
                    sb.append("\" aria-label=\"");
                    sb.append(HtmlUtils.escape(curation.removeLabel));
                    sb.append("\">✕</button></div>");
                }
            }
            sb.append("</div>");
        }
        List own = data.senses;
        String lastPos = null;
        int number = 0;
        for (Object item : own) {
            SenseDisplay sense = (SenseDisplay) item;
            // Imported senses are drawn from their groups above.
            if (sense.imported) {
                continue;
            }
            number++;
            String pos = sense.pos == null || sense.pos.isEmpty() ? "" : (String) posFormat.transform(sense.pos);
            if (pos.length() > 0 && !pos.equals(lastPos)) {
                sb.append("<div class=\"pos-h\">");
                sb.append(HtmlUtils.escape(pos));
                sb.append("</div>");
                lastPos = pos;
            }
            String misc = miscFormat != null && sense.misc != null && !sense.misc.isEmpty() ? (String) miscFormat.transform(sense.misc) : null;
            Object content = sense.scRowid != null ? rows.get(sense.scRowid) : null;
            if (content != null) {
                sb.append("<div class=\"gloss-scope\" data-dictionary=\"");
                sb.append(HtmlUtils.escape(sense.dictId != null ? sense.dictId : ""));
                sb.append("\">");
                sb.append(ReadingFormatter.format(content.toString(), sense.dictId != null ? sense.dictId : ""));
                sb.append("</div>");
            } else {
                appendDefinition(sb, number, sense.definition, misc);
            }
        }
        return sb.toString();
    }

    /** A numbered flat definition, with its misc note under it when there is one. */
    public static void appendDefinition(StringBuilder sb, int number, String definition, String misc) {
        sb.append("<div class=\"def-row\"><span class=\"def-num\">");
        sb.append(number);
        sb.append(".</span><div class=\"def-text\">");
        sb.append(StringSearch.replace(HtmlUtils.escape(definition), "\n", "<br>"));
        if (misc != null && misc.length() > 0) {
            sb.append("<div class=\"def-misc\">");
            sb.append(HtmlUtils.escape(misc));
            sb.append("</div>");
        }
        sb.append("</div></div>");
    }

    /**
     * A dictionary's title line: the turned chevron, then the title. act (taken as a tap) is left
     * out when null; attrs is written into the tag as given.
     */
    public static void appendDictTab(StringBuilder sb, String act, boolean shut, String title, String chevronSvg, String attrs) {
        sb.append("<div class=\"dict-t");
        sb.append(shut ? " shut" : "");
        sb.append('\"');
        if (act != null) {
            sb.append(" data-act=\"");
            sb.append(HtmlUtils.escape(act));
            sb.append('\"');
        }
        sb.append(attrs);
        sb.append('>');
        sb.append(chevronSvg);
        sb.append("<span>");
        sb.append(HtmlUtils.escape(title));
        sb.append("</span></div>");
    }
}
