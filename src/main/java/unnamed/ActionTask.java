/*
 * Bundles many small deferred actions into one Supplier: kind picks a branch of get, and first and
 * second carry that branch's two arguments, which each branch casts to the types it needs. invoke
 * simply delegates to get, so one object serves both as a supplier and as a function callback. The
 * branches range from persisting settings and deleting a configured online service to measuring
 * bitmap brightness, restoring a scroll position and building requests. Most branches return
 * Unit.INSTANCE; the rest return a computed value such as a boolean, a list, a match result or a
 * request object.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import app.ocr.MainTask;
import kotlin.Unit;
import android.util.Pair;

public final class ActionTask implements Supplier {
   /**
    * Second argument of the selected branch; its real type depends on kind, and a mismatch fails
    * with a ClassCastException only when get runs.
    */
   public final Object second;
   public final Object first;
   /**
    * Selects the branch in get: values 0 to 28 have their own case, and any other value falls
    * through to the default branch.
    */
   public final int kind;

   /**
    * Builds the kind 1 task; the activity goes into second and the selection into first, matching
    * how that branch reads them back.
    */
   public ActionTask(MainActivity activity, TargetSelection selection) {
      this.kind = 1;
      this.second = activity;
      this.first = selection;
   }

   /**
    * Delegates to get, so callers using either interface run the same branch.
    */
   @Override
   public final Object invoke() {
      return get();
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0: {
            // Branch 0: first is the list of overlay modes, indexed by the activity's
            // selectedModeIndex; an index outside the list throws from ArrayList.get.
            ArrayList modes = (ArrayList) this.first;
            MainActivity activity = (MainActivity) this.second;
            OverlayMode mode = (OverlayMode) modes.get(activity.selectedModeIndex);
            // The mode is written only when it differs, so reselecting the current mode leaves the
            // holder untouched.
            if (activity.getModeHolder().getMode() != mode) {
               activity.getModeHolder().setMode(mode);
            }

            // While capture is active, a bound capture service is refreshed before the follow-up
            // task is posted; with capture active but no service bound, only the post happens.
            if (activity.isCaptureActive()) {
               CaptureService service = activity.captureService;
               if (service != null) {
                  service.refresh();
               }

               activity.post(new MainTask(activity, 25));
            } else {
               activity.post(new MainTask(activity, 26));
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Branch 1: saves the chosen target language code and Chinese variant code in a single
            // editor commit, then has the activity apply the target language.
            MainActivity activity = (MainActivity) this.second;
            TargetSelection selection = (TargetSelection) this.first;
            MainActivityCompanion companion = MainActivity.companion;
            AppSettings settings = new AppSettings(activity);
            String code = selection.code;
            ChineseVariant variant = selection.chineseVariant;
            // getClass acts as a null check here, so a missing variant throws before anything is
            // written to preferences.
            variant.getClass();
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putString("target_lang", code);
            editor.putString("target_chinese_variant", variant.code);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read through the same preferences right afterwards sees the new
            // values.
            editor.apply();
            activity.applyTargetLanguage();
            return Unit.INSTANCE;
         }
         case 2: {
            // Branch 2: decides whether a bitmap looks dark from eight points near its border.
            OcrProcessor processor = (OcrProcessor) this.first;
            Bitmap bitmap = (Bitmap) this.second;
            processor.getClass();
            bitmap.getClass();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The inset is 5% of the shorter side, at least 1 pixel; a 1000x800 bitmap gives
            // int(800 * 0.05) = 40, so every sample sits 40 pixels in from its edges.
            int margin = (int) (Math.min(width, height) * 0.05F);
            if (margin < 1) {
               margin = 1;
            }

            // Samples the corners and edge midpoints; the image counts as dark when their average brightness is below 100.
            List samples = Lists.listOf(new Pair[]{new Pair(margin, margin), new Pair(width - margin, margin), new Pair(margin, height - margin), new Pair(width - margin, height - margin), new Pair(width / 2, margin), new Pair(width / 2, height - margin), new Pair(margin, height / 2), new Pair(width - margin, height / 2)});
            int total = 0;
            for (Pair point : (List<Pair>) samples) {
               int x = ((Number) point.first).intValue();
               int y = ((Number) point.second).intValue();
               // Clamping keeps each sample inside the bitmap for tiny images; in a 1-pixel-wide
               // bitmap every x, including the inset of 1 and the half-width of 0, resolves to
               // column 0.
               int pixel = bitmap.getPixel(MathUtils.clamp(x, 0, width - 1), MathUtils.clamp(y, 0, height - 1));
               int redGreen = Color.green(pixel) + Color.red(pixel);
               // Each sample's brightness is the integer mean of its red, green and blue channels,
               // so it ranges from 0 to 255.
               total += (Color.blue(pixel) + redGreen) / 3;
            }

            // The average also uses integer division: eight samples of (90, 90, 90) give 720 / 8 =
            // 90, which is under 100, so the result is true.
            return total / samples.size() < 100;
         }
         case 3: {
            // Branch 3: returns a new list of every registered translation input that is ready and
            // supports the given pair of codes; the list is empty when none match.
            String firstCode = (String) this.first;
            String secondCode = (String) this.second;
            firstCode.getClass();
            secondCode.getClass();
            JsonConfig config = JsonConfig.INSTANCE;
            Iterable inputs = JsonConfig.all();
            ArrayList matching = new ArrayList<>();
            for (Object item : inputs) {
               TranslationInput input = (TranslationInput) item;
               if (input.isReady() && input.supports(firstCode, secondCode)) {
                  matching.add(item);
               }
            }

            return matching;
         }
         case 4: {
            // Branch 4: runs two suppliers in sequence and discards their results; if the first
            // throws, the second never runs.
            Supplier firstAction = (Supplier) this.first;
            Supplier secondAction = (Supplier) this.second;
            firstAction.get();
            secondAction.get();
            return Unit.INSTANCE;
         }
         case 5: {
            // Deletes a service instance together with its stored settings, usage counters and cached data.
            OnlineServicesSection section = (OnlineServicesSection) this.first;
            ServiceInstance instance = (ServiceInstance) this.second;
            Context context = section.context;
            String id = instance.id;
            id.getClass();
            // The instance list is filtered and persisted as JSON inside the store lock, so other
            // holders of that lock cannot interleave between filtering and saving; an absent id
            // leaves the list unchanged but still rewrites it.
            synchronized (OnlineServiceStore.lock) {
               Iterable instances = OnlineServiceStore.instances;
               ArrayList kept = new ArrayList<>();
               for (Object item : instances) {
                  if (!Intrinsics.areEqual(((ServiceInstance) item).id, id)) {
                     kept.add(item);
                  }
               }

               OnlineServiceStore.instances = kept;
               SharedPreferences sp = OnlineServiceStore.sp;
               if (sp == null) {
                  // Reaching this means the store's preferences were never assigned, so the store
                  // has to be initialized before any deletion runs.
                  Intrinsics.throwUninitializedPropertyAccessException("sp");
                  throw null;
               }

               SharedPreferences.Editor editor = sp.edit();
               Json json = JsonHolder.json;
               json.getClass();
               editor.putString("online_service_instances", json.encodeToString(BuiltinSerializersKt.ListSerializer(ServiceInstance.Companion.serializer()), kept));
               editor.apply();
            }

            // Listeners run after the lock is released, with the filtered list already stored.
            for (Callback listener : OnlineServiceStore.listeners) {
               listener.get();
            }

            AppSettings prefs = OnlineServiceStore.prefs;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
               throw null;
            }

            String key = OnlineServiceStore.prefKeyFor(id);
            ConcurrentHashMap cache = AppSettings.cache;
            // The stored setting and its cached copy are removed inside one block synchronized on
            // the cache map.
            synchronized (cache) {
               SharedPreferences.Editor editor = prefs.prefs.edit();
               editor.remove(key);
               editor.apply();
               Object removed = cache.remove(key);
            }

            JsonConfig config = JsonConfig.INSTANCE;
            JsonConfig.remove(id);
            // Per-service state outside the store is cleared next: the cooldown, the day and token
            // usage counters keyed by the id, and the cached translations for that id.
            new CooldownState(context, id).reset();
            SharedPreferences usagePrefs = context.getApplicationContext().getSharedPreferences("lorvirix_prefs", 0);
            usagePrefs.getClass();
            SharedPreferences.Editor usageEditor = usagePrefs.edit();
            usageEditor.remove("usage_" + id + "_day");
            usageEditor.remove("usage_" + id + "_tokens");
            usageEditor.apply();
            TranslationCache translationCache = TranslationCache.INSTANCE;
            TranslationCache.clearFor(id);
            // The service order is rebuilt as the built-in entry followed by the remaining
            // instance ids in store order; with instances a and c left, it becomes the built-in
            // id, then a, then c.
            List builtIn = Lists.singletonList("ptcloud");
            Iterable remaining = OnlineServiceStore.instances;
            ArrayList ids = new ArrayList<>(IterableOps.sizeOrDefault(remaining, 10));
            for (ServiceInstance remainingInstance : (Iterable<ServiceInstance>) remaining) {
               ids.add(remainingInstance.id);
            }

            TranslationBackendRegistry.serviceOrder = ListOps.plus(builtIn, ids);
            new GroupTranslator(context, ServiceNotifications.INSTANCE, new FunctionWrapper(20)).syncCache();
            // Any job still running for the deleted instance is taken out of the map and
            // cancelled, so no later lookup finds it.
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) section.jobs.remove(instance.id);
            if (job != null) {
               job.cancel(null);
            }

            ArrayList items = section.items;
            int size = items.size();
            int index = 0;
            int position = 0;

            // Linear search for the deleted row: index counts the rows passed before a match and
            // becomes -1 when nothing matches; for rows a, b, c and deleting b, index ends at 1.
            while (true) {
               if (position >= size) {
                  index = -1;
                  break;
               }

               Object item = items.get(position);
               ++position;
               if (Intrinsics.areEqual(((ServiceInstance) item).id, instance.id)) {
                  break;
               }

               ++index;
            }

            if (index >= 0) {
               section.items.remove(index);
               // The removal is announced at its position, then every remaining row is marked
               // changed, since rows after it have moved up by one.
               section.adapter.notifyItemRemoved(index);
               ServicesAdapter adapter = section.adapter;
               int itemCount = adapter.getItemCount();
               adapter.notifyItemRangeChanged(0, itemCount);
            }

            return Unit.INSTANCE;
         }
         case 6:
            ((OverlayHost3) this.first).detach((FrameLayout) this.second);
            return Unit.INSTANCE;
         case 7: {
            // Branch 7 hands the overlay host to the controller's host handler.
            PopupController2 controller = (PopupController2) this.first;
            OverlayHost2 host = (OverlayHost2) this.second;
            controller.hostHandler.handle(host);
            return Unit.INSTANCE;
         }
         case 8: {
            AppSettings settings = (AppSettings) this.first;
            SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) this.second;
            // Branch 8 detaches the listener, so it receives no further preference changes.
            settings.prefs.unregisterOnSharedPreferenceChangeListener(listener);
            return Unit.INSTANCE;
         }
         case 9: {
            PtCloudSettingsActivity activity = (PtCloudSettingsActivity) this.first;
            String value = (String) this.second;
            int state = PtCloudSettingsActivity.initState;
            activity.requestCode(value);
            return Unit.INSTANCE;
         }
         case 10: {
            // Branch 10: deletes a file and then its metadata file; the second delete runs
            // whatever the first returns, and neither result is passed back.
            Context context = (Context) this.first;
            File file = (File) this.second;
            new StorageUploader(context);
            file.getClass();
            file.delete();
            StorageUploader.metadataFileFor(file).delete();
            return Unit.INSTANCE;
         }
         case 11: {
            RegexPattern regex = (RegexPattern) this.first;
            CharSequence input = (CharSequence) this.second;
            regex.getClass();
            input.getClass();
            // Branch 11: the Java matcher checks for a match from position 0, and only then is a
            // Kotlin match result built for the same pattern; with no match the branch returns
            // null.
            Matcher matcher = regex.pattern.matcher(input);
            matcher.getClass();
            kotlin.text.MatchResult match = null;
            if (matcher.find(0)) {
               match = new kotlin.text.Regex(regex.pattern).find(input, 0);
            }

            return match;
         }
         case 12: {
            // Branch 12: when the holder has a region, its fractional edges are copied into a
            // RectF and passed to the action; without a region the action is not called.
            LayoutHolder holder = (LayoutHolder) this.first;
            ClickAction2 action = (ClickAction2) this.second;
            Unit unit = Unit.INSTANCE;
            FractionRect region = holder.region;
            if (region != null) {
               action.invoke(new RectF(region.getLeftFraction(), region.getTopFraction(), region.getRightFraction(), region.getBottomFraction()));
            }

            return unit;
         }
         case 13: {
            PageLoadRecorder recorder = (PageLoadRecorder) this.first;
            CaptureToken token = (CaptureToken) this.second;
            recorder.target.record(token);
            return Unit.INSTANCE;
         }
         case 14: {
            TimerController controller = (TimerController) this.first;
            String key = (String) this.second;
            // Branch 14: looks up the request state for the key and falls back to the idle
            // singleton, so this branch never returns null.
            RequestState state = (RequestState) controller.requestStates.get(key);
            return state == null ? IdleRequestState.INSTANCE : state;
         }
         case 15: {
            View view = (View) this.first;
            TimerController controller = (TimerController) this.second;
            // Branch 15 clears the view background and the controller's highlight reference
            // together.
            view.setBackground(null);
            controller.highlight = null;
            return Unit.INSTANCE;
         }
         case 16: {
            TimerController controller = (TimerController) this.first;
            Category2 language = (Category2) this.second;
            // Branch 16: builds a sentence-level request from the original text field; it throws
            // if the field was never assigned, and the override text is passed only when an
            // override exists, otherwise null.
            EditText original = controller.etOriginal;
            if (original == null) {
               Intrinsics.throwUninitializedPropertyAccessException("etOriginal");
               throw null;
            }

            String text = original.getText().toString();
            TextOverride textOverride = controller.textOverride;
            text.getClass();
            return new ModelRequest(text, null, language, SpeechUnit.SENTENCE, textOverride != null ? textOverride.text : null);
         }
         case 17: {
            TimerController controller = (TimerController) this.first;
            LoadRequest request = (LoadRequest) this.second;
            controller.loader.load(request);
            return Unit.INSTANCE;
         }
         case 18:
            ((TranslationController) this.first).removeRows(Lists.singletonList((String) this.second));
            return Unit.INSTANCE;
         case 19: {
            TranslationHistoryActivity activity = (TranslationHistoryActivity) this.first;
            DeckInfo deck = (DeckInfo) this.second;
            int state = TranslationHistoryActivity.initState;
            // Branch 19 launches the prefetch job for the deck in the activity's lifecycle scope
            // and returns without waiting for it.
            Coroutines.launch(LifecycleScopes.scopeOf(activity), null, null, new PrefetchJob(activity, deck, null, 17), 3);
            return Unit.INSTANCE;
         }
         case 20: {
            Context context = (Context) this.first;
            ResultFrame frame = (ResultFrame) this.second;
            // Branch 20: makes a bold outlined text view with equal padding on all four sides and
            // pairs it with a size of three times the frame scale, so scale 4 gives 12, plus the
            // style's enabled flag.
            OutlinedTextView textView = new OutlinedTextView(context);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            int padding = frame.padding;
            textView.setPadding(padding, padding, padding, padding);
            float size = frame.scale * 3.0F;
            boolean enabled = frame.style.enabled;
            return new LayoutBounds(textView, size, enabled);
         }
         case 21:
            ((ClickAction2) this.first).invoke((TranslationInput) this.second);
            return Unit.INSTANCE;
         case 22: {
            // Branch 22: restores a saved scroll position measured from an anchor view.
            ScrollAnchor snapshot = (ScrollAnchor) this.first;
            ResultsController controller = (ResultsController) this.second;
            ScrollView scrollView = controller.scrollView;
            ScrollListener listener = controller.scrollListener;
            if (snapshot != null) {
               View anchor = (View) snapshot.anchor;
               // An anchor with no parent cannot be measured, so the view resets to the top, just
               // as it does when there is no snapshot.
               if (anchor.getParent() == null) {
                  scrollView.setOnScrollChangeListener(null);
                  scrollView.scrollTo(0, 0);
                  scrollView.setOnScrollChangeListener(listener);
               } else {
                  String sectionKey = (String) snapshot.sectionKey;
                  int sectionOffset;
                  if (sectionKey != null) {
                     WordsSectionController words = controller.scrollRestorer;
                     words.getClass();
                     Integer offset = words.wordsPresenter.offsetOf(sectionKey);
                     if (offset != null) {
                        sectionOffset = offset;
                     } else {
                        sectionOffset = 0;
                     }
                  } else {
                     sectionOffset = 0;
                  }

                  // The target is the anchor's offset inside the scroll view plus the section
                  // offset, minus the saved offset; anchor at 500, section offset 40 and saved
                  // offset 120 give 420. A missing section key or an unknown section adds 0.
                  int target = ViewOffsets.offsetWithin(scrollView, anchor) + sectionOffset - snapshot.offset;
                  // The scroll listener is removed around scrollTo so this programmatic jump is
                  // not reported to it, then reinstalled.
                  scrollView.setOnScrollChangeListener(null);
                  scrollView.scrollTo(0, target);
                  scrollView.setOnScrollChangeListener(listener);
               }
            } else {
               scrollView.setOnScrollChangeListener(null);
               scrollView.scrollTo(0, 0);
               scrollView.setOnScrollChangeListener(listener);
            }

            return Unit.INSTANCE;
         }
         case 23: {
            OcrProvenance provenance = (OcrProvenance) this.first;
            ResultsController controller = (ResultsController) this.second;
            // Branch 23 shows the provenance panel only when provenance exists; null leaves the
            // panel as it is.
            if (provenance != null) {
               controller.provenancePanel.show(provenance);
            }

            return Unit.INSTANCE;
         }
         case 24: {
            TtsVoiceActivity activity = (TtsVoiceActivity) this.first;
            Voice voice = (Voice) this.second;
            int state = TtsVoiceActivity.initState;
            // Branches 24 and 25 store the new selection on the activity before rebuilding the
            // service and voice rows, then apply it; 24 selects a system voice by name, 25 an
            // online choice.
            SystemVoiceSelection selection = (SystemVoiceSelection) (activity.selectedVoice = new SystemVoiceSelection(voice.getName()));
            activity.rebuildServiceRows();
            activity.rebuildVoiceRows();
            activity.applySelectedVoice(selection);
            return Unit.INSTANCE;
         }
         case 25: {
            TtsVoiceActivity activity = (TtsVoiceActivity) this.first;
            OnlineTtsChoice choice = (OnlineTtsChoice) this.second;
            int state = TtsVoiceActivity.initState;
            OnlineVoiceSelection selection = (OnlineVoiceSelection) (activity.selectedVoice = new OnlineVoiceSelection(choice));
            activity.rebuildServiceRows();
            activity.rebuildVoiceRows();
            activity.applySelectedVoice(selection);
            return Unit.INSTANCE;
         }
         case 26: {
            FlushHost host = (FlushHost) this.first;
            LoadRequest request = (LoadRequest) this.second;
            host.loader.load(request);
            return Unit.INSTANCE;
         }
         case 27:
            return ((TranslationCoordinator) this.first).lookup(((LensDetailArgs) this.second).word);
         case 28: {
            TranslationResultPanel session = (TranslationResultPanel) this.first;
            SegmentationSettings settings = (SegmentationSettings) this.second;
            return session.segmenter.segment(settings);
         }
         default: {
            ResolvedWord word = (ResolvedWord) this.first;
            return TranslationController.toRequest((TranslationResultPanel) this.second, word);
         }
      }
   }

   /**
    * General constructor for every branch; first and second must have the types the chosen kind
    * casts them to, or get throws a ClassCastException.
    */
   public ActionTask(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
