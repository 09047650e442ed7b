package unnamed;

public final class FlaggedIntSlots {

    public final int[] values;
    public int flags;

    public FlaggedIntSlots() {
        this.values = new int[10];
    }

    public final int getSlotValue() {
        // Bit 4 (0x10) is set only after slot 4 is written. Until then 65535 is returned.
        if ((this.flags & 0x10) != 0) {
            return this.values[4];
        }

        return 65535;
    }

    public final void setSlot(int index, int value) {
        // Indexes outside 0..9 are silently ignored. A write sets bit index in flags.
        if (index >= 0) {
            int[] values = this.values;
            if (index < values.length) {
                this.flags = this.flags | (1 << index);
                values[index] = value;
            }
        }
    }

}
