/*
 * Wraps an ML Kit Translator for one fixed source and target language pair and exposes two
 * suspending calls. ensureModel downloads the language model if needed, and translate turns text
 * into the target language. Both bridge a Play services Task to a coroutine the same way. They
 * create a cancellable continuation, attach a success listener on the main thread that resumes it
 * with the value, and attach a failure listener that resumes it with the exception. They then
 * return either the value or the suspended marker.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.CoroutinesKt;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class MlTranslator {
    public final String sourceLang;
    public final String targetLang;
    public final Translator client;
    /**
     * While this is true, ensureModel returns Unit without starting a download.
     */
    public boolean ready;
    public MlTranslator(String sourceLangCode, String targetLangCode) {
      this.sourceLang = sourceLangCode;
      Intrinsics.checkNotNullParameter("sourceLangCode", sourceLangCode);
      this.targetLang = targetLangCode;
      Intrinsics.checkNotNullParameter("targetLangCode", targetLangCode);
      TranslatorOptions options = new TranslatorOptions.Builder()
        .setSourceLanguage(sourceLangCode)
        .setTargetLanguage(targetLangCode)
        .build();
      Intrinsics.checkNotNullExpressionValue("build(...)", options);
      Translator client = Translation.getClient(options);
      Intrinsics.checkNotNullExpressionValue("getClient(...)", client);
      this.client = client;
    }
    /**
     * Returns Unit when the model is already marked ready or the wait finished without suspending.
     * Otherwise it returns COROUTINE_SUSPENDED, and the caller resumes once the download task
     * succeeds or fails.
     */
    public static Object ensureModel(MlTranslator mlTranslator, Continuation continuation) {
      boolean ready = mlTranslator.ready;
      Object it = Unit.INSTANCE;
      if (!ready) {
        // Conditions built with no requirements place no network or charging limits on the
        // download.
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        Intrinsics.checkNotNullExpressionValue("build(...)", conditions);
        Continuation reader = continuation;
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(CoroutinesKt.intercepted(reader), 1);
        // Cancellability is set up before the result is read, so cancelling the calling coroutine
        // also cancels this wait.
        cancellable.initCancellability();
        Task task = mlTranslator.client.downloadModelIfNeeded(conditions);
        RegionCaptureLambda regionCaptureLambda = new RegionCaptureLambda(mlTranslator, 3, cancellable);
        ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(regionCaptureLambda, 1);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultCallbackAdapter);
        // A download failure resumes the caller with the exception, so the suspending call throws
        // it.
        task.addOnFailureListener(
          new TaskFailureListener(
            cancellable,
            2)
        );
        Object result = cancellable.getResult();
        CoroutineSingletons until = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == until) {
          CoroutinesKt.probeCoroutineSuspended(reader);
        }
        // A non-suspended result is reported as Unit, because callers only learn that the model is
        // available.
        if (result == until) it = result;
      }
      return it;
    }
    /** ensureModel on this translator, as Kotlin callers suspend on it. */
    public final Object ensureModel(Continuation continuation) {
      return ensureModel(this, continuation);
    }
    /**
     * Returns the translated string or COROUTINE_SUSPENDED. TextResultHandler in mode 2 resumes
     * the coroutine with the task's String. A failed task resumes it with the exception instead.
     */
    public final Object translate(String text, Continuation continuation) {
      Continuation reader = continuation;
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(CoroutinesKt.intercepted(reader), 1);
      cancellable.initCancellability();
      Task task = this.client.translate(text);
      TextResultHandler textResultHandler = new TextResultHandler(cancellable, 2);
      ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(textResultHandler, 1);
      task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultCallbackAdapter);
      task.addOnFailureListener(
        new TaskFailureListener(
          cancellable,
          3)
      );
      Object result = cancellable.getResult();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
        CoroutinesKt.probeCoroutineSuspended(reader);
      return result;
    }
  }
