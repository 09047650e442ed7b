/*
 * Page that shows a deck picker list inside a scroll view and gives that list a coroutine scope
 * made anew on each createView call. createView builds the scope and the scroll view. getViews
 * passes the scroll view to LayoutUtils.collectClickables and getContainer returns it. dispose
 * passes the scope to m65.b and clears both fields, so getContainer returns null before createView
 * and after dispose.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.lorvirix.R;

import java.util.List;

public final class DeckPickerPage implements Page {
    public CoroutineScope scope;
    public ScrollView scrollView;
    public final uy0 callback;

    public DeckPickerPage(uy0 callback) {
        // getClass works as a null check: a null callback throws NullPointerException here.
        callback.getClass();
        this.callback = callback;
    }

    @Override
    public final List getViews() {
        return LayoutUtils.collectClickables(this.scrollView);
    }

    @Override
    public final View createView(Context context, FrameLayout frameLayout, ViewHostDelegate viewHostDelegate) {
        context.getClass();
        frameLayout.getClass();
        viewHostDelegate.getClass();
        CompletableJob baseContext = y46.a();
        CoroutineDispatcher dispatcher = yj0.a;
        // The scope is kept in a field so dispose can pass it to m65.b, and the DeckPickerList
        // gets this same scope.
        CoroutineScope newScope = this.scope = m65.a(c65.a(baseContext, yr1.a.getImmediate()));
        return this.scrollView = LayoutUtils.wrapInScrollView(context, new DeckPickerList(context, newScope, new SwitchRunnable(4, this), new BinaryActionFunction(0, this, viewHostDelegate)).build(frameLayout));
    }

    @Override
    public final String getTitle(ContextThemeWrapper contextThemeWrapper) {
        contextThemeWrapper.getClass();
        String string = contextThemeWrapper.getString(R.string.anki_deck_picker_title);
        string.getClass();
        return string;
    }

    @Override
    public final void dispose() {
        CoroutineScope contextScope = this.scope;
        if (contextScope != null) {
            m65.b(contextScope);
        }
        this.scope = null;
        this.scrollView = null;
    }

    @Override
    public final ViewGroup getContainer() {
        return this.scrollView;
    }
}
