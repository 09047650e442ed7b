// Stands in for com.google.common.util.concurrent.ListenableFuture under the name the code uses.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableFutureLike extends ListenableFuture {
}
