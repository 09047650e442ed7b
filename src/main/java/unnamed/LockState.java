package unnamed;

/** Whether a tracking frame is locked onto its regions; rescaled snapshots need a locked frame. */
public enum LockState {
    LOCKED
}
