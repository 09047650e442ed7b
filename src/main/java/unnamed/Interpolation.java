package unnamed;

// The mapping outline of CommonHelpers, read under another name.
public final class Interpolation {
    public static float mapValue(float value, float start, float scale, float offset) {
        return CommonHelpers.mapValue(value, start, scale, offset);
    }

    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        return com.google.android.material.animation.AnimationUtils.lerp(startValue, endValue, startFraction, endFraction, fraction);
    }
}
