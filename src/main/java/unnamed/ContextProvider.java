package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * One name for several holders. Built by SearchFolding it is a folded search text: the original,
 * its folded form and, for each folded char, the index of the original char it came from. Built
 * with three values and flags it is a plain triple. Built for a language picker page in an overlay
 * sheet it is the page's session callbacks, handed on to the sheet's host. Built with a content
 * source it is the Anki field content picker of a sheet page.
 */
public final class ContextProvider implements SessionCallbacks, fo {
    public final Object original;
    public final Object folded;
    public final Object offsets;
    public final Object first;
    public final Object second;
    public final Object third;
    // As the CCT upload request (CctTransportBackend.HttpRequest): the URL, the batch and the API key.
    public Object url;
    public Object body;
    public Object apiKey;
    public final ClickableViewProvider page;
    public final Context context;
    public final ViewHostDelegate host;
    public final ContentSourcePickerList pickerList;

    public Object menu;
    public Object listener;
    public Object helper;
    public Object job;
    public Object callback;
    public Object handler;
    // A scheduled task: the flag it reads to stop and its future.
    public Object cancelled;
    public Object future;

    /** A popup menu at the anchor: menu, click listener and the helper that shows it. */
    public ContextProvider(Context context, android.view.View anchor) {
        this.original = null;
        this.folded = null;
        this.offsets = null;
        this.first = null;
        this.second = null;
        this.third = null;
        this.page = null;
        this.context = context;
        this.host = null;
        this.pickerList = null;
        MenuModel menu = new MenuModel(context);
        menu.setCallback(new androidx.appcompat.view.menu.MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder builder, android.view.MenuItem item) {
                return listener != null && ((MenuClickHandler) listener).onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder builder) {
            }
        });
        this.menu = menu;
        this.helper = new MenuPopupController(context, menu, anchor);
    }

    /**
     * The language-pack update chooser of a settings screen: the activity and the scope its work
     * runs in (second).
     */
    public ContextProvider(Context context, kotlinx.coroutines.CoroutineScope scope) {
        this.original = null;
        this.folded = null;
        this.offsets = null;
        this.first = null;
        this.second = scope;
        this.third = null;
        this.page = null;
        this.context = context;
        this.host = null;
        this.pickerList = null;
    }

    /** Lists the options (PackUpgradeOption) by label; the one tapped goes to onPick. */
    public final void showChoices(java.util.List options, Transformer onPick) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((PackUpgradeOption) options.get(i)).label;
        }
        new android.app.AlertDialog.Builder(this.context)
                .setItems(labels, (dialog, which) -> onPick.transform(options.get(which)))
                .show();
    }

    public ContextProvider(String original, String folded, int[] offsets) {
        this.original = original;
        this.folded = folded;
        this.offsets = offsets;
        this.first = null;
        this.second = null;
        this.third = null;
        this.page = null;
        this.context = null;
        this.host = null;
        this.pickerList = null;
    }

    public ContextProvider(Object first, Object second, Object third, int flags) {
        this.original = null;
        this.folded = null;
        this.offsets = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.page = null;
        this.context = null;
        this.host = null;
        this.pickerList = null;
    }

    /**
     * The resolver of a scheduled future (DelayedCallableFuture): the future as callback, the
     * handler it is posted on and its callable.
     */
    public ContextProvider(Object future, Object handler, Object callable, int kind, boolean unused) {
        this(future, handler, callable, kind);
        this.callback = future;
        this.handler = handler;
    }

    /**
     * Keeps the completer on the future for its run; a cancel takes it back and removes the post
     * (TaskRunnable4 kind 8).
     */
    @Override
    public final Object d(eo completer) {
        completer.completer.addCancellationListener(new TaskRunnable4(8, this), new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        ((DelayedCallableFuture) this.callback).pending.set(completer);
        return "HandlerScheduledFuture-" + this.third;
    }

    public ContextProvider(ClickableViewProvider page, Context context, ViewHostDelegate host) {
        this.original = null;
        this.folded = null;
        this.offsets = null;
        this.first = null;
        this.second = null;
        this.third = null;
        this.page = page;
        this.context = context;
        this.host = host;
        this.pickerList = null;
    }

    public ContextProvider(Context context, ContentSource current, Transformer onPick) {
        this.original = null;
        this.folded = null;
        this.offsets = null;
        this.first = null;
        this.second = null;
        this.third = null;
        this.page = null;
        this.context = context;
        this.host = null;
        this.pickerList = new ContentSourcePickerList(context, current, onPick);
    }

    public final android.widget.LinearLayout createContent(android.view.ViewGroup container) {
        return this.pickerList.createView(container);
    }

    @Override
    public final void applyTheme(Category2 language) {
        // The chosen source is already saved; the page is rebuilt to show it checked.
        this.page.refreshContent();
    }

    @Override
    public final void select(String targetCode) {
        // The chosen target is already saved; the page is rebuilt to show it checked.
        this.page.refreshContent();
    }

    @Override
    public final DispatchTarget createView(String title, ActionHandler2 handler) {
        return this.host.createDialog(title, handler);
    }

    @Override
    public final void dismiss() {
        this.host.release();
    }

    @Override
    public final void showDialog(OverlayAlertBuilder builder) {
        builder.build();
    }

    @Override
    public final void showError(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showHint(String text) {
        this.host.setTitle(text);
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showWarning(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void refresh() {
        this.page.refreshContent();
    }
}
