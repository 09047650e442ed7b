/*
 * Suspension frame for PinholeOverlayMode.waitVsyncs. On resume it saves the result, sets the sign
 * bit of state and re-enters waitVsyncs with 0 and this frame.
 */
package unnamed;

public final class SessionContinuation extends ContinuationFrame {
	public int count;
	
	public int cursor;
	
	public int state;
	
	public Object value;
	
	public final PinholeOverlayMode session;

	public SessionContinuation(PinholeOverlayMode layoutChange, ContinuationFrame $completion) {
		super($completion);
		session = layoutChange;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		value = $result;
		state |= Integer.MIN_VALUE;
		return session.waitVsyncs(0, this);
	}
}
