package app.ocr;

/**
 * Hears the row index while a finger drags over MainActivity's popup menu.
 */
public interface RegionHolder {
    void setIndex(int index);
}
