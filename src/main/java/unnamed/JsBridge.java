/*
 * Receives calls from page JavaScript, which arrive on a WebView background thread, and turns each
 * one into a task carrying the host and the unchanged arguments. Those tasks are posted to
 * WebViewHolder.MAIN_HANDLER, so the host handles them only on that handler's thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * JavaScript interface for the page. Each callback is re-posted
 * to the main thread handler before reaching the host.
 */
public final class JsBridge {
    public final WebViewHolder host;

    public JsBridge(WebViewHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void onAction(final String href, final String id) {
        // getClass() acts as a null check: a null string from the page throws NullPointerException
        // on the bridge thread, and nothing is posted.
        href.getClass();
        id.getClass();
        WebViewHolder.MAIN_HANDLER.post(new SwitchTask(host, href, id, 3));
    }

    @JavascriptInterface
    public final void onLayout(final int generation, final int height,
            final String textIdsJson, final String headMarksJson,
            final String rowsJson) {
        textIdsJson.getClass();
        headMarksJson.getClass();
        rowsJson.getClass();
        WebViewHolder.MAIN_HANDLER.post(new DocumentUpdateTask(host, generation, height,
                textIdsJson, headMarksJson, rowsJson));
    }

    @JavascriptInterface
    public final void onMark(final int generation, final int markId, final int left,
            final int top, final int height) {
        // Takes only int arguments, so there is nothing to null-check.
        WebViewHolder.MAIN_HANDLER.post(new MarkTask(host, generation, markId, left,
                top, height));
    }

    @JavascriptInterface
    public final void onText(final int generation, final String id, final int offset, final String text,
            final String lang, final String payload, final int flags) {
        id.getClass();
        text.getClass();
        lang.getClass();
        payload.getClass();
        WebViewHolder.MAIN_HANDLER.post(new TextTask(host, generation, id, offset,
                text, lang, payload, flags));
    }
}
