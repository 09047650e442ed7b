package host.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the host's PdfRenderer.Page (see PdfRendererShadow): sizes in points and the
 * page drawn by PDFBox into the given bitmap through the given scale and offset.
 */
@Implements(PdfRenderer.Page.class)
public class PdfPageShadow {
    PdfRendererShadow document;
    int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.document = Shadow.extract(renderer);
        this.index = index;
    }

    PDRectangle box() {
        return document.document.getPage(index).getCropBox();
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return (int) box().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) box().getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
        float[] values = new float[9];
        if (transform == null) {
            transform = new Matrix();
            transform.setScale(destination.getWidth() / (float) getWidth(), destination.getHeight() / (float) getHeight());
        }
        transform.getValues(values);
        BufferedImage image;
        try {
            image = document.renderer.renderImage(index, values[Matrix.MSCALE_X], ImageType.RGB);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Rect area = clip != null ? new Rect(clip) : new Rect(0, 0, destination.getWidth(), destination.getHeight());
        int left = (int) values[Matrix.MTRANS_X];
        int top = (int) values[Matrix.MTRANS_Y];
        if (!area.intersect(left, top, left + image.getWidth(), top + image.getHeight())) {
            return;
        }
        int[] pixels = image.getRGB(area.left - left, area.top - top, area.width(), area.height(), null, 0, area.width());
        destination.setPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
    }

    @Implementation
    protected void close() {
    }
}
