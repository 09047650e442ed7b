package unnamed;

/**
 * One row of the card type picker: its title, optional subtitle, whether it is the current choice,
 * and what choosing it does.
 */
public final class CardTypeOption {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Runnable onSelected;

    public CardTypeOption(String title, String subtitle, boolean selected, Runnable onSelected) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onSelected = onSelected;
    }
}
