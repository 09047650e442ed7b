/*
 * Supplier that puts thirty small actions behind one type: kind picks a case in run, and target is
 * cast to the type that case needs. The two must be built as a pair, or the cast throws
 * ClassCastException. Side-effect cases return Unit and the others return a built value. Kind 29
 * and any kind not matched by a case reach the default.
 */
package unnamed;
import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextPaint;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;
import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.HotkeysSettingsActivity;
import com.lorvirix.ui.IconGesturesSettingsActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.LlmPromptEditorActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.shineware.nlp.komoran.constant.DEFAULT_MODEL;
import kr.co.shineware.nlp.komoran.core.Komoran;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import kotlin.text.Charsets;

public final class SwitchRunnable implements Supplier {
    /**
     * Any int is accepted; values without a case go to the default.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the action selected by kind against target.
    @Override
    public final Object invoke() {
        // invoke and run share one body, so either call gives the same result and side effects.
        return run();
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                // Opens the system accessibility settings screen from the given activity.
                activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                return Unit.INSTANCE;
            }

            case 1: {
                CardTypePickerDialog d = (CardTypePickerDialog) target;
                // Both dialog cases, 1 and 3, return the dialog's built content.
                return d.buildContent();
            }

            case 2: {
                PickerPage p = (PickerPage) target;
                // True once the page has a scroll view; case 4 does the same for the deck page.
                return p.scrollView != null;
            }

            case 3: {
                AnkiDeckPickerDialog d = (AnkiDeckPickerDialog) target;
                return d.buildContent();
            }

            case 4: {
                DeckPickerPage p = (DeckPickerPage) target;
                return p.scrollView != null;
            }

            case 5: {
                SessionHolder helper = (SessionHolder) target;
                // Session, host and output file may each be null; any null leaves
                // GameAudioCleaner.currentAudioFile as it was, otherwise it is set to this file.
                PlaybackSession receiver = helper.session;
                if (receiver != null) {
                    FlushHost owner = receiver.host;
                    if (owner != null) {
                        File file = owner.outputFile;
                        if (file != null) {
                            GameAudioCleaner.currentAudioFile = file;
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 6: {
                ContextThemeWrapper context = (ContextThemeWrapper) target;
                String url = context.getString(R.string.anki_play_store_url);
                // Opens the URL from the string resource for viewing, with FLAG_ACTIVITY_NEW_TASK
                // (268435456) added.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }

            case 7: {
                Object[] items = (Object[]) target;
                // Wraps the array in an ArrayIndexer without copying it.
                return new ArrayIndexer(items);
            }

            case 8: {
                TranslationServicesLauncher.openTranslationServices((ContextProvider3) target);
                return Unit.INSTANCE;
            }

            case 9: {
                SettingsSectionBuilder builder = (SettingsSectionBuilder) target;
                // The config is built first because the load block takes both it and the builder;
                // request then runs that block.
                Translation config = builder.createConfig();
                builder.request(new TtsSourceLoadBlock(config, builder, null));
                return Unit.INSTANCE;
            }

            case 10: {
                BoxOverlayView view = (BoxOverlayView) target;
                // With no callback set, nothing is invoked.
                ey0 callback = view.onSessionEnded;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                OverlayHost2 host = (OverlayHost2) target;
                // When keepOpen is set the back handler is skipped and nothing happens.
                if (!host.keepOpen) {
                    host.backHandler.handle();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                TranslationCaptureController controller = (TranslationCaptureController) target;
                return controller.overlayHandler;
            }

            case 13: {
                DictionaryDatabase database = (DictionaryDatabase) target;
                MapHolder result;
                try {
                    // Reads a tab-separated table from the app's assets as UTF-8 with an 8192-char
                    // buffer. An IOException anywhere, including a missing asset or a failed
                    // close, is logged and yields MapHolder.EMPTY, dropping any parsed result.
                    InputStream inputStream = database.context.getAssets().open("zh_reading_defaults.tsv");
                    // getClass here only forces a NullPointerException if the stream is null.
                    inputStream.getClass();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                    try {
                        IndexedIterable lines = new IndexedIterable(1, reader);
                        result = TabMapParser.parseTabMap(new OnceSequence(lines));
                    } catch (Throwable th) {
                        // Hands the reader and the failure to CloseableUtils.closeAndSuppress,
                        // then rethrows; an IOException ends in the catch below, and other
                        // throwables leave run.
                        CloseableUtils.closeAndSuppress(reader, th);
                        throw th;
                    }
                    reader.close();
                } catch (IOException e) {
                    Log.e("ChineseReadingDefaults", "Lead-reading table unreadable: " + e.getMessage());
                    result = MapHolder.EMPTY;
                }
                return result;
            }

            case 14: {
                Iterable iterable = (Iterable) target;
                return iterable.iterator();
            }

            case 15: {
                HighlightController controller = (HighlightController) target;
                controller.currentNode = null;
                return Unit.INSTANCE;
            }

            case 16: {
                DictionaryLookupActivity activity = (DictionaryLookupActivity) target;
                // A new AppSettings is built from the activity on every call.
                return new AppSettings(activity);
            }

            case 17: {
                GeminiBackend backend = (GeminiBackend) target;
                // Copies the backend's client settings with a 120-second read timeout; newBuilder
                // leaves the backend's own client unchanged.
                OkHttpClient.Builder builder = backend.httpClient.newBuilder();
                builder.readTimeout(120L, TimeUnit.SECONDS);
                OkHttpClient client = new OkHttpClient(builder);
                return client;
            }

            case 18: {
                List items = (List) target;
                // Returns the list itself, not a copy.
                return items;
            }

            case 19: {
                MaterialSwitch switchWidget = (MaterialSwitch) target;
                switchWidget.setChecked(false);
                return Unit.INSTANCE;
            }

            case 20: {
                HotkeysSettingsActivity activity = (HotkeysSettingsActivity) target;
                // Turns the hotkeys preference on through the activity's view model.
                activity.getViewModel().prefs.setEnabled(true);
                return Unit.INSTANCE;
            }

            case 21: {
                Http2Connection connection = (Http2Connection) target;
                connection.getClass();
                try {
                    // Writes a PING frame that is not an ack; if writing fails, the connection
                    // closes with PROTOCOL_ERROR as both codes and the exception as cause.
                    connection.getWriter().ping(false, 2, 0);
                    return Unit.INSTANCE;
                } catch (IOException e) {
                    connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    return Unit.INSTANCE;
                }
            }

            case 22: {
                IconGesturesSettingsActivity activity = (IconGesturesSettingsActivity) target;
                activity.finish();
                return Unit.INSTANCE;
            }

            case 23: {
                File file = (File) target;
                String absolutePath = file.getPath();
                absolutePath.getClass();
                BaseResult result;
                try {
                    // Decodes with a MaxSizeHeaderListener given 2560; ordinary exceptions and
                    // OutOfMemoryError both become FailedResult4, carrying a message that may be
                    // null.
                    ImageDecoder.Source source = ImageDecoder.createSource(file);
                    source.getClass();
                    Bitmap bitmap = ImageDecoder.decodeBitmap(source, new MaxSizeHeaderListener(2560));
                    bitmap.getClass();
                    result = new BitmapSuccess(bitmap);
                } catch (Exception e) {
                    Log.w("UprightImageDecoder", "decode failed for ".concat(absolutePath), e);
                    String message = e.getMessage();
                    result = new FailedResult4(message);
                } catch (OutOfMemoryError e) {
                    Log.w("UprightImageDecoder", "decode OOM for ".concat(absolutePath), e);
                    String message = e.getMessage();
                    result = new FailedResult4(message);
                }
                // Success wraps the bitmap in a ScaledBitmapSource inside a PageHolder; every
                // failure, even an out-of-memory one, is reported as ImportError.CORRUPT.
                if (result instanceof BitmapSuccess) {
                    Bitmap bitmap = ((BitmapSuccess) result).bitmap;
                    ScaledBitmapSource source = new ScaledBitmapSource();
                    source.bitmap = bitmap;
                    return new PageHolder(source);
                } else if (result instanceof FailedResult4) {
                    ImportError error = ImportError.CORRUPT;
                    return new DelegatingHolder(error);
                }
                // result is always one of the two types above, so this line is not reached.
                ThrowHelper.throwAssertionError();
                return null;
            }

            case 24: {
                ImageImportSession session = (ImageImportSession) target;
                // Stroke width scales with screen density, for example 3 × 2.0 = 6 px at density
                // 2.0, while text size stays 100 px at any density.
                float density = session.activity.getResources().getDisplayMetrics().density;
                Paint paint = new TextPaint();
                Typeface bold = Typeface.DEFAULT_BOLD;
                bold.getClass();
                paint.setTypeface(bold);
                paint.setStrokeWidth(3.0f * density);
                paint.setTextSize(100.0f);
                return paint;
            }

            case 25: {
                TranslationController controller = (TranslationController) target;
                // controller.context must be a TtsVoiceActivity; the task runs in the scope
                // LifecycleScopes returns for that activity.
                CoroutineBuilders.launch(LifecycleScopes.of((TtsVoiceActivity) controller.context), null, null, new MultiTaskSuspendLambda(controller, null, 10), 3);
                return Unit.INSTANCE;
            }

            case 26: {
                KoreanDictionary dictionary = (KoreanDictionary) target;
                Komoran komoran;
                File language = new File(
                        dictionary.context.getApplicationContext().getNoBackupFilesDir(),
                        "langpacks"
                );
                // The model path is noBackupFilesDir/langpacks/<KO pack dir>, passed through
                // FileDeleter.resolve. It is used only when it is a directory holding
                // observation.model; otherwise Komoran's bundled LIGHT model is loaded.
                File modelDir = new File(language, Category2.KO.packInfo().dirName);
                File model = FileDeleter.resolve(modelDir);
                if (model.isDirectory() && new File(model, "observation.model").isFile()) {
                    String path = model.getAbsolutePath();
                    komoran = new Komoran(path);
                } else {
                    komoran = new Komoran(DEFAULT_MODEL.LIGHT);
                }
                return komoran;
            }

            case 27: {
                Job task = (Job) target;
                // Cancels with a null cause, so the job gets a default cancellation exception.
                task.cancel(null);
                return Unit.INSTANCE;
            }

            case 28: {
                LlmBackendSettingsActivity activity = (LlmBackendSettingsActivity) target;
                activity.applyChanges();
                return Unit.INSTANCE;
            }

            // Kind 29 and every unmatched kind land here, so an unexpected kind fails at this cast
            // unless target is an LlmPromptEditorActivity.
            case 29:
            default: {
                LlmPromptEditorActivity activity = (LlmPromptEditorActivity) target;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
