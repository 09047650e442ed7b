package unnamed;

/**
 * Conditions of the ask section's header menu: case 0 offers the hide/show entry while no
 * question is asked, case 1 tells whether the section is hidden now.
 */
public final class ControllerCondition implements Supplier {
    public final int caseId;
    public final AskSectionController owner;

    public ControllerCondition(AskSectionController owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        AskSectionController ask = this.owner;
        switch (this.caseId) {
            case 0:
                return Boolean.valueOf(ask.state instanceof NoOpAction);
            default:
                return Boolean.valueOf(ask.prefs.sharedPreferences.getBoolean("hide_ask_section", false));
        }
    }
}
