/*
 * Value class bundling a dispatch list, held and swept counts and a nullable nextDeadlineMs;
 * equals, hashCode and toString each use all four fields, and getDispatch returns the stored list
 * itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FarOutcome {
    public final ArrayList dispatch;
    public final int held;
    public final int swept;
    public final Long nextDeadlineMs;

    public FarOutcome(ArrayList dispatch, int held, int swept, Long nextDeadlineMs) {
        this.dispatch = dispatch;
        this.held = held;
        this.swept = swept;
        this.nextDeadlineMs = nextDeadlineMs;
    }

    public List getDispatch() {
        return this.dispatch;
    }

    public int getSwept() {
        return this.swept;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise obj must be a FarOutcome with equal
        // lists, counts and deadlines, the deadline compared with tb1.a.
        if (this != obj) {
            if (obj instanceof FarOutcome) {
                FarOutcome other = (FarOutcome)obj;
                if ((this.dispatch.equals(other.dispatch)) &&
                        this.held == other.held &&
                        this.swept == other.swept &&
                        tb1.a(this.nextDeadlineMs, other.nextDeadlineMs)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the list hash times 31, then folds held and swept through
        // CommonHelpers.hashInt with multiplier 31, and adds the deadline hash, 0 for null.
        int dispatchHash = this.dispatch.hashCode() * 31;
        int result = CommonHelpers.hashInt(this.held, dispatchHash, 31);
        result = CommonHelpers.hashInt(this.swept, result, 31);
        int deadlineHash = this.nextDeadlineMs == null ? 0 : this.nextDeadlineMs.hashCode();

        return result + deadlineHash;
    }

    @Override
    public String toString() {
        return "FarOutcome(dispatch=" + this.dispatch + ", held=" + this.held + ", swept=" + this.swept + ", nextDeadlineMs=" + this.nextDeadlineMs + ")";
    }
}
