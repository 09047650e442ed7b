/*
 * Shows one side of a language picker inside a sheet, chosen by fromSide, and reports which of its
 * views can be clicked. createView must run first: it keeps the host callbacks, builds a
 * LanguageListBuilder whose installer and context provider share that context and callback scope,
 * and creates the container that refreshContent fills with the from or to page. Before that, and
 * after onDestroy clears the references, the other methods see a null container and return an
 * empty list, false or null.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.List;

public final class ClickableViewProvider implements SheetPage {
    public final boolean fromSide;
    public ViewHostDelegate callbacks;
    public FrameLayout container;
    public LanguageListBuilder controller;
    public ClickableViewProvider(boolean fromSide) {
        this.fromSide = fromSide;
    }

    /**
     * Walks the tree depth first and adds each parent before its children, so a shown clickable
     * FrameLayout holding a clickable Button yields [FrameLayout, Button]; isShown also needs
     * every ancestor to be visible, so a hidden subtree adds nothing even though it is still
     * walked.
     */
    public static final void collectClickable(ArrayList clickables, View view) {
        if (view.isClickable() && view.isShown()) {
            clickables.add(new FocusCandidate(view, false, null, 6));
        }
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Throws NullPointerException for a null child instead of recursing into it.
                child.getClass();
                collectClickable(clickables, child);
            }
        }
    }

    @Override
    public final List getClickableViews() {
        ArrayList arrayList = new ArrayList();
        View view = this.container;
        if (view != null) {
            collectClickable(arrayList, view);
        }
        return arrayList;
    }

    @Override
    public final View createView(Context context, FrameLayout parent, ViewHostDelegate callbacks) {
        // Each getClass call throws NullPointerException on a null argument before any state is
        // stored.
        context.getClass();
        parent.getClass();
        callbacks.getClass();
        this.callbacks = callbacks;
        ContextProvider contextProvider = new ContextProvider(this, context, callbacks);
        this.controller = new LanguageListBuilder(context, callbacks.getScope(), new TranslationModelInstaller(context, callbacks.getScope(), new TaggedMultiHolder(context, callbacks)), contextProvider);
        FrameLayout frameLayout = new FrameLayout(context);
        this.container = frameLayout;
        // Must come after the container and controller are assigned, because refreshContent does
        // nothing while either is null.
        refreshContent();
        return frameLayout;
    }

    @Override
    public final String getTitle(ContextThemeWrapper context) {
        context.getClass();
        String str = context.getString(this.fromSide ? R.string.lang_translate_from : R.string.lang_translate_to);
        str.getClass();
        return str;
    }

    @Override
    public final boolean onBackPressed() {
        EditText editText;
        View viewById;
        View view = this.container;
        // Back is consumed only when the search field exists and holds focus; in that case focus
        // is cleared and true signals the press was handled.
        if (view != null && (viewById = view.findViewById(R.id.etSearch)) != null) {
            editText = (EditText) viewById;
        } else {
            editText = null;
        }
        if (editText == null || !editText.hasFocus()) {
            return false;
        }
        editText.clearFocus();
        return true;
    }

    @Override
    public final void onDestroy() {
        LanguageListBuilder languageListBuilder = this.controller;
        if (languageListBuilder != null) {
            // The controller's job and its installer's download job are both cancelled before the
            // references below are dropped.
            Job listener = languageListBuilder.job;
            if (listener != null) {
                listener.cancel(null);
            }
            Job installJob = languageListBuilder.installer.downloadJob;
            if (installJob != null) {
                installJob.cancel(null);
            }
        }
        this.controller = null;
        this.container = null;
        this.callbacks = null;
    }

    @Override
    public final ViewGroup getContentView() {
        View childAt;
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            childAt = frameLayout.getChildAt(0);
        } else {
            childAt = null;
        }
        // Returns the page that refreshContent placed at index 0, or null when there is no
        // container or that child is not a ViewGroup.
        if (childAt instanceof ViewGroup) {
            return (ViewGroup) childAt;
        }
        return null;
    }

    public final void refreshContent() {
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            LanguageListBuilder languageListBuilder = this.controller;
            if (languageListBuilder != null) {
                // The old page is removed first, so the container holds only the page just built;
                // the host's anchor is then reset with null.
                frameLayout.removeAllViews();
                frameLayout.addView(this.fromSide ? languageListBuilder.createFromPage(frameLayout) : languageListBuilder.createToPage(frameLayout));
                ViewHostDelegate viewHostDelegate = this.callbacks;
                if (viewHostDelegate != null) {
                    viewHostDelegate.updateAnchor(null);
                }
            }
        }
    }
}
