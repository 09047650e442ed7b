package unnamed;

/** Which input of the result sheet has the focus, if any. */
public enum SheetState {
    NOTHING,
    SOURCE_EDIT,
    ASK_QUESTION
}
