/*
 * Runs one of many unrelated behaviours from a single two-argument invoke call, chosen by the
 * caseIndex fixed at construction. The bound receiver supplies the object that each case acts on.
 * The cases crop a captured frame to its text region, decode an audio file to PCM and mix it to
 * mono for encoding, and place a floating window from saved or default bounds. Others route row
 * actions in sentence and word lists and wire lookup callbacks onto a magnifier. Most cases return
 * UnitValue.INSTANCE, while the crop, rules, decode, encode and flag cases return a computed
 * value; any throwable raised inside invoke reaches the caller unchanged.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.BaseBundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.lorvirix.R;
import com.lorvirix.model.ImportedSenseGroup;
import com.lorvirix.ui.SectionHeaderRow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

// Two-argument function reference; caseIndex selects which bound target and behaviour is used.
public final class ReaderCallbackLambda extends BoundFunctionReference implements TwoArgFunction {

  /**
   * Picks the branch in invoke. Values 0 to 15 have their own cases, and any other value falls
   * through to the word results handler.
   */
  public final int caseIndex;

  /**
   * Passes the reference metadata to BoundFunctionReference and records which invoke branch this
   * instance runs. Each case casts receiver to a different type, so the receiver must match the
   * chosen caseIndex.
   */
  public ReaderCallbackLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseIndex) {
    super(arity, receiver, owner, name, signature, flags, extraFlags);
    this.caseIndex = caseIndex;
  }

  /**
   * Handles one action id from a sentence row whose receiver is a SentenceListController. The
   * row's key is looked up in controller.keys, and that index picks the sentence. Rows that are
   * not SentenceRow, or whose key has no sentence, are ignored, and every path returns UnitValue.
   */
  private final Object handleSentenceAction(Object o, Object o1) {
    LabelProvider row = (LabelProvider) o;
    String action = (String) o1;
    SentenceListController controller = (SentenceListController) this.receiver;
    LinkedHashMap players = controller.players;
    CoroutineScope scope = controller.scope;
    LinkedHashMap sourceStates = controller.sourceStates;
    LinkedHashMap audioEnabled = controller.audioEnabled;
    BaseBundle arguments = controller.arguments;
    // Holds the ids of expanded sentences; "source", "audio" and "speak" do nothing unless the id
    // is in it.
    Set expanded = controller.expandedKeys;
    SentenceRow sentenceRow;
    if (row instanceof SentenceRow) {
      sentenceRow = (SentenceRow) row;
    } else {
      sentenceRow = null;
    }
    if (sentenceRow != null) {
      boolean saved = sentenceRow.saved;
      ArrayList sentences = controller.sentences;
      // indexOf gives -1 for an unknown key, which getOrNull turns into null instead of an
      // exception, so stale rows are skipped.
      SentenceItem item = (SentenceItem) Lists.getOrNull(controller.keys.indexOf(sentenceRow.key), sentences);
      if (item != null) {
        String id = item.id;
        switch (action) {
          case "source": {
            if (!expanded.contains(id)) {
              break;
            }
            SourceRequest request = new SourceRequest(id);
            SourceState state = (SourceState) sourceStates.get(id);
            // Falls back to DefaultSourceState when no state has been stored for this id yet.
            controller.showSource(request, state == null ? DefaultSourceState.INSTANCE : state);
            break;
          }
          case "target":
            // Toggles expansion: remove returns false when the id was absent, and then the id is
            // added. Saved rows cannot be toggled. A refresh redraws the list.
            if (!saved) {
              if (!expanded.remove(id)) {
                expanded.add(id);
              }
              controller.refresh();
            }
            break;
          case "audio": {
            if (!expanded.contains(id)) {
              break;
            }
            // An absent entry counts as disabled, so the first tap turns audio on. The new value
            // is stored per sentence and also written as the shared preference
            // anki_word_audio_enabled.
            boolean wasEnabled = Checks.areEqual(audioEnabled.get(id), Boolean.TRUE);
            boolean enabled = !wasEnabled;
            audioEnabled.put(id, enabled);
            SharedPreferences.Editor editor = new AppPreferences(controller.context).prefs.edit();
            editor.putBoolean("anki_word_audio_enabled", enabled);
            editor.apply();
            AudioClipPlayer player = (AudioClipPlayer) players.get(id);
            // An idle player is treated as absent. If audio was just switched off while a player
            // is active, stopping it is enough and no refresh happens; otherwise the list
            // refreshes to show the new toggle.
            if (player == null || player.state == PlayerState.IDLE) {
              player = null;
            }
            if (wasEnabled && player != null) {
              player.stop();
              break;
            }
            controller.refresh();
            break;
          }
          case "speak": {
            if (!expanded.contains(id)) {
              break;
            }
            AudioClipPlayer player = (AudioClipPlayer) players.get(id);
            // Builds one player per sentence id on first use and caches it in players, so later
            // taps reuse it. The language comes from the source_lang argument and falls back to
            // Category2.JA when that is missing or unknown.
            if (player == null) {
              String code = arguments.getString("source_lang");
              Category2 parsed = LanguageCompanion.fromCode(code);
              Category2 language = parsed == null ? Category2.JA : parsed;
              String text = item.text;
              // The holder goes to the state callback and is filled with the new player in the
              // same statement that caches it. The two speech sources share id and text and differ
              // only in their last argument, 0 versus 1.
              ValueHolder holder = new ValueHolder(0);
              Context context = controller.context;
              SentenceSpeechSource firstSource = new SentenceSpeechSource(id, text, language, 0);
              PairAction finishedCallback = new PairAction(14, controller, id);
              SentenceSpeechSource secondSource = new SentenceSpeechSource(id, text, language, 1);
              TripleCallback stateCallback = new TripleCallback(controller, id, holder, 10);
              IndexedCallback indexedCallback = new IndexedCallback(1);
              OptionalCallback optionalCallback = new OptionalCallback(2, null, 1);
              players.put(id, holder.value = new AudioClipPlayer(context, scope, language, firstSource, indexedCallback, optionalCallback, finishedCallback, secondSource, null, stateCallback));
              player = (AudioClipPlayer) holder.value;
            }
            player.play();
            break;
          }
          case "trailing": {
            // For saved rows, trailing launches a background task with the language and the
            // sentence. Otherwise the sentence's expansion, audio flag, source state and lookup
            // are removed and the list refreshes at once. The removed values then go to
            // RemoveSentenceTask along with the item.
            if (saved) {
              String code = arguments.getString("source_lang");
              Category2 parsed = LanguageCompanion.fromCode(code);
              Category2 language = parsed == null ? Category2.JA : parsed;
              Coroutines.launch(scope, null, null, new TripleTask(controller, language, item, null, 6), 3);
              break;
            }
            // These values are captured before refresh, so the screen updates right away while the
            // launched task still receives the prior state.
            boolean wasExpanded = expanded.remove(id);
            Boolean audioState = (Boolean) audioEnabled.remove(id);
            SourceState sourceState = (SourceState) sourceStates.remove(id);
            controller.lookups.remove(id);
            controller.refresh();
            String code = arguments.getString("source_lang");
            Category2 parsed = LanguageCompanion.fromCode(code);
            Category2 language = parsed == null ? Category2.JA : parsed;
            Coroutines.launch(scope, null, null, new RemoveSentenceTask(controller, language, item, wasExpanded, audioState, sourceState, null), 3);
            break;
          }
          default:
            break;
        }
      }
    }
    return UnitValue.INSTANCE;
  }

  /**
   * Uses a LookupPresenter as receiver and installs five callbacks on the magnifier, each closing
   * over some of the lookup, its entry list, the magnifier and the presenter. The entries are read
   * once, so the list and action callbacks share the same list. The two SenseActionCallbacks
   * differ only by the final 0 or 1, which separates the primary action from the secondary one.
   */
  private final Object bindCardCallbacks(Object o, Object o1) {
    MagnifierController magnifier = (MagnifierController) o;
    ResolvedLookup lookup = (ResolvedLookup) o1;
    LookupPresenter presenter = (LookupPresenter) this.receiver;
    List entries = lookup.entries();
    magnifier.cardCallback = new QuadCallback(lookup, magnifier, presenter, 22);
    magnifier.listCallback = new TripleCallback(entries, magnifier, presenter, 14);
    magnifier.dismissCallback = new DismissCallback(magnifier, presenter);
    magnifier.primaryActionCallback = new SenseActionCallback(lookup, entries, magnifier, presenter, 0);
    magnifier.secondaryActionCallback = new SenseActionCallback(lookup, entries, magnifier, presenter, 1);
    return UnitValue.INSTANCE;
  }

  /**
   * Casts both arguments to the types the current caseIndex expects. A mismatch throws
   * ClassCastException, which the outer catch passes on unchanged.
   */
  @Override
  public final Object invoke(Object o, Object o1) {
    try {
      switch (this.caseIndex) {
        // Decodes a frame image file and computes a normalized crop around the given text blocks.
        // It gives null when decoding fails, no content rect is found, the rect is empty, or the
        // crop would cover the whole frame.
        case 0: {
          File frameFile = (File) o;
          List blocks = (List) o1;
          Bitmap frame;
          try {
            frame = BitmapFactory.decodeFile(frameFile.getAbsolutePath());
          } catch (OutOfMemoryError e) {
            Log.w("GamePicture", "out of memory decoding the frame; no starting crop");
            frame = null;
          }
          NormalizedRect crop;
          if (frame == null) {
            crop = null;
          } else {
            try {
              // The bitmap is recycled in finally whether or not cropping throws, so only the crop
              // fractions outlive this block.
              Rect content = TextBitmapCropper.cropToTextRegion(frame, blocks);
              if (content != null) {
                int width = frame.getWidth();
                int height = frame.getHeight();
                if (!content.isEmpty()) {
                  int left = content.left;
                  // Only a rect inset on at least one side is converted; a rect touching all four
                  // edges yields null.
                  if (left > 0 || content.top > 0 || content.right < width || content.bottom < height) {
                    float frameWidth = width;
                    // Each edge moves a quarter pixel inward before dividing by the frame size,
                    // then is clamped to 0..1 and ordered by min and max. Example: width 1000,
                    // left 100 and right 900 give minX 0.10025 and maxX 0.89975.
                    float leftFrac = (left + 0.25F) / frameWidth;
                    int top = content.top;
                    float frameHeight = height;
                    float topFrac = (top + 0.25F) / frameHeight;
                    float rightFrac = (content.right - 0.25F) / frameWidth;
                    float bottomFrac = (content.bottom - 0.25F) / frameHeight;
                    float minX = Ranges.coerceIn(Math.min(leftFrac, rightFrac), 0.0F, 1.0F);
                    float maxX = Ranges.coerceIn(Math.max(leftFrac, rightFrac), 0.0F, 1.0F);
                    float minY = Ranges.coerceIn(Math.min(topFrac, bottomFrac), 0.0F, 1.0F);
                    float maxY = Ranges.coerceIn(Math.max(topFrac, bottomFrac), 0.0F, 1.0F);
                    // A crop covering the whole frame is no crop at all.
                    if (!(maxX <= minX) && !(maxY <= minY)
                        && (minX != 0.0F || minY != 0.0F || maxX != 1.0F || maxY != 1.0F)) {
                      crop = new NormalizedRect(minX, minY, maxX, maxY);
                    } else {
                      crop = null;
                    }
                  } else {
                    crop = null;
                  }
                } else {
                  crop = null;
                }
              } else {
                crop = null;
              }
            } finally {
              frame.recycle();
            }
          }
          return crop;
        }
        // Returns the language rules for the given language and wrap flag; case 6 does the same.
        case 1: {
          Category2 language = (Category2) o;
          boolean wrap = (Boolean) o1;
          return LanguageRules.forLanguage(language, wrap);
        }
        // Decodes sourceFile through PcmDecoder.decodeFn with gain 1.0, mixes it to mono and
        // encodes it into targetFile. A result that is not PcmAudio, zero frames or an encoder
        // exception gives null.
        case 2: {
          File sourceFile = (File) o;
          File targetFile = (File) o1;
          Object decoded = PcmDecoder.decodeFn.invoke(sourceFile, 1.0);
          PcmAudio pcm;
          if (decoded instanceof PcmAudio) {
            pcm = (PcmAudio) decoded;
          } else {
            pcm = null;
          }
          if (pcm != null) {
            byte[] data = pcm.data;
            int channels = pcm.channelCount;
            // A reported channel count below 1 is treated as mono, so the frame count and average
            // below never divide by zero. Trailing bytes that do not fill a whole frame are
            // dropped by the integer division.
            int channelCount = 1;
            if (channels >= 1) {
              channelCount = channels;
            }
            // Mix interleaved 16-bit little-endian samples down to mono.
            int frameCount = data.length / 2 / channelCount;
            short[] mono = new short[frameCount];
            for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
              int sum = 0;
              for (int channel = 0; channel < channelCount; channel++) {
                int offset = (frameIndex * channelCount + channel) * 2;
                // The high byte keeps its sign through the shift while the low byte is masked to
                // unsigned, which rebuilds a signed 16-bit sample. Example: low 0x34 with high
                // 0xFF gives -256 | 0x34 = -204.
                int high = data[offset + 1] << 8;
                sum += data[offset] & 0xff | high;
              }
              // Takes the integer average of the channels in int, so the sum cannot overflow a
              // short. Stereo samples 1000 and -3000 give the mono sample -1000.
              mono[frameIndex] = (short) (sum / channelCount);
            }
            if (frameCount != 0) {
              try {
                return CardAudioEncoder.encode(mono, pcm.sampleRate, targetFile);
              } catch (Exception e) {
                Log.w("PtAudio", "CardAudio: encoding " + sourceFile.getName() + " failed", e);
              }
            }
          }
          return null;
        }
        // Uses a HighlightController as receiver and compares the scanned index with the pending
        // node's key, ignoring results for any other node. Null bounds clear the pending node
        // unless a magnifier lens window is open. Non-null bounds trigger at most one translation
        // request per node, guarded by the requested flag.
        case 3: {
          int scannedIndex = ((Number) o).intValue();
          NodeBounds selection = (NodeBounds) o1;
          HighlightController controller = (HighlightController) this.receiver;
          OverlayPresenter host = controller.host;
          HighlightNode pending = controller.currentNode;
          if (pending != null) {
            if (pending.key != scannedIndex) {
              pending = null;
            }
            if (pending != null) {
              TapSpan item = pending.selection;
              pending.bounds = selection;
              if (selection == null) {
                if (host.magnifier == null || host.magnifier.lensWindow == null) {
                  controller.currentNode = null;
                }
              } else if (!pending.requested) {
                pending.requested = true;
                List prefetchItems = ListFactory.listOf(item);
                host.groups = prefetchItems;
                // The host's groups are replaced with just the tapped span before translation is
                // requested at that span's range start.
                host.requestGroupTranslation(item.range.first, false);
              }
            }
          }
          return UnitValue.INSTANCE;
        }
        // Uses a DetachedWindow as receiver and recomputes its frame from the display geometry
        // only while there is no drag, no animation progress and no fling; otherwise params are
        // left untouched.
        case 4: {
          DisplayEnv displayEnv = (DisplayEnv) o;
          WindowManager.LayoutParams params = (WindowManager.LayoutParams) o1;
          DetachedWindow host = (DetachedWindow) this.receiver;
          float density = host.density;
          DisplayGeometry2 geom = displayEnv.geometry;
          int width = geom.width;
          if (host.dragSession == null && host.progress == 0.0F && !host.flying) {
            int height = geom.height;
            // The usable room is the display minus system insets. A width of at least the height
            // counts as landscape and picks keptBounds, while portrait uses bounds from the
            // window's saved placement.
            Sides insets = displayEnv.insets();
            int left = insets.left;
            int top = insets.top;
            int right = width - insets.right;
            int bottom = height - insets.bottom;
            RoomBounds room = new RoomBounds(left, top, right, bottom);
            boolean landscape;
            if (width >= height) {
              landscape = true;
            } else {
              landscape = false;
            }
            WindowEntry placement = host.overlayPrefs.forWindow(host.windowId);
            NormalizedBounds saved;
            if (landscape) {
              saved = placement.keptBounds;
            } else {
              saved = placement.bounds;
            }
            FrameRect frame;
            if (saved != null) {
              // Saved sizes are in density-independent units and are scaled by density. Width is
              // clamped between 96 dp and the room width, and height between computeTextPadding
              // for that width and the room height. Saved x and y are fractions of the free space:
              // x 0.5 with room width 1000 and frame width 400 puts the frame's left at left +
              // 300.
              int savedWidth = MathUtils.roundToInt(saved.width * density);
              int savedHeight = MathUtils.roundToInt(saved.height * density);
              float minWidth = 96.0F * density;
              int frameWidth = OcrEngine.clampIndex(savedWidth, MathUtils.roundToInt(minWidth), room.getWidth());
              int frameHeight = OcrEngine.clampIndex(savedHeight, OcrEngine.computeTextPadding(frameWidth, density), room.getHeight());
              OcrEngine.clampIndex(left, left, right - frameWidth);
              OcrEngine.clampIndex(top, top, bottom - frameHeight);
              int x = MathUtils.roundToInt(Ranges.coerceIn(saved.x, 0.0F, 1.0F) * (room.getWidth() - frameWidth)) + left;
              int y = MathUtils.roundToInt(Ranges.coerceIn(saved.y, 0.0F, 1.0F) * (room.getHeight() - frameHeight)) + top;
              int finalWidth = OcrEngine.clampIndex(frameWidth, MathUtils.roundToInt(minWidth), room.getWidth());
              int finalHeight = OcrEngine.clampIndex(frameHeight, OcrEngine.computeTextPadding(finalWidth, density), room.getHeight());
              frame = new FrameRect(OcrEngine.clampIndex(x, left, right - finalWidth), OcrEngine.clampIndex(y, top, bottom - finalHeight), finalWidth, finalHeight);
            } else {
              // Without saved bounds the frame defaults to 420 by 680 dp, shrunk to fit the room
              // minus a 16 dp margin on each side, and sits one margin in from the right edge and
              // below the top inset. Example: density 2 and room width 1000 give margin 32, width
              // min(840, 936) = 840, and x = right - 32 - 840.
              int margin = MathUtils.roundToInt(16.0F * density);
              int defaultWidth = MathUtils.roundToInt(420.0F * density);
              int roomWidth = room.getWidth();
              int doubleMargin = margin * 2;
              int maxWidth = roomWidth - doubleMargin;
              if (defaultWidth > maxWidth) {
                defaultWidth = maxWidth;
              }
              int preferredHeight = MathUtils.roundToInt(680.0F * density);
              int maxHeight = room.getHeight() - doubleMargin;
              int defaultHeight = preferredHeight > maxHeight ? maxHeight : preferredHeight;
              int x = right - margin - defaultWidth;
              int y = margin + top;
              int finalWidth = OcrEngine.clampIndex(defaultWidth, MathUtils.roundToInt(96.0F * density), room.getWidth());
              int finalHeight = OcrEngine.clampIndex(defaultHeight, OcrEngine.computeTextPadding(finalWidth, density), room.getHeight());
              frame = new FrameRect(OcrEngine.clampIndex(x, left, right - finalWidth), OcrEngine.clampIndex(y, top, bottom - finalHeight), finalWidth, finalHeight);
            }
            // Stores the room, the orientation and the display rotation on the host before the
            // params are written.
            host.dragBounds = room;
            host.keepLayout = landscape;
            host.lastIndex = geom.rotation;
            // The top is raised by slotIndex pixels, with negative slots counting as 0, but not
            // above the top inset and never below the frame's own top. That adjusted top goes with
            // the frame to FrameRect.copyDefault, and the result is written into params.
            int slot = host.slotIndex;
            int frameTop = frame.top;
            int raisedTop = frameTop - (slot < 0 ? 0 : slot);
            if (raisedTop >= top) {
              top = raisedTop;
            }
            host.writeLayoutParams(FrameRect.copyDefault(frame, 0, top <= frameTop ? top : frameTop, 13), params);
            // The bar is shown only when the frame is at least 150 dp wide.
            host.setBarVisible(frame.width >= MathUtils.roundToInt(150.0F * density));
          }
          return UnitValue.INSTANCE;
        }
        // Uses an ActionBarView as receiver. After the button is refreshed, layout is requested
        // when the caller asks for full invalidation or when the button's view is not an
        // ImageButton. Each listener is then notified with the button.
        case 5: {
          ActionButton button = (ActionButton) o;
          boolean fullInvalidation = (Boolean) o1;
          ActionBarView bar = (ActionBarView) this.receiver;
          bar.refreshAction(button);
          if (fullInvalidation || !(bar.viewsByAction.get(button) instanceof ImageButton)) {
            bar.requestLayout();
          }
          for (Listener3 listener : (List<Listener3>) Lists.toList(bar.listeners)) {
            listener.dispatch(button);
          }
          return UnitValue.INSTANCE;
        }
        case 6: {
          Category2 language = (Category2) o;
          boolean wrap = (Boolean) o1;
          return LanguageRules.forLanguage(language, wrap);
        }
        // Uses a FlagHolder as receiver and stores and returns true only for an element that is
        // required yet has a nullable descriptor, as kotlinx.serialization's SerialDescriptor
        // reports.
        case 7: {
          SerialDescriptor descriptor = (SerialDescriptor) o;
          int index = ((Number) o1).intValue();
          FlagHolder holder = (FlagHolder) this.receiver;
          boolean flag;
          if (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable()) {
            flag = true;
          } else {
            flag = false;
          }
          holder.flag = flag;
          return flag;
        }
        // Cases 8 and 10 both hand the display and params to the DragHandler receiver's
        // applyLayout.
        case 8: {
          DisplayEnv displayEnv = (DisplayEnv) o;
          WindowManager.LayoutParams params = (WindowManager.LayoutParams) o1;
          ((DragHandler) this.receiver).applyLayout(displayEnv, params);
          return UnitValue.INSTANCE;
        }
        // Uses a CandidatePickHost as receiver. If any candidate node is active, a popup built by
        // PopupContentCallback from the result and index is shown at navigator.anchorView instead
        // of submitting, and nothing happens if a popup view is already up. With no navigator, no
        // candidates or none active, the pick is submitted directly.
        case 9: {
          String result = (String) o;
          int index = ((Number) o1).intValue();
          CandidatePickHost handle = (CandidatePickHost) this.receiver;
          CandidateListAnchor navigator = handle.navigator;
          if (navigator != null) {
            ArrayList items = navigator.candidates;
            if (items != null && !items.isEmpty()) {
              int size = items.size();
              for (int i = 0; i < size; i++) {
                if (((PickCandidate) items.get(i)).node.isActive()) {
                  PopupHandle popup = handle.popup;
                  if (popup != null && popup.view != null) {
                    return UnitValue.INSTANCE;
                  }
                  PopupContentCallback content = new PopupContentCallback(handle, result, index, 2);
                  ContextThemeWrapper themedContext = navigator.themedContext;
                  PopupBuilder builder = new PopupBuilder(themedContext);
                  content.invoke(builder, themedContext);
                  handle.popup = builder.show(navigator.anchorView);
                  return UnitValue.INSTANCE;
                }
              }
              handle.submit(index, result);
              return UnitValue.INSTANCE;
            }
          }
          handle.submit(index, result);
          return UnitValue.INSTANCE;
        }
        case 10: {
          DisplayEnv displayEnv = (DisplayEnv) o;
          WindowManager.LayoutParams params = (WindowManager.LayoutParams) o1;
          ((DragHandler) this.receiver).applyLayout(displayEnv, params);
          return UnitValue.INSTANCE;
        }
        // Decodes the file's first audio track to interleaved PCM with gain applied, returning
        // PcmAudio on success. It returns PcmDecodeFailed when there is no audio track, output is
        // empty or an Exception is thrown. It returns PcmRejected for clips over 120 s, output
        // over the cap, or any other throwable.
        case 11: {
          File file = (File) o;
          double gain = ((Number) o1).doubleValue();
          Object rejected = PcmRejected.INSTANCE;
          PcmDecodeFailed failed = PcmDecodeFailed.INSTANCE;
          MediaExtractor extractor = new MediaExtractor();
          MediaCodec codec = null;
          try {
            extractor.setDataSource(file.getAbsolutePath());
            int trackCount = extractor.getTrackCount();
            // Scans the tracks in order and takes the first whose mime starts with "audio/"; track
            // -1 marks that none was found.
            int track = 0;
            MediaFormat format;
            while (true) {
              if (track >= trackCount) {
                track = -1;
                format = null;
                break;
              }
              format = extractor.getTrackFormat(track);
              String trackMime = format.getString("mime");
              if (trackMime != null && StringChecks.startsWith(trackMime, "audio/", false)) {
                break;
              }
              track++;
            }
            if (track < 0 || format == null) {
              return failed;
            }
            extractor.selectTrack(track);
            String mime = format.getString("mime");
            if (mime == null) {
              return failed;
            }
            long durationUs;
            // A missing duration counts as 0, so clips of unknown length pass this 120-second
            // check and rely on the output cap instead.
            if (format.containsKey("durationUs")) {
              durationUs = format.getLong("durationUs");
            } else {
              durationUs = 0L;
            }
            if (durationUs > 120000000L) {
              Log.w("PtAudio", "rejecting over-long clip " + file.getName() + " duration=" + durationUs + "us");
              return rejected;
            }
            // getInteger throws when a key is absent, which reaches the Exception handler and
            // yields the failed result.
            int sampleRate = format.getInteger("sample-rate");
            int channelCount = format.getInteger("channel-count");
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
            codec.start();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean outputDone = false;
            boolean inputDone = false;
            // Feeding and draining alternate in one loop with 10 ms timeouts. Each pass queues at
            // most one input sample and takes at most one output buffer, until the output side
            // sees end of stream.
            while (true) {
              if (outputDone) {
                byte[] pcm = stream.toByteArray();
                // Empty output or a non-positive sample rate counts as failure. Otherwise the gain
                // is applied in place to the collected bytes before they are wrapped.
                if (pcm.length == 0 || sampleRate <= 0) {
                  return failed;
                }
                PcmGain.apply(pcm, gain);
                return new PcmAudio(pcm, sampleRate, channelCount < 1 ? 1 : channelCount);
              }
              if (!inputDone) {
                int inputIndex = codec.dequeueInputBuffer(10000L);
                if (inputIndex >= 0) {
                  ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                  int readSampleData;
                  // A null input buffer is treated like the end of the samples and sends end of
                  // stream.
                  if (inputBuffer != null) {
                    readSampleData = extractor.readSampleData(inputBuffer, 0);
                  } else {
                    readSampleData = -1;
                  }
                  if (readSampleData >= 0) {
                    codec.queueInputBuffer(inputIndex, 0, readSampleData, extractor.getSampleTime(), 0);
                    extractor.advance();
                  } else {
                    // Flag 4 marks end of stream.
                    codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                    inputDone = true;
                  }
                }
              }
              int outputIndex = codec.dequeueOutputBuffer(info, 10000L);
              if (outputIndex >= 0) {
                ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                // Only non-empty chunks are copied, but every dequeued buffer is released and
                // checked for the end-of-stream flag, including empty ones.
                if (outputBuffer != null && info.size > 0) {
                  long decodedSize = stream.size();
                  int chunkSize = info.size;
                  // Cap decoded PCM at 16 MiB.
                  if (decodedSize + chunkSize > 16777216L) {
                    Log.w("PtAudio", "decoded PCM exceeds cap; aborting " + file.getName());
                    // The buffer goes back to the codec before returning, so the codec is not left
                    // holding it during cleanup.
                    codec.releaseOutputBuffer(outputIndex, false);
                    return rejected;
                  }
                  byte[] chunk = new byte[chunkSize];
                  ((Buffer) outputBuffer).position(info.offset);
                  outputBuffer.get(chunk, 0, info.size);
                  stream.write(chunk);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & 4) != 0) {
                  outputDone = true;
                }
              } else if (outputIndex == -2) {
                // The decoder reported a new output format.
                MediaFormat outputFormat = codec.getOutputFormat();
                if (outputFormat.containsKey("sample-rate")) {
                  // Format changes override the rate and channel count read from the track, so the
                  // returned PcmAudio describes what the decoder actually produced.
                  sampleRate = outputFormat.getInteger("sample-rate");
                }
                if (outputFormat.containsKey("channel-count")) {
                  channelCount = outputFormat.getInteger("channel-count");
                }
              }
            }
          } catch (Exception e) {
            // Ordinary exceptions count as a decode failure. The next handler catches errors such
            // as OutOfMemoryError and reports the clip as rejected instead.
            Log.w("PtAudio", "decodeToPcm failed file=" + file.getName(), e);
            return failed;
          } catch (Throwable e) {
            Log.w("PtAudio", "decodeToPcm gave up on file=" + file.getName(), e);
            return rejected;
          } finally {
            // Cleanup runs on every return path. Each step swallows its own throwable, so a
            // failing stop still lets the codec release and the extractor release run.
            if (codec != null) {
              try {
                codec.stop();
              } catch (Throwable ignored) {
              }
              try {
                codec.release();
              } catch (Throwable ignored) {
              }
            }
            try {
              extractor.release();
            } catch (Throwable ignored) {
            }
          }
        }
        // Works like case 5 but for a SectionHeaderRow, where relayout happens only on full
        // invalidation.
        case 12: {
          ActionButton button = (ActionButton) o;
          boolean fullInvalidation = (Boolean) o1;
          SectionHeaderRow header = (SectionHeaderRow) this.receiver;
          header.bindAction(button);
          if (fullInvalidation) {
            header.requestLayout();
          }
          for (Listener3 listener : (List<Listener3>) Lists.toList(header.listeners)) {
            listener.dispatch(button);
          }
          return UnitValue.INSTANCE;
        }
        case 13:
          return this.handleSentenceAction(o, o1);
        // Uses an AlertHost as receiver. "remove:N" on an ImportedRow adds N to removedKeys when
        // the host is enabled. On a WordSense whose id without a trailing "s" parses as an
        // integer, "remove:N" records the pair (sense, N) whatever enabled is, while plain
        // "remove" adds the sense index when enabled. Refresh runs only when a set actually grew,
        // so repeats change nothing; id "3s" with "remove:2" adds the pair (3, 2).
        case 14: {
          LabelProvider row = (LabelProvider) o;
          String actionId = (String) o1;
          AlertHost host = (AlertHost) this.receiver;
          Integer removeIndex = null;
          if (StringChecks.startsWith(actionId, "remove:", false)) {
            // substring(7) skips the "remove:" prefix; a tail that is not a number leaves
            // removeIndex null.
            removeIndex = StringParsing.toIntOrNull(actionId.substring(7));
          }
          boolean changed;
          if (row instanceof ImportedRow) {
            if (removeIndex == null || !host.enabled || !host.removedKeys.add(removeIndex)) {
              changed = false;
            } else {
              changed = true;
            }
          } else if (!(row instanceof WordSense)) {
            changed = false;
          } else {
            Integer senseIndex = StringParsing.toIntOrNull(StringEdits.removeSuffix(((WordSense) row).id, "s"));
            if (senseIndex == null) {
              return UnitValue.INSTANCE;
            }
            if (removeIndex != null) {
              changed = host.pairRemovals.add(new IntPair(senseIndex, removeIndex));
            } else if (!actionId.equals("remove") || !host.enabled || !host.removedIndexes.add(senseIndex)) {
              changed = false;
            } else {
              changed = true;
            }
          }
          if (changed) {
            host.refresh();
          }
          return UnitValue.INSTANCE;
        }
        case 15:
          return this.bindCardCallbacks(o, o1);
        // Uses a WordResultsAdapter as receiver and routes row actions. Header rows clear the
        // selection and open the sentence. Other rows are mapped by key to an item, unknown keys
        // do nothing, and any resolved item first clears the selection whatever the action is.
        default: {
          LabelProvider row = (LabelProvider) o;
          String actionId = (String) o1;
          WordResultsAdapter adapter = (WordResultsAdapter) this.receiver;
          ExplainSessions explain = adapter.explainSessions;
          ResultsCallbacks callbacks = adapter.callbacks;
          if (row instanceof HeaderRow) {
            callbacks.clearSelection();
            callbacks.openSentence();
          } else {
            List items = adapter.items;
            Object item = Lists.getOrNull(adapter.keys.indexOf(row.key()), items);
            if (item != null) {
              callbacks.clearSelection();
              if (actionId.equals("open")) {
                callbacks.openWord(item);
              } else if (actionId.equals("speak")) {
                adapter.speak(row.key(), item, new SpeakCallback(adapter, null, 0));
              } else if (actionId.equals("trailing")) {
                WordRow wordRow = row instanceof WordRow ? (WordRow) row : null;
                if (wordRow != null) {
                  TrailingAction trailing = wordRow.trailingAction;
                  if (trailing != null) {
                    callbacks.onTrailing(item, trailing);
                  }
                }
              } else if (actionId.equals("trailing".concat(":hold"))) {
                callbacks.onTrailingHold(item);
              } else if (actionId.equals("explain")) {
                String key = row.key();
                WordInSentence request = callbacks.explainRequestFor(item);
                if (request != null) {
                  ExplainState state = explain.stateOf(key);
                  CoroutineScope scope = (CoroutineScope) explain.scope;
                  if (!state.equals(ExplainIdle.INSTANCE)) {
                    explain.close(key);
                    adapter.refresh();
                  } else if (!(Boolean) adapter.explainEnabled.getValue()) {
                    callbacks.showExplainUnavailable();
                  } else {
                    String title = adapter.context.getString(R.string.word_explain_title);
                    // close is called first so the key's prior session state is reset before the
                    // new session is put into sessions.
                    explain.close(key);
                    ResultCallback2 explainer = new ResultCallback2(scope, (StoreConfig) explain.client);
                    SessionHolder session = new SessionHolder(request, explainer);
                    ((HashMap) explain.sessions).put(key, session);
                    explainer.start(request.sentence);
                    session.pending = Coroutines.launch(scope, null, null, new PairTask(explainer, explain, null, 28), 3);
                    explainer.present(new Word(request.word, request.reading, title, request.surfaces), false);
                  }
                }
              } else if (actionId.equals("explain:close")) {
                String key = row.key();
                explain.close(key);
                adapter.refresh();
              } else if (actionId.equals("explain:retry")) {
                String key = row.key();
                SessionHolder session = (SessionHolder) ((HashMap) explain.sessions).get(key);
                if (session != null) {
                  session.callback.retry();
                }
              } else {
                // Chip actions are tried before dictionary filters, so any id that ChipActions
                // parses takes priority.
                ChipAction chip = ChipActions.parse(actionId);
                if (chip != null) {
                  callbacks.onChip(item, chip.kind, chip.value);
                } else {
                  HashMap filters = adapter.dictionaryFilters;
                  String dictKey;
                  // "dict:own" uses a fixed key. "dict:N" takes the Nth imported sense group of a
                  // WordRow and uses its dict id, or its source when the id is empty. Any missing
                  // part ends the action with no change.
                  if (actionId.equals("dict:own")) {
                    dictKey = "\0own";
                  } else {
                    Integer senseIndex;
                    if (StringChecks.startsWith(actionId, "dict:", false)) {
                      senseIndex = StringParsing.toIntOrNull(actionId.substring(5));
                    } else {
                      senseIndex = null;
                    }
                    if (senseIndex == null) {
                      return UnitValue.INSTANCE;
                    }
                    int position = senseIndex;
                    WordRow wordRow = row instanceof WordRow ? (WordRow) row : null;
                    if (wordRow == null) {
                      return UnitValue.INSTANCE;
                    }
                    List senses = wordRow.entry.importedSenses;
                    if (senses == null) {
                      return UnitValue.INSTANCE;
                    }
                    ImportedSenseGroup group = (ImportedSenseGroup) Lists.getOrNull(position, senses);
                    if (group == null) {
                      return UnitValue.INSTANCE;
                    }
                    dictKey = group.getDictId();
                    if (dictKey.length() == 0) {
                      dictKey = group.getSource();
                    }
                    if (dictKey == null) {
                      return UnitValue.INSTANCE;
                    }
                  }
                  // Toggles dictKey in this row's filter set, starting from an empty set: a
                  // present key is removed and an absent one added. Example: {a} with key b
                  // becomes {a, b}, and then key a gives {b}.
                  Set selected = (Set) filters.get(row.key());
                  if (selected == null) {
                    selected = EmptySetValue.INSTANCE;
                  }
                  filters.put(row.key(), selected.contains(dictKey) ? SetOps.minus(selected, dictKey) : SetOps.plus(selected, dictKey));
                  adapter.refresh();
                }
              }
            }
          }
          return UnitValue.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      // Passes every throwable on as it is, without wrapping, including checked exceptions from
      // the calls above.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * The cast to T is unchecked under erasure, so the original throwable is thrown unchanged; the
   * RuntimeException return type only lets callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
