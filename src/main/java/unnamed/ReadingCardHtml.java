/*
 * Turns one row model into an HTML fragment string, and the runtime type of the row decides the
 * markup. The five handled types are a single sense, a set of imported sense groups, a target word
 * with audio and a short meaning, a "more" link, and a full candidate cell with head, actions,
 * inflections, an explanation panel and a dictionary body. Every fragment is a div with class "row
 * ...", the given rid as its id and a data-row attribute, and parts the user can press carry
 * data-act values for the page to act on. Sense rows and imported rows share appendSenseBlock,
 * readings go through appendReadingSpan, and every icon goes through iconHtml. No fields are kept,
 * so calls share state only through the passed faviconCache, which picks the rendering path and is
 * also handed on to CaptureLifecycleHelper.buildDictionaryHtml.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.lorvirix.R;
import com.lorvirix.model.FrequencyTag;
import com.lorvirix.model.ImportedSense;
import com.lorvirix.model.ImportedSenseGroup;
import com.lorvirix.model.ReadingRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static helpers and no instance members, so it is used without ever being constructed.
 */
public abstract class ReadingCardHtml {

    /**
     * Returns the HTML for row. It returns null when row is none of the five handled types, or
     * when an enum ordinal falls outside the handled cases, after UnexpectedBranch.fail has run.
     * context supplies strings, colors and drawable resources, and rid becomes the element id.
     * faviconCache is looked up by each sense's scRowid, and cardLang fills the lang and data-lang
     * attributes.
     */
    public static String renderRow(Context context, LabelProvider row, String rid, Map faviconCache, String cardLang) {
        // One shared empty list serves as the empty example list, the empty definition list and
        // the empty reading list on every path below.
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        String html;
        if (row instanceof WordSense) {
            WordSense wordSense = (WordSense) row;
            StringBuilder sb = new StringBuilder(512);
            sb.append("<div class=\"row sense");
            // The class list gains " sheet" for the SHEET style and " num" when a sense number is
            // present, e.g. "row sense sheet num" for a numbered sheet sense.
            sb.append(wordSense.style == PageStyle.SHEET ? " sheet" : "");
            sb.append((wordSense.number != null ? " num" : ""));
            sb.append("\" id=\"");
            sb.append(rid);
            sb.append("\" data-row");
            sb.append(wordSense.wordsMode ? " data-words" : "");
            sb.append('>');
            Integer number = wordSense.number;
            String pos = wordSense.partOfSpeech;
            Integer accentColor = wordSense.accentColor;
            String definition = wordSense.definition;
            String note = wordSense.note;
            List list = wordSense.examples;
            // The accessible label for remove buttons is fetched even when no button is drawn,
            // because appendSenseBlock always takes it.
            String remove_x = context.getString(R.string.anki_word_remove_content_description);
            String remove_act = null;
            // Only removable senses get the whole-sense remove button. Its action is the bare
            // "remove" with no index, unlike the indexed "remove:N" actions of imported senses and
            // examples.
            if (wordSense.removable) {
                remove_act = "remove";
            }
            String xlangAttr = null;
            // Outside words mode no data-lang is written on examples. Inside it, an empty cardLang
            // becomes null, so the attribute is left out instead of written empty; cardLang must
            // be non-null here because its length is read.
            if (wordSense.wordsMode) {
                String lang = cardLang;
                if (!(lang.length() > 0)) {
                    lang = null;
                }
                xlangAttr = lang;
            }
            // The part of speech becomes the label, the accent color colors it, and the note is
            // passed as the subtitle, so the sense is drawn with its examples and any per-example
            // remove buttons they carry.
            appendSenseBlock(sb, number, pos, accentColor, definition, note, list, remove_x, remove_act, xlangAttr);
            sb.append("</div>");
            html = sb.toString();
        } else if (row instanceof ImportedRow) {
            ImportedRow importedRow = (ImportedRow) row;
            PageStyle pageStyle = importedRow.style;
            List<ImportedSenseGroup> sensesData = importedRow.groups;
            SelectionState selectionState = importedRow.selection;
            String classStr = pageStyle == PageStyle.SHEET ? " sheet" : "";
            String removeXLabel = context.getString(R.string.anki_word_remove_content_description);
            boolean hasKnownNote = false;
            // Scans every sense of every group for one whose scRowid is a key in faviconCache, and
            // the first hit ends both loops. A hit chooses the full dictionary rendering below; no
            // hit chooses the lightweight per-sense list.
            if (!sensesData.isEmpty()) {
                Iterator<ImportedSenseGroup> it = sensesData.iterator();
                while (it.hasNext()) {
                    List<ImportedSense> senses = it.next().getSenses();
                    if (senses != null && senses.isEmpty()) {
                        continue;
                    }
                    Iterator<ImportedSense> it2 = senses.iterator();
                    while (it2.hasNext()) {
                        ImportedSense sense = it2.next();
                        Long longRid = sense.getScRowid();
                        if (longRid != null && faviconCache.containsKey(longRid.longValue())) {
                            hasKnownNote = true;
                            break;
                        }
                    }
                    if (hasKnownNote) {
                        break;
                    }
                }
            }
            // data-words is written only in words mode while no selection is in progress. During a
            // selection the row is treated as not in words mode, which also turns off the words
            // flag passed to buildDictionaryHtml.
            String wordsAttr = importedRow.wordsMode && selectionState == null ? " data-words" : "";
            if (hasKnownNote) {
                List groups = importedRow.groups;
                // Wraps the imported groups in an otherwise empty WordDefinitionData, so the
                // dictionary renderer draws only those groups.
                WordDefinitionData wordDefinitionData = new WordDefinitionData("", null, emptyList, 0, false, null, null, null, groups, null, null, 3552);
                ValueMapper formatter = new ValueMapper(23);
                DetectionResult wd = null;
                // With a selection, a DetectionResult carries the remove label, the removed
                // indices and the show-remove flag into the dictionary renderer; without one, null
                // is passed.
                if (selectionState != null) {
                    Set selection = selectionState.removedIndices;
                    boolean showRemove = selectionState.showRemove;
                    wd = new DetectionResult(removeXLabel, selection, showRemove);
                }
                // The embedded dictionary can be pressed only when the row is clickable and no
                // selection is active.
                String dict = CaptureLifecycleHelper.buildDictionaryHtml(wordDefinitionData, faviconCache, formatter, null, null, null, wd, null, importedRow.clickable && selectionState == null, wordsAttr.length() > 0, 376);
                html = "<div class=\"row impf" + classStr + "\" id=\"" + rid + "\" data-row" + wordsAttr + ">" + dict + "</div>";
            } else {
                StringBuilder inner = new StringBuilder(512);
                inner.append("<div class=\"row impl\" id=\"");
                inner.append(rid);
                inner.append("\" data-row");
                inner.append(wordsAttr);
                inner.append('>');
                // globalIndex counts every sense across all groups, removed ones included, so an
                // index always names the same sense. With groups of 2 and 3 senses, the first
                // sense of the second group is index 2 whether or not index 1 was removed.
                int globalIndex = 0;
                Iterator<ImportedSenseGroup> it3 = importedRow.groups.iterator();
                while (it3.hasNext()) {
                    ImportedSenseGroup group = it3.next();
                    // the source name is shown only on the first visible sense of each group
                    boolean sourceDrawn = false;
                    Iterator it4 = group.getSenses().iterator();
                    while (it4.hasNext()) {
                        int gIdx = globalIndex;
                        globalIndex++;
                        ImportedSense sense2 = (ImportedSense) it4.next();
                        // Senses whose global index is in removedIndices are skipped entirely, but
                        // the counter has already moved past them above.
                        if (selectionState == null || !selectionState.removedIndices.contains(Integer.valueOf(gIdx))) {
                            List parts = ListFactory.newListBuilder();
                            // sourceDrawn is set only when a sense is actually drawn, so if the
                            // first sense of a group is removed, the source name moves to the next
                            // visible sense.
                            if (!sourceDrawn) {
                                parts.add(group.getSource());
                            }
                            if (!StringUtils.isBlank(sense2.getPos())) {
                                parts.add(sense2.getPos());
                            }
                            // Joins the source (first visible sense only) and a non-blank part of
                            // speech with " · " and upper-cases the result in the root locale. For
                            // example, source "Src" and pos "noun" give "SRC · NOUN", and later
                            // senses of the same group give "NOUN".
                            String label = CollectionUtils.joinToString(ListFactory.build(parts), " · ", null, null, null, 62).toUpperCase(Locale.ROOT);
                            sourceDrawn = true;
                            inner.append("<div class=\"sense");
                            inner.append(classStr);
                            inner.append('\"');
                            // data-dict is written only in words mode and only for a non-empty
                            // dictionary id.
                            if (wordsAttr.length() > 0 && group.getDictId().length() > 0) {
                                inner.append(" data-dict=\"");
                                inner.append(HtmlUtils.escape(group.getDictId()));
                                inner.append('\"');
                            }
                            inner.append('>');
                            // The label takes the group's accent color only in PAGE style; other
                            // styles pass null and keep the default color. While a selection shows
                            // remove buttons, each sense gets a "remove:N" action with its global
                            // index, e.g. "remove:2". No examples are passed.
                            appendSenseBlock(inner, null, label, pageStyle == PageStyle.PAGE ? group.getAccentColor() : null, sense2.getDefinition(), null, emptyList, removeXLabel, (selectionState != null && selectionState.showRemove) ? "remove:" + gIdx : null, null);
                            inner.append("</div>");
                        }
                    }
                }
                inner.append("</div>");
                html = inner.toString();
            }
        } else if (row instanceof TargetRow) {
            TargetRow targetRow = (TargetRow) row;
            String langAttr = HtmlUtils.escape(cardLang);
            StringBuilder swSb = new StringBuilder(1024);
            swSb.append("<div class=\"row sw");
            // A hidden row gets " stub" and a targeted one gets " tgt"; when both are set, hidden
            // wins.
            swSb.append(targetRow.hidden ? " stub" : targetRow.targeted ? " tgt" : "");
            swSb.append("\" id=\"");
            swSb.append(rid);
            swSb.append("\" data-row");
            // Hidden rows get neither data-inert nor the target action, so only the trailing show
            // button acts on them.
            if (!targetRow.hidden) {
                swSb.append(" data-inert data-act=\"target\"");
            }
            swSb.append("><div class=\"swt\"><div class=\"swl\" lang=\"");
            swSb.append(langAttr);
            swSb.append("\"><span class=\"sww\">");
            swSb.append(HtmlUtils.escape(targetRow.word));
            swSb.append("</span>");
            if (!targetRow.hidden) {
                // A blank reading counts as missing.
                String r = StringUtils.isBlank(targetRow.reading) ? null : targetRow.reading;
                if (r == null) {
                    // a word written only in hiragana or katakana serves as its own reading
                    boolean onlyKana = true;
                    // The kana-only fallback runs only when pitch data exists; without pitch, a
                    // missing reading stays missing and no reading span is drawn. The scan stops
                    // at the first character outside both code-unit ranges.
                    if (!targetRow.pitch.isEmpty()) {
                        int i2 = 0;
                        while (true) {
                            if (i2 >= targetRow.word.length()) {
                                break;
                            }
                            char c = targetRow.word.charAt(i2);
                            if (12352 <= c && c < 12448) {
                                i2++;
                            } else {
                                if (!(12448 <= c && c < 12544)) {
                                    onlyKana = false;
                                    break;
                                }
                                i2++;
                            }
                        }
                        if (onlyKana) {
                            r = targetRow.word;
                        }
                    }
                }
                String rd = r;
                if (rd != null) {
                    swSb.append("<span class=\"swr\">");
                    // Pitch-highlighted markup is used when the formatter returns something; an
                    // empty result falls back to the escaped plain reading.
                    String pHtml = HighlightFormatter.formatHighlight(rd, targetRow.pitch);
                    swSb.append(!(pHtml.length() == 0) ? pHtml : HtmlUtils.escape(rd));
                    swSb.append("</span>");
                }
                // subtitle must be non-null because its length is read; an empty subtitle writes
                // nothing.
                if (targetRow.subtitle.length() > 0) {
                    swSb.append("<span class=\"sws\">");
                    swSb.append(HtmlUtils.escape(targetRow.subtitle));
                    swSb.append("</span>");
                }
            }
            swSb.append("</div><button type=\"button\" class=\"swe\" data-act=\"trailing\" aria-label=\"");
            // ValuePair holds the icon in first and the label resource in second. A hidden row
            // offers the show label with the visibility-off icon; a visible row offers the hide
            // label with the visibility icon.
            ValuePair ic = targetRow.hidden ? new ValuePair(Integer.valueOf(R.drawable.ic_visibility_off), Integer.valueOf(R.string.hidden_word_show_content_description)) : new ValuePair(Integer.valueOf(R.drawable.ic_visibility), Integer.valueOf(R.string.hidden_word_hide_content_description));
            String label2 = context.getString(((Number) ic.second).intValue());
            swSb.append(HtmlUtils.escape(label2));
            swSb.append("\">");
            swSb.append(iconHtml(context, ((Number) ic.first).intValue()));
            swSb.append("</button></div>");
            // A hidden row ends here by closing the row div, so it never shows audio controls, a
            // meaning or a dictionary.
            if (targetRow.hidden) {
                swSb.append("</div>");
                html = swSb.toString();
            } else {
                AudioInfo audio = targetRow.audio;
                // The audio block is a switch whose aria-checked mirrors enabled. The speak button
                // is lit when audio is enabled or when the state is anything other than IDLE.
                if (audio != null) {
                    boolean on = audio.enabled;
                    AudioState playing = audio.state;
                    boolean lit = on || playing != AudioState.IDLE;
                    swSb.append("<div class=\"au");
                    swSb.append(on ? " on" : "");
                    swSb.append("\" data-act=\"audio\" role=\"switch\" aria-checked=\"");
                    swSb.append(on);
                    swSb.append("\"><button type=\"button\" class=\"auc");
                    swSb.append(on || lit ? " lit" : "");
                    swSb.append("\" data-act=\"speak\" aria-label=\"");
                    String speak_la = context.getString(R.string.anki_audio_preview_content_description);
                    swSb.append(HtmlUtils.escape(speak_la));
                    swSb.append("\"><span class=\"aur\">");
                    // The speak icon follows the state's ordinal: 0 shows the speak icon, 1 a
                    // spinner and 2 the pause icon. Any other ordinal calls UnexpectedBranch.fail
                    // and the whole row returns null.
                    switch (playing.ordinal()) {
                        case 0:
                            swSb.append(iconHtml(context, R.drawable.ic_lens_speak));
                            break;
                        case 1:
                            swSb.append("<span class=\"spin\"></span>");
                            break;
                        case 2:
                            swSb.append(iconHtml(context, R.drawable.ic_pause));
                            break;
                        default:
                            UnexpectedBranch.fail();
                            return null;
                    }
                    swSb.append("</span></button><button type=\"button\" class=\"aup\" data-act=\"source\"><span>");
                    swSb.append(HtmlUtils.escape(audio.sourceLabel));
                    swSb.append("</span></button><span class=\"aut\">");
                    String title_la = context.getString(R.string.anki_word_audio_row_title);
                    swSb.append(HtmlUtils.escape(title_la));
                    swSb.append("</span><span class=\"tog\"></span></div>");
                }
                // Runs the same faviconCache scan as for imported rows, over the target's imported
                // groups, and the loop condition stops at the first hit.
                boolean anyHit = false;
                Iterator<ImportedSenseGroup> it5 = targetRow.importedGroups.iterator();
                while (!anyHit && it5.hasNext()) {
                    List<ImportedSense> senses2 = it5.next().getSenses();
                    if (senses2 == null || !senses2.isEmpty()) {
                        for (ImportedSense it6 : senses2) {
                            Long longRid2 = it6.getScRowid();
                            if (longRid2 != null && faviconCache.containsKey(longRid2.longValue())) {
                                anyHit = true;
                                break;
                            }
                        }
                    }
                }
                // Without a cached hit the row shows at most one plain meaning line. With a hit,
                // the imported groups are drawn in full by buildDictionaryHtml under the target
                // word.
                if (!anyHit || targetRow.importedGroups.isEmpty()) {
                    if (!StringUtils.isBlank(targetRow.meaning)) {
                        swSb.append("<div class=\"swd swm\">");
                        // show only the first non-blank line
                        String firstLine = null;
                        Iterator it7 = StringUtils.split(targetRow.meaning).iterator();
                        while (it7.hasNext()) {
                            String line = (String) it7.next();
                            if (!StringUtils.isBlank(line)) {
                                firstLine = line;
                                break;
                            }
                        }
                        // If no line is non-blank, the whole meaning is shown. For example, a
                        // meaning whose first line is blank and whose second line is "to eat"
                        // shows "to eat".
                        String escaped = HtmlUtils.escape(firstLine != null ? firstLine : targetRow.meaning);
                        swSb.append(escaped);
                        swSb.append("</div>");
                    }
                    swSb.append("</div>");
                    html = swSb.toString();
                } else {
                    String b = targetRow.word;
                    List g2 = targetRow.importedGroups;
                    // Unlike the imported-row path, the target word is passed as the entry word,
                    // and no selection or deletion helper is given.
                    WordDefinitionData desktopDefinitionData = new WordDefinitionData(b, null, emptyList, 0, false, null, null, null, g2, null, null, 3552);
                    ValueMapper mapper = new ValueMapper(21);
                    // Both flags are false here, so this embedded dictionary can never be pressed
                    // and is never in words mode.
                    String desktopHtml = CaptureLifecycleHelper.buildDictionaryHtml(desktopDefinitionData, faviconCache, mapper, null, null, null, null, null, false, false, 2040);
                    swSb.append("<div class=\"swd\">");
                    swSb.append(desktopHtml);
                    swSb.append("</div>");
                    swSb.append("</div>");
                    html = swSb.toString();
                }
            }
        } else if (row instanceof MoreRow) {
            MoreRow moreRow = (MoreRow) row;
            // The "more" row is one pressable div whose only content is the escaped label.
            html = "<div class=\"row more\" id=\"" + rid + "\" data-row data-act=\"more\">" + HtmlUtils.escape(moreRow.label) + "</div>";
        } else if (row instanceof Candidate2) {
            Candidate2 candidate = (Candidate2) row;
            WordDefinitionData wordData = candidate.data;
            List importedSources = wordData.importedGroups;
            List sensesForGloss = wordData.senses;
            Explanation explainTip = candidate.explanation;
            boolean hasKeywordCard = candidate.active;
            boolean clickable = candidate.clickable;
            CardDisplayMode cardDisplayMode = candidate.displayMode;
            // The SHOW display mode draws the cell as a stub. The word is shown without pitch or
            // reading, the actions become empty ghost spans, and the body is skipped.
            boolean isStub = cardDisplayMode == CardDisplayMode.SHOW;
            String word = wordData.word;
            List readingRows = wordData.readingRows;
            // When no reading rows are supplied, one is built from the single reading, or from the
            // word itself when it is kana-only and pitch exists. An empty reading counts as
            // missing, and with neither source the list stays empty.
            if (readingRows.isEmpty()) {
                String reading = wordData.reading;
                if (reading != null && reading.length() <= 0) {
                    reading = null;
                }
                if (reading == null && !wordData.pitch.isEmpty()) {
                    // a word written only in hiragana or katakana serves as its own reading
                    boolean onlyKana = true;
                    for (int i4 = 0; i4 < word.length(); i4++) {
                        char c3 = word.charAt(i4);
                        if (!(12352 <= c3 && c3 < 12448) && !(12448 <= c3 && c3 < 12544)) {
                            onlyKana = false;
                            break;
                        }
                    }
                    if (onlyKana) {
                        reading = word;
                    }
                }
                readingRows = reading != null ? ListFactory.listOf(new ReadingRow(word, reading, wordData.pitch, false)) : emptyList;
            }
            // singleReading means the only reading equals the word, so pitch is drawn on the title
            // itself and no separate reading is added. Word and reading both "たべる" put pitch on
            // the title. Word "食べる" with reading "たべる" shows the title plain, followed by one
            // reading span.
            boolean singleReading = readingRows.size() == 1 && ObjectUtils.areEqual(((ReadingRow) readingRows.get(0)).getReading(), word);
            StringBuilder cellSb = new StringBuilder(1024);
            cellSb.append("<div class=\"row cell");
            cellSb.append(isStub ? " stub" : "");
            cellSb.append("\" id=\"");
            cellSb.append(rid);
            cellSb.append("\" data-row");
            // The cell is marked inert unless it is active. It gets the open action, the " op"
            // head class and a trailing chevron only when clickable.
            if (!hasKeywordCard) {
                cellSb.append(" data-inert");
            }
            if (clickable) {
                cellSb.append(" data-act=\"open\"");
            }
            cellSb.append("><div class=\"head");
            cellSb.append(clickable ? " op" : "");
            cellSb.append("\"><div class=\"title\" lang=\"");
            cellSb.append(HtmlUtils.escape(cardLang));
            cellSb.append("\"><span class=\"w\">");
            String pitchHtml = (isStub || !singleReading) ? "" : HighlightFormatter.formatHighlight(word, ((ReadingRow) readingRows.get(0)).getPitch());
            cellSb.append(pitchHtml.length() == 0 ? HtmlUtils.escape(word) : pitchHtml);
            cellSb.append("</span>");
            if (!isStub && readingRows.size() == 1 && !singleReading) {
                ReadingRow it10 = (ReadingRow) readingRows.get(0);
                appendReadingSpan(cellSb, it10, false);
            }
            cellSb.append("</div>");
            StringBuilder cellActsSb = new StringBuilder();
            // The explain button appears only with an Explanation. It is marked " on" once an
            // answer exists and swaps its icon for a spinner while loading.
            if (explainTip != null) {
                if (isStub) {
                    cellActsSb.append("<span class=\"act explain ghost\"></span>");
                } else {
                    cellActsSb.append("<button class=\"act explain");
                    cellActsSb.append(explainTip.answer != null ? " on" : "");
                    cellActsSb.append("\" data-act=\"explain\" aria-label=\"");
                    String labelStr = context.getString(R.string.cd_word_explain);
                    cellActsSb.append(HtmlUtils.escape(labelStr));
                    cellActsSb.append("\">");
                    if (explainTip.loading) {
                        cellActsSb.append("<span class=\"spin\"></span>");
                    } else {
                        cellActsSb.append(iconHtml(context, R.drawable.ic_ai_info));
                    }
                    cellActsSb.append("</button>");
                }
            }
            AudioLoadState audioState = candidate.audioState;
            if (isStub) {
                cellActsSb.append("<span class=\"act speak ghost\"></span>");
            } else {
                cellActsSb.append("<button class=\"act speak\" data-act=\"speak\">");
                // Only the LOADING state replaces the speak icon with a spinner; every other
                // value, null included, shows the icon.
                if (audioState == AudioLoadState.LOADING) {
                    cellActsSb.append("<span class=\"spin\"></span>");
                } else {
                    cellActsSb.append(iconHtml(context, R.drawable.ic_lens_speak));
                }
                cellActsSb.append("</button>");
            }
            // A null display mode draws no trailing button. Ordinal 0 chooses the card-add icon
            // and label, 1 the hide label with the visibility icon, and 2 the show label with the
            // visibility-off icon. Any other ordinal calls UnexpectedBranch.fail and returns null;
            // data-hold is added for holdable candidates.
            if (cardDisplayMode != null) {
                int iconRes;
                int labelRes;
                switch (cardDisplayMode.ordinal()) {
                    case 0:
                        iconRes = R.drawable.ic_card_stack_add;
                        labelRes = R.string.cd_add_to_anki;
                        break;
                    case 1:
                        iconRes = R.drawable.ic_visibility;
                        labelRes = R.string.hidden_word_hide_content_description;
                        break;
                    case 2:
                        iconRes = R.drawable.ic_visibility_off;
                        labelRes = R.string.hidden_word_show_content_description;
                        break;
                    default:
                        UnexpectedBranch.fail();
                        return null;
                }
                cellActsSb.append("<button class=\"act\" data-act=\"trailing\"");
                if (candidate.holdable) {
                    cellActsSb.append(" data-hold");
                }
                cellActsSb.append(" aria-label=\"");
                String trailing_cd = context.getString(labelRes);
                cellActsSb.append(HtmlUtils.escape(trailing_cd));
                cellActsSb.append("\">");
                cellActsSb.append(iconHtml(context, iconRes));
                cellActsSb.append("</button>");
            }
            if (cellActsSb.length() > 0) {
                cellSb.append("<div class=\"acts\">");
                cellSb.append(cellActsSb);
                cellSb.append("</div>");
            }
            if (clickable) {
                cellSb.append("<span class=\"act chev\">");
                cellSb.append(iconHtml(context, R.drawable.ic_chevron_right));
                cellSb.append("</span>");
            }
            cellSb.append("</div>");
            // A stub ends after the head by closing the row div.
            if (isStub) {
                cellSb.append("</div>");
                html = cellSb.toString();
            } else {
                // Several readings are listed together in an rds block, each bolded as its row
                // says; a single differing reading was already placed in the title.
                if (readingRows.size() > 1) {
                    cellSb.append("<div class=\"rds\" lang=\"");
                    cellSb.append(HtmlUtils.escape(cardLang));
                    cellSb.append("\">");
                    for (ReadingRow row3 : (List<ReadingRow>) readingRows) {
                        appendReadingSpan(cellSb, row3, row3.getBolded());
                    }
                    cellSb.append("</div>");
                }
                List inflections = wordData.inflections;
                if (!inflections.isEmpty()) {
                    // At most three inflections are shown, and the rest become one extra line
                    // built with the overflow count. Five inflections give three lines plus one
                    // built with 2. Three inflections give only three lines, because null is
                    // passed in place of the extra line.
                    List it11 = CollectionUtils.take(inflections, 3);
                    int overflow = inflections.size() - it11.size();
                    ArrayList infList = new ArrayList(CollectionSizes.sizeOrDefault(it11, 10));
                    Iterator iterator = it11.iterator();
                    while (iterator.hasNext()) {
                        Inflection item = (Inflection) iterator.next();
                        infList.add(GlossBuilder.build(context, item));
                    }
                    String infMore = context.getString(R.string.inflection_more, Integer.valueOf(overflow));
                    List infLines = CollectionUtils.plus(infList, ListFactory.listOfNotNull(overflow <= 0 ? null : infMore));
                    cellSb.append("<div class=\"infl\">");
                    cellSb.append(CollectionUtils.joinToString(infLines, "<br>", null, null, new ValueMapper(22), 30));
                    cellSb.append("</div>");
                }
                // The explanation panel is drawn only once an answer exists. It has a title, a
                // close action, the answer text dimmed with " mu" when muted, an optional footer,
                // and a retry action when retryable.
                if (explainTip != null) {
                    Answer answer = explainTip.answer;
                    if (answer != null) {
                        cellSb.append("<div class=\"xp\"><div class=\"xp-h\"><span class=\"xp-t\">");
                        cellSb.append(HtmlUtils.escape(answer.title));
                        cellSb.append("</span>");
                        cellSb.append("<button type=\"button\" class=\"xp-x\" data-act=\"");
                        cellSb.append("explain:close");
                        cellSb.append("\" aria-label=\"");
                        String closeLabel = context.getString(R.string.cd_ask_close);
                        cellSb.append(HtmlUtils.escape(closeLabel));
                        cellSb.append("\">");
                        cellSb.append(iconHtml(context, R.drawable.ic_close));
                        cellSb.append("</button></div>");
                        cellSb.append("<div class=\"xp-a");
                        cellSb.append(answer.muted ? " mu" : "");
                        cellSb.append("\">");
                        cellSb.append(HtmlUtils.escape(answer.text));
                        cellSb.append("</div>");
                        String footer = answer.footer;
                        if (footer != null) {
                            cellSb.append("<div class=\"xp-f\">");
                            cellSb.append(HtmlUtils.escape(footer));
                            cellSb.append("</div>");
                        }
                        if (answer.retryable) {
                            cellSb.append("<button type=\"button\" class=\"xp-r\" data-act=\"");
                            cellSb.append("explain:retry");
                            cellSb.append("\">");
                            String retryLabel = context.getString(R.string.ask_retry);
                            cellSb.append(HtmlUtils.escape(retryLabel));
                            cellSb.append("</button>");
                        }
                        cellSb.append("</div>");
                    }
                }
                String emptyHint = candidate.emptyHint;
                Set collapsedSections = candidate.collapsedSections;
                WordLookupFunction wordDefinitionContributor = new WordLookupFunction(context, 0);
                // An empty WordDefinitionData template; the copies below fill in either the
                // imported groups or the word's own senses.
                WordDefinitionData wordPage = new WordDefinitionData("", null, emptyList, 0, false, null, null, null, null, null, null, 4064);
                StringBuilder dictSb = new StringBuilder();
                List badges = ListFactory.newListBuilder();
                // Badges are collected in a fixed order: common, stars, one per frequency tag,
                // then the deck chip.
                if (wordData.common) {
                    String commonLabel = context.getString(R.string.word_detail_common);
                    CardRarity rarity = CardRarity.COMMON;
                    badges.add(new ChipStyle(commonLabel, rarity, null, 12));
                }
                int repeat = wordData.starCount;
                if (repeat > 0) {
                    // Stars are capped at five, so a count of 7 gives five stars and a count of 3
                    // gives three.
                    String stars = StringSearch.repeat("★", repeat > 5 ? 5 : repeat);
                    CardRarity rarity = CardRarity.STARS;
                    badges.add(new ChipStyle(stars, rarity, null, 12));
                }
                Typeface typeface = Fonts.MEDIUM_TYPEFACE;
                int darkTextColor = context.getColor(R.color.pt_dark_text_on_accent);
                int lightTextColor = context.getColor(R.color.pt_light_text_on_accent);
                for (FrequencyTag frequencyTag : (List<FrequencyTag>) wordData.frequencyTags) {
                    String tagLabel = CommonHelpers.concatThree(frequencyTag.getSource(), ": ", frequencyTag.getDisplay());
                    Number collectionFrequencyAccent = frequencyTag.getAccentColor();
                    ColorSpec colorSpec = null;
                    // Each candidate text color is scored as (lighter luminance + 0.05) / (darker
                    // luminance + 0.05), and ties go to the dark text. An accent luminance of 0.2
                    // scores 0.25/0.07 ≈ 3.57 against 0.02 and 1.05/0.25 = 4.2 against 1.0, so the
                    // light text wins. Tags without an accent get no color spec.
                    if (collectionFrequencyAccent != null) {
                        // pick whichever text color has the higher contrast ratio against the accent
                        int background = collectionFrequencyAccent.intValue();
                        double backgroundLuminance = ColorLuminance.relativeLuminance(background);
                        double darkLuminance = ColorLuminance.relativeLuminance(darkTextColor);
                        double darkContrast = (Math.max(backgroundLuminance, darkLuminance) + 0.05) / (Math.min(backgroundLuminance, darkLuminance) + 0.05);
                        double backgroundLuminance2 = ColorLuminance.relativeLuminance(background);
                        double lightLuminance = ColorLuminance.relativeLuminance(lightTextColor);
                        int textColor = darkContrast >= (Math.max(backgroundLuminance2, lightLuminance) + 0.05) / (Math.min(backgroundLuminance2, lightLuminance) + 0.05) ? darkTextColor : lightTextColor;
                        colorSpec = new ColorSpec(background, textColor);
                    }
                    badges.add(new ChipStyle(tagLabel, null, colorSpec, 10));
                }
                List ankiDeckNames = wordData.ankiDeckNames;
                ChipStyle chipStyle = null;
                if (!ankiDeckNames.isEmpty()) {
                    String deckLabel;
                    // With a single deck, the name is cut just past the separator: a separator
                    // found at index 8 in "Language::Vocab" gives "Vocab", since the substring
                    // starts two characters later. With several decks, a count label is shown
                    // instead.
                    if (ankiDeckNames.size() == 1) {
                        deckLabel = (String) ankiDeckNames.get(0);
                        // show only the part after the "::" separator
                        int separator = StringUtils.indexOfDelimiter(6, deckLabel, "::");
                        if (separator != -1) {
                            deckLabel = deckLabel.substring(2 + separator, deckLabel.length());
                        }
                    } else {
                        deckLabel = context.getString(R.string.word_anki_in_decks, Integer.valueOf(ankiDeckNames.size()));
                    }
                    chipStyle = new ChipStyle(deckLabel, null, null, 6);
                }
                if (chipStyle != null) {
                    badges.add(chipStyle);
                }
                List builtBadges = ListFactory.build(badges);
                Map emptyMap = EmptyMap.INSTANCE;
                // The header block is built when there are badges; with no badges it is built only
                // when the note is non-blank.
                if (builtBadges.isEmpty()) {
                    String note = candidate.note;
                    if (note != null && !StringUtils.isBlank(note)) {
                        dictSb.append(CaptureLifecycleHelper.buildDictionaryHtml(wordPage, emptyMap, wordDefinitionContributor, null, builtBadges, candidate.note, null, null, false, false, 1944));
                    }
                } else {
                    dictSb.append(CaptureLifecycleHelper.buildDictionaryHtml(wordPage, emptyMap, wordDefinitionContributor, null, builtBadges, candidate.note, null, null, false, false, 1944));
                }
                HashMap pathCache = VectorSvgConverter.pathCache;
                Resources resources = context.getResources();
                String tabIconSvg = VectorSvgConverter.getSvgMarkup(resources, R.drawable.ic_chevron_right, "dict-a");
                // Imported dictionaries come first, inside an imp div, with a DeleteSelection
                // carrying the collapsed sections and the chevron SVG. They can be pressed only
                // when the cell is both active and clickable.
                if (!importedSources.isEmpty()) {
                    dictSb.append("<div class=\"imp\">");
                    dictSb.append(CaptureLifecycleHelper.buildDictionaryHtml(WordDefinitionData.copyWith(wordPage, null, null, importedSources, 3583), faviconCache, wordDefinitionContributor, null, null, null, null, new DeleteSelection(collapsedSections, tabIconSvg), hasKeywordCard && clickable, false, 1272));
                    dictSb.append("</div>");
                }
                // Any sense not flagged as imported counts as one of the word's own senses.
                boolean hasOwnSense = false;
                Iterator ownIterator = sensesForGloss.iterator();
                while (ownIterator.hasNext()) {
                    if (!((SenseDisplay) ownIterator.next()).imported) {
                        hasOwnSense = true;
                        break;
                    }
                }
                // The built-in section gets its own tab header only when both imported and own
                // senses exist. When that tab is collapsed, the own senses are left out below.
                boolean isImportedFirst = !importedSources.isEmpty() && hasOwnSense;
                // the built-in dictionary section is collapsed by the user
                boolean ofiGated = isImportedFirst && collapsedSections.contains("\0own");
                if (isImportedFirst) {
                    String builtinTitle = context.getString(R.string.dictionary_title_builtin);
                    CaptureLifecycleHelper.appendDictTab(dictSb, "dict:own", ofiGated, builtinTitle, tabIconSvg, "");
                }
                if (!ofiGated) {
                    dictSb.append(CaptureLifecycleHelper.buildDictionaryHtml(WordDefinitionData.copyWith(wordPage, sensesForGloss, null, null, 4091), emptyMap, wordDefinitionContributor, new WordLookupFunction(context, 1), null, null, null, null, false, false, 2016));
                }
                // The empty hint appears only when there are no own senses, no imported sources,
                // and a hint was given.
                if (!hasOwnSense && importedSources.isEmpty() && emptyHint != null) {
                    dictSb.append("<div class=\"empty\">");
                    dictSb.append(HtmlUtils.escape(emptyHint));
                    dictSb.append("</div>");
                }
                String dict_html = dictSb.toString();
                // The body div is added only when some dictionary markup was produced, so a cell
                // with nothing to show ends right after the head.
                if (dict_html.length() > 0) {
                    cellSb.append("<div class=\"body\">");
                    cellSb.append(dict_html);
                    cellSb.append("</div>");
                }
                cellSb.append("</div>");
                html = cellSb.toString();
            }
        } else {
            UnexpectedBranch.fail();
            return null;
        }

        return html;
    }

