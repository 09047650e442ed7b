// Stands in for a Room-generated DAO query of a library (Room is not served): the rows found for the key, none here.
package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

public class TransactionTask implements Callable<Object> {
    public final int kind;
    public final TransactionRunner runner;
    public final QueryKey key;

    public TransactionTask(int kind, TransactionRunner runner, QueryKey key) {
        this.kind = kind;
        this.runner = runner;
        this.key = key;
    }

    @Override
    public Object call() {
        return Collections.emptyList();
    }
}
