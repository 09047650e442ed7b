package unnamed;

/** Edge treatment that draws a pointed marker centered at the given position. */
public final class ArrowEdgeTreatment extends HyMt2ModelSupport {

    public final float radius;

    public ArrowEdgeTreatment(float radius) {
        this.radius = radius - 0.001F;
    }

    @Override
    public final void drawCoordinates(
            float length, float interpolation, float endShapeOffset, EdgePath shapePath) {
        double r = radius;
        // For r = 10, horizBuffer and otherSagitta are both about 7.07 and tipY about -4.14, so
        // both sides meet the tip at 45 degrees.
        final float horizBuffer = (float) (Math.sqrt(2.0) * r / 2.0);
        final float otherSagitta = (float) Math.sqrt(Math.pow(r, 2.0) - Math.pow(horizBuffer, 2.0));
        final float tipY = (float) -(Math.sqrt(2.0) * r - r);

        shapePath.start(
                interpolation - horizBuffer,
                tipY + otherSagitta,
                270.0F,
                0.0F);

        shapePath.lineTo(interpolation, tipY);

        shapePath.lineTo(
                interpolation + horizBuffer,
                tipY + otherSagitta);

    }
}
