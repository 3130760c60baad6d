/*
 * Table of ten int slots in which bit i of mask marks slot i as set. put writes one slot and sets
 * its bit; putAll copies only the slots that are set in another table.
 */
package app.sparse;

public final class SparseValues {
    public int mask;
    public final int[] values = new int[10];

    public final void putAll(SparseValues sparseValue) {
        for (int i = 0; i < values.length; ++i) {
            if (((1 << i) & sparseValue.mask) != 0) {
                put(i, sparseValue.values[i]);
            }
        }
    }

    public final SparseValues put(int key, int value) {
        // Keys outside 0..9 are ignored without error. put(3, 5) ORs 8 into mask and stores 5 in
        // values[3].
        if (key >= 0 && key < values.length) {
            int bitPosition = (1 << key);
            mask |= bitPosition;
            values[key] = value;
        }

        return this;
    }

    // Value of slot 7, or 65535 when that slot has not been set.
    public final int getSlotOrDefault() {
        int slotBit = (1 << 7) & mask;
        int value;

        if (slotBit != 0) {
            value = values[7];
        } else {
            value = 65535;
        }

        return value;
    }
}
