// Stands in for androidx.activity.result.ActivityResultLauncher (R8 name x2): a(input) = launch.
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class x2 {
    public final ActivityResultLauncher launcher;

    public x2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void a(Object input) {
        this.launcher.launch(input);
    }
}
