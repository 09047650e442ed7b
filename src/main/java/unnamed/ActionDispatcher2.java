/*
 * Runs one of nine small actions on a three-argument call, picked by the integer kind set at
 * construction, with the single stored target cast to the type that kind expects. Kinds 0 and 1
 * show a content source picker for a field. Kind 2 passes a throwable to a handler, and kind 3
 * renders a bitmap backdrop. Kinds 4 and 7 pass on an index and two strings, kinds 5 and 6 unlock
 * a mutex or cancel a job, and any other kind sends two strings to Anki. Every branch except 3
 * returns Unit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorvirix.ui.TranslationResultFragment;
import kotlin.Unit;

public final class ActionDispatcher2 implements TernaryOperation {
   public final int kind;
   public final Object target;

   /**
    * Fixes kind 5, so apply unlocks this mutex; the continuation argument is not stored.
    */
   public ActionDispatcher2(Mutex mutex, Object continuation) {
      this.kind = 5;
      this.target = mutex;
   }

   /**
    * The target's runtime type must match the cast apply makes for this kind, or apply throws
    * ClassCastException.
    */
   public ActionDispatcher2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object first, Object second, Object third) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      Object result;
      switch (kind) {
         case 0:
            AnkiHost host = (AnkiHost)target;
            String fieldName = (String)first;
            ContentSource current = (ContentSource)second;
            Transformer callback = (Transformer)third;
            // The getClass() calls act as null checks, so a null argument throws
            // NullPointerException before any dialog is built.
            fieldName.getClass();
            current.getClass();
            callback.getClass();
            ContentSourcePickerDialog dialog = new ContentSourcePickerDialog();
            Bundle arguments = new Bundle();
            // The field name and the current source's enum name travel in the arguments Bundle,
            // while the callback is set straight on the dialog instance.
            arguments.putString("field_name", fieldName);
            arguments.putString("current", current.name());
            dialog.setArguments(arguments);
            dialog.progressCallback = callback;
            dialog.show(host.getFragmentManager(), "AnkiContentSourcePickerDialog");
            result = unit;
            break;
         case 1:
            ViewHostDelegate delegate = (ViewHostDelegate)target;
            String pickerField = (String)first;
            ContentSource pickerSource = (ContentSource)second;
            Transformer pickerCallback = (Transformer)third;
            pickerField.getClass();
            pickerSource.getClass();
            pickerCallback.getClass();
            // The picker is shown as a page on the delegate rather than as a dialog, and the
            // chosen value reaches pickerCallback through a kind-2 DispatchLambda that also holds
            // the delegate.
            delegate.setCallback(new PickerPage(pickerField, pickerSource, new DispatchLambda(2, pickerCallback, delegate)));
            result = unit;
            break;
         case 2:
            Transformer errorHandler = (Transformer)target;
            Throwable error = (Throwable)first;
            CoroutineContext.Element errorContext = (CoroutineContext.Element)third;
            // Only the throwable is passed on; the second argument and the context are ignored.
            errorHandler.transform(error);
            result = unit;
            break;
         case 3:
            FrozenReviewPanel panel = (FrozenReviewPanel)target;
            Bitmap bitmap = (Bitmap)first;
            int width = (Integer)second;
            int height = (Integer)third;
            bitmap.getClass();
            // A new matrix is built on each call, and renderBackdrop's value is returned instead
            // of Unit.
            android.graphics.Matrix transformState = panel.buildMatrix();
            result = panel.renderBackdrop(bitmap, width, height, transformState);
            break;
         case 4:
            MagnifierController controller = (MagnifierController)target;
            Integer index = (Integer)first;
            String text = (String)second;
            String translation = (String)third;
            text.getClass();
            TernaryOperation listener = controller.transitionState;
            result = unit;
            // When no transition listener is set, the call does nothing and still returns Unit.
            if (listener != null) {
               listener.apply(index, text, translation);
               result = unit;
            }
            break;
         case 5:
            Mutex mutex = (Mutex)target;
            Throwable cause = (Throwable)first;
            Unit value = (Unit)second;
            CoroutineContext.Element mutexContext = (CoroutineContext.Element)third;
            // The arguments match a cancellation handler's cause, value and context, and none of
            // them is used; the mutex is unlocked with a null owner whatever the cause.
            rf0.b(mutex, MutexImpl.class, "owner$volatile", null);
            mutex.unlock(null);
            result = unit;
            break;
         case 6:
            JobHolder holder = (JobHolder)target;
            Throwable jobCause = (Throwable)first;
            Unit jobValue = (Unit)second;
            CoroutineContext.Element jobContext = (CoroutineContext.Element)third;
            // Same handler shape as kind 5; the job is cancelled whatever the cause.
            holder.cancel();
            result = unit;
            break;
         case 7:
            DetailDialog editor = (DetailDialog)target;
            Integer cardIndex = (Integer)first;
            String sourceText = (String)second;
            String targetText = (String)third;
            sourceText.getClass();
            LensActionContext card = editor.findCard(cardIndex);
            result = unit;
            // If no card exists at cardIndex, nothing is written.
            if (card != null) {
               // A new card value is built rather than changing the old one, and each new string
               // is passed twice; the update then runs a kind-2 ActionRunnable3 on the editor.
               card = LensActionContext.copy$default(card, sourceText, targetText, sourceText, targetText, (Explanation2)null, 112);
               editor.writer.update(card, new ActionRunnable3(editor, 2));
               result = unit;
            }
            break;
         default:
            TranslationResultFragment fragment = (TranslationResultFragment)target;
            Integer position = (Integer)first;
            String ankiSource = (String)second;
            String ankiTarget = (String)third;
            ankiSource.getClass();
            // The position is ignored, and each string is passed twice, with null for the
            // remaining arguments.
            TranslationResultFragment.sendToAnki(fragment, ankiSource, ankiTarget, null, ankiSource, ankiTarget, null);
            result = unit;
      }

      return result;
   }
}
