/*
 * Defines nine ResultKind constants, each a separate instance of Kind. They carry no fields of
 * their own and differ only by identity, so a new kind needs a new constant here.
 */
package unnamed;

public final class ResultKind extends Kind {

    public static final ResultKind STATE_1 = new ResultKind();

    public static final ResultKind STATE_2 = new ResultKind();

    public static final ResultKind STATE_3 = new ResultKind();
    
    public static final ResultKind STATE_4 = new ResultKind();

    public static final ResultKind STATE_5 = new ResultKind();

    public static final ResultKind STATE_6 = new ResultKind();

    public static final ResultKind STATE_7 = new ResultKind();
    
    public static final ResultKind STATE_8 = new ResultKind();

    public static final ResultKind STATE_9 = new ResultKind();

}