    /**
     * Appends one sense to sb: an optional number, then an sb block holding an optional colored
     * label, the definition, an optional subtitle and each example, then an optional whole-sense
     * remove button. label must be non-null because its length is read. remove_la labels every
     * remove button, remove_act becomes that button's data-act, and a non-null xlangAttr adds
     * data-lang to each example.
     */
    public static void appendSenseBlock(StringBuilder sb, Integer number, String label, Integer labelColor, String definition, String displaySubtitle, List list, String remove_la, String remove_act, String xlangAttr) {
        // The opening markup for examples is built once and reused for every example in the loop.
        String exid = xlangAttr == null ? "<div class=\"ex\"><div class=\"exi\"><div class=\"exs\">" : "<div class=\"ex\"><div class=\"exi\"><div class=\"exs\" data-lang=\"" + HtmlUtils.escape(xlangAttr) + "\">";
        if (number != null) {
            int value = number.intValue();
            sb.append("<div class=\"sn\">");
            // Formats with the default locale, so the digits may follow the device locale.
            String format = String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
            sb.append(format);
            sb.append("</div>");
        }
        sb.append("<div class=\"sb\">");
        if (label.length() > 0) {
            sb.append("<div class=\"sp\"");
            if (labelColor != null) {
                int color = labelColor.intValue();
                sb.append(" style=\"color:");
                sb.append(CaptureLifecycleHelper.toCssColor(color));
                sb.append('\"');
            }
            sb.append('>');
            sb.append(HtmlUtils.escape(label));
            sb.append("</div>");
        }
        sb.append("<div class=\"sg\">");
        sb.append(HtmlUtils.escape(definition));
        sb.append("</div>");
        if (displaySubtitle != null) {
            sb.append("<div class=\"sm\">");
            sb.append(HtmlUtils.escape(displaySubtitle));
            sb.append("</div>");
        }
        // Each example opens ex, exi and exs. The text closes exs, the optional translation stays
        // inside exi, and the optional per-example remove button sits after exi but inside ex.
        for (ExampleSense example : (List<ExampleSense>) list) {
            sb.append(exid);
            String text = example.text;
            String etr = example.translation;
            sb.append(HtmlUtils.escape(text));
            sb.append("</div>");
            // A blank translation is left out, and an italic example adds " it" to its class.
            if (!StringUtils.isBlank(etr)) {
                sb.append("<div class=\"ext");
                sb.append(example.italic ? " it" : "");
                sb.append("\">");
                sb.append(HtmlUtils.escape(etr));
                sb.append("</div>");
            }
            sb.append("</div>");
            Number exi = example.removeIndex;
            // An example with a removeIndex gets its own button; removeIndex 4 gives data-act
            // "remove:4".
            if (exi != null) {
                String act = "remove:" + exi.intValue();
                sb.append("<button type=\"button\" class=\"sx\" data-act=\"" + act + "\" aria-label=\"");
                sb.append(HtmlUtils.escape(remove_la));
                sb.append("\">✕</button>");
            }
            sb.append("</div>");
        }
        sb.append("</div>");
        // The whole-sense remove button is placed after the sb block closes, outside it.
        if (remove_act != null) {
            sb.append("<button type=\"button\" class=\"sx\" data-act=\"" + remove_act + "\" aria-label=\"");
            sb.append(HtmlUtils.escape(remove_la));
            sb.append("\">✕</button>");
        }
    }

    /**
     * Writes one reading span, adding " b" when bolded. It contains pitch markup, or the escaped
     * reading when the formatter returns an empty string.
     */
    public static void appendReadingSpan(StringBuilder stringBuilder, ReadingRow readingRow, boolean bolded) {
        stringBuilder.append("<span class=\"rd");
        stringBuilder.append(bolded ? " b" : "");
        stringBuilder.append("\">");
        String html = HighlightFormatter.formatHighlight(readingRow.getReading(), readingRow.getPitch());
        stringBuilder.append(html.length() == 0 ? HtmlUtils.escape(readingRow.getReading()) : html);
        stringBuilder.append("</span>");
    }

    /**
     * Returns the SVG markup for a drawable resource from VectorSvgConverter.getSvgMarkup with the
     * "ic" argument; every icon in the row markup is produced here.
     */
    public static String iconHtml(Context context, int resId) {
        HashMap pathCache = VectorSvgConverter.pathCache;
        Resources res = context.getResources();
        return VectorSvgConverter.getSvgMarkup(res, resId, "ic");
    }
}
