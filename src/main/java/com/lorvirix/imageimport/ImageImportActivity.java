/*
 * Hosts the image-import screen. onCreate builds the settings wrapper, the import session, the
 * viewer controller and the control pill, and wires the page and picker buttons. It then starts
 * from at most one source: a saved frame path first, then a shared image or PDF stream, then a
 * reopen path. startImport launches its coroutine only on the first call. The activity keeps a
 * settings key and a settings snapshot: in onResume a changed key stops the session, while a
 * changed snapshot alone redraws visible regions. onSaveInstanceState stores the session's cache
 * key for single-page sources so that a recreated activity resumes from it.
 */
package com.lorvirix.imageimport;

import kotlinx.coroutines.CoroutineScope;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import java.io.File;
import java.util.WeakHashMap;

import unnamed.Collapsible;
import unnamed.ActivityResultBinder;
import unnamed.AnkiDeckApi;
import unnamed.BitmapExportActions;
import unnamed.CapturePillController;
import unnamed.Category2;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DispatchersDefault;
import unnamed.Disposables;
import unnamed.ErrorThrowers;
import unnamed.ExpandablePanel;
import unnamed.FailureResult;
import unnamed.FilePickContract;
import unnamed.FrozenReviewPanel;
import unnamed.HostActivity;
import unnamed.ImageImportAction;
import unnamed.ImageImportClickListener;
import unnamed.ViewerScreen;
import unnamed.ImageImportSession;
import unnamed.ImportActivityCallback;
import unnamed.IntentExtras;
import unnamed.Intrinsics;
import unnamed.ChineseVariant;
import unnamed.LifecycleObserverBinding;
import unnamed.LifecycleScopes;
import unnamed.MainDispatcher2;
import unnamed.ModelKeys;
import unnamed.MultiCaseSuspendLambda;
import unnamed.OcrModel;
import unnamed.OcrModelManager;
import unnamed.OverlayPopup;
import unnamed.PageSource;
import unnamed.PhotoPickContract;
import unnamed.PrefsSnapshots;
import unnamed.PrefsStates;
import unnamed.RegionOverlayView;
import unnamed.RegisteredLauncher;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultCallback;
import unnamed.ImportPickCallback;
import unnamed.SentenceFetcher;
import unnamed.SettingsStore;
import unnamed.StringSearch;
import unnamed.Supplier;
import unnamed.SwitchRunnable;
import unnamed.TaskRunnable5;
import unnamed.TranslationImageStore;
import unnamed.ThemeUtilsKt;
import unnamed.PageGridOverlay;
import unnamed.ViewListeners;
import unnamed.ViewRegistry;
import unnamed.ey0;

/**
 * Translates an image or PDF that was shared to the app ({@code ACTION_SEND}),
 * picked from photos or files, pasted from the clipboard, or reopened from a
 * stored capture, using an {@link ImageImportSession} driven by an
 * {@link ViewerScreen}.
 */
