/*
 * Value object that groups three sets, required, to download and to delete, with equality, hash
 * and string forms built from all three.
 */
package unnamed;

import java.util.Set;

public final class SyncPlan {
    public final Set required;
    public final Set toDownload;
    public final Set toDelete;

    public SyncPlan(Set required, Set toDownload, Set toDelete) {
        this.required = required;
        this.toDownload = toDownload;
        this.toDelete = toDelete;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SyncPlan) {
            SyncPlan syncPlan = (SyncPlan) other;
            // Set equality compares contents, so plans with the same elements are equal whatever
            // the order or Set implementation. A null set field throws NullPointerException here
            // and in hashCode.
            return this.required.equals(syncPlan.required) && this.toDownload.equals(syncPlan.toDownload) && this.toDelete.equals(syncPlan.toDelete);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((this.required.hashCode() * 31) + this.toDownload.hashCode()) * 31) + this.toDelete.hashCode();
    }

    @Override
    public String toString() {
        // The text begins with "Plan(", not the class name.
        return "Plan(required=" + this.required + ", toDownload=" + this.toDownload + ", toDelete=" + this.toDelete + ")";
    }
}
