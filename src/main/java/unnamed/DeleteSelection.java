package unnamed;

import java.util.Set;

public final class DeleteSelection {
    public final Set collapsedSections;
    public final String chevronSvg;

    public DeleteSelection(Set collapsedSections, String chevronSvg) {
        this.collapsedSections = collapsedSections;
        this.chevronSvg = chevronSvg;
    }
}
