/*
 * Builds the switch table for MappedEnum once, at class initialization. It is an int array as long
 * as the enum's constant list, where slot i holds the case label i + 1. Each slot is written in
 * its own try block that swallows NoSuchFieldError, so a failed lookup leaves that slot at 0 and
 * the remaining slots are still filled. The finished array is published through the static field
 * after all 26 writes.
 */
package unnamed;

public abstract class EnumOrdinalMap {
   /**
    * Indexed by ordinal; a value of 0 matches no case label, and nonzero values run from 1 to 26.
    */
   public static final int[] $EnumSwitchMapping$0;

   // Maps each constant's ordinal to its case label for switches over MappedEnum.
   static {
      // Requires at least 26 constants. With fewer, a write past the end throws
      // ArrayIndexOutOfBoundsException, which the catches do not cover, and class initialization
      // fails; with more, the extra slots stay 0.
      int[] mapping = new int[MappedEnum.values().length];
      try {
         // Reading the entries field is what can raise NoSuchFieldError, and catching it here
         // skips only this one slot.
         EnumEntryList entries = MappedEnum.entries;
         // Example: the constant with ordinal 0 gets label 1, and the last block below gives
         // ordinal 25 label 26.
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[4] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[5] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[6] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[7] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[8] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[9] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[10] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[11] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[12] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[13] = 14;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[14] = 15;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[15] = 16;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[16] = 17;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[17] = 18;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[18] = 19;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[19] = 20;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[20] = 21;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[21] = 22;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[22] = 23;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[23] = 24;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[24] = 25;
      } catch (NoSuchFieldError e) {
      }
      try {
         EnumEntryList entries = MappedEnum.entries;
         mapping[25] = 26;
      } catch (NoSuchFieldError e) {
      }
      // Assigned only after every slot has been written.
      $EnumSwitchMapping$0 = mapping;
   }

}
