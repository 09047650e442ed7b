/*
 * Suspended state for DictionaryLookup2.lookUp. On resume it stores the result in pendingResult,
 * sets the sign bit of flags with Integer.MIN_VALUE, and calls lookUp again with null and zero
 * arguments plus this continuation. The other fields are not set in this class.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ResultContinuation4 extends a90 {
  public int flags;
  public Object pendingResult;

  public final DictionaryLookup2 owner;

  public Context context;
  public String sessionId;
  public String tag;
  public List items;
  public LookupEntry item;
  public LookupConfig config;
  public TokenSpan request;
  public DictionarySource dataSource;
  public String name;

  public int index;

  public PreferenceModel2 prefs;

  public ResultContinuation4(final DictionaryLookup2 dictionaryManager, final a90 completion) {
    super(completion);
    owner = dictionaryManager;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.pendingResult = result;
    this.flags |= Integer.MIN_VALUE;
    return owner.lookUp(null, null, 0, null, null, null, this);
  }
}
