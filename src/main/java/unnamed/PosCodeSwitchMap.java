/*
 * Builds, once at class load, a table from each PosVocabulary.PosCode ordinal to a fixed case
 * number from 1 to 48, for use in switches over that enum. Each assignment sits in its own try, so
 * a constant missing at run time, which raises NoSuchFieldError, only leaves its own slot at 0
 * while the other entries are still filled. Constants not listed here also keep 0, which matches
 * no numbered case.
 */
package unnamed;

import com.lorvirix.model.PosVocabulary;

public abstract class PosCodeSwitchMap {

   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized from values() at run time, so every ordinal the loaded enum has gets a slot, even
      // one added after this table was written.
      int[] mapping = new int[PosVocabulary.PosCode.values().length];

      try {
         // Case numbers follow the order of this list, not the enum's ordinals: if NOUN had
         // ordinal 5, mapping[5] would hold 1.
         mapping[PosVocabulary.PosCode.NOUN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PRONOUN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.VERB.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ADJECTIVE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ADVERB.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PARTICLE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.CONJUNCTION.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.INTERJECTION.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PREPOSITION.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.POSTPOSITION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.DETERMINER.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ARTICLE.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PREFIX.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.SUFFIX.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.COUNTER.ordinal()] = 15;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.NUMERAL.ordinal()] = 16;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.EXPRESSION.ordinal()] = 17;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PHRASE.ordinal()] = 18;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PROVERB.ordinal()] = 19;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ABBREVIATION.ordinal()] = 20;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.CONTRACTION.ordinal()] = 21;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.AUXILIARY.ordinal()] = 22;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.TRANSITIVE.ordinal()] = 23;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.INTRANSITIVE.ordinal()] = 24;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.COPULA.ordinal()] = 25;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.UNCLASSIFIED.ordinal()] = 26;
      } catch (NoSuchFieldError e) {
      }

      // Cases 27 to 39 give each verb conjugation class its own number, so a switch can tell
      // ICHIDAN_VERB (31) from ICHIDAN_VERB_SPECIAL (32).
      try {
         mapping[PosVocabulary.PosCode.SURU_VERB.ordinal()] = 27;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.SU_VERB.ordinal()] = 28;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.KURU_VERB.ordinal()] = 29;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ZURU_VERB.ordinal()] = 30;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ICHIDAN_VERB.ordinal()] = 31;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.ICHIDAN_VERB_SPECIAL.ordinal()] = 32;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.GODAN_VERB.ordinal()] = 33;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.GODAN_VERB_SPECIAL.ordinal()] = 34;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.GODAN_VERB_IRREGULAR.ordinal()] = 35;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.NIDAN_VERB.ordinal()] = 36;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.YODAN_VERB.ordinal()] = 37;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.NU_VERB.ordinal()] = 38;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.RI_VERB.ordinal()] = 39;
      } catch (NoSuchFieldError e) {
      }

      try {
         // Cases 40 to 46 are the adjective classes; PRENOMINAL and TO_ADVERB close the table at
         // 47 and 48, the highest case number.
         mapping[PosVocabulary.PosCode.I_ADJECTIVE.ordinal()] = 40;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.NA_ADJECTIVE.ordinal()] = 41;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.NO_ADJECTIVE.ordinal()] = 42;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.TARU_ADJECTIVE.ordinal()] = 43;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.KU_ADJECTIVE.ordinal()] = 44;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.SHIKU_ADJECTIVE.ordinal()] = 45;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.NARI_ADJECTIVE.ordinal()] = 46;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.PRENOMINAL.ordinal()] = 47;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PosVocabulary.PosCode.TO_ADVERB.ordinal()] = 48;
      } catch (NoSuchFieldError e) {
      }

      // Published only after every entry has been tried, and as a static final set in the
      // initializer, any reader sees the finished table.
      $EnumSwitchMapping$0 = mapping;
   }
}
