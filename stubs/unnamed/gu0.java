// Stands in for CameraX's FocusMeteringControl timeout tasks (R8 name gu0; CameraX is not served here):
// kind 2 ends a focus that timed out, kind 3 cancels the metering after the auto-cancel duration; a
// task of an older request (another id) does nothing.
package unnamed;

public final class gu0 implements Runnable {
    public final iu0 control;
    public final long id;
    public final int kind;

    public gu0(iu0 control, long id, int kind) {
        this.control = control;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        iu0 control = this.control;
        if (this.id != control.k) {
            return;
        }
        eo completer = control.r;
        control.r = null;
        if (completer != null) {
            if (this.kind == 2) {
                completer.a(null);
            } else {
                completer.b(new uq("Cancelled by cancelFocusAndMetering()"));
            }
        }
    }
}
