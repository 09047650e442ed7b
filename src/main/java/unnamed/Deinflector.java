/*
 * Reduces an inflected word to candidate base forms by repeatedly applying suffix rules from the
 * dictionary, and caches the results per word. deinflect runs a breadth-first expansion that
 * records the chain of rules behind every form, then turns each chain into a list of reason names.
 * computeReasonMask maps such names to part-of-speech bits, which matchesPosFilter then tests
 * against an entry's flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class Deinflector {
   public static final List conjugationRules = y30.f(new qf2[] {
         new qf2("Ichidan verb (zuru)", ""),
         new qf2("Ichidan verb", ""),
         new qf2("Godan verb", ""),
         new qf2("Suru verb", ""),
         new qf2("su verb", ""),
         new qf2("", ""),
         new qf2("I-adjective", "")
   });
   public static final gd3 lazyDictionary$delegate;
   public static final RecencyMap resultCache;

   /**
    * Flags of 0 match any filter; otherwise at least one bit must be shared. For example, flags
    * 0b0100 pass filter 0b0110 but fail 0b0001.
    */
   public static boolean matchesPosFilter(ReadingGroup readingGroup, int posFilter) {
      int wordDefFlagsInt = readingGroup.flags;
      return wordDefFlagsInt == 0 || (wordDefFlagsInt & posFilter) != 0;
   }

   public static List<ReadingGroup> deinflect(String word) {
      // The lock covers only the cache lookups; the expansion runs unlocked, so concurrent misses
      // for one word may both compute it.
      synchronized (resultCache) {
         List cached = (List)resultCache.get(word);
         if (cached != null) {
            return cached;
         }
      }

      DeinflectionRules dict = (DeinflectionRules)lazyDictionary$delegate.getValue();
      List buffer = new ArrayList();
      // The seed is the input itself with conditions 0, which the rule filter treats as accepting
      // any rule.
      buffer.add(new TransformedText(word, 0, lp0.a));

      // Every form added to the buffer is deinflected further in turn.
      for (int i = 0; i < buffer.size(); ++i) {
         TransformedText li = (TransformedText)buffer.get(i);
         String currentText = li.text;
         List currentChain = li.chain;
         if (currentText.length() != 0) {
            List candidates = (List)dict.rulesBySuffix.get(wa3.E(currentText));
            if (candidates != null) {
               ruleLoop:
               for (Object candidate : candidates) {
                  DeinflectionRule rule = (DeinflectionRule)candidate;
                  int conditions = li.conditions;
                  // A rule is skipped when the entry has conditions sharing no bit with
                  // rule.conditionsIn, or when the rule's pattern cannot handle the text.
                  if (conditions != 0 && (conditions & rule.conditionsIn) == 0 || !rule.pattern.isSupported(currentText)) {
                     continue;
                  }

                  // A rule already applied to the same text in this chain is not applied again.
                  if (!currentChain.isEmpty()) {
                     for (Object applied : currentChain) {
                        AppliedRule link = (AppliedRule)applied;
                        if (link.name.equals(rule.name) && link.type == rule.type && tb1.a(link.source, currentText)) {
                           continue ruleLoop;
                        }
                     }
                  }

                  String deinflected = rule.pattern.getTranslation(currentText);
                  // The new link goes first, so each chain lists the most recent rule first.
                  ArrayList newWordForms = new ArrayList(currentChain.size() + 1);
                  newWordForms.add(new AppliedRule(rule.name, rule.type, currentText));
                  newWordForms.addAll(currentChain);
                  buffer.add(new TransformedText(deinflected, rule.conditionsOut, newWordForms));
               }
            }
         }
      }

      HashSet seen = new HashSet();
      List results = new ArrayList();

      // The seed at index 0 is skipped, though its text can still appear if a rule produces it
      // again.
      for (int index = 1; index < buffer.size(); ++index) {
         TransformedText result = (TransformedText)buffer.get(index);
         String form = result.text;
         int reasonFlags = result.conditions;
         // Forms are deduplicated on the pair (text, conditions); the first occurrence wins, which
         // by the breadth-first order has the shortest chain.
         if (form.length() != 0 && seen.add(new qf2(form, Integer.valueOf(reasonFlags)))) {
            Iterable chain = result.chain;
            List reasons = new ArrayList(z30.l(chain, 10));
            for (Object applied : chain) {
               AppliedRule link = (AppliedRule)applied;
               reasons.add(link.name);
            }

            results.add(new ReadingGroup(reasonFlags, form, reasons));
         }
      }

      // If another thread stored a list meanwhile, that list is kept and returned, so callers of
      // one word share the cached list.
      synchronized (resultCache) {
         List cached = (List)resultCache.get(word);
         if (cached == null) {
            resultCache.put(word, results);
         } else {
            results = cached;
         }
      }

      return results;
   }

   /**
    * For each reason name, the first conjugationRules pair accepted by eb3.p supplies a label,
    * looked up in posFlags and ORed into the mask. Unmatched names and labels without flags add
    * nothing, and an empty list gives 0.
    */
   public static int computeReasonMask(List reasonNames) {
      DeinflectionRules dict = (DeinflectionRules)lazyDictionary$delegate.getValue();
      List labels = new ArrayList();

      for (Object reasonName : reasonNames) {
         String reason = (String)reasonName;
         Iterator rules = conjugationRules.iterator();
         qf2 match = null;
         while (rules.hasNext()) {
            qf2 candidate = (qf2)rules.next();
            if (eb3.p(reason, (String)candidate.a, false)) {
               match = candidate;
               break;
            }
         }

         String label = match != null ? (String)match.b : null;
         if (label != null) {
            labels.add(label);
         }
      }

      int mask = 0;
      for (Object label : labels) {
         Integer posFlag = (Integer)dict.posFlags.get((String)label);
         mask |= posFlag != null ? posFlag.intValue() : 0;
      }

      return mask;
   }

   public static boolean matches(ReadingGroup readingGroup, int posFilter) {
      return matchesPosFilter(readingGroup, posFilter);
   }

   public static int tagSet(List reasonNames) {
      return computeReasonMask(reasonNames);
   }

   static {
      kotlin.jvm.functions.Function0 dictionaryLoader = DeinflectionRules.LOADER;
      lazyDictionary$delegate = new gd3(dictionaryLoader);
      resultCache = new RecencyMap(16, 0.75F, true, 0);
   }
}
