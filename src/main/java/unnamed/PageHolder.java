package unnamed;

/**
 * An imported file that opened: its pages.
 */
public class PageHolder extends BaseHolder {
    public final PageSource source;

    public PageHolder(PageSource source) {
        this.source = source;
    }
}
