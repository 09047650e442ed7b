package unnamed;

import java.io.IOException;

/** Closes a page source the viewer is done with; the sources themselves ignore errors while closing. */
public final class PageReleaser {
    public static void release(PageSource page) {
        try {
            page.close();
        } catch (IOException ignored) {
        }
    }
}
