/*
 * Implements an action mode on top of a DecorActionBar presenter. Title, subtitle, custom view and
 * the title-optional flag go straight to the presenter's context view, while the menu is an
 * ItemRef built here that reports back to this wrapper. Menu changes re-run the callback's prepare
 * step through invalidate, and item clicks go to the callback's primary object. Work happens only
 * while this wrapper is the presenter's current action mode, and finish clears the callback so
 * that later menu events are dropped.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
   public final Context context;
   public TaggedHolder callback;
   public final ItemRef menu;
   /**
    * Weak, so a custom view that nothing else references can be collected; getCustomView then
    * returns null, as it does before any view is set.
    */
   public WeakReference customViewRef;
   public final DecorActionBar presenter;

   public ActionModeWrapper(DecorActionBar presenter, Context context, TaggedHolder callback) {
      super();
      this.presenter = presenter;
      this.context = context;
      this.callback = callback;
      ItemRef menu = new ItemRef(context);
      menu.showAsActionFlags = 1;
      this.menu = menu;
      // The menu reports state changes and item selections to this wrapper through the
      // MenuCallback methods below.
      this.menu.callback = this;
   }

   @Override
   public MenuInflater getMenuInflater() {
      return new ContextMenuInflater(this.context);
   }

   @Override
   public CharSequence getTitle() {
      return this.presenter.contextView.getTitle();
   }

   @Override
   public CharSequence getSubtitle() {
      return this.presenter.contextView.getSubtitle();
   }

   @Override
   public void setTitle(int resId) {
      // Strings resolve through the presenter's themed context, not the context passed to this
      // wrapper.
      this.setTitle(this.presenter.themedContext.getResources().getString(resId));
   }

   @Override
   public void setTitle(CharSequence title) {
      this.presenter.contextView.setTitle(title);
   }

   @Override
   public void setSubtitle(int resId) {
      this.setSubtitle(this.presenter.themedContext.getResources().getString(resId));
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.presenter.contextView.setSubtitle(subtitle);
   }

   @Override
   public void setCustomView(View view) {
      this.presenter.contextView.setCustomView(view);
      this.customViewRef = new WeakReference<>(view);
   }

   @Override
   public void setTitleOptional(boolean titleOptional) {
      this.titleOptionalHint = titleOptional;
      this.presenter.contextView.setTitleOptional(titleOptional);
   }

   @Override
   public boolean isTitleOptional() {
      return this.presenter.contextView.s;
   }

   @Override
   public void finish() {
      DecorActionBar presenter = this.presenter;
      // A wrapper that is no longer current does nothing, and neither does a second finish after
      // actionMode has been cleared below.
      if (presenter.actionMode != this) {
         return;
      }

      // With deferral on, destruction is handed to the presenter together with the callback,
      // because the field is nulled next.
      if (presenter.deferModeDestroy) {
         presenter.deferredActionMode = this;
         presenter.deferredCallback = this.callback;
      } else {
         this.callback.onDestroyActionMode2(this);
      }

      this.callback = null;
      presenter.animateToMode(false);
      ActionBarContextView contextView = presenter.contextView;
      if (contextView.k == null) {
         contextView.e();
      }

      presenter.overlayLayout.setHideOnContentScrollEnabled(presenter.hideOnContentScroll);
      presenter.actionMode = null;
   }

   @Override
   public void invalidate() {
      if (this.presenter.actionMode == this) {
         ItemRef menu = this.menu;
         // Updates stay suspended while the callback prepares the menu, and the finally block
         // resumes them even if the callback throws.
         menu.suspendUpdates();

         try {
            this.callback.onPrepareActionMode(this, menu);
         } finally {
            menu.resumeUpdates();
         }
      }

   }

   @Override
   public ItemRef getMenu() {
      return this.menu;
   }

   @Override
   public View getCustomView() {
      Reference ref = this.customViewRef;
      return ref != null ? (View)ref.get() : null;
   }

   @Override
   public void onMenuStateChanged(ItemRef menu) {
      // A null callback means finish already ran, so the event is ignored.
      if (this.callback != null) {
         this.invalidate();
         OverflowMenuPresenter menuPresenter = this.presenter.contextView.d;
         if (menuPresenter != null) {
            menuPresenter.showOverflow();
         }
      }

   }

   @Override
   public boolean onMenuItemSelected(ItemRef menu, MenuItem item) {
      TaggedHolder callback = this.callback;
      return callback != null ? ((ActivityRef)callback.primary).onActionItemClicked(this, item) : false;
   }
}
