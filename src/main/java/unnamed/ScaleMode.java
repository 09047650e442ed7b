package unnamed;

/** How a bitmap is scaled into a view: FIT shows all of it, FILL covers the view and crops. */
public enum ScaleMode {
    FIT,
    FILL
}
