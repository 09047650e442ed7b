package unnamed;

import android.graphics.ImageDecoder;

/** MaxSizeHeaderListener under the name some decoders use: longer side at most maxSize, software bitmap. */
public final class DownscaleListener implements ImageDecoder.OnHeaderDecodedListener {
    public final MaxSizeHeaderListener delegate;

    public DownscaleListener(int maxSize) {
        this.delegate = new MaxSizeHeaderListener(maxSize);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        this.delegate.onHeaderDecoded(decoder, info, source);
    }
}
