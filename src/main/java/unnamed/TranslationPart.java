/*
 * Deserialized translation part with seven fields. Its constructor checks a bitmask of the fields
 * that were present and fills absent optional fields with defaults. Three fields are required;
 * frameId, translations and translationError default to null, and timings defaults to the shared
 * empty map. Equality, hashing and toString cover all seven fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TranslationPart {
   public final String part;
   public final int schemaVersion;
   public final String frameId;
   public final String translationStatus;
   public final List translations;
   public final WireTranslationError translationError;
   public final Map timings;
   public static final TranslationPartCompanion Companion = new TranslationPartCompanion();
   /**
    * Holds one lazy serializer slot per field in declaration order. Only translations (index 4)
    * and timings (index 6) have a serializer; the other slots are null.
    */
   public static final LazyValue[] childSerializers;

   static {
      ChildSerializerFactory translationsFactory = new ChildSerializerFactory(21);
      LazyThreadMode mode = LazyThreadMode.PUBLICATION;
      childSerializers = new LazyValue[]{null, null, null, null, LazyValues.create(mode, translationsFactory), null, LazyValues.create(mode, new ChildSerializerFactory(22))};
   }

   public TranslationPart(int seenFields, String part, int schemaVersion, String frameId, String translationStatus, List translations, WireTranslationError translationError, Map timings) {
      // Bits 0, 1 and 3 mark the required fields.
      if (11 != (seenFields & 11)) {
         // Example: seenFields 7 masks to 3, not 11, so the missing translationStatus bit is
         // reported. The call receives the seen mask, the required mask and the descriptor.
         SerializationChecks.throwMissingFields(seenFields, 11, TranslationPartSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.part = part;
         this.schemaVersion = schemaVersion;
         // Bit 2 marks frameId, bit 4 translations, bit 5 translationError and bit 6 timings. For
         // example, seenFields 75 (bits 0, 1, 3, 6) passes the check and keeps timings, but sets
         // frameId, translations and translationError to null.
         if ((seenFields & 4) == 0) {
            this.frameId = null;
         } else {
            this.frameId = frameId;
         }

         this.translationStatus = translationStatus;
         if ((seenFields & 16) == 0) {
            this.translations = null;
         } else {
            this.translations = translations;
         }

         if ((seenFields & 32) == 0) {
            this.translationError = null;
         } else {
            this.translationError = translationError;
         }

         if ((seenFields & 64) == 0) {
            this.timings = EmptyMapSingleton.INSTANCE;
         } else {
            this.timings = timings;
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TranslationPart)) {
         return false;
      } else {
         TranslationPart that = (TranslationPart) other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!ObjectEquality.areEqual(this.part, that.part)) {
            return false;
         } else if (this.schemaVersion != that.schemaVersion) {
            return false;
         } else if (!ObjectEquality.areEqual(this.frameId, that.frameId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.translationStatus, that.translationStatus)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.translations, that.translations)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.translationError, that.translationError)) {
            return false;
         } else {
            return ObjectEquality.areEqual(this.timings, that.timings);
         }
      }
   }

   @Override
   public final int hashCode() {
      // part and translationStatus are hashed without null checks, as they are the required text
      // fields; the nullable fields below contribute 0 when null.
      int result = this.part.hashCode() * 31;
      result = (result + Integer.hashCode(this.schemaVersion)) * 31;
      String frameId = this.frameId;
      result = (result + (frameId == null ? 0 : frameId.hashCode())) * 31;
      result = (result + this.translationStatus.hashCode()) * 31;
      List translations = this.translations;
      result = (result + (translations == null ? 0 : translations.hashCode())) * 31;
      WireTranslationError translationError = this.translationError;
      result = (result + (translationError == null ? 0 : translationError.hashCode())) * 31;
      // timings is added last without a further multiply by 31, unlike the earlier fields.
      return this.timings.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "TranslationPart(part=" + this.part + ", schemaVersion=" + this.schemaVersion + ", frameId=" + this.frameId + ", translationStatus=" + this.translationStatus + ", translations=" + this.translations + ", translationError=" + this.translationError + ", timings=" + this.timings + ")";
   }
}
