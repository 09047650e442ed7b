/*
 * Keeps the suspended state of WorkRunner.execute between resumptions: the fields carry its locals
 * across suspension points, result holds the value it resumes with, and state holds its progress
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

// Continuation state for WorkRunner.execute
public final class CoroutineState extends ContinuationImpl {
    /** The marker a suspending call returns when it suspended, as the merged lambdas read it. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    public Context context;
    public Settings settings;
    public Callback callback;
    public Callback secondCallback;
    public Context otherContext;
    public Serializable serializable;
    public Endpoint endpoint;
    public Endpoint secondEndpoint;
    public File file;
    public Object firstObject;
    public Object secondObject;
    public Endpoint thirdEndpoint;
    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public Serializable secondSerializable;
    public Store store;
    public Map map;
    public Map secondMap;
    public long timestamp;
    public int index;
    /**
     * Set by invokeSuspend before execute is reentered, so execute can read the resumed value from
     * here.
     */
    public Object result;
    public int state;

    public CoroutineState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while leaving its lower bits unchanged; execute is then
        // reentered with null or 0 for its other arguments and this object as its continuation.
        this.state |= Integer.MIN_VALUE;
        return WorkRunner.execute(null, null, 0L, null, null, this);
    }
}
