// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl (package-private there) under the R8 name the code uses:
// the animation's progress (fraction).
package unnamed;

public abstract class pv3 {
    public abstract void setProgress(float fraction);
}
