/*
 * Immutable result of a translation: text, an optional note, an offline-reason kind, a displaced
 * LLM id and a backend display name, with value-based equals, hashCode and toString. text and kind
 * are dereferenced in hashCode without null checks, while the three optional strings may be null
 * and count as 0.
 */
package unnamed;

public final class TranslateOutcome {
   public final String text;
   public final String note;
   public final OfflineReason kind;
   public final String displacedLlmId;
   public final String backendDisplayName;

   public TranslateOutcome(String text, String note, OfflineReason kind, String displacedLlmId, String backendDisplayName) {
      this.text = text;
      this.note = note;
      this.kind = kind;
      this.displacedLlmId = displacedLlmId;
      this.backendDisplayName = backendDisplayName;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TranslateOutcome) {
            TranslateOutcome outcome = (TranslateOutcome) other;
            // kind is compared by reference with ==, and the four strings through
            // Equality.areEqual.
            if (Equality.areEqual(text, outcome.text) && Equality.areEqual(note, outcome.note) && kind == outcome.kind
                  && Equality.areEqual(displacedLlmId, outcome.displacedLlmId)
                  && Equality.areEqual(backendDisplayName, outcome.backendDisplayName)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The fields are folded in declaration order, multiplying by 31 between them; a null text
      // throws NullPointerException here.
      int result = text.hashCode() * 31;
      String note = this.note;
      int withNote = (result + (note == null ? 0 : note.hashCode())) * 31;
      int withKind = (kind.hashCode() + withNote) * 31;
      String displacedLlmId = this.displacedLlmId;
      int withDisplaced = (withKind + (displacedLlmId == null ? 0 : displacedLlmId.hashCode())) * 31;
      String backendDisplayName = this.backendDisplayName;
      return withDisplaced + (backendDisplayName != null ? backendDisplayName.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Gives TranslateOutcome(text=..., note=..., kind=..., displacedLlmId=...,
      // backendDisplayName=...) in field order.
      StringBuilder builder = CommonHelpers.startBuilder("TranslateOutcome(text=", text, ", note=", note, ", kind=").append(kind)
            .append(", displacedLlmId=").append(displacedLlmId).append(", backendDisplayName=");
      return CommonHelpers.finishString(backendDisplayName, ")", builder);
   }
}
