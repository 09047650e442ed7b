package com.lorvirix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.lorvirix.imageimport.ImageImportActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part F.49: the recognizer reads the script of the source language, across or down the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrLanguageTest {
    /** A picture of [text], written across the page, or down it one character under the other. */
    static byte[] png(String text, boolean vertical) {
        Bitmap bitmap = vertical ? Bitmap.createBitmap(300, 1000, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        paint.setAntiAlias(true);
        if (vertical) {
            for (int i = 0; i < text.length(); i++) canvas.drawText(text.substring(i, i + 1), 105, 150 + i * 110, paint);
        } else {
            canvas.drawText(text, 40, 190, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static String read(String sourceLang, String text, boolean vertical) throws InterruptedException {
        new unnamed.AppSettings(RuntimeEnvironment.getApplication()).prefs.edit().putString("source_lang", sourceLang).commit();
        Uri uri = Uri.parse("content://com.example.gallery/" + sourceLang + ".png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png(text, vertical)));
        ImageImportActivity activity = ImageImportTest.open(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri));
        TranslationTest.idleUntil(() -> activity.session.sourceLabel != null);
        return String.valueOf(activity.session.sourceLabel).replaceAll("\\s", "");
    }

    // F.49: an imported picture is read in the source language's script: Japanese down the page, simplified Chinese, Korean.
    @Test
    public void picturesAreReadInTheSourceLanguagesScript() throws Exception {
        Launch.bindCaptureService();
        String japanese = read("ja", "今日は雨です", true);
        String chinese = read("zh", "学习汉语", false);
        String korean = read("ko", "사랑해요", false);
        assertTrue(japanese, japanese.contains("今日は雨です"));
        assertTrue(chinese, chinese.contains("学习汉语"));
        assertTrue(korean, korean.contains("사랑해요"));
    }
}
