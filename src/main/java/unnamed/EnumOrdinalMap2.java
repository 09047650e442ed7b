/*
 * Builds a switch lookup table for Category2, filled once when the class loads. The array is
 * indexed by a constant's ordinal and holds the 1-based case number that the constant selects.
 */
package unnamed;

public abstract class EnumOrdinalMap2 {
    /**
     * Example: ordinal 2 maps to 1 and ordinal 0 maps to 12; a slot left at zero matches no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from Category2.values(), and the stores below cover each index from 0
        // through 25 once. Category2 therefore needs at least 26 constants, and any constant past
        // index 25 keeps the default 0.
        int[] ints = new int[Category2.values().length];
        try {
            ints[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[15] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[4] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[21] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers follow the order listed here, not ordinal order, so ordinal 0 is the
            // twelfth case.
            ints[0] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[20] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[22] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[11] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[23] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[10] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[13] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[14] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[16] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[17] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[18] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[19] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[12] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[24] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            ints[25] = 26;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after every slot is written, so readers see it complete.
        $EnumSwitchMapping$0 = ints;
    }
}
