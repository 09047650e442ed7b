/*
 * Maps an integer level to the set of capability numbers it accepts: thirty shared instances cover
 * levels 0 through 29, and allows tests a capability against the level's range. Every branch of
 * allows accepts exactly 0 up to a per-level maximum, so the switch is a table of maxima written
 * as comparisons, and negative capabilities are rejected at every level. Levels that no case
 * names, including LEVEL_29, share one default range.
 */
package unnamed;

public final class CapabilityLevel implements NumberVerifier {
    /**
     * Constants are declared in the string order of their names, LEVEL_10 before LEVEL_2, but the
     * static block gives each LEVEL_n level n, so declaration order has no effect on their values.
     */
    public static final CapabilityLevel LEVEL_0;
    public static final CapabilityLevel LEVEL_1;
    public static final CapabilityLevel LEVEL_10;
    public static final CapabilityLevel LEVEL_11;
    public static final CapabilityLevel LEVEL_12;
    public static final CapabilityLevel LEVEL_13;
    public static final CapabilityLevel LEVEL_14;
    public static final CapabilityLevel LEVEL_15;
    public static final CapabilityLevel LEVEL_16;
    public static final CapabilityLevel LEVEL_17;
    public static final CapabilityLevel LEVEL_18;
    public static final CapabilityLevel LEVEL_19;
    public static final CapabilityLevel LEVEL_2;
    public static final CapabilityLevel LEVEL_20;
    public static final CapabilityLevel LEVEL_21;
    public static final CapabilityLevel LEVEL_22;
    public static final CapabilityLevel LEVEL_23;
    public static final CapabilityLevel LEVEL_24;
    public static final CapabilityLevel LEVEL_25;
    public static final CapabilityLevel LEVEL_26;
    public static final CapabilityLevel LEVEL_27;
    public static final CapabilityLevel LEVEL_28;
    public static final CapabilityLevel LEVEL_29;
    public static final CapabilityLevel LEVEL_3;
    public static final CapabilityLevel LEVEL_4;
    public static final CapabilityLevel LEVEL_5;
    public static final CapabilityLevel LEVEL_6;
    public static final CapabilityLevel LEVEL_7;
    public static final CapabilityLevel LEVEL_8;
    public static final CapabilityLevel LEVEL_9;
    /**
     * Selects the branch taken in allows; it is final and set only in the constructor, so an
     * instance's answers never change.
     */
    public final int level;

    static {
        // Assignments run in numeric order from 0 to 29 when the class initialises; since equals
        // is not overridden, a freshly built CapabilityLevel(3) answers like LEVEL_3 in allows but
        // is not equal to it.
        CapabilityLevel capabilityLevel = new CapabilityLevel(0);
        LEVEL_0 = capabilityLevel;
        CapabilityLevel capabilityLevel2 = new CapabilityLevel(1);
        LEVEL_1 = capabilityLevel2;
        CapabilityLevel capabilityLevel3 = new CapabilityLevel(2);
        LEVEL_2 = capabilityLevel3;
        CapabilityLevel capabilityLevel4 = new CapabilityLevel(3);
        LEVEL_3 = capabilityLevel4;
        CapabilityLevel capabilityLevel5 = new CapabilityLevel(4);
        LEVEL_4 = capabilityLevel5;
        CapabilityLevel capabilityLevel6 = new CapabilityLevel(5);
        LEVEL_5 = capabilityLevel6;
        CapabilityLevel capabilityLevel7 = new CapabilityLevel(6);
        LEVEL_6 = capabilityLevel7;
        CapabilityLevel capabilityLevel8 = new CapabilityLevel(7);
        LEVEL_7 = capabilityLevel8;
        CapabilityLevel capabilityLevel9 = new CapabilityLevel(8);
        LEVEL_8 = capabilityLevel9;
        CapabilityLevel capabilityLevel10 = new CapabilityLevel(9);
        LEVEL_9 = capabilityLevel10;
        CapabilityLevel capabilityLevel11 = new CapabilityLevel(10);
        LEVEL_10 = capabilityLevel11;
        CapabilityLevel capabilityLevel12 = new CapabilityLevel(11);
        LEVEL_11 = capabilityLevel12;
        CapabilityLevel capabilityLevel13 = new CapabilityLevel(12);
        LEVEL_12 = capabilityLevel13;
        CapabilityLevel capabilityLevel14 = new CapabilityLevel(13);
        LEVEL_13 = capabilityLevel14;
        CapabilityLevel capabilityLevel15 = new CapabilityLevel(14);
        LEVEL_14 = capabilityLevel15;
        CapabilityLevel capabilityLevel16 = new CapabilityLevel(15);
        LEVEL_15 = capabilityLevel16;
        CapabilityLevel capabilityLevel17 = new CapabilityLevel(16);
        LEVEL_16 = capabilityLevel17;
        CapabilityLevel capabilityLevel18 = new CapabilityLevel(17);
        LEVEL_17 = capabilityLevel18;
        CapabilityLevel capabilityLevel19 = new CapabilityLevel(18);
        LEVEL_18 = capabilityLevel19;
        CapabilityLevel capabilityLevel20 = new CapabilityLevel(19);
        LEVEL_19 = capabilityLevel20;
        CapabilityLevel capabilityLevel21 = new CapabilityLevel(20);
        LEVEL_20 = capabilityLevel21;
        CapabilityLevel capabilityLevel22 = new CapabilityLevel(21);
        LEVEL_21 = capabilityLevel22;
        CapabilityLevel capabilityLevel23 = new CapabilityLevel(22);
        LEVEL_22 = capabilityLevel23;
        CapabilityLevel capabilityLevel24 = new CapabilityLevel(23);
        LEVEL_23 = capabilityLevel24;
        CapabilityLevel capabilityLevel25 = new CapabilityLevel(24);
        LEVEL_24 = capabilityLevel25;
        CapabilityLevel capabilityLevel26 = new CapabilityLevel(25);
        LEVEL_25 = capabilityLevel26;
        CapabilityLevel capabilityLevel27 = new CapabilityLevel(26);
        LEVEL_26 = capabilityLevel27;
        CapabilityLevel capabilityLevel28 = new CapabilityLevel(27);
        LEVEL_27 = capabilityLevel28;
        CapabilityLevel capabilityLevel29 = new CapabilityLevel(28);
        LEVEL_28 = capabilityLevel29;
        CapabilityLevel capabilityLevel30 = new CapabilityLevel(29);
        LEVEL_29 = capabilityLevel30;
    }