public final class ImageImportActivity extends HostActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created in onCreate. Every read checks for null and throws an uninitialized-property
     * exception, so any member that uses it must not run before onCreate.
     */
    public AnkiDeckApi prefs;
    /**
     * Shared with the controller built in onCreate. Its lock guards cacheKey, which
     * onSaveInstanceState reads.
     */
    public ImageImportSession session;
    public ViewerScreen controller;
    public ExpandablePanel pillController;
    public LinearLayout landingGroup;
    public Button pasteChip;
    public LinearLayout pageChip;
    public TextView pageLabel;
    public ImageButton prevPage;
    public ImageButton nextPage;
    public PageGridOverlay chipWatcher;
    public boolean launchedFromShare;
    /** True iff this launch reopens a stored capture (and was not a share). */
    public boolean launchedFromReopen;
    /**
     * The prefsKey() value recorded in onCreate and again by each stopSession. onResume compares
     * it with a fresh key.
     */
    public String lastPrefsKey;
    /**
     * Settings snapshot taken in onCreate and refreshed on every onResume. A differing snapshot
     * only triggers a redraw, not a stop.
     */
    public PrefsStates lastPrefsState;
    /**
     * Set by startImport and never cleared in this class, so every later call is ignored.
     */
    public boolean importStarted;
    public OverlayPopup pendingLoad;
    /**
     * Both launchers are registered in the constructor. Photo results reach ImportPickCallback tag
     * 0 and file results reach tag 1.
     */
    public final ActivityResultLauncher photoPicker;
    public final ActivityResultLauncher filePicker;

    public ImageImportActivity() {
        PhotoPickContract photoContract = new PhotoPickContract();
        photoPicker = registerForResult(new ImportPickCallback(this, 0), photoContract);
        FilePickContract fileContract = new FilePickContract(1);
        filePicker = registerForResult(new ImportPickCallback(this, 1), fileContract);
    }

    /** Key of the settings the current session was built under; a change forces a restart. */
    public final String prefsKey() {
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Category2 category = this.prefs.getCategory();
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String engine = this.prefs.getEngine();
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        ChineseVariant dictionary = this.prefs.getDictionary();
        OcrModelManager modelManager = OcrModelManager.INSTANCE;
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The pack is chosen for the current category under the IMPORT settings store. Its key is
        // part of the result, so choosing a different pack changes the key.
        Collapsible model = OcrModelManager.selectPack(this, this.prefs.getCategory(), SettingsStore.IMPORT);
        // A null pack still leaves an empty field, so the key always has six pipe-separated
        // fields, e.g. "A|B|C||cloudOcr=false|cloudTr=false".
        String modelKey = model != null ? ModelKeys.key(model) : "";
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The last two fields are fixed text. Only category, engine, dictionary and the pack key
        // can make two keys differ.
        return category + "|" + engine + "|" + dictionary + "|" + modelKey + "|cloudOcr=false|cloudTr=false";
    }

    /** Idempotent guard: starts the import at most once. */
    public final void startImport(ey0 ey) {
        if (this.importStarted) {
            return;
        }
        // The flag is set before the launch, so a second call made while the coroutine is still
        // pending is also rejected.
        this.importStarted = true;
        // Runs MultiCaseSuspendLambda case 20 in the activity's lifecycle scope, passing this
        // activity and the given runnable.
        CoroutineBuilders.launch(LifecycleScopes.get(this), null, null, new MultiCaseSuspendLambda(this, ey, null, 20), 3);
    }

    /** Stops the mounted OCR stack and drops the retained viewer. */
    public final void stopSession(boolean next) {
        // The key is recorded first, so the next onResume compares against the settings in force
        // now and does not stop again for the same change.
        this.lastPrefsKey = prefsKey();
        ViewerScreen importController = this.controller;
        if (importController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        // Without a mounted viewer, the key update above is the method's only effect.
        if (importController.hasViewer()) {
            ((SparseArray) importController.bitmapCache.entries).clear();
            FrozenReviewPanel frozenReviewPanel = importController.viewer;
            CapturePillController capturePillController = frozenReviewPanel.overlay;
            if (capturePillController != null) {
                // Only a caller passing true marks the frozen panel inverted. onResume passes
                // false.
                if (next) {
                    frozenReviewPanel.inverted = true;
                }
                // Clears the capture, collapses the pill to its peek state if it is expanded, then
                // renders frame 0 to show the cleared state.
                capturePillController.resetCapture();
                if (!capturePillController.collapsed) {
                    capturePillController.collapseToPeek();
                }
                frozenReviewPanel.renderFrame(0L);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Theme and edge-to-edge are applied before super.onCreate and setContentView, so the
        // window is styled before any content exists.
        ThemeUtilsKt.setActivityTheme(this);
        ThemeUtilsKt.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_import);
        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display on
        // while this screen is visible.
        getWindow().addFlags(128);
        // Must be assigned before the prefsKey() and snapshot calls below, which would otherwise
        // throw.
        this.prefs = new AnkiDeckApi(this);
        this.landingGroup = (LinearLayout) findViewById(R.id.importLandingGroup);
        this.pasteChip = (Button) findViewById(R.id.importPasteChip);
        this.pageChip = (LinearLayout) findViewById(R.id.importPageChip);
        this.pageLabel = (TextView) findViewById(R.id.importPageLabel);
        this.prevPage = (ImageButton) findViewById(R.id.importPrevPage);
        this.nextPage = (ImageButton) findViewById(R.id.importNextPage);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.importControls);
        ErrorThrowers insetsListener = new ErrorThrowers(15);
        WeakHashMap tags = ViewRegistry.tags;
        ViewListeners.setOnApplyInsets(frameLayout, insetsListener);
        getWindow().setSoftInputMode(48);

        CoroutineScope sessionScope = LifecycleScopes.get(this);
        FrameLayout overlayHost = (FrameLayout) findViewById(R.id.importOverlayHost);
        // The session is stored in the field and the local at once, so the controller below
        // receives the same instance.
        ImageImportSession importSession = this.session = new ImageImportSession(this, sessionScope, overlayHost,
                new ImageImportAction(this, 0), new ImportActivityCallback(this, 0));

        ImageButton backButton = (ImageButton) findViewById(R.id.importBack);
        ImageButton regionSelectButton = (ImageButton) findViewById(R.id.importRegionSelect);
        View controlPill = findViewById(R.id.importControlPill);
        ImageView imageFrame = (ImageView) findViewById(R.id.importImageFrame);
        ViewGroup panelHost = (ViewGroup) findViewById(R.id.importPanelHost);
        ViewGroup overlayGroup = (ViewGroup) findViewById(R.id.importOverlayHost);
        BitmapExportActions exportActions = new BitmapExportActions(this, overlayGroup, frameLayout);
        // The controller gets the session, the viewer views, the export actions and the actions
        // tagged 1 to 3. onDestroy later releases its viewer and caches.
        this.controller = new ViewerScreen(
                this, importSession,
                backButton,
                regionSelectButton,
                controlPill,
                imageFrame,
                panelHost,
                exportActions,
                LifecycleScopes.get(this),
                new ImageImportAction(this, 1),
                new ImageImportAction(this, 2),
                new ImageImportAction(this, 3));

        // The pill uses actions 4 to 7 and callback 2, and is bound to the IMPORT store, the same
        // store prefsKey uses to select the OCR pack.
        this.pillController = new ExpandablePanel(this,
                (LinearLayout) findViewById(R.id.importControlPill),
                findViewById(R.id.importPillIconRow),
                (LinearLayout) findViewById(R.id.importPillMenu),
                (ImageButton) findViewById(R.id.importSettings),
                frameLayout,
                new ImageImportAction(this, 4),
                new ImageImportAction(this, 5),
                new ImageImportAction(this, 6),
                new ImageImportAction(this, 7),
                new ImportActivityCallback(this, 2),
                SettingsStore.IMPORT);

        // Baseline key and snapshot are taken at creation, so the first onResume sees no change
        // and does not stop the session.
        lastPrefsKey = prefsKey();
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        lastPrefsState = PrefsSnapshots.snapshot(this.prefs);
        // Back presses are routed through the back dispatcher to callback 3.
        ActivityResultBinder.bind(getBackDispatcher(), this, new ImportActivityCallback(this, 3));

        // Shows the paste chip only while the clipboard holds an image.
        chipWatcher = new PageGridOverlay(this, frameLayout, LifecycleScopes.get(this));

        if (prevPage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prevPage");
            throw null;
        }
        // The click listener tags map to buttons: 1 previous page, 2 next page, 3 page label, 4
        // pick photos, 5 pick files, 0 paste chip.
        prevPage.setOnClickListener(new ImageImportClickListener(this, 1));
        if (nextPage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextPage");
            throw null;
        }
        nextPage.setOnClickListener(new ImageImportClickListener(this, 2));
        if (pageLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageLabel");
            throw null;
        }
        pageLabel.setOnClickListener(new ImageImportClickListener(this, 3));
        ((Button) findViewById(R.id.importPickPhotos)).setOnClickListener(new ImageImportClickListener(this, 4));
        ((Button) findViewById(R.id.importPickFiles)).setOnClickListener(new ImageImportClickListener(this, 5));
        if (pasteChip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pasteChip");
            throw null;
        }
        pasteChip.setOnClickListener(new ImageImportClickListener(this, 0));

        // Frame path saved by onSaveInstanceState when the activity is recreated.
        String ocrCachePath = (savedInstanceState != null) ? savedInstanceState.getString("import_frame_path") : null;

        CoroutineScope fetchScope = LifecycleScopes.get(this);
        CoroutineDispatcher defaultDispatcher = DispatchersDefault.DEFAULT;
        // The fetch runs on the main dispatcher and receives the restored frame path, which is
        // null on a fresh launch.
        CoroutineBuilders.launch(fetchScope, MainDispatcher2.INSTANCE, null, new SentenceFetcher(this, ocrCachePath, null), 2);

        // A share is only honoured for image/* or application/pdf.
        Intent launchIntent = getIntent();
        String requestedType = (launchIntent != null) ? launchIntent.getType() : null;
        Intent actionIntent = getIntent();
        Uri shareUri;
        // The action must be SEND and the type must start with "image/" or equal
        // "application/pdf". For example, "image/png" passes, while "text/plain" or a null type
        // gives no URI.
        if (Intrinsics.areEqual(actionIntent != null ? actionIntent.getAction() : null, "android.intent.action.SEND")
                && ((requestedType != null && StringSearch.startsWith(requestedType, "image/", false))
                        || Intrinsics.areEqual(requestedType, "application/pdf"))) {
            Intent shareIntent = getIntent();
            Object streamExtra;
            // From API 34 the stream is read through the helper. Older versions use the untyped
            // extra, and any non-Uri value is dropped so the cast below cannot fail.
            if (Build.VERSION.SDK_INT >= 34) {
                streamExtra = IntentExtras.getStream(shareIntent);
            } else {
                streamExtra = shareIntent.getParcelableExtra("android.intent.extra.STREAM");
                if (!Uri.class.isInstance(streamExtra)) {
                    streamExtra = null;
                }
            }
            shareUri = (Uri) streamExtra;
        } else {
            shareUri = null;
        }

        // A reopen path is only accepted if it lies inside the translation image store.
        String reopenPath = null;
        Intent rawReopenIntent = getIntent();
        if (rawReopenIntent != null) {
            String rawReopenPath = rawReopenIntent.getStringExtra("import_reopen_path");
            if (rawReopenPath != null) {
                Object insideStore;
                try {
                    // Canonical paths resolve ".." and symbolic links, so "store/../x.png" is
                    // compared at its real location. Appending File.separator keeps a sibling such
                    // as "storeX" from matching the prefix.
                    String canonicalPath = new File(rawReopenPath).getCanonicalPath();
                    TranslationImageStore store = TranslationImageStore.INSTANCE;
                    insideStore = StringSearch.startsWith(canonicalPath,
                            TranslationImageStore.getDirectory(this).getCanonicalPath() + File.separator, false);
                } catch (Throwable e) {
                    // Any exception from resolving either path becomes a FailureResult, which the
                    // check below treats as outside the store.
                    insideStore = new FailureResult(e);
                }
                if ((Boolean) (insideStore instanceof FailureResult ? Boolean.FALSE : insideStore)) {
                    reopenPath = rawReopenPath;
                }
            }
        }
        launchedFromShare = shareUri != null;
        // A reopen counts only when there is no share, matching the priority order used below.
        launchedFromReopen = reopenPath != null && shareUri == null;

        // Priority is the saved frame path, then the share, then the reopen path. With none of
        // them, no import is started here.
        if (ocrCachePath != null) {
            File img = new File(ocrCachePath);
            // Both file-based sources start the same SwitchRunnable case 23 with a File. Only the
            // share path also passes the MIME type.
            startImport(new SwitchRunnable(23, img));
        } else if (shareUri != null) {
            startImport(new TaskRunnable5(this, shareUri, requestedType, 7));
        } else if (reopenPath != null) {
            File img = new File(reopenPath);
            startImport(new SwitchRunnable(23, img));
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the clipboard watcher and hides the pill, then nulls both fields so onPause and
        // later calls skip them.
        PageGridOverlay ttsParams = this.chipWatcher;
        if (ttsParams != null) {
            ttsParams.release();
        }
        this.chipWatcher = null;
        ExpandablePanel expandablePanel = this.pillController;
        if (expandablePanel != null) {
            expandablePanel.hide();
        }
        this.pillController = null;

        ViewerScreen importController = this.controller;
        // Marks the controller destroyed and restores the screen orientation if it saved one. It
        // then releases the viewer, disposes the current page source and clears the bitmap cache
        // and bitmap before super.onDestroy.
        if (importController != null) {
            importController.destroyed = true;
            if (importController.orientationSaved) {
                importController.orientationSaved = false;
                importController.activity.setRequestedOrientation(importController.savedOrientation);
            }
            importController.viewer.release();
            PageSource pageSource = importController.currentPage;
            if (pageSource != null) {
                Disposables.dispose(pageSource);
            }
            importController.currentPage = null;
            ((SparseArray) importController.bitmapCache.entries).clear();
            importController.currentBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The pill menu is hidden every time the screen leaves the foreground, in addition to
        // onDestroy.
        super.onPause();
        ExpandablePanel expandablePanel = this.pillController;
        if (expandablePanel != null) {
            expandablePanel.hide();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        // Button state is refreshed on every resume, before any settings comparison.
        this.controller.updateButtons();
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        PrefsStates state = PrefsSnapshots.snapshot(this.prefs);
        PrefsStates oldState = this.lastPrefsState;
        // A null old snapshot counts as unchanged. The new snapshot is stored either way.
        boolean state_changed = oldState != null && !oldState.equals(state);
        this.lastPrefsState = state;
        // A key change takes precedence: the session is stopped and no redraw happens, even if the
        // snapshot also changed.
        if (this.lastPrefsKey != null && !this.lastPrefsKey.equals(prefsKey())) {
            stopSession(false);
            return;
        }

        // A snapshot change with the same key only redraws, and only when a viewer is mounted and
        // the overlay has visible regions.
        if (state_changed) {
            if (this.controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            if (this.controller.hasViewer()) {
                if (this.session == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                RegionOverlayView regionOverlayView = this.session.imageView;
                if (regionOverlayView != null && regionOverlayView.getHasVisibleRegions()) {
                    if (this.session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("session");
                        throw null;
                    }
                    this.session.redraw();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Dereferencing the bundle makes a null argument fail here with a NullPointerException.
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        String cacheKey;

        // The key is written on worker threads, so read it under the session lock.
        ImageImportSession importSession = this.session;
        if (importSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        synchronized (importSession.lock) {
            cacheKey = importSession.cacheKey;
        }
        // With no cache key nothing has been cached yet, so no frame path is saved and a
        // recreation starts no import.
        if (cacheKey != null) {
            String cachedImagePath = null;
            if (this.controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            if (this.controller.hasViewer()) {
                if (this.controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // Only a single-page source can be restored from the saved frame.
                PageSource currentPage = this.controller.currentPage;
                // A missing source counts as zero pages. A multi-page PDF or a missing source
                // therefore saves nothing, and only a one-page source is restored.
                if ((currentPage != null ? currentPage.getPageCount() : 0) == 1) {
                    cachedImagePath = cacheKey;
                }
            }
            if (cachedImagePath != null) {
                // onCreate reads this key back as ocrCachePath and restarts the import from that
                // file.
                bundle.putString("import_frame_path", cachedImagePath);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rechecked on every focus gain, because the clipboard can change while another app is in
        // front.
        if (hasFocus) {
            ClipboardManager clipboardManager = getSystemService(ClipboardManager.class);
            View view = this.pasteChip;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pasteChip");
                throw null;
            }
            ClipDescription clipDescription;
            // 0 is View.VISIBLE and 8 is View.GONE. A missing clipboard service, an empty
            // clipboard or a non-image clip hides the chip.
            view.setVisibility(clipboardManager != null
                    && (clipDescription = clipboardManager.getPrimaryClipDescription()) != null
                    && clipDescription.hasMimeType("image/*") ? 0 : 8);
        }
    }
}
