/*
 * Animator callback that ends a view's transition in its container, finalizes the view when
 * needed, then tells the effect's operation that the effect has finished, with optional verbose
 * logging.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
   public final ViewGroup container;
   public final View view;
   public final boolean isRemoving;
   public final t83 operation;
   public final td0 effect;

   public TransitionEndListener(ViewGroup container, View view, boolean isRemoving, t83 operation, td0 effect) {
      super();
      this.container = container;
      this.view = view;
      this.isRemoving = isRemoving;
      this.operation = operation;
      this.effect = effect;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      ViewGroup container = this.container;
      View animatingView = this.view;
      container.endViewTransition(animatingView);
      // r70.a runs for removals and whenever operation.a is 3, and receives that value as its
      // first argument.
      if (this.isRemoving || this.operation.a == 3) {
         int finalState = this.operation.a;
         r70.a(finalState, animatingView, this.container);
      }

      // The effect's own operation comes from effect.c.a, not from this.operation, and c tells it
      // that this effect is done.
      Object target = this.effect.c.a;
      t83 effectOperation = (t83)target;
      effectOperation.c(this.effect);
      // The message is built only when nw0.L(2) allows it; 2 is the value of Log.VERBOSE.
      if (nw0.L(2)) {
         StringBuilder sb = new StringBuilder();
         String message = sb.append("Animator from operation ").append(this.operation).append(" has ended.").toString();
         Log.v("FragmentManager", message);
      }

   }
}