    /**
     * No range check is made: any int is accepted, and a value no case of allows names, such as -1
     * or 40, gets the default range 0 to 2.
     */
    public CapabilityLevel(int level) {
        this.level = level;
    }

    @Override // unnamed.NumberVerifier
    public final boolean allows(int capability) {
        // Worked example: level 19 admits 0 through 5, so allows(5) is true and allows(6) false;
        // allows(-1) is false at every level because each branch requires the capability to be at
        // least 0.
        int level = this.level;
        switch (level) {
            case 0:
                // Level 0 admits 0 through 4, the same range as levels 15, 18 and 20.
                return capability == 0 || capability == 1 || capability == 2 || capability == 3 || capability == 4;
            case 1:
                // Level 1 admits 0 through 2, a range shared with levels 5, 7, 10, 11, 13, 14, 26
                // and the default branch.
                return capability == 0 || capability == 1 || capability == 2;
            case 2:
                // Level 2 admits 0 through 12, thirteen values, a range exceeded only by level 3.
                return capability >= 0 && capability <= 12;
            case 3:
                // Level 3 has the widest range, 0 through 13; capability 13 passes here and fails
                // at every other level.
                return capability >= 0 && capability <= 13;
            case 4:
                // Level 4 admits 0 through 3, like levels 6, 12, 16, 23, 25, 27 and 28.
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 5:
                return capability == 0 || capability == 1 || capability == 2;
            case 6:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 7:
                return capability == 0 || capability == 1 || capability == 2;
            case 8:
                // Level 8 admits only 0 and 1, as do levels 17 and 21.
                return capability == 0 || capability == 1;
            case 9:
                // Level 9 is the only level that admits capability 0 alone.
                return capability == 0;
            case 10:
                return capability == 0 || capability == 1 || capability == 2;
            case 11:
                return capability == 0 || capability == 1 || capability == 2;
            case 12:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 13:
                return capability == 0 || capability == 1 || capability == 2;
            case 14:
                return capability == 0 || capability == 1 || capability == 2;
            case 15:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3 || capability == 4;
            case 16:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 17:
                return capability == 0 || capability == 1;
            case 18:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3 || capability == 4;
            case 19:
                // Level 19 admits 0 through 5 and is the only level whose maximum is 5.
                return capability == 0 || capability == 1 || capability == 2 || capability == 3 || capability == 4 || capability == 5;
            case 20:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3 || capability == 4;
            case 21:
                return capability == 0 || capability == 1;
            case 22:
                // Level 22 admits 0 through 9; the range test accepts the same values a chain of
                // ten equalities would.
                return capability >= 0 && capability <= 9;
            case 23:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 24:
                // Level 24 admits 0 through 7.
                return capability >= 0 && capability <= 7;
            case 25:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 26:
                return capability == 0 || capability == 1 || capability == 2;
            case 27:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            case 28:
                return capability == 0 || capability == 1 || capability == 2 || capability == 3;
            default:
                // Reached by level 29 and by any level no case names, negatives and values of 29
                // upward alike; admits 0 through 2.
                return capability == 0 || capability == 1 || capability == 2;
        }
    }
}
