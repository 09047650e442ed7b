/*
 * Holds the suspended state of AnkiReviewSheet.sendCard in its fields, and re-enters that method
 * when resumed.
 */
package unnamed;

import android.content.Context;

/** Continuation of {@link AnkiReviewSheet#sendCard}. */
public final class SaveImageContinuation extends a90 {
	public Object result;
	public int label;
	public FlushHost target;
	public Context context;
	public ViewHostDelegate request;
	public long timestamp;

	public final AnkiReviewSheet owner;

	public SaveImageContinuation(AnkiReviewSheet owner, a90 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Keeps the resumed value, sets label's sign bit, and calls sendCard again with this
		// object as the continuation and null or 0 for the rest.
		this.label |= Integer.MIN_VALUE;
		return AnkiReviewSheet.sendCard(owner, null, null, 0L, this);
	}
}
