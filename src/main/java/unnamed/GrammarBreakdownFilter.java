/*
 * Builds the grammar-breakdown preset list, placing presets whose key appears in the API's key
 * list first, in key order, followed by every remaining preset. There is one preset, titled from a
 * string resource and stored under the literal key "grammar_breakdown". The merge receives it
 * either in the matched list or in the remainder list.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public abstract class GrammarBreakdownFilter {
    public static ArrayList buildGrammarBreakdown(Context context, AnkiDeckApi ankiDeckApi) {
        context.getClass();
        ankiDeckApi.getClass();
        Iterable iterableListOf = ListFactory.listOf(new GrammarBreakdown(Objects.requireNonNull(context.getString(R.string.ask_preset_grammar_breakdown))));
        ArrayList<String> keys = ankiDeckApi.getKeys();
        int capacity = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(iterableListOf, 10));
        // Sized from the preset count, with 16 as the lower bound.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : iterableListOf) {
            Object obj2 = obj;
            ((GrammarBreakdown) obj2).getClass();
            // Each preset is stored under the literal key, which is what the key lookups below
            // match against.
            linkedHashMap.put("grammar_breakdown", obj2);
        }
        ArrayList arrayList = new ArrayList();
        // Keys that are not in the map are skipped, and a key listed twice adds the same preset
        // twice, which distinct then removes.
        for (String str : keys) {
            GrammarBreakdown grammarBreakdown = (GrammarBreakdown) linkedHashMap.get(str);
            if (grammarBreakdown != null) {
                arrayList.add(grammarBreakdown);
            }
        }
        List<GrammarBreakdown> listDistinct = CollectionUtils.distinct(CollectionUtils.toList(arrayList));
        ArrayList arrayList2 = new ArrayList();
        // Presets that no key matched keep their original order and are appended after the matched
        // ones.
        for (Object obj3 : iterableListOf) {
            if (!listDistinct.contains((GrammarBreakdown) obj3)) {
                arrayList2.add(obj3);
            }
        }
        return CollectionUtils.merge(listDistinct, arrayList2);
    }
}
