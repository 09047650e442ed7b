/*
 * Packs an integer kind and three untyped arguments into one ValueSupplier, so that many unrelated
 * deferred actions share a single class. supply() switches on kind and casts first, second and
 * third to the types that branch expects. It then either returns a computed value or performs side
 * effects and returns tp3.a. invoke() and bind() both route into supply(), and kind 18 hands its
 * layout work to buildDaySection. Callers must pass arguments whose runtime types match the chosen
 * kind, because each branch casts without checking. Any Throwable raised inside a branch leaves
 * supply() unchanged through sneakyThrow.
 */
package unnamed;
import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.LifecycleCoroutineScope;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import okhttp3.Address;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;
import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.AudioSourcePickerActivity;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultFragment;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * The instance has no mutable state of its own: every branch only reads the three final arguments
 * and writes to the activities, controllers, prefs or views it was handed.
 */
public final class TaskRunnable5 implements ValueSupplier {
    /**
     * Selects the branch in supply(): 0 through 22 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Untyped argument slot. Its meaning and cast type depend on kind, for example a
     * CameraActivity for kind 3 or an OkHttp Call for kind 16.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is (first, second, third, kind), while the field order puts kind first. A
     * caller that swaps them still compiles, because the three slots are plain Object.
     */
    public TaskRunnable5(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** invoke, under the name the box overlay's deferred highlight binding (kind 4) runs it. */
    public final void bind() {
        invoke();
    }

    /**
     * Builds one day's block in the history screen. It adds a date header, groups the day's
     * entries into cards and appends each card to the activity's sections layout. It returns
     * tp3.a, or null when a group is of no known kind. An empty entry list adds nothing and still
     * returns tp3.a.
     */
    private final Object buildDaySection() {
        // The day's entries are read from field a of this holder, cast to a List of HistoryEntry.
        ur2 entriesRef = (ur2) this.first;
        TranslationHistoryActivity translationHistoryActivity = (TranslationHistoryActivity) this.second;
        LayoutInflater layoutInflater = (LayoutInflater) this.third;
        int mode = TranslationHistoryActivity.DEFAULT_MODE;
        if (!((List) entriesRef.a).isEmpty()) {
            // The header text is the activity's dateFormat applied to the timestamp of the entry
            // that x30.C picks from the list.
            String format = translationHistoryActivity.dateFormat.format(new Date(((HistoryEntry) x30.C((List) entriesRef.a)).timestamp));
            LinearLayout linearLayout = translationHistoryActivity.sections;
            // A null sections layout goes to tb1.g with the field name. The throw null after it
            // ends the method if that call returns.
            if (linearLayout == null) {
                tb1.g("sections");
                throw null;
            }
            // Inflating with attachToRoot false takes layout params from sections without adding
            // the view; addView below does the attach.
            View inflate = layoutInflater.inflate(R.layout.settings_group_header, (ViewGroup) linearLayout, false);
            ((TextView) inflate.findViewById(R.id.tvGroupTitle)).setText(format);
            TextView textView = (TextView) inflate.findViewById(R.id.tvGroupBadge);
            if (textView != null) {
                // 8 is View.GONE, so the badge takes no space in the date header.
                textView.setVisibility(8);
            }
            ViewGroup viewGroup = translationHistoryActivity.sections;
            if (viewGroup == null) {
                tb1.g("sections");
                throw null;
            }
            viewGroup.addView(inflate);
            // Records the header view with its formatted date, so the activity's sectionMarkers
            // list pairs each date block with its label.
            translationHistoryActivity.sectionMarkers.add(new kotlin.Pair(inflate, format));
            // Consecutive entries of the same capture or live session share one card.
            ArrayList groups = new ArrayList();
            for (HistoryEntry entry : (List<HistoryEntry>) entriesRef.a) {
                HistoryGroup previous = (HistoryGroup) x30.K(groups);
                String sessionId = entry.sessionId;
                String source = entry.provenance;
                // An entry counts as a capture only when eb3.p passes for its session id with the
                // "cap:" string and its provenance is "one_shot" or "camera". A "cap:" session
                // from any other source is not a capture.
                boolean isCapture = eb3.p(sessionId, "cap:", false) && (source.equals("one_shot") || source.equals("camera"));
                // Only provenance "auto" makes a live entry; the session id is not checked here.
                boolean isLive = source.equals("auto");
                HistoryGroup group;
                if (isCapture) {
                    // The previous group is reused only when it has the same subclass and an equal
                    // session id, compared with tb1.a. A different session starts a new card even
                    // between two captures.
                    if (previous instanceof CaptureGroup && tb1.a(((CaptureGroup) previous).sessionId, sessionId)) {
                        group = previous;
                    } else {
                        group = new CaptureGroup(sessionId, source);
                        groups.add(group);
                    }
                } else if (isLive) {
                    if (previous instanceof LiveGroup && tb1.a(((LiveGroup) previous).sessionId, sessionId)) {
                        group = previous;
                    } else {
                        group = new LiveGroup(sessionId);
                        groups.add(group);
                    }
                } else if (previous instanceof PlainGroup) {
                    group = previous;
                } else {
                    group = new PlainGroup();
                    groups.add(group);
                }
                group.entries.add(entry);
            }
            // Cards are added in group order after all grouping is done, so each card already
            // holds its full entry list when its rows are built.
            for (Object item : groups) {
                HistoryGroup historyGroup = (HistoryGroup) item;
                ViewGroup viewGroup2 = translationHistoryActivity.sections;
                if (viewGroup2 == null) {
                    tb1.g("sections");
                    throw null;
                }
                // The card meta lines use the activity's timeFormat, while the day header above
                // uses dateFormat.
                DateFormat dateFormat = translationHistoryActivity.timeFormat;
                View card;
                // Plain groups get a card whose rows are filled by addSectionRows, with no header,
                // badge or thumbnail.
                if (historyGroup instanceof PlainGroup) {
                    card = layoutInflater.inflate(R.layout.history_section_card, viewGroup2, false);
                    View rowsView = card.findViewById(R.id.sectionRows);
                    rowsView.getClass();
                    translationHistoryActivity.addSectionRows(layoutInflater, (LinearLayout) rowsView, historyGroup.entries);
                } else if (historyGroup instanceof CaptureGroup) {
                    card = layoutInflater.inflate(R.layout.history_capture_card, viewGroup2, false);
                    card.getClass();
                    CaptureGroup captureGroup = (CaptureGroup) historyGroup;
                    String source = captureGroup.source;
                    List entries = captureGroup.entries;
                    // A camera capture gets the camera icon and its content description; any other
                    // capture source gets the screen-capture pair.
                    boolean isCamera = tb1.a(source, "camera");
                    ImageView badgeView = (ImageView) card.findViewById(R.id.captureBadge);
                    badgeView.setImageResource(isCamera ? R.drawable.ic_camera : R.drawable.ic_capture);
                    badgeView.setContentDescription(translationHistoryActivity.getString(isCamera ? R.string.history_capture_camera_cd : R.string.history_capture_screen_cd));
                    ((TextView) card.findViewById(R.id.captureMeta)).setText(dateFormat.format(new Date(((HistoryEntry) x30.J(entries)).timestamp)));
                    View rowsView = card.findViewById(R.id.sectionRows);
                    rowsView.getClass();
                    translationHistoryActivity.addSectionRows(layoutInflater, (LinearLayout) rowsView, entries);
                    TranslationImageStore translationImageStore = TranslationImageStore.INSTANCE;
                    // Whether the saved image exists is checked once when the card is built. The
                    // click listener receives that same flag, so the card does not react if the
                    // file appears or disappears later.
                    boolean exists = TranslationImageStore.getImageFile(translationHistoryActivity, captureGroup.sessionId).exists();
                    card.findViewById(R.id.captureHeader).setOnClickListener(new HistoryClickListener(exists, translationHistoryActivity, captureGroup));
                    if (exists) {
                        String sessionId = captureGroup.sessionId;
                        View thumbCard = card.findViewById(R.id.captureThumbCard);
                        ImageView thumbView = (ImageView) card.findViewById(R.id.captureThumb);
                        // This continuation is the single code path that puts a bitmap into the
                        // thumbnail, whether the bitmap comes from the cache now or from the
                        // background load later.
                        OverlayContinuation overlayContinuation = new OverlayContinuation(thumbView, thumbCard, translationHistoryActivity, sessionId, 6);
                        Bitmap bitmap = (Bitmap) translationHistoryActivity.imageCache.get(sessionId);
                        // A cache hit applies the bitmap right away and leaves the thumbnail card
                        // visible.
                        if (bitmap != null) {
                            overlayContinuation.transform(bitmap);
                        } else {
                            thumbCard.getClass();
                            // On a cache miss the thumbnail card is hidden (8 is View.GONE) until
                            // the background load calls back through the same continuation.
                            thumbCard.setVisibility(8);
                            // Tags the thumbnail view with the session id it is waiting for before
                            // the load starts.
                            thumbView.setTag(sessionId);
                            LifecycleCoroutineScope scope = fr5.a(translationHistoryActivity);
                            CoroutineDispatcher dispatcherRef = yj0.a;
                            CoroutineDispatcher dispatcher = yc0.c;
                            ListenerTask listenerTask = new ListenerTask(translationHistoryActivity, sessionId, thumbView, overlayContinuation, null, 27);
                            // Starts the thumbnail load in the activity's lifecycle scope on the
                            // yc0.c dispatcher, passing the session id, view and continuation to
                            // ListenerTask.
                            vz4.c(scope, dispatcher, null, listenerTask, 2);
                        }
                    }
                } else {
                    if (!(historyGroup instanceof LiveGroup)) {
                        // Reached only for a HistoryGroup subclass other than the three handled
                        // ones. The method then returns null, and the cards after it are not
                        // added.
                        d42.a();
                        return null;
                    }
                    card = layoutInflater.inflate(R.layout.history_live_card, viewGroup2, false);
                    card.getClass();
                    LiveGroup liveGroup = (LiveGroup) historyGroup;
                    List entries = liveGroup.entries;
                    int size = entries.size();
                    // A live session whose id is in knownIds is drawn collapsed, and the lines
                    // below all follow that single flag.
                    boolean contains = translationHistoryActivity.knownIds.contains(liveGroup.sessionId);
                    TextView metaView = (TextView) card.findViewById(R.id.liveMeta);
                    String timeText = dateFormat.format(new Date(((HistoryEntry) x30.J(entries)).timestamp));
                    Resources resources = translationHistoryActivity.getResources();
                    // For example, a group of 3 entries gives
                    // getQuantityString(history_line_count, 3, 3), the plural form for three
                    // filled with 3.
                    String lineCount = resources.getQuantityString(R.plurals.history_line_count, size, size);
                    // Joins the time text and the line-count text with " · " between them to form
                    // the single meta line.
                    metaView.setText(x30.I(y30.f(new String[]{timeText, lineCount}), " · ", null, null, null, 62));
                    View dividerView = card.findViewById(R.id.liveHeaderDivider);
                    dividerView.getClass();
                    // Collapsed (contains true) gives 8, View.GONE, for both divider and rows;
                    // expanded gives 0, View.VISIBLE.
                    dividerView.setVisibility(contains ? 8 : 0);
                    LinearLayout rowsLayout = (LinearLayout) card.findViewById(R.id.sectionRows);
                    rowsLayout.getClass();
                    rowsLayout.setVisibility(contains ? 8 : 0);
                    // Rows are built only when expanded, so a collapsed card inflates no row views
                    // until it is opened.
                    if (!contains) {
                        translationHistoryActivity.addSectionRows(layoutInflater, rowsLayout, entries);
                    }
                    ((ImageView) card.findViewById(R.id.liveChevron)).setRotation(contains ? 180.0f : 0.0f);
                    // The header listener gets the activity and the group, so collapsing or
                    // expanding is handled outside this method.
                    card.findViewById(R.id.liveHeader).setOnClickListener(new MultiActionClickListener(15, translationHistoryActivity, liveGroup));
                }
                viewGroup2.addView(card);
            }
        }
        return tp3.a;
    }

    @Override
    public final Object invoke() {
        return supply();
    }

    @Override
    public final Object supply() {
        try {
            switch (this.kind) {
                case 0: {
                    ModelInfo modelInfo = (ModelInfo) this.first;
                    AnkiDeckApi ankiDeckApi = (AnkiDeckApi) this.second;
                    TranslationController lorviRixController = (TranslationController) this.third;
                    Map expressionFields = NoteFieldTypes.expressionFields;
                    List fieldNames = modelInfo.fieldNames;
                    String modelName = modelInfo.modelName;
                    long modelId = modelInfo.modelId;
                    // When the model's field names pass matchesDefaults, the model id, name and
                    // the mp0.a mapping are stored in the prefs and then passed to pendingQueue.
                    // Otherwise the session transformer receives the ModelInfo and nothing is
                    // stored.
                    if (!NoteFieldTypes.matchesDefaults(fieldNames)) {
                        ((Transformer) lorviRixController.session).transform(modelInfo);
                        break;
                    } else {
                        ankiDeckApi.setAnkiModelId(modelId);
                        ankiDeckApi.setAnkiModelName(modelName);
                        // The mapping is stored under the same modelId just saved, so id, name and
                        // mapping stay in step.
                        ankiDeckApi.setAnkiFieldMapping(modelId, mp0.a);
                        ((uy0) lorviRixController.pendingQueue).invoke(modelId, modelName);
                        break;
                    }
                }
                case 1:
                    // Passes the File and List straight to the uy0 in first and returns whatever
                    // it returns.
                    return ((uy0) this.first).invoke((File) this.second, (List) this.third);
                case 2: {
                    Integer messageRes = (Integer) this.first;
                    ViewHostDelegate viewHostDelegate = (ViewHostDelegate) this.second;
                    Context context = (Context) this.third;
                    // A null message resource skips the toast but still releases the delegate; 0
                    // is Toast.LENGTH_SHORT.
                    if (messageRes != null) {
                        Toast.makeText(context, messageRes.intValue(), 0).show();
                    }
                    viewHostDelegate.release();
                    break;
                }
                case 3: {
                    CameraActivity cameraActivity = (CameraActivity) this.first;
                    Category2 language = (Category2) this.second;
                    Collapsible choice = (Collapsible) this.third;
                    // Clears the pending prompt first, so the prompt reference is dropped before
                    // the prefs change and the restart.
                    cameraActivity.slowOcrPrompt = null;
                    cameraActivity.getPrefs().markCameraSlowOcrPrompted(language);
                    // The chosen engine is stored for this language only, as the id
                    // OcrEngines.idOf gives for the choice.
                    cameraActivity.getPrefs().setCameraOcrEngine(language, OcrEngines.idOf(choice));
                    DetectionLogger detectionLogger = DetectionLogger.INSTANCE;
                    Log.d("DetectionLog", "camera slow-OCR prompt: " + language.code + " switched to " + OcrEngines.idOf(choice));
                    CameraSession2 cameraSession2 = cameraActivity.session;
                    if (cameraSession2 != null) {
                        // The running session is stopped and reset before a new analysis job
                        // starts, so the old session stops in place of running next to the new
                        // job. With no session, only the new job is started.
                        cameraSession2.running = false;
                        cameraSession2.reset(true);
                    }
                    // The job returned by startAnalysis replaces analysisJob; the old value is
                    // overwritten here without being cancelled in this branch.
                    cameraActivity.analysisJob = cameraActivity.startAnalysis();
                    break;
                }
                case 4: {
                    BoxOverlayView boxOverlayView = (BoxOverlayView) this.first;
                    DefinitionBoxesController highlightController = (DefinitionBoxesController) this.second;
                    OneShotOverlayData oneShotOverlayData = (OneShotOverlayData) this.third;
                    // Runs only if the overlay still points to the same controller this task was
                    // created with. If the controller has been replaced since, the branch does
                    // nothing.
                    if (boxOverlayView.highlightController == highlightController) {
                        int screenshotW = oneShotOverlayData.screenshotW;
                        int screenshotH = oneShotOverlayData.screenshotH;
                        // Each scale is view size over screenshot size, with 1.0 when that
                        // screenshot dimension is 0 or negative. For example, a 1080 by 2340 view
                        // over a 1440 by 3120 screenshot gives 0.75 on both axes.
                        float width = screenshotW > 0 ? (float) boxOverlayView.getWidth() / oneShotOverlayData.screenshotW : 1.0f;
                        float height = screenshotH > 0 ? (float) boxOverlayView.getHeight() / screenshotH : 1.0f;
                        // Keep line rotation only when the view scales both axes almost equally.
                        boolean keepAngle = Math.abs(width - height) <= Math.max(width, height) * 0.04f;
                        ArrayList boxes = new ArrayList();
                        int groupIndex = 0;
                        for (Object groupItem : oneShotOverlayData.groups) {
                            int nextIndex = groupIndex + 1;
                            // groupIndex would go negative only after int overflow; in that case
                            // y30.k is called and throw null follows.
                            if (groupIndex < 0) {
                                y30.k();
                                throw null;
                            }
                            OcrGroup ocrGroup = (OcrGroup) groupItem;
                            Iterable lines = ocrGroup.lines;
                            ArrayList lineBoxes = new ArrayList(z30.l(lines, 10));
                            for (Object lineItem : lines) {
                                float angle = keepAngle ? ((LineBox) lineItem).angleDeg : 0.0f;
                                String lineText = ((LineBox) lineItem).text;
                                // Each line's bounds and each symbol's bounds go through the same
                                // transformRect with the same two scales, so symbols stay aligned
                                // within their line.
                                Rect rect = BoxOverlayView.transformRect(oneShotOverlayData, width, height, ((LineBox) lineItem).bounds);
                                String groupText = ocrGroup.text;
                                Iterable symbols = ((LineBox) lineItem).symbols;
                                ArrayList symbolBoxes = new ArrayList(z30.l(symbols, 10));
                                Iterator it = symbols.iterator();
                                while (it.hasNext()) {
                                    CharBox symbolBox = (CharBox) it.next();
                                    symbolBoxes.add(CharBox.withBounds(symbolBox, BoxOverlayView.transformRect(oneShotOverlayData, width, height, symbolBox.bounds)));
                                }
                                Orientation orientation = ((LineBox) lineItem).orientation;
                                // Oriented sizes are scaled only for a rotated line; a zero angle
                                // sets both to 0.
                                float orientedWidth = angle == 0.0f ? 0.0f : ((LineBox) lineItem).orientedWidth * width;
                                float orientedHeight = angle == 0.0f ? 0.0f : ((LineBox) lineItem).orientedHeight * height;
                                // Every TextLine keeps its group's index and the group's full
                                // text, so lines of one OCR group can be tied back together after
                                // flattening.
                                lineBoxes.add(new TextLine(lineText, rect, groupIndex, groupText, symbolBoxes, orientation, angle, orientedWidth, orientedHeight));
                            }
                            kotlin.collections.CollectionsKt.addAll(boxes, lineBoxes);
                            groupIndex = nextIndex;
                        }
                        // All groups are flattened into one list and handed over in a single
                        // setBoxes call, together with the overlay's sourceId and timestamp.
                        highlightController.setBoxes(boxes, boxOverlayView.sourceId, boxOverlayView.timestamp);
                        break;
                    }
                    break;
                }
                case 5: {
                    CertificatePinner configHolder = (CertificatePinner) this.first;
                    Handshake handshakeInfo = (Handshake) this.second;
                    Address addressInfo = (Address) this.third;
                    // The chain cleaner is taken from the CertificatePinner held in first; the
                    // getClass() call on the next line makes a null cleaner fail right there.
                    CertificateChainCleaner validator = configHolder.getCertificateChainCleaner$okhttp();
                    validator.getClass();
                    List certificates = handshakeInfo.peerCertificates();
                    // Returns the validator's own result for the handshake's certificate list
                    // checked against the address's host.
                    return validator.clean(certificates, addressInfo.url().host());
                }
                case 6: {
                    ImageImportActivity imageImportActivity = (ImageImportActivity) this.first;
                    Category2 language = (Category2) this.second;
                    Collapsible choice = (Collapsible) this.third;
                    // Clears the pending load before touching prefs, as the camera branch clears
                    // its prompt.
                    imageImportActivity.pendingLoad = null;
                    AnkiDeckApi ankiDeckApi2 = imageImportActivity.prefs;
                    // A null prefs field goes to tb1.g with the field name, and the throw null
                    // after it ends the branch if that call returns; the same check runs again
                    // before the second prefs call.
                    if (ankiDeckApi2 == null) {
                        tb1.g("prefs");
                        throw null;
                    }
                    ankiDeckApi2.markImportSlowOcrPrompted(language);
                    AnkiDeckApi ankiDeckApi3 = imageImportActivity.prefs;
                    if (ankiDeckApi3 == null) {
                        tb1.g("prefs");
                        throw null;
                    }
                    ankiDeckApi3.setImportOcrEngine(language, OcrEngines.idOf(choice));
                    DetectionLogger detectionLogger2 = DetectionLogger.INSTANCE;
                    Log.d("DetectionLog", "import slow-OCR prompt: " + language.code + " switched to " + OcrEngines.idOf(choice));
                    // Stops the import session with false; unlike the camera branch, no new
                    // analysis is started here.
                    imageImportActivity.stopSession(false);
                    break;
                }
                case 7: {
                    // EMPTY marks a file with no usable pages; CORRUPT covers every failed open,
                    // read or size limit below; PASSWORD_PROTECTED is used only for the PDF case.
                    ImportError importError = ImportError.EMPTY;
                    ImportError importError2 = ImportError.CORRUPT;
                    Context context = (ImageImportActivity) this.first;
                    Uri uri = (Uri) this.second;
                    String mimeType = (String) this.third;
                    int mode = ImageImportActivity.DEFAULT_MODE;
                    MultiCaseFunction multiCaseFunction = new MultiCaseFunction(19);
                    uri.getClass();
                    // When no MIME type is passed, the content resolver is asked. A thrown error
                    // is wrapped in Result.Failure and then turned into null, so a failed lookup
                    // leaves the kind to be detected from the display name alone.
                    if (mimeType == null) {
                        Object type;
                        try {
                            type = context.getContentResolver().getType(uri);
                        } catch (Throwable e) {
                            type = new Result.Failure(e);
                        }
                        mimeType = (String) (type instanceof Result.Failure ? null : type);
                    }
                    // The ordinal picks the opener: 0 and 3 both use openImageSource and differ
                    // only in its last flag, 1 opens a PDF, 2 opens a zip archive, and anything
                    // else reaches d42.a() and returns null.
                    int ordinal = Disposables.detectKind(mimeType, Disposables.queryDisplayName(context, uri)).ordinal();
                    if (ordinal == 0) {
                        return Disposables.openImageSource(multiCaseFunction, context, uri, false);
                    }
                    if (ordinal == 1) {
                        ParcelFileDescriptor parcelFileDescriptor;
                        try {
                            // A descriptor that fails to open is logged and treated as null, so
                            // both a thrown error and a null result end in a CORRUPT result.
                            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                        } catch (Exception e) {
                            Log.w("PdfPageSource", "PDF descriptor open failed for " + uri, e);
                            parcelFileDescriptor = null;
                        }
                        if (parcelFileDescriptor == null) {
                            return new DelegatingHolder(importError2);
                        }
                        PdfRenderer pdfRenderer;
                        try {
                            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                        } catch (SecurityException e) {
                            try {
                                parcelFileDescriptor.close();
                            } catch (Throwable closeError) {
                            }
                            ImportError importError3 = ImportError.PASSWORD_PROTECTED;
                            return new DelegatingHolder(importError3);
                        } catch (Exception e) {
                            Log.w("PdfPageSource", "PDF open failed for " + uri, e);
                            try {
                                parcelFileDescriptor.close();
                            } catch (Throwable closeError) {
                            }
                            return new DelegatingHolder(importError2);
                        }
                        // A document with zero pages closes the renderer and then the descriptor
                        // and reports EMPTY rather than CORRUPT.
                        if (pdfRenderer.getPageCount() <= 0) {
                            try {
                                pdfRenderer.close();
                            } catch (Throwable closeError) {
                            }
                            try {
                                parcelFileDescriptor.close();
                            } catch (Throwable closeError) {
                            }
                            return new DelegatingHolder(importError);
                        }
                        // On success both the descriptor and the renderer are owned by the
                        // PdfPageSource and stay open here.
                        return new OpenedSource(new PdfPageSource(parcelFileDescriptor, pdfRenderer));
                    }
                    if (ordinal == 2) {
                        Set imageExtensions = CbzPageSource.IMAGE_EXTENSIONS;
                        File tempFile = null;
                        // Set only when listing the archive fails, so the handlers close it.
                        ZipFile failedZip = null;
                        try {
                            Object declaredLength;
                            try {
                                // The declared length is read only to reject large files early. A
                                // failed lookup becomes Result.Failure and then null, and the
                                // import still goes on to the copy.
                                AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                                if (descriptor == null) {
                                    declaredLength = null;
                                } else {
                                    try {
                                        declaredLength = descriptor.getLength();
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(descriptor, th);
                                        throw th;
                                    }
                                    descriptor.close();
                                }
                            } catch (Throwable th) {
                                declaredLength = new Result.Failure(th);
                            }
                            Long declared = (Long) (declaredLength instanceof Result.Failure ? null : declaredLength);
                            // 536870912 bytes is 512 × 1024 × 1024. A declared length of -1,
                            // AssetFileDescriptor's unknown length, or a null lookup skips this
                            // check, and the byte cap in the copy loop then applies.
                            if (declared != null && declared.longValue() != -1L && declared > 536870912L) {
                                Log.w("CbzPageSource", "CBZ rejected: declared " + declared + " bytes exceeds 536870912");
                                return new DelegatingHolder(importError2);
                            }
                            // The archive is copied into the app cache directory because ZipFile
                            // needs a real file rather than a stream.
                            tempFile = File.createTempFile("import-cbz-", ".zip", context.getCacheDir());
                            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                            // A null stream deletes the fresh temp file before returning CORRUPT,
                            // so no empty file is left in the cache.
                            if (openInputStream == null) {
                                tempFile.delete();
                                return new DelegatingHolder(importError2);
                            }
                            boolean complete = false;
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(Objects.requireNonNull(tempFile));
                                try {
                                    byte[] buffer = new byte[65536];
                                    long copied = 0L;
                                    while (true) {
                                        // The stream is copied 65536 bytes at a time. A read of 0
                                        // or less marks the copy complete; with a non-empty
                                        // buffer, read returns a value below 1 only as -1 at end
                                        // of stream.
                                        int read = openInputStream.read(buffer);
                                        if (read <= 0) {
                                            complete = true;
                                            break;
                                        }
                                        copied += read;
                                        // The count is checked after adding a chunk and before
                                        // writing it. A stream of exactly 536870912 bytes passes,
                                        // while one more byte breaks out with complete still false
                                        // and the oversized chunk unwritten.
                                        if (copied > 536870912L) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                fileOutputStream.close();
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                            // An aborted copy deletes the partial temp file and reports CORRUPT;
                            // both streams are already closed at this point.
                            if (!complete) {
                                Log.w("CbzPageSource", "CBZ copy aborted: stream exceeds " + 536870912L + " bytes");
                                tempFile.delete();
                                return new DelegatingHolder(importError2);
                            }
                            // From here the open ZipFile must be closed on every failure path. The
                            // early returns below close it themselves, and thrown errors pass it
                            // to the outer handlers through failedZip.
                            ZipFile zipFile = new ZipFile(tempFile);
                            List sorted;
                            try {
                                Enumeration entries = zipFile.entries();
                                entries.getClass();
                                // entries is checked for null here; the chain through SequencesKt.toList gives
                                // the list that is counted and sorted as the archive's pages.
                                List imageEntries = SequencesKt.toList(new qs0(new eg0(5, new qs0(new q70(new f40(3, new a40(entries))), true, new ValueMapper(13)), new ValueMapper(14)), true, new ValueMapper(15)));
                                // More than 2000 image entries is refused before sorting, so the
                                // sort never runs on a huge list. Exactly 2000 entries passes.
                                if (imageEntries.size() > 2000) {
                                    Log.w("CbzPageSource", "CBZ rejected: " + imageEntries.size() + " image entries exceeds 2000");
                                    try {
                                        zipFile.close();
                                    } catch (Throwable closeError) {
                                    }
                                    tempFile.delete();
                                    return new DelegatingHolder(importError2);
                                }
                                // Pages are ordered by ComparatorFactory.NAME_ORDER over the entry
                                // list, not by their order inside the archive.
                                sorted = x30.Y(imageEntries, ComparatorFactory.NAME_ORDER);
                                // An archive with no image entries closes the zip, deletes the
                                // copy and reports EMPTY.
                                if (sorted.isEmpty()) {
                                    try {
                                        zipFile.close();
                                    } catch (Throwable closeError) {
                                    }
                                    tempFile.delete();
                                    return new DelegatingHolder(importError);
                                }
                            } catch (Exception | OutOfMemoryError e) {
                                // The zip is recorded and the error rethrown, so the outer
                                // handlers below can close it along with deleting the temp file.
                                failedZip = zipFile;
                                throw e;
                            }
                            // On success the temp file, the open zip and the sorted entry list all
                            // pass to CbzPageSource, which then owns their cleanup.
                            return new OpenedSource(new CbzPageSource(tempFile, zipFile, sorted));
                        } catch (Exception e) {
                            Log.w("CbzPageSource", "CBZ open failed for " + uri, e);
                            if (failedZip != null) {
                                Set extensions = CbzPageSource.IMAGE_EXTENSIONS;
                                try {
                                    failedZip.close();
                                } catch (Throwable closeError) {
                                }
                            }
                            if (tempFile != null) {
                                tempFile.delete();
                            }
                            return new DelegatingHolder(importError2);
                        } catch (OutOfMemoryError e) {
                            Log.w("CbzPageSource", "CBZ open OOM for " + uri, e);
                            if (failedZip != null) {
                                Set extensions = CbzPageSource.IMAGE_EXTENSIONS;
                                try {
                                    failedZip.close();
                                } catch (Throwable closeError) {
                                }
                            }
                            if (tempFile != null) {
                                tempFile.delete();
                            }
                            return new DelegatingHolder(importError2);
                        }
                    }
                    if (ordinal == 3) {
                        return Disposables.openImageSource(multiCaseFunction, context, uri, true);
                    }
                    d42.a();
                    return null;
                }
                case 8: {
                    LanguageListBuilder languageListBuilder = (LanguageListBuilder) this.first;
                    Category2 language = (Category2) this.second;
                    qr2 modelAvailable = (qr2) this.third;
                    Object companion = AnkiDeckApi.Companion;
                    // Reads the builder's context and navigator once; both are used after the pref
                    // is written.
                    Context context2 = languageListBuilder.context;
                    SessionCallbacks sessionCallbacks = languageListBuilder.navigator;
                    // The picked language code is written to the "source_lang" pref before
                    // anything is shown, so the pref is saved even when the warning appears.
                    CommonHelpers.putStringPref(new AnkiDeckApi(context2).preferences, "source_lang", language.code);
                    // When the flag in modelAvailable is false, a warning string is shown, but the
                    // language is still applied below.
                    if (!modelAvailable.a) {
                        String string = context2.getString(R.string.lang_setup_offline_model_unavailable);
                        string.getClass();
                        sessionCallbacks.showWarning(string);
                    }
                    sessionCallbacks.applyTheme(language);
                    break;
                }
                case 9: {
                    LanguageListBuilder languageListBuilder2 = (LanguageListBuilder) this.first;
                    String languageCode = (String) this.second;
                    String languageName = (String) this.third;
                    // The title and message are built around the display name, while the delete
                    // action gets the language code, so the name shown and the data removed come
                    // from separate arguments.
                    languageListBuilder2.showDeleteConfirmation(CommonHelpers.concatStrings("Delete ", languageName, "?"), CommonHelpers.concatStrings("This removes ", languageName, " dictionary data from this device. You can redownload later."), new DeleteLanguageDataAction(languageListBuilder2, languageCode, 0));
                    break;
                }
                case 10: {
                    ContextProvider3 contextProvider3 = (ContextProvider3) this.first;
                    MagnifierController magnifierController = (MagnifierController) this.second;
                    Transformer transformer = (Transformer) this.third;
                    Object companion = AnkiDeckApi.Companion;
                    Context context3 = contextProvider3.getContext();
                    // Nothing happens unless the "auto_play_words" pref is true; it is read
                    // through a fresh prefs object built from the provider's context.
                    if (new AnkiDeckApi(context3).preferences.getBoolean("auto_play_words", false)) {
                        SuspendTask suspendTask = new SuspendTask(transformer, contextProvider3, null, 3);
                        WordLookupView wordLookupView = magnifierController.lensView;
                        if (wordLookupView != null) {
                            DefinitionsController definitionsController = wordLookupView.definitionsController;
                            Iterator it2 = definitionsController.results.iterator();
                            int position = 0;
                            // Finds the position of the first result whose index is null, or -1
                            // when every result has one. For example, with indexes [2, null, 5],
                            // position ends at 1.
                            while (true) {
                                if (!it2.hasNext()) {
                                    position = -1;
                                    break;
                                }
                                if (((TypedIndex) it2.next()).index == null) {
                                    break;
                                }
                                position++;
                            }
                            // That position is passed to x30.F with the terms list; a null term
                            // ends the branch without playing anything.
                            String term = (String) x30.F(position, definitionsController.terms);
                            if (term != null) {
                                MultiTaskSuspendLambda multiTaskSuspendLambda = new MultiTaskSuspendLambda(suspendTask, null, 14);
                                List results = definitionsController.results;
                                // The result is looked up again by terms.indexOf(term), the first
                                // index holding an equal term. With duplicate terms this can be a
                                // different row from position.
                                Object result = x30.F(definitionsController.terms.indexOf(term), results);
                                if (result != null) {
                                    // Audio plays only when both a term and its result were found;
                                    // the break here ends the switch exactly as the fall-through
                                    // would.
                                    definitionsController.playAudio(term, result, multiTaskSuspendLambda);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case 11: {
                    String instanceId = (String) this.first;
                    TranslationBackend translatorEngine = (TranslationBackend) this.second;
                    LlmProvider llmProvider = (LlmProvider) this.third;
                    // A stored service instance whose model is non-null and passes wa3.C as false
                    // wins over every built-in default.
                    ServiceInstance serviceInstance = OnlineServiceStore.findInstance(instanceId);
                    if (serviceInstance != null) {
                        String model = serviceInstance.model;
                        if (model != null && !wa3.C(model)) {
                            return model;
                        }
                    }
                    // With no usable stored model, both enums must be non-null; getClass() makes a
                    // null fail before the switch.
                    translatorEngine.getClass();
                    llmProvider.getClass();
                    switch (translatorEngine) {
                        case GEMINI:
                            return "gemini-flash-lite-latest";
                        case OPENAI:
                            // For the generic engine the default model string is chosen by the
                            // provider's ordinal, with ordinals 0 and 7 sharing one. An ordinal
                            // outside 0 to 7 reaches d42.a() and returns null.
                            switch (llmProvider.ordinal()) {
                                case 0:
                                case 7:
                                    return "chat-latest";
                                case 1:
                                    return "deepseek-v4-flash";
                                case 2:
                                    return "mistral-small-2603";
                                case 3:
                                    return "openai/gpt-oss-20b";
                                case 4:
                                    return "google/gemini-2.5-flash-lite";
                                case 5:
                                    return "claude-haiku-4-5-20251001";
                                case 6:
                                    return "Index-Translate-35B-A3B";
                                default:
                                    d42.a();
                                    return null;
                            }
                        case DEEPL:
                        case LINGVA:
                            // These two engines return an empty model name; other engines reach
                            // d42.a() and return null.
                            return "";
                        default:
                            d42.a();
                            return null;
                    }
                }
                case 12: {
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.first;
                    String fileName = (String) this.second;
                    String source = (String) this.third;
                    // Parameters are bound through the selection arguments, so file names and
                    // sources with quotes are passed as plain values. LIMIT 1 means at most the
                    // first matching row is read.
                    Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT data FROM android WHERE file = ? AND source = ? LIMIT 1", new String[]{fileName, source});
                    byte[] data = null;
                    try {
                        if (rawQuery.moveToFirst()) {
                            byte[] blob = rawQuery.getBlob(0);
                            // A null or zero-length blob is reported as null, so callers see one
                            // absent value whether there is no row or the stored data is empty.
                            if (blob != null && blob.length != 0) {
                                data = blob;
                            }
                        }
                    } catch (Throwable th) {
                        // On a read failure the cursor is closed with the error kept, then
                        // rethrown; the success path closes it just below.
                        CloseableKt.closeFinally(rawQuery, th);
                        throw th;
                    }
                    rawQuery.close();
                    return data;
                }
                case 13:
                    // Returns the OCR processor's cached result for this language and settings
                    // pair, as resultCache.lookup gives it.
                    return ((OcrProcessor) this.first).resultCache.lookup((Category2) this.second, (SettingsStore) this.third);
                case 14: {
                    TaggedMultiHolder taggedMultiHolder = (TaggedMultiHolder) this.first;
                    ActionItem actionItem = (ActionItem) this.second;
                    ConsentAction consentAction = (ConsentAction) this.third;
                    ((ActionDispatcher4) taggedMultiHolder.secondary).dispatch(actionItem.action);
                    consentAction.run();
                    break;
                }
                case 15:
                    // Returns the frame provider's encoding of the bitmap for the overlay mode's
                    // display id.
                    return ((FrameProvider) this.first).encodeBitmap((Bitmap) this.second, ((PinholeOverlayMode) this.third).displayId);
                case 16: {
                    Call httpCall = (Call) this.first;
                    String provider = (String) this.second;
                    SigninResultParser resultParser = (SigninResultParser) this.third;
                    // The body is read through response.peekBody(4096L). The error type is parsed only
                    // for a non-200 status, and only for the log line. The parser still gets the
                    // full status, the body and the Retry-After header.
                    Response response = httpCall.execute();
                    int status = response.code();
                    Object result;
                    try {
                        String body = response.peekBody(4096L).string();
                        String errorType;
                        if (status == 200) {
                            errorType = null;
                        } else {
                            ApiErrorMapper apiErrorMapper = ApiErrorMapper.INSTANCE;
                            errorType = ApiErrorMapper.parseErrorType(body);
                        }
                        Log.i("PtCloud", "signin " + provider + " status=" + status + (errorType != null ? " error=".concat(errorType) : ""));
                        result = resultParser.parse(status, body, response.header("Retry-After"));
                    } catch (Throwable th) {
                        // On any failure while reading or parsing, the response is closed with the
                        // error kept and the error rethrown; otherwise it is closed just before
                        // the parsed result is returned.
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                    return result;
                }
                case 17: {
                    MaterialButton materialButton = (MaterialButton) this.first;
                    ColorStateList colorStateList = (ColorStateList) this.second;
                    PtCloudSettingsActivity ptCloudSettingsActivity = (PtCloudSettingsActivity) this.third;
                    int flags = PtCloudSettingsActivity.DEFAULT_FLAGS;
                    // Applies the final tint, then drops the activity's animator reference, so a
                    // later animation starts from null.
                    materialButton.setBackgroundTintList(colorStateList);
                    ptCloudSettingsActivity.animator = null;
                    break;
                }
                case 18:
                    return buildDaySection();
                case 19: {
                    ResolvedWord resolvedWord = (ResolvedWord) this.first;
                    MagnifierController magnifierController2 = (MagnifierController) this.second;
                    TranslationResultFragment translationResultFragment = (TranslationResultFragment) this.third;
                    // The capture result is read at click time with a null argument, so it
                    // reflects the magnifier's state when this runs rather than when the task was
                    // created.
                    Explanation2 captureResult = magnifierController2.getCaptureResult(null);
                    String word = resolvedWord.word;
                    String reading = resolvedWord.reading;
                    String surface = resolvedWord.surface;
                    TranslationResultFragment.sendToAnki(translationResultFragment, word, reading, surface, resolvedWord.lookupForm, resolvedWord.lookupReading, captureResult);
                    break;
                }
                case 20: {
                    TextHoldDispatcher textHoldDispatcher = (TextHoldDispatcher) this.first;
                    // Compares the raw string with the normalized form of the other string, and
                    // combines the histogram distance with the "replace Δ=" text through
                    // StringConcat.combine.
                    return StringConcat.combine(TextHoldDispatcher.histogramDistance((String) this.second, textHoldDispatcher.normalize((String) this.third)), "replace Δ=");
                }
                case 21: {
                    AlertHost alertHost = (AlertHost) this.first;
                    String deviceId = (String) this.second;
                    String deviceName = (String) this.third;
                    LanguageCompanion captureLifecycleHelper = Category2.Companion;
                    String sourceLang = alertHost.settings.getString("source_lang");
                    captureLifecycleHelper.getClass();
                    // The language comes from the "source_lang" setting; an unknown or missing tag
                    // falls back to Category2.JA.
                    Category2 findLanguageByTag = CaptureLifecycleHelper.findLanguageByTag(sourceLang);
                    if (findLanguageByTag == null) {
                        findLanguageByTag = Category2.JA;
                    }
                    OverlayPresenter2 overlayPresenter2 = alertHost.presenter;
                    int mode = AudioSourcePickerActivity.DEFAULT_MODE;
                    // A device name that wa3.C accepts is passed as null. The callback receives
                    // the same language used to build the intent, so the result is handled against
                    // the language the picker was opened with.
                    overlayPresenter2.launchForResult(AudioSourceIntents.create(alertHost.host, findLanguageByTag, deviceId, wa3.C(deviceName) ? null : deviceName, true, alertHost.origin, null), new SwitchCallback(14, alertHost, findLanguageByTag));
                    break;
                }
                case 22: {
                    ResolvedLookup resolvedLookup = (ResolvedLookup) this.first;
                    MagnifierController magnifierController3 = (MagnifierController) this.second;
                    WordDetailBinder wordDetailBinder = (WordDetailBinder) this.third;
                    ResolvedWord resolvedWord2 = resolvedLookup.word;
                    String word = resolvedWord2.word;
                    String reading = resolvedWord2.reading;
                    // An empty reading becomes null before use, so an empty string never reaches
                    // showWord as a reading.
                    if (reading != null && reading.length() == 0) {
                        reading = null;
                    }
                    String surface = resolvedWord2.surface;
                    String lookupForm = resolvedWord2.lookupForm;
                    String lookupReading = resolvedWord2.lookupReading;
                    // The magnifier is dismissed whether or not the word is shown next.
                    magnifierController3.dismiss();
                    // The word detail opens only when the settings report ready; otherwise the
                    // click only dismisses the magnifier.
                    if (wordDetailBinder.settings.isReady()) {
                        wordDetailBinder.settings.showWord(word, reading, surface, lookupForm, lookupReading);
                        break;
                    }
                    break;
                }
                default: {
                    YomitanDictionaryDetailActivity yomitanDictionaryDetailActivity = (YomitanDictionaryDetailActivity) this.first;
                    qr2 flagRef = (qr2) this.second;
                    DispatchTarget dispatchTarget = (DispatchTarget) this.third;
                    int mode = YomitanDictionaryDetailActivity.DEFAULT_MODE;
                    // Posts the SwitchTask to the activity's UI thread and returns tp3.a at once,
                    // without waiting for it to run.
                    yomitanDictionaryDetailActivity.runOnUiThread(new SwitchTask(flagRef, dispatchTarget, yomitanDictionaryDetailActivity, 13));
                    break;
                }
            }
            return tp3.a;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as-is, so callers see the original
            // exception type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from callees without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the given Throwable itself; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
