package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Header listener of the import decoder: scales the image down so its longer side is at most
 * maxSize, keeping the aspect ratio, and decodes into a software bitmap that OCR can read.
 */
public final class MaxSizeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int maxSize;

    public MaxSizeHeaderListener(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        Size size = info.getSize();
        int width = size.getWidth();
        int height = size.getHeight();
        int longest = Math.max(width, height);
        if (longest > this.maxSize) {
            float scale = this.maxSize / (float) longest;
            decoder.setTargetSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
        }
    }
}
