package unnamed;

/**
 * The pivot of a rotated cluster: its angle and the centre of the lines' union, in screen pixels.
 */
public final class GroupCenter {
    public final float angle;
    public final int centerX;
    public final int centerY;
    public final float cos;
    public final float sin;

    public GroupCenter(float angle, int centerX, int centerY) {
        this.angle = angle;
        this.centerX = centerX;
        this.centerY = centerY;
        this.cos = (float) Math.cos(Math.toRadians(angle));
        this.sin = (float) Math.sin(Math.toRadians(angle));
    }
}
