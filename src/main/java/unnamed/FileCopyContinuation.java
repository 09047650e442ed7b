/*
 * Suspend frame that holds the locals of ReadingRepository.load across suspension points and
 * re-enters load when resumed.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileCopyContinuation extends SuspendFrame {
    public Object result;
    public int index;

    public DictionaryEntryRecord stepOne;
    public DictionaryEntryRecord stepTwo;
    public DictionaryEntryRecord stepThree;
    public int suspendState;
    public Context appContext;
    public String fileName;
    public EntrySource source;
    public Object sourceResult;
    public Object tempResult;
    public File file;

    public FileCopyContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The resume result is stored and the sign bit of suspendState is set. Then load is called
        // again with this frame and null for its other arguments.
        this.suspendState |= Integer.MIN_VALUE;
        return ReadingRepository.load(null, null, null, null, this);
    }
}
