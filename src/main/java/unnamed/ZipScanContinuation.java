/*
 * Continuation for ReadingRepository.scanZipEntries. Fields L$0 to L$7 give typed slots for a zip
 * file, archive source, string, integer, set, iterator, current entry and collecting set.
 * invokeSuspend stores the resumed value in result and sets the sign bit of label. It then calls
 * scanZipEntries again with a null first argument and this continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipScanContinuation extends ContinuationImpl {
    public ZipFile L$0;
    public ArchiveSource L$1;
    public String L$2;
    public Integer L$3;
    public Set L$4;
    public Iterator L$5;
    public ZipEntry L$6;
    public LinkedHashSet L$7;
    public Object result;
    public int label;

    public ZipScanContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReadingRepository.scanZipEntries(null, this);
    }
}
