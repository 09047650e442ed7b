package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Opens the page a panel shows in the browser: the address of the first web view in the panel. */
public final class LinkOpener {
    public static void open(Context context, ViewGroup panel) {
        WebView page = findPage(panel);
        String url = page != null ? page.getUrl() : null;
        if (url == null) {
            return;
        }
        // 268435456 is FLAG_ACTIVITY_NEW_TASK: the panel's context need not be an activity.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456));
    }

    public static WebView findPage(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView page = findPage(group.getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }
}
