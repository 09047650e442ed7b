package unnamed;

public final class PlainGroup extends HistoryGroup {
}
