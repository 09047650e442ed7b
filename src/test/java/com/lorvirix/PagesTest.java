package com.lorvirix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorvirix.imageimport.ImageImportActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.lorvirix.model.TranslationResult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Part "image pages" (job H.53): each page of a picked document is read in turn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {
    static final String[] WORDS = {"HELLO", "WORLD", "GOODBYE"};

    // H.53: a comic archive's later pages are read too, and the sheet shows the text of the page shown.
    @Test
    public void laterComicPagesAreRead() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (int i = 0; i < WORDS.length; i++) {
                out.putNextEntry(new ZipEntry("0" + i + ".png"));
                out.write(ImageImportTest.png(WORDS[i]));
                out.closeEntry();
            }
        }
        ImageImportActivity activity = pick("comic.cbz", zip.toByteArray());
        assertPagesRead(activity);
    }

    // H.53: a PDF shared to the app (ACTION_SEND application/pdf) is rendered page by page and each page is read.
    @Test
    public void sharedPdfPagesAreRead() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "words.pdf");
        try (PDDocument document = new PDDocument()) {
            for (String word : WORDS) {
                PDPage page = new PDPage(new PDRectangle(1800, 600));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 60);
                    content.newLineAtOffset(90, 270);
                    content.showText(word);
                    content.endText();
                }
            }
            document.save(file);
        }
        Launch.bindCaptureService();
        ImageImportActivity activity = ImageImportTest.open(new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        assertPagesRead(activity);
    }

    static ImageImportActivity pick(String name, byte[] bytes) throws InterruptedException {
        Uri uri = Uri.parse("content://com.example.files/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        Launch.bindCaptureService();
        ImageImportActivity activity = ImageImportTest.open(new Intent());
        activity.findViewById(R.id.importPickFiles).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        ImageImportTest.waitForImport(activity);
        return activity;
    }

    /** Pages through the shown document: each page's words come up on the sheet, and back a page its words again. */
    static void assertPagesRead(ImageImportActivity activity) throws InterruptedException {
        for (int page = 0; page < WORDS.length; page++) {
            if (page > 0) activity.nextPage.performClick();
            assertEquals("page " + (page + 1), WORDS[page], sheetText(activity, WORDS[page]));
        }
        activity.prevPage.performClick();
        assertEquals(WORDS[1], sheetText(activity, WORDS[1]));
    }

    static String sheetText(ImageImportActivity activity, String expected) throws InterruptedException {
        String text = null;
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TranslationResult result = activity.controller.viewer.overlay == null ? null
                    : activity.controller.viewer.overlay.currentResult;
            text = result == null ? null : result.getOriginalText().trim();
            if (expected.equals(text) && !activity.controller.loading) break;
            Thread.sleep(50);
        }
        return text;
    }
}
