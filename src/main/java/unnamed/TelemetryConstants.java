/*
 * Declares one telemetry feature, CLIENT_TELEMETRY, and a VALUES array that holds only that
 * feature.
 */
package unnamed;

public abstract class TelemetryConstants {
   public static final TelemetryFeature[] VALUES;
   public static final TelemetryFeature CLIENT_TELEMETRY = new TelemetryFeature("CLIENT_TELEMETRY", 1L);

   static {
      // CLIENT_TELEMETRY is declared above this block, so it is set before the array is filled and
      // VALUES never holds null.
      VALUES = new TelemetryFeature[]{CLIENT_TELEMETRY};
   }
}
