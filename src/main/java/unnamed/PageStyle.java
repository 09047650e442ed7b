package unnamed;

public enum PageStyle {
    PAGE,
    SHEET;
}
