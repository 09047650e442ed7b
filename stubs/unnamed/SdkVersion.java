// Stand-in for the Kotlin stdlib's internal ReflectSdkVersion: Build.VERSION.SDK_INT read by reflection, null off Android.
package unnamed;

public final class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer value = null;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            }
        } catch (Throwable ignored) {
        }
        if (value == null || value.intValue() <= 0) {
            value = null;
        }
        sdkInt = value;
    }
}
