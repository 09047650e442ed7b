package unnamed;

/**
 * A picked set of images ready to import (PageHolder) under the name the image picker builds it.
 */
public final class ReadySelection extends PageHolder {
    public ReadySelection(PageSource source) {
        super(source);
    }
}
