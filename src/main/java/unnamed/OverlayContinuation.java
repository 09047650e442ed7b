package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.TranslationHistoryActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class OverlayContinuation implements Transformer {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public OverlayContinuation(PopupController2 first, AnkiDeckApi second, ReadingType fourth, Transformer third) {
        this.type = 4;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public OverlayContinuation(Object first, Object second, Object third, Object fourth,
            int i) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final Object deliver(Object value) {
        return transform(value);
    }

    @Override
    public final Object transform(Object value) {
        switch (this.type) {
            case 0:
                kotlinx.coroutines.Deferred scopeHolder = (kotlinx.coroutines.Deferred) this.first;
                Context context = (Context) this.second;
                kotlin.jvm.functions.Function0 transformer = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 transformer2 = (kotlin.jvm.functions.Function0) this.fourth;
                if (((Throwable) value) instanceof CancellationException) {
                    CoroutineBuilders.launch(AnkiDispatch.scope, null, null, new ClearTask(scopeHolder, context, transformer, transformer2, null, 1), 3);
                }
                return Unit.INSTANCE;
            case 1:
                LinearLayout linearLayout = (LinearLayout) this.first;
                ImageView imageView = (ImageView) this.second;
                ScreenshotCropSession screenshotCropSession = (ScreenshotCropSession) this.third;
                CropOverlayView cropOverlayView = (CropOverlayView) this.fourth;
                ScreenshotCropSession session = (ScreenshotCropSession) value;
                session.getClass();
                if (session.cropState == null) {
                    ViewParent parent = linearLayout.getParent();
                    ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (parentGroup != null) {
                        parentGroup.removeView(linearLayout);
                    }
                    imageView.setImageBitmap(null);
                } else {
                    ScreenshotViews.updateCropBounds(screenshotCropSession, cropOverlayView, imageView);
                }
                return Unit.INSTANCE;
            case 2:
                LinearLayout searchResults = (LinearLayout) this.first;
                TextView searchEmpty = (TextView) this.second;
                Finishable dialog = (Finishable) this.third;
                LanguageListBuilder builder = (LanguageListBuilder) this.fourth;
                String query = (String) value;
                query.getClass();
                LanguageListBuilder.populateSearchResults(searchResults, searchEmpty, dialog, builder, query);
                return Unit.INSTANCE;
            case 3:
                PopupController2 controller = (PopupController2) this.first;
                Display display = (Display) this.second;
                AnkiDeckApi prefs = (AnkiDeckApi) this.third;
                Supplier rematerialize = (Supplier) this.fourth;
                ((OverlayLabel) value).getClass();
                Category2 category = prefs.getSourceLanguage();
                Context displayContext = controller.context.createDisplayContext(display);
                displayContext.getClass();
                WindowManagerWrapper windowManagerWrapper = null;
                WindowManager systemService = displayContext.getSystemService(WindowManager.class);
                if (systemService != null) {
                    windowManagerWrapper = new WindowManagerWrapper(systemService);
                }
                if (windowManagerWrapper != null) {
                    ContextThemeWrapper themedContext = ThemeUtilsKt.wrapContextWithTheme(displayContext);
                    AppConfig config = AppConfig.INSTANCE;
                    AppConfig.ensureLoaded();
                    OcrModelManager manager = OcrModelManager.INSTANCE;
                    Context context3 = controller.context;

                    Collapsible pack = OcrModelManager.selectPack(context3, category);
                    String gearLabel = pack != null ? ModelKeys.key(pack) : "";
                    ConditionalTask onGearTap = new ConditionalTask(6, rematerialize);
                    OverlayAlertBuilder builder2 =
                            new OverlayAlertBuilder(themedContext, controller.host,
                                    windowManagerWrapper, display.getDisplayId());
                    OcrPromptDialogs.fill(builder2, themedContext, category, gearLabel, onGearTap,
                            new OverlayContinuation(rematerialize, controller, category, display, 5),
                            null, 64);
                    builder2.showAsOverlay();
                }
                return Unit.INSTANCE;
            case 4:
                PopupController2 controller2 = (PopupController2) this.first;
                AnkiDeckApi prefs2 = (AnkiDeckApi) this.second;
                ReadingType type = (ReadingType) this.fourth;
                Transformer sync = (Transformer) this.third;
                OverlayLabel label = (OverlayLabel) value;
                label.getClass();
                OverlayMode openingMode = PopupController2.modeFor(prefs2);
                // With a live capture service the change goes through it; otherwise it is stored directly.
                CaptureService service = CaptureService.instance;
                CaptureService instance = CaptureService.instance;
                if (instance != null && instance.isActive()) {
                    controller2.applyMode(instance, openingMode, "menu_overlays_row");
                } else {
                    prefs2.setDisplayMode(openingMode);
                }
                String modeLabel = controller2.context.getString(openingMode.labelFor(type));
                modeLabel.getClass();
                label.text = modeLabel;
                TextView labelView = label.view;
                if (labelView != null) {
                    labelView.setText(modeLabel);
                }
                sync.transform(openingMode);
                return Unit.INSTANCE;
            case 5:
                Supplier rematerialize2 = (Supplier) this.first;
                PopupController2 controller3 = (PopupController2) this.second;
                Category2 category2 = (Category2) this.third;
                Display display2 = (Display) this.fourth;
                Collapsible pack2 = (Collapsible) value;
                pack2.getClass();
                rematerialize2.get();
                int overlayMode = CaptureOverlaySettingsActivity.DEFAULT_MODE;
                Context appContext = controller3.context.getApplicationContext();
                appContext.getClass();
                controller3.showOverlay(CaptureLifecycleHelper.createOverlaySettingsIntent(appContext,
                        category2, ModelKeys.key(pack2), SettingsStore.GLOBAL),
                        display2.getDisplayId());
                return Unit.INSTANCE;
            case 6:
                ImageView imgPreview = (ImageView) this.first;
                View btnViewFullSize = (View) this.second;
                TranslationHistoryActivity activity = (TranslationHistoryActivity) this.third;
                String historyEntryId = (String) this.fourth;
                Bitmap bitmap = (Bitmap) value;
                int mode = TranslationHistoryActivity.DEFAULT_MODE;
                bitmap.getClass();
                imgPreview.setImageBitmap(bitmap);
                btnViewFullSize.getClass();
                btnViewFullSize.setVisibility(0);
                btnViewFullSize.setOnClickListener(new MultiActionClickListener(16, activity, historyEntryId));
                return Unit.INSTANCE;
            case 7:
                CounterRef counterRef = (CounterRef) this.first;
                TimerRef timerRef = (TimerRef) this.second;
                UpdateDownloader activityHolder = (UpdateDownloader) this.third;
                DispatchTarget dispatchTarget = (DispatchTarget) this.fourth;
                ByteRange byteRange = (ByteRange) value;
                int percent = byteRange.totalBytes > 0 ? (int) ((byteRange.bytesRead * 100) / byteRange.totalBytes) : 0;
                long now = System.currentTimeMillis();
                long lastTime = timerRef.value;
                int lastPercent = counterRef.value;
                if (percent > lastPercent && now - lastTime >= 200) {
                    counterRef.value = percent;
                    timerRef.value = now;
                    activityHolder.activity.runOnUiThread(new DownloadProgressTask(dispatchTarget, percent, activityHolder, byteRange, 2));
                }
                return Unit.INSTANCE;
            default:
                DefinitionsController definitions = (DefinitionsController) this.first;
                Set cachedKeys = (LinkedHashSet) this.second;
                List oldEntries = (List) this.third;
                List itemList = (List) this.fourth;
                String key = (String) value;
                key.getClass();
                List list2 = definitions.entries;
                Object entry = CollectionUtils.getOrNull(definitions.entryKeys.indexOf(key), list2);
                boolean retained = true;
                if (entry != null) {
                    WordDefinitionData data = DefinitionsController.definitionOf(entry, "");
                    String str = data.word;
                    String str2 = data.reading;
                    if (cachedKeys.contains(str + "\u0001" + (str2 != null ? str2 : ""))) {
                        Object entry2 = CollectionUtils.getOrNull(itemList.indexOf(key), oldEntries);
                        if (!data.equals(entry2 != null ? DefinitionsController.definitionOf(entry2, "") : null)) {
                            retained = false;
                        }
                    }
                } else {
                    retained = false;
                }
                return retained;
        }
    }
}
