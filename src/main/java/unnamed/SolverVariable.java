/*
 * A solver variable that keeps an id, a value and the list of ie client equations it currently
 * belongs to. Equations are added without duplicates and removed in order. Resolving the value or
 * updating equations calls each client and then empties the list. reset returns the object to a
 * blank state so it can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public int type;
    public int id;
    public int definitionId;
    public float value;
    public int usageCount;
    public boolean inUse;
    public ie[] clientEquations;
    public int clientEquationCount;
    public int count;
    public boolean dirty;
    public final float[] weights;
    public final float[] scratch;

    public SolverVariable(int i) {
        this.id = -1;
        this.definitionId = -1;
        this.count = 0;
        this.dirty = false;
        this.weights = new float[9];
        this.scratch = new float[9];
        // Starts with room for 16 equations, and addClientEquation doubles the array when it is
        // full; for example, the 17th add grows it to 32.
        this.clientEquations = new ie[16];
        this.clientEquationCount = 0;
        this.usageCount = 0;
        this.type = i;
    }

    public final void addClientEquation(ie equation) {
        int i;
        int i2 = 0;
        while (true) {
            i = this.clientEquationCount;
            if (i2 >= i) {
                break;
            }
            // Membership is checked by identity, so adding the same equation twice leaves one
            // entry.
            if (this.clientEquations[i2] == equation) {
                return;
            } else {
                i2++;
            }
        }
        ie[] equationArr = this.clientEquations;
        if (i >= equationArr.length) {
            this.clientEquations = Arrays.copyOf(equationArr, equationArr.length * 2);
        }
        ie[] equationArr2 = this.clientEquations;
        int i3 = this.clientEquationCount;
        equationArr2[i3] = equation;
        this.clientEquationCount = i3 + 1;
    }

    public final void removeClientEquation(ie equation) {
        int i = this.clientEquationCount;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                return;
            }
            if (this.clientEquations[i2] == equation) {
                // Later entries shift left one place to keep their order. An equation that is not
                // present leaves the list unchanged.
                while (i2 < i - 1) {
                    ie[] equationArr = this.clientEquations;
                    int i3 = i2 + 1;
                    equationArr[i2] = equationArr[i3];
                    i2 = i3;
                }
                this.clientEquationCount--;
                return;
            }
            i2++;
        }
    }

    public final void reset() {
        this.type = 5;
        this.count = 0;
        this.id = -1;
        this.definitionId = -1;
        this.value = 0.0f;
        this.dirty = false;
        // Slots are nulled so a reused variable holds no old equation references. Unlike scratch,
        // weights is not cleared.
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2] = null;
        }
        this.clientEquationCount = 0;
        this.usageCount = 0;
        this.inUse = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // Orders variables by ascending id.
        return this.id - ((SolverVariable) other).id;
    }

    public final void resolveWithValue(ol1 linearSystem, float f) {
        this.value = f;
        this.dirty = true;
        // The count is read before the loop and the list is emptied afterwards, so each client
        // gets one h call with this variable.
        int i = this.clientEquationCount;
        this.definitionId = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].h(linearSystem, this, false);
        }
        this.clientEquationCount = 0;
    }

    public final void updateClientEquations(ol1 system, ie equation) {
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Follows the same pattern as resolveWithValue, but each client receives the given
            // equation through i.
            this.clientEquations[i2].i(system, equation, false);
        }
        this.clientEquationCount = 0;
    }

    public final String toString() {
        int i = this.id;
        return String.valueOf(i);
    }
}
