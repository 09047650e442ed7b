/*
 * Converts dictionary lookup data into display form: SenseDisplay rows, a single definition text,
 * and a size-limited batch of texts with their WordEnrichment maps. buildDisplaySenses and
 * formatDefinitions both place imported-dictionary senses before the entries' own senses, and
 * formatDefinitions takes its imported lines from flattenImportedSenses. In buildDisplaySenses the
 * concrete PageData type decides whether text comes from glosses, from translated lists matched to
 * senses by index, or from each sense's own definitions. limitTextBudget works separately, on a
 * size estimate over all enrichment senses. Every method is static and keeps no state between
 * calls.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.DictionaryModelsKt;
import com.lorvirix.model.ImportedSense;
import com.lorvirix.model.ImportedSenseGroup;
import com.lorvirix.model.Sense;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DictionaryMapper {
    /**
     * Builds the per-sense display list: the senses of imported dictionaries first (each with
     * its own source label), then the entries' own senses, using the translations carried by
     * [sensePresentation] where it has them.
     */
    /** buildDisplaySenses, as the lookup coordinator calls it. */
    public static final List<Object> map(PageData sensePresentation, List entries, String displayLang) {
        return buildDisplaySenses(sensePresentation, entries, displayLang);
    }

    /**
     * Entries must all be DictionaryEntry; only the one returned by x30.D(entries) contributes
     * imported senses, while every entry contributes its own senses.
     */
    public static final ArrayList buildDisplaySenses(PageData sensePresentation,
                                                     List entries,
                                                     String displayLang) {
        // Imported dictionaries: flatten into one section each carrying its source + accent.
        DictionaryEntry entry = (DictionaryEntry) x30.D(entries);
        Iterable groups = entry != null ? entry.getImportedSenses() : null;
        // A null entry or a null imported list falls back to lp0.a before iterating.
        if (groups == null) {
            groups = lp0.a;
        }
        ArrayList senseDisplays = new ArrayList();

        for (ImportedSenseGroup group : (Iterable<ImportedSenseGroup>) groups) {
            Iterable senses = group.getSenses();
            final Collection groupDisplays = new ArrayList(z30.l(senses, 10));
            for (ImportedSense sense : (Iterable<ImportedSense>) senses) {
                String importedTitle = group.getSource();
                String pos = sense.getPos();
                // The title is the group's source, with the part of speech appended after a middle
                // dot when wa3.C(pos) is false; e.g. source "S" with pos "noun" gives "S · noun".
                if (!wa3.C(pos)) {
                    importedTitle = importedTitle + " \u00b7 " + pos;
                }
                // Imported rows pass true, the group's accent colour and the sense's row id; an
                // empty dictId is passed as null.
                groupDisplays.add(new SenseDisplay(
                    y30.e(importedTitle),
                    sense.getDefinition(),
                    lp0.a,
                    true,
                    group.getAccentColor(),
                    sense.getScRowid(),
                    group.getDictId().length() > 0 ? group.getDictId() : null));
            }
            kotlin.collections.CollectionsKt.addAll(senseDisplays, groupDisplays);
        }

        // All entries' senses are concatenated in order; a sense's position in this combined list
        // is the index that a gloss's senseOrd and the translated definition lists are matched
        // against.
        ArrayList rawSenses = new ArrayList();
        for (DictionaryEntry d : (List<DictionaryEntry>) entries) {
            kotlin.collections.CollectionsKt.addAll(rawSenses, d.getSenses());
        }
        List merged;
        // The presentation type picks the source of text: FullOutcome glosses, MachineTranslated
        // or EnglishFallback translated lists aligned by index, or each Sense's own target
        // definitions for anything else.
        if (sensePresentation instanceof FullOutcome) {
            List<IndexedGloss> glosses = x30.Y(((FullOutcome) sensePresentation).glosses, new IndexKeySelector(11));
            // Outside English with at least one gloss, rows come from the glosses only and
            // rawSenses is not read, so the row count equals the gloss count.
            if (!displayLang.equals("en") && !glosses.isEmpty()) {
                List<String> unambiguousFallbackPos = DictionaryModelsKt.unambiguousFallbackPos(entries);
                final Collection glossDisplays = new ArrayList(z30.l(glosses, 10));
                for (IndexedGloss gloss : glosses) {
                    Iterable pos = gloss.pos;
                    final ArrayList nonBlankPos = new ArrayList();
                    List posList = nonBlankPos;
                    for (Object element : pos) {
                        if (!wa3.C((String) element)) {
                            nonBlankPos.add(element);
                        }
                    }
                    // A gloss whose pos entries are all rejected by wa3.C takes the fallback pos
                    // computed once from all entries.
                    if (nonBlankPos.isEmpty()) {
                        posList = unambiguousFallbackPos;
                    }
                    String joined = x30.I(gloss.glosses, "; ", null, null, null, 62);
                    List misc = gloss.misc;
                    glossDisplays.add(new SenseDisplay(joined, posList, misc));
                }
                merged = (ArrayList) glossDisplays;
            } else {
                // In English, or with no glosses, glosses are keyed by senseOrd; with a duplicate
                // senseOrd the later gloss replaces the earlier one in the map.
                final int capacity = at1.e(z30.l(glosses, 10));
                final Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator glossIterator = glosses.iterator();
                while (glossIterator.hasNext()) {
                    final Object next = glossIterator.next();
                    map.put(((IndexedGloss) next).senseOrd, next);
                }
                final Collection senseDisplaysByIndex = new ArrayList(z30.l(rawSenses, 10));
                int idx = 0;
                for (Object item : rawSenses) {
                    final int index = idx++;
                    // index goes negative only if the counter overflows past Integer.MAX_VALUE;
                    // that path calls y30.k and then throws.
                    if (index < 0) {
                        y30.k();
                        throw null;
                    }
                    Sense sense = (Sense) item;
                    IndexedGloss gloss = (IndexedGloss) map.get(index);
                    SenseDisplay pair;
                    // A sense with a matching gloss shows the gloss text, pos and misc; others
                    // keep their own. E.g. three senses and glosses with senseOrd 0 and 2: sense 1
                    // shows its own target definitions.
                    if (gloss != null) {
                        List pos = gloss.pos;
                        String joined = x30.I(gloss.glosses, "; ", null, null, null, 62);
                        List misc = gloss.misc;
                        pair = new SenseDisplay(joined, pos, misc);
                    } else {
                        List pos = sense.getPartsOfSpeech();
                        String joined = x30.I(sense.getTargetDefinitions(), "; ", null, null, null, 62);
                        List misc = sense.getMisc();
                        pair = new SenseDisplay(joined, pos, misc);
                    }
                    senseDisplaysByIndex.add(pair);
                }
                merged = (ArrayList) senseDisplaysByIndex;
            }
        } else if (!(sensePresentation instanceof MachineTranslated)) {
            // Only EnglishFallback supplies a list here; any other presentation that is neither
            // FullOutcome nor MachineTranslated, or an EnglishFallback whose list is null, goes to
            // the plain branch.
            List definitions = sensePresentation instanceof EnglishFallback ? ((EnglishFallback) sensePresentation).translatedDefinitions : null;
            if (definitions != null) {
                final Collection translatedDisplays = new ArrayList(z30.l(rawSenses, 10));
                int idx = 0;
                for (Object item : rawSenses) {
                    final int index = idx++;
                    if (index < 0) {
                        y30.k();
                        throw null;
                    }
                    Sense sense = (Sense) item;
                    List pos = sense.getPartsOfSpeech();
                    // Translations are used by position; when the list is shorter than rawSenses
                    // the remaining senses fall back. E.g. two translations for three senses:
                    // sense 2 shows its own target definitions.
                    String joined = (String) (index >= 0 && index < definitions.size()
                        ? definitions.get(index)
                        : x30.I(sense.getTargetDefinitions(), "; ", null, null, null, 62));
                    List misc = sense.getMisc();
                    translatedDisplays.add(new SenseDisplay(joined, pos, misc));
                }
                merged = (ArrayList) translatedDisplays;
            } else {
                // Plain rows are built from each sense's target definitions passed to x30.I with
                // "; ", plus that sense's own parts of speech and misc.
                final Collection plainDisplays = new ArrayList(z30.l(rawSenses, 10));
                for (Object item : rawSenses) {
                    Sense sense = (Sense) item;
                    List pos = sense.getPartsOfSpeech();
                    String joined = x30.I(sense.getTargetDefinitions(), "; ", null, null, null, 62);
                    List misc = sense.getMisc();
                    plainDisplays.add(new SenseDisplay(joined, pos, misc));
                }
                merged = (ArrayList) plainDisplays;
            }
        } else {
            MachineTranslated machineTranslated = (MachineTranslated) sensePresentation;
            List<String> translatedDefinitions;
            // Without translated definitions, a lead row built with the seven-argument constructor
            // carries translatedHeadword and false, followed by one plain row per sense; the list
            // is assembled through y30.b and y30.a.
            if ((translatedDefinitions = machineTranslated.translatedDefinitions) == null) {
                final List builder = y30.b();
                String headword = machineTranslated.translatedHeadword;
                builder.add(new SenseDisplay(lp0.a, headword, lp0.a, false, null, null, null));
                for (Object item : rawSenses) {
                    Sense sense = (Sense) item;
                    List pos = sense.getPartsOfSpeech();
                    String joined = x30.I(sense.getTargetDefinitions(), "; ", null, null, null, 62);
                    List misc = sense.getMisc();
                    builder.add(new SenseDisplay(joined, pos, misc));
                }
                merged = y30.a(builder);
            } else {
                // With translated definitions, rows align by index exactly as in the
                // EnglishFallback branch, and no headword row is added.
                final Collection translatedDisplays = new ArrayList(z30.l(rawSenses, 10));
                int idx = 0;
                for (Object item : rawSenses) {
                    final int index = idx++;
                    if (index < 0) {
                        y30.k();
                        throw null;
                    }
                    Sense sense = (Sense) item;
                    List pos = sense.getPartsOfSpeech();
                    String joined = index >= 0 && index < translatedDefinitions.size()
                        ? translatedDefinitions.get(index)
                        : x30.I(sense.getTargetDefinitions(), "; ", null, null, null, 62);
                    List misc = sense.getMisc();
                    translatedDisplays.add(new SenseDisplay(joined, pos, misc));
                }
                merged = (ArrayList) translatedDisplays;
            }
        }

        return x30.R(senseDisplays, merged);
    }

    /**
     * The definition body: imported senses first (newline-flattened, with their source), then
     * this entry's own non-empty senses, numbered "1. …" when there is more than one line.
     */
    public static final String formatDefinitions(DictionaryEntry entry) {
        // Imported lines come first, so they take the lowest numbers when the body is numbered.
        ArrayList lines = flattenImportedSenses(entry.getImportedSenses());
        final Iterable senses = entry.getSenses();
        final Collection definitions = new ArrayList();
        for (Object o : senses) {
            // Senses with no target definitions are skipped and produce no line or number.
            if (!((Sense) o).getTargetDefinitions().isEmpty()) {
                definitions.add(o);
            }
        }
        final Collection joinedDefinitions = new ArrayList(z30.l(definitions, 10));
        for (Object item : definitions) {
            joinedDefinitions.add(x30.I(((Sense) item).getTargetDefinitions(), "; ", null, null, null, 62));
        }
        kotlin.collections.CollectionsKt.addAll(lines, joinedDefinitions);
        final Iterable allLines = lines;
        // Numbering starts at 1 and happens only with two or more lines; e.g. lines "a (S)" and
        // "b; c" become "1. a (S)" and "2. b; c" before being passed to x30.I with "\n". A single
        // line is passed on without a number.
        if (lines.size() > 1) {
            final Collection numbered = new ArrayList(z30.l(allLines, 10));
            int idx = 0;
            for (Object item : allLines) {
                final int index = idx++;
                if (index < 0) {
                    y30.k();
                    throw null;
                }
                final int number = index + 1;
                final StringBuilder sb = new StringBuilder();
                numbered.add(sb.append(number).append(". ").append((String) item).toString());
            }
            return x30.I(numbered, "\n", null, null, null, 62);
        }
        return x30.I(allLines, "\n", null, null, null, 62);
    }

    /**
     * Flattens imported-dictionary senses into newline-free definition lines, each followed by
     * its group's source.
     */
    public static final ArrayList<String> flattenImportedSenses(List groups) {
        // Imported-dictionary senses: each group's definitions labeled with its source.
        final ArrayList lines = new ArrayList();
        for (ImportedSenseGroup group : (List<ImportedSenseGroup>) groups) {
            Iterable senses = group.getSenses();
            final Collection groupLines = new ArrayList(z30.l(senses, 10));
            for (ImportedSense sense : (Iterable<ImportedSense>) senses) {
                // Each imported definition goes through eb3.m with '\n' and ' ', then gets its
                // group's source in parentheses; groups and senses keep their order.
                groupLines.add(eb3.m(sense.getDefinition(), '\n', ' ') + " (" + group.getSource() + ")");
            }
            kotlin.collections.CollectionsKt.addAll(lines, groupLines);
        }
        return lines;
    }

    /**
     * Keeps the combined payload within budget. If the estimated size of all enrichment senses
     * fits, every text whose word already has senses is blanked and the enrichments are copied;
     * otherwise the senses are dropped from every enrichment and each text is cut to an even
     * share of the budget, ending in "…".
     */
    public static final MultiTypeHolder limitTextBudget(String[] gloss,
                                                        Map wordEntries,
                                                        Map metadata) {
        // Estimated size: a fixed 64 per sense plus three per character of its text.
        int size = 0;
        final Iterator enrichments = metadata.values().iterator();
        while (enrichments.hasNext()) {
            // Worked example: one sense with a 10-character definition, pos ["n"] and no misc adds
            // 64 + (10 + 1 + 0) × 3 = 97.
            for (SenseDisplay sense : (List<SenseDisplay>) ((WordEnrichment) enrichments.next()).senses) {
                size += 64;
                final int definitionLength = sense.definition.length();
                final Iterator posIterator = sense.pos.iterator();
                int posLength = 0;
                while (posIterator.hasNext()) {
                    posLength += ((String) posIterator.next()).length();
                }
                final int textLength = definitionLength + posLength;
                final Iterator miscIterator = sense.misc.iterator();
                int miscLength = 0;
                while (miscIterator.hasNext()) {
                    miscLength += ((String) miscIterator.next()).length();
                }
                size += (textLength + miscLength) * 3;
            }
        }
        // The limit is inclusive: an estimate of exactly 200000 still keeps every sense.
        if (size <= 200000) {
            final ArrayList texts = new ArrayList(gloss.length);
            for (String key : gloss) {
                // Each key in gloss must be present in wordEntries as a um3 whose b is the String
                // text; the returned texts keep gloss order.
                String text = (String) ((um3) at1.c(wordEntries, key)).b;
                WordEnrichment enrichment = (WordEnrichment) metadata.get(key);
                // A word whose enrichment has at least one sense gets an empty string in place of
                // its text; other words keep theirs.
                if (enrichment != null && !enrichment.senses.isEmpty()) {
                    text = "";
                }
                texts.add(text);
            }
            // The metadata is copied into a new HashMap, so changes to the returned map do not
            // reach the caller's map.
            return new MultiTypeHolder((String[]) texts.toArray(new String[0]), new HashMap(metadata));
        }

        final HashMap trimmed = new HashMap(metadata.size() * 2);
        for (Map.Entry entry : (Set<Map.Entry>) metadata.entrySet()) {
            final String key = (String) entry.getKey();
            final WordEnrichment value = (WordEnrichment) entry.getValue();
            final List pitch = value.pitch;
            final List frequencies = value.frequencies;
            final boolean isCommon = value.isCommon;
            // Only pitch, frequencies and isCommon are carried over; senses are replaced by lp0.a.
            trimmed.put(key, new WordEnrichment(pitch, frequencies, isCommon, lp0.a));
        }
        final int length = gloss.length;
        // The share per text is 64000 divided by the text count, capped at 8000: 4 texts get
        // 16000, capped to 8000, and 20 texts get 3200 each. An empty gloss divides by 1, so there
        // is no division by zero.
        int perText = 64000 / (length >= 1 ? length : 1);
        if (perText > 8000) {
            perText = 8000;
        }
        final ArrayList texts = new ArrayList(gloss.length);
        for (String key : gloss) {
            String text = (String) ((um3) at1.c(wordEntries, key)).b;
            // Texts no longer than the share pass unchanged; longer ones become wa3.U(perText,
            // text) with "…" appended.
            if (text.length() > perText) {
                text = wa3.U(perText, text).concat("\u2026");
            }
            texts.add(text);
        }
        return new MultiTypeHolder((String[]) texts.toArray(new String[0]), trimmed);
    }
}
