package unnamed;

/**
 * What kind of window OverlayHost3 adds: a LayoutCallback lays the window out for its display,
 * PlainOverlayKind asks for no cutout or fill flags.
 */
public interface OverlayContent {
}
