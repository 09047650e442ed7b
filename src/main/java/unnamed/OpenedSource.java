package unnamed;

/**
 * An opened import (PageHolder) under the name the file openers build it.
 */
public final class OpenedSource extends PageHolder {
    public OpenedSource(PageSource source) {
        super(source);
    }
}
