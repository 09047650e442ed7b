/*
 * Suspension frame for Repository.load that keeps the key, store, repository, cache and step label
 * across suspensions. On resume it stores the result, sets the sign bit of label and calls load
 * again with this frame.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The set sign bit tells load that it is resuming this frame, not starting fresh.
 */
public final class RepositoryContinuation extends ContinuationFrame {
    public String key;
	
    public CacheStore store;
	
    public Object result;
	
    public Repository repository;
	
    public int label;
	
    public LinkedHashMap cache;
	
    public final Repository owner;

    public RepositoryContinuation(Repository repository, CallerFrame continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Repository.load(this.owner, null, this);
    }
}
