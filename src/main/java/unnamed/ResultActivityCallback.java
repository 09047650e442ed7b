/*
 * Callback bound to a translation result activity, with kind choosing the action. Kind 0 launches
 * a task in the activity's lifecycle scope with the received handler and returns the launched job.
 * Kind 1 shows received text in the result fragment. Any other kind finishes the activity when an
 * overlay event arrives. Kinds 1 and above return Unit.
 */
package unnamed;

import com.lorvirix.R;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationResultFragment;
import kotlin.Unit;

public final class ResultActivityCallback implements ValueHandler {
    public final int kind;
    public final TranslationResultActivity activity;

    public ResultActivityCallback(TranslationResultActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         ValueHandler handler = (ValueHandler)value;
         ActivityFinisher finisher = TranslationResultActivity.activityHolder;
         // getClass() throws on a null handler before anything is launched.
         handler.getClass();
         return CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this.activity), null, null, new ResultActivityTask(this.activity, handler, null, 18), 3);
      }
      case 1: {
         String text = (String)value;
         ActivityFinisher finisher = TranslationResultActivity.activityHolder;
         text.getClass();
         // The container may hold no fragment or another type, and then the text is dropped.
         androidx.fragment.app.Fragment found = this.activity.fragmentManager().findFragmentById(R.id.resultFragmentContainer);
         TranslationResultFragment fragment;
         if (found instanceof TranslationResultFragment) {
            fragment = (TranslationResultFragment)found;
         } else {
            fragment = null;
         }

         // A fragment without a root view is skipped, so no view is touched.
         if (fragment != null && fragment.rootView != null) {
            ResultsController content = fragment.content;
            // content is a late-initialized property; reading it unset throws instead of
            // continuing.
            if (content == null) {
               Intrinsics.throwUninitializedPropertyAccessException("content");
               throw null;
            }

            // The status view is reset before the text is shown.
            content.statusView.reset();
            content.resultView.showText(text);
         }
         return unit;
      }
      default: {
         OverlayEvent event = (OverlayEvent)value;
         ActivityFinisher finisher = TranslationResultActivity.activityHolder;
         // getClass() rejects a null event before the activity finishes.
         event.getClass();
         this.activity.finish();
         return unit;
      }
      }
   }
}
