/*
 * Immutable record of nine text fields for a sentence entry. It provides value equality over all
 * fields and converts to a map keyed by names such as "Sentence" and "TargetWord".
 */
package unnamed;

import java.util.Map;

public final class Sentence implements MapConvertible {
   public final String audioCredit;
   public final String notes;
   public final String picture;
   public final String sentence;
   public final String sentenceAudio;
   public final String sentenceFurigana;
   public final String targetWord;
   public final String translation;
   public final String wordsTable;

   /**
    * The parameter order differs from the field declaration order: sentence, furigana,
    * translation, target word, words table, picture, audio, audio credit, notes.
    */
   public Sentence(String sentence, String sentenceFurigana, String translation, String targetWord, String wordsTable, String picture, String sentenceAudio, String audioCredit, String notes) {
      super();
      this.sentence = sentence;
      this.sentenceFurigana = sentenceFurigana;
      this.translation = translation;
      this.targetWord = targetWord;
      this.wordsTable = wordsTable;
      this.picture = picture;
      this.sentenceAudio = sentenceAudio;
      this.audioCredit = audioCredit;
      this.notes = notes;
   }

   @Override
   public final Map toMap() {
      // Nine key/value pairs are passed in constructor order, each key being the capitalized field
      // name.
      Map map = MapUtils.mapOf(new KeyValuePair("Sentence", this.sentence), new KeyValuePair("SentenceFurigana", this.sentenceFurigana), new KeyValuePair("Translation", this.translation), new KeyValuePair("TargetWord", this.targetWord), new KeyValuePair("WordsTable", this.wordsTable), new KeyValuePair("Picture", this.picture), new KeyValuePair("SentenceAudio", this.sentenceAudio), new KeyValuePair("AudioCredit", this.audioCredit), new KeyValuePair("Notes", this.notes));
      return map;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Sentence) {
            Sentence that = (Sentence) other;
            // Every field is compared with equals, so each must be non-null on this side, and a
            // single differing field makes the result false.
            if (this.sentence.equals(that.sentence) && this.sentenceFurigana.equals(that.sentenceFurigana) && this.translation.equals(that.translation) && this.targetWord.equals(that.targetWord) && this.wordsTable.equals(that.wordsTable) && this.picture.equals(that.picture) && this.sentenceAudio.equals(that.sentenceAudio) && this.audioCredit.equals(that.audioCredit) && this.notes.equals(that.notes)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A base-31 polynomial over the nine fields in constructor order. Equal Sentences hash alike
      // because equals compares the same nine fields. Any null field throws NullPointerException
      // here.
      return (((((((this.sentence.hashCode() * 31 + this.sentenceFurigana.hashCode()) * 31 + this.translation.hashCode()) * 31 + this.targetWord.hashCode()) * 31 + this.wordsTable.hashCode()) * 31 + this.picture.hashCode()) * 31 + this.sentenceAudio.hashCode()) * 31 + this.audioCredit.hashCode()) * 31 + this.notes.hashCode();
   }

   @Override
   public final String toString() {
      return "Sentence(sentence=" + this.sentence + ", sentenceFurigana=" + this.sentenceFurigana + ", translation=" + this.translation + ", targetWord=" + this.targetWord + ", wordsTable=" + this.wordsTable + ", picture=" + this.picture + ", sentenceAudio=" + this.sentenceAudio + ", audioCredit=" + this.audioCredit + ", notes=" + this.notes + ')';
   }
}
