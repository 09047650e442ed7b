/*
 * Serves the entries of a zip archive as page bitmaps, in the order of the entries list. Full
 * pages and thumbnails both read an entry's bytes under a lock that also guards the closed flag,
 * then decode outside that lock with limits of 2560 and 360. close marks the source closed, closes
 * the ZipFile and deletes the backing file, after which reads return null. Bad indexes, missing or
 * oversized entries, and exceptions or out-of-memory errors while reading or decoding all give
 * null rather than throwing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class CbzPageSource implements PageSource {
    public static final Set IMAGE_EXTENSIONS = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif", "avif"});
    public boolean closed;
    public final File file;
    public final ZipFile zipFile;
    public final List entries;
    /**
     * Guards closed and all zipFile access, so no read overlaps close.
     */
    public final Object lock;

    public CbzPageSource(File file, ZipFile zipFile, List entries) {
        this.file = file;
        this.zipFile = zipFile;
        this.entries = entries;
        this.lock = new Object();
    }

    @Override
    public int getPageCount() {
        return this.entries.size();
    }

    @Override
    public Bitmap renderPage(int pageIndex) {
        return decodeBitmap(pageIndex, 2560);
    }

    @Override
    public Bitmap getPageThumbnail(int pageIndex) {
        return decodeBitmap(pageIndex, 360);
    }

    public final Bitmap decodeBitmap(int pageIndex, int maxPx) {
        Bitmap bitmap = null;
        // Negative or too-large indexes return null without touching the archive.
        if (pageIndex >= 0 && pageIndex < this.entries.size()) {
            byte[] bytes;
            // Only the read is serialized; decoding runs after the lock is released, so several
            // pages can decode at once.
            synchronized (this.lock) {
                if (this.closed) {
                    return null;
                }
                bytes = readEntry((String) this.entries.get(pageIndex));
            }
            if (bytes != null) {
                final String label = "bytes[" + bytes.length + "]";
                BaseResult result;
                try {
                    ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(bytes));
                    source.getClass();
                    // maxPx reaches the decoder only through DownscaleListener; a null from either
                    // decoder call would throw at getClass and be caught below as a failure.
                    Bitmap decoded = ImageDecoder.decodeBitmap(source, new DownscaleListener(maxPx));
                    decoded.getClass();
                    result = new BitmapSuccess(decoded);
                } catch (Exception e) {
                    Log.w("UprightImageDecoder", "decode failed for ".concat(label), e);
                    result = new FailedResult4(e.getMessage());
                } catch (OutOfMemoryError e2) {
                    Log.w("UprightImageDecoder", "decode OOM for ".concat(label), e2);
                    result = new FailedResult4(e2.getMessage());
                }
                // FailedResult4 leaves bitmap null, so a logged failure returns null.
                if (result instanceof BitmapSuccess) {
                    bitmap = ((BitmapSuccess) result).bitmap;
                } else if (!(result instanceof FailedResult4)) {
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
                return bitmap;
            }
        }
        return null;
    }

    // Reads one archive entry fully into memory; entries over 64 MiB are skipped
    public final byte[] readEntry(String entryName) {
        try {
            ZipEntry entry = this.zipFile.getEntry(entryName);
            // getSize is -1 when unknown, so this rejects only entries declaring more than 64 MiB;
            // the loop enforces the limit on the bytes actually read.
            if (entry == null || entry.getSize() > 67108864L) {
                return null;
            }
            try (InputStream stream = this.zipFile.getInputStream(entry)) {
                // Capacity is the declared size clamped to 0..1 MiB, at least 8192: a 200,000-byte
                // entry starts at 200,000, an unknown size (-1) at 8192, a 5 MiB entry at
                // 1,048,576.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max((int) MathUtil.clamp(entry.getSize(), 0L, 1048576L), 8192));
                byte[] readBuffer = new byte[65536];
                long totalBytesRead = 0L;
                while (true) {
                    int i = stream.read(readBuffer);
                    if (i <= 0) {
                        return bytes.toByteArray();
                    }
                    totalBytesRead += (long) i;
                    // The running total is checked before writing, so the chunk that crosses
                    // 67,108,864 bytes is never buffered.
                    if (totalBytesRead > 67108864L) {
                        Log.w("CbzPageSource", "CBZ entry '" + entryName + "' exceeds 67108864 bytes; skipped");
                        return null;
                    }
                    bytes.write(readBuffer, 0, i);
                }
            }
        } catch (Exception e) {
            Log.w("CbzPageSource", "CBZ entry '" + entryName + "' read failed", e);
            return null;
        } catch (OutOfMemoryError e2) {
            Log.w("CbzPageSource", "CBZ entry '" + entryName + "' read OOM", e2);
            return null;
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            // A repeated close returns here, so the zip close and file deletion run only once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            try {
                this.zipFile.close();
            } catch (Throwable th) {
            }
        }
        try {
            this.file.delete();
        } catch (Throwable th2) {
        }
    }
}
