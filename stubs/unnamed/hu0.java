// Stands in for CameraX's FocusMeteringControl capture result listener (R8 name hu0; CameraX is not
// served here): waits for the focus result of the request sent at sessionUpdateId.
package unnamed;

public final class hu0 {
    public final iu0 control;
    public final boolean is3aLocked;
    public final long sessionUpdateId;

    public hu0(iu0 control, boolean is3aLocked, long sessionUpdateId) {
        this.control = control;
        this.is3aLocked = is3aLocked;
        this.sessionUpdateId = sessionUpdateId;
    }
}
