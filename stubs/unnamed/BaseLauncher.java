// Stand-in for androidx.activity.result.ActivityResultLauncher as the shrunk copy of ActivityResultRegistry's
// launcher (RegisteredLauncher) extends it: launch2 is launch(input).
package unnamed;

public abstract class BaseLauncher {
    public abstract void launch2(Object input);
}
