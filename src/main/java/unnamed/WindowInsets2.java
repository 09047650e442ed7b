package unnamed;

/**
 * The focus targets of the result sheet under the name some readers use; they are SheetState's.
 */
public final class WindowInsets2 {
    public static final SheetState NOTHING = SheetState.NOTHING;
    public static final SheetState SOURCE_EDIT = SheetState.SOURCE_EDIT;
    public static final SheetState ASK_QUESTION = SheetState.ASK_QUESTION;

    private WindowInsets2() {
    }
}
