/*
 * A picker page with two modes chosen by its constructor. Mode 0 shows a card type picker:
 * createView builds its own coroutine scope, keeps it in extra and shows a loading view from
 * TranslationController. Mode 1 shows a content source picker titled with the data string and
 * built by ContextProvider. Both modes wrap their content in a ScrollView. getViewList and
 * getContainer read that view, and release clears it; in mode 0 release also cancels the scope.
 */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.lorvirix.R;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class PickerPage implements PageContent {
    public ScrollView scrollView;
    public final int mode;
    public final Object data;
    public final Object handler;
    public Object extra;

    /**
     * Mode 1: a null data string or a null handler throws NullPointerException here.
     */
    public PickerPage(String data, ContentSource handler, DispatchLambda extra) {
        this.mode = 1;
        data.getClass();
        handler.getClass();
        this.data = data;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final List getViewList() {
        switch (this.mode) {
            case 0:
                return LayoutUtils.collectClickables(this.scrollView);
            default:
                return LayoutUtils.collectClickables(this.scrollView);
        }
    }

    @Override
    public final View createView(Context context, FrameLayout frameLayout, ViewHostDelegate viewHostDelegate) {
        int i = this.mode;
        context.getClass();
        frameLayout.getClass();
        viewHostDelegate.getClass();
        switch (i) {
            case 0:
                CompletableJob c2 = MainDispatcher2.get();
                MainCoroutineDispatcher mainDispatcher = DispatcherHolder.main;
                // The scope joins the job from MainDispatcher2.get() with the io dispatcher from
                // ScopeConfig.
                CoroutineScope cv = ScopeFactory.createScope(ContextUtils.plus(c2, ScopeConfig.INSTANCE.ioDispatcher));
                // The scope is kept in extra so that release can cancel it.
                this.extra = cv;
                return this.scrollView = LayoutUtils.wrapInScrollView(context, new TranslationController(context, cv, new SwitchRunnable(2, this), new KeyedCallbackInvoker(this, viewHostDelegate, 0), new DispatchLambda(1, viewHostDelegate, this)).createLoadingView(frameLayout));
            default:
                // In mode 1, extra still holds the DispatchLambda given to the constructor.
                return this.scrollView = LayoutUtils.wrapInScrollView(context, new ContextProvider(context, (ContentSource) this.handler, (DispatchLambda) this.extra).createContent(frameLayout));
        }
    }

    @Override
    public final String getTitle(ContextThemeWrapper contextThemeWrapper) {
        int i = this.mode;
        contextThemeWrapper.getClass();
        switch (i) {
            case 0:
                String string = contextThemeWrapper.getString(R.string.anki_card_type_pick_title);
                string.getClass();
                return string;
            default:
                // The data string fills the format argument of the title resource.
                String string2 = contextThemeWrapper.getString(R.string.anki_content_source_pick_title, new Object[]{(String) this.data});
                string2.getClass();
                return string2;
        }
    }

    @Override
    public final void release() {
        switch (this.mode) {
            case 0:
                // A second release finds extra null and skips the cancel.
                CoroutineScope cv = (CoroutineScope) this.extra;
                if (cv != null) {
                    ScopeFactory.cancelScope(cv);
                }
                this.extra = null;
                this.scrollView = null;
                return;
            default:
                this.scrollView = null;
                return;
        }
    }

    @Override
    public final ViewGroup getContainer() {
        switch (this.mode) {
            case 0:
                ScrollView scrollView = this.scrollView;
                // Gives null before createView or after release.
                return scrollView != null ? scrollView : null;
            default:
                ScrollView scrollView2 = this.scrollView;
                return scrollView2 != null ? scrollView2 : null;
        }
    }

    /**
     * Mode 0: extra stays null until createView stores the scope.
     */
    public PickerPage(ResultData resultData, Function2 function2) {
        this.mode = 0;
        function2.getClass();
        this.data = resultData;
        this.handler = function2;
    }
}
