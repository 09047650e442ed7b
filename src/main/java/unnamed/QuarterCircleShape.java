/*
 * Calls arcTo with 0, the product wayAxisWidth × mirrorAxisWidth, 180 and 90, then draws a line to
 * (product, 0), since sin 90° is 1 and sin 0° is 0; e.g. 10 and 2 end at (20, 0).
 */
package unnamed;

public final class QuarterCircleShape extends PointerListener {
    @Override // unnamed.PointerListener
    public final void apply(PathBuilder pathBuilder, float wayAxisWidth, float mirrorAxisWidth) {
        float height = mirrorAxisWidth * wayAxisWidth;
        pathBuilder.arcTo(0.0f, height, 180.0f, 90.0f);
        double d = height;
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * d), (float) (Math.sin(Math.toRadians(0.0d)) * d));
    }
}
