/*
 * Wraps one WebView and the MutableContextWrapper it was created with, plus the foreign text the
 * page was built for and a client reference. Scripts sent through runScript run immediately once
 * currentPageReady is true and are kept in pendingScripts before that. destroy ends the holder
 * permanently: it drops the client, detaches the view from its parent and destroys it, after which
 * runScript ignores every call.
 */
package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import java.util.ArrayList;

public final class WebViewHolder implements DocumentHost {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a value set on one thread is visible to readers on another; it starts as a
     * non-null string.
     */
    public volatile String currentForeignText;
    public DefinitionHolder client;
    public boolean currentPageReady;
    public boolean destroyed;
    public final MutableContextWrapper hostContext;
    public final WebView webView;
    public final ArrayList pendingScripts;

    public WebViewHolder(MutableContextWrapper hostContext, WebView webView) {
        this.hostContext = hostContext;
        this.webView = webView;
        this.currentForeignText = "";
        this.pendingScripts = new ArrayList();
    }

    /** A new definition shell; null when no WebView can be made. */
    public static WebViewHolder create(Context context) {
        return DefinitionShellFactory.createShell(context);
    }

    public final MutableContextWrapper getContextWrapper() {
        return this.hostContext;
    }

    public final void destroy() {
        // The destroyed flag makes repeated calls harmless and stops later scripts from reaching a
        // destroyed WebView.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        this.client = null;
        WebView webView = this.webView;
        ViewParent viewParent = null;
        ViewParent parent = webView.getParent();
        // Only a ViewGroup parent can remove a child, so any other kind of parent is left alone.
        if (parent instanceof ViewGroup) {
            viewParent = parent;
        }
        ViewGroup parentView = (ViewGroup) viewParent;
        if (parentView != null) {
            parentView.removeView(webView);
        }
        // The view is detached first, so no layout keeps a destroyed view.
        webView.destroy();
    }

    public final void runScript(String script) {
        if (this.destroyed) {
            return;
        }
        // Before the page is ready, scripts build up in pendingScripts in call order; once it is
        // ready they go straight to evaluateJavascript with no result callback.
        if (this.currentPageReady) {
            this.webView.evaluateJavascript(script, null);
        } else {
            this.pendingScripts.add(script);
        }
    }

    /** The foreign text the page was built for. */
    public final String getScript() {
        return this.currentForeignText;
    }

    public final void setScript(String text) {
        this.currentForeignText = text;
    }
}
