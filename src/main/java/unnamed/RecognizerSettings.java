package unnamed;

/**
 * What an OCR session's engine handles: the text directions it reads, whether it takes the
 * picture at full size and scales it itself (downscaled), whether calls may run in parallel,
 * whether it is a fallback engine, and whether it reads rotated text. The last two flags are
 * carried as the engines set them; no reader names them.
 */
public final class RecognizerSettings {
    public final AxisConstraint axes;
    public final boolean downscaled;
    public final boolean parallel;
    public final boolean fallback;
    public final boolean rotatable;
    public final boolean option5;
    public final boolean option6;

    public RecognizerSettings(AxisConstraint axes, boolean downscaled, boolean parallel, boolean fallback, boolean rotatable, boolean option5, boolean option6) {
        this.axes = axes;
        this.downscaled = downscaled;
        this.parallel = parallel;
        this.fallback = fallback;
        this.rotatable = rotatable;
        this.option5 = option5;
        this.option6 = option6;
    }
}
