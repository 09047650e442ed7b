/*
 * Continuation for ErrorMapper.sendNote. Its public fields hold sendNote's saved values of each
 * type across suspensions, while result and state record the value and step it is resumed with.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class WorkflowContinuation extends BaseContinuation {
    public NoteTarget L$0;
    public String L$1;
    public String L$2;
    public Computable L$3;
    public Computable L$4;
    public Map L$5;
    public Transformer L$6;
    public Transformer L$7;
    public Context L$8;
    public AnkiDeckApi L$9;
    public AnkiApiContext L$10;
    public NoteModel L$11;
    public String L$12;
    public String L$13;
    public Map L$14;
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int state;

    // Re-enters sendNote with this continuation, flagging the resumed call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ErrorMapper.sendNote(null, 0L, null, null, false, null, null, null, null, null, false, null, this);
    }

    public WorkflowContinuation(Continuation completion) {
        super(completion);
    }
}
