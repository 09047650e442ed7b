package com.lorvirix;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorvirix.camera.CameraActivity;
import com.lorvirix.imageimport.ImageImportActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityLensHolder;
import unnamed.CameraProvider;
import unnamed.MagnifierController;
import unnamed.TranslationImageStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part "image import and camera" (jobs H.53, H.54). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageImportTest {
    static Bitmap picture(String text) {
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        paint.setAntiAlias(true);
        canvas.drawText(text, 40, 190, paint);
        return bitmap;
    }

    // H.53: an image shared to the app (ACTION_SEND image/png) opens in the viewer, its text is recognised and
    // translated through the user's service (a local OpenAI-compatible server).
    @Test
    public void sharedImageIsShownRecognisedAndTranslated() throws Exception {
        TranslationTest service = new TranslationTest();
        service.startServer();
        service.addCustomOpenAiService("import-local", "/v1");
        // The sharing app's provider: its content uri reads the picture.
        Uri uri = Uri.parse("content://com.example.gallery/shared.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png("こんにちは")));
        ImageImportActivity activity = open(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri));
        for (int i = 0; i < 300 && activity.session.getTranslations() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        service.stopServer();

        assertEquals(View.GONE, activity.landingGroup.getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.importImageFrame)).getDrawable());
        assertTrue(String.valueOf(activity.session.sourceLabel), String.valueOf(activity.session.sourceLabel).contains("こんにちは"));
        assertEquals("Hello", activity.session.getTranslations().get(0).text);
    }

    // H.53, recreation: a recreated import screen (e.g. on rotation) reopens the page from the frame it saved.
    @Test
    public void recreatedScreenReopensTheSavedFrame() throws Exception {
        // The sharing app lets the picture be read once only.
        Uri uri = Uri.parse("content://com.example.gallery/kept.png");
        AtomicBoolean read = new AtomicBoolean();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(read.getAndSet(true) ? new byte[0] : png("HELLO")));
        Launch.bindCaptureService();
        ActivityController<ImageImportActivity> controller = Robolectric.buildActivity(ImageImportActivity.class,
                new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)).setup();
        for (int i = 0; i < 300 && controller.get().session.cacheKey == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String saved = controller.get().session.cacheKey;
        ImageImportActivity recreated = controller.recreate().get();
        waitForImport(recreated);

        assertNotNull(saved);
        assertEquals(View.GONE, recreated.landingGroup.getVisibility());
        assertNotNull(recreated.controller.currentPage);
    }

    // H.53, the error path: a shared file that is no picture is reported, and the landing screen stays.
    @Test
    public void unreadableShareIsReported() throws Exception {
        Uri uri = Uri.parse("content://com.example.gallery/broken.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream("not a picture".getBytes()));
        Launch.bindCaptureService();
        ImageImportActivity activity = open(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri));

        assertEquals("The image could not be opened", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.landingGroup.getVisibility());
        assertFalse(activity.importStarted);
    }

    // H.53, reopening from history: a stored capture inside the translation image store opens; a path outside is ignored.
    @Test
    public void reopenPathOpensOnlyInsideTheImageStore() throws Exception {
        File inside = TranslationImageStore.getImageFile(RuntimeEnvironment.getApplication(), "stored");
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stored.jpg");
        for (File file : new File[]{inside, outside}) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture("STORED").compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        Launch.bindCaptureService();
        ImageImportActivity reopened = open(new Intent().putExtra("import_reopen_path", inside.getPath()));
        ImageImportActivity refused = open(new Intent().putExtra("import_reopen_path", outside.getPath()));

        assertTrue(reopened.launchedFromReopen);
        assertEquals(View.GONE, reopened.landingGroup.getVisibility());
        assertFalse(refused.launchedFromReopen);
        assertEquals(View.VISIBLE, refused.landingGroup.getVisibility());
    }

    // H.53, the clipboard and the pickers: a copied image shows the paste chip and opens; a picked photo opens.
    @Test
    public void pastedAndPickedImagesOpen() throws Exception {
        Uri uri = Uri.parse("content://com.example.gallery/copied.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png("COPIED")));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(new ClipData("image", new String[]{"image/png"}, new ClipData.Item(uri)));
        Launch.bindCaptureService();
        ImageImportActivity pasting = open(new Intent());
        pasting.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, pasting.pasteChip.getVisibility());
        pasting.pasteChip.performClick();
        waitForImport(pasting);
        assertEquals(View.GONE, pasting.landingGroup.getVisibility());

        ImageImportActivity picking = open(new Intent());
        picking.findViewById(R.id.importPickPhotos).performClick();
        Intent picker = shadowOf(picking).getNextStartedActivityForResult().intent;
        shadowOf(picking).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        waitForImport(picking);
        assertEquals(View.GONE, picking.landingGroup.getVisibility());
    }

    // H.53, a comic archive picked as a file: its pages show one at a time, with the page chip to move between them.
    @Test
    public void pickedComicArchivePagesThrough() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String page : new String[]{"01.png", "02.png"}) {
                out.putNextEntry(new ZipEntry(page));
                out.write(png(page));
                out.closeEntry();
            }
        }
        Uri uri = Uri.parse("content://com.example.files/comic.cbz");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(zip.toByteArray()));
        Launch.bindCaptureService();
        ImageImportActivity activity = open(new Intent());
        activity.findViewById(R.id.importPickFiles).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        waitForImport(activity);
        assertEquals(View.VISIBLE, activity.pageChip.getVisibility());
        assertEquals("page 1 of 2", activity.pageLabel.getText().toString());

        activity.nextPage.performClick();
        for (int i = 0; i < 100 && activity.controller.loading; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("page 2 of 2", activity.pageLabel.getText().toString());
    }

    // H.53/B.14: a long press and drag over a read page's text shows the word under the finger in the lens, then the
    // word the finger moves onto; on a word the pack does not hold it shows none.
    @Test
    public void dragOverTheReadPageShowsTheWordUnderTheFinger() throws Exception {
        Launch.bindCaptureService();
        ImageImportActivity activity = share("lens.png", png(FrozenPanelTest.chineseLine()));
        for (int i = 0; i < 100 && activity.session.cacheKey == null; i++) DictionaryTest.settle();
        FrozenPanelTest.dragOverWords(activity, activity.controller.viewer);
    }

    // H.53: a long press that starts just left of the read page's line and is dragged onto 学习 shows the lens with the
    // word as soon as the finger reaches it.
    @Test
    public void pressBesideTheTextShowsTheLensOnReachingAWord() throws Exception {
        Launch.bindCaptureService();
        ImageImportActivity activity = share("beside.png", png(FrozenPanelTest.chineseLine()));
        for (int i = 0; i < 100 && activity.session.cacheKey == null; i++) DictionaryTest.settle();
        Rect line = FrozenPanelTest.word(activity.controller.viewer);
        View root = activity.controller.viewer.overlay.rootView;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(FrozenPanelTest.touch(down, down, MotionEvent.ACTION_DOWN, line.left - 10, line.centerY()));
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        DictionaryTest.settle();
        root.dispatchTouchEvent(FrozenPanelTest.touch(down, down + 300, MotionEvent.ACTION_MOVE, line.left + line.width() * 1.5F / 5, line.centerY()));
        MagnifierController lens = ActivityLensHolder.of(activity).controller.magnifier;
        OverlayDrawTest.awaitTrue(() -> TapLookupTest.texts(lens.lensView).contains("xué xí"));
        assertTrue(lens.isLensShown());
    }

    static byte[] png(String text) {
        return png(picture(text));
    }

    static byte[] png(Bitmap picture) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Shares a picture of text (under the name) to the import screen and returns the screen once it has read it. */
    static ImageImportActivity share(String name, String text) throws InterruptedException {
        return share(name, png(text));
    }

    static ImageImportActivity share(String name, byte[] png) throws InterruptedException {
        Uri uri = Uri.parse("content://com.example.gallery/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        return open(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri));
    }

    static ImageImportActivity open(Intent intent) throws InterruptedException {
        ImageImportActivity activity = Robolectric.buildActivity(ImageImportActivity.class, intent).setup().get();
        waitForImport(activity);
        return activity;
    }

    static void waitForImport(ImageImportActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && activity.importStarted; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // H.54: camera mode starts with the permission granted, binds the (stand-in) camera and shows its frames.
    @Test
    public void cameraModeShowsTheCameraFrames() {
        Bitmap frame = picture("CAMERA");
        CameraProvider.setFrame(frame);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Launch.bindCaptureService();
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertSame(frame, activity.previewView.getBitmap());
        assertTrue(activity.cameraSession.running);
    }
}
