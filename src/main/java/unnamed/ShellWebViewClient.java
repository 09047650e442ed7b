package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

/**
 * Client of the definition shell. Once the page has loaded, the holder is marked ready and the
 * scripts queued by runScript before that run in order. The shell never navigates away.
 */
public final class ShellWebViewClient extends WebViewClient {
    public final WebViewHolder holder;

    public ShellWebViewClient(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebViewHolder holder = this.holder;
        if (holder.destroyed) {
            return;
        }
        holder.currentPageReady = true;
        ArrayList pending = new ArrayList(holder.pendingScripts);
        holder.pendingScripts.clear();
        for (Object script : pending) {
            view.evaluateJavascript((String) script, null);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
