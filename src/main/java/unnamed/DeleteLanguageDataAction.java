package unnamed;

import kotlin.Unit;

/**
 * Run from the delete confirmation of a target language: removes the language's dictionary pack
 * from the device and shows the list again. Kind 0 is the only one its caller makes.
 */
public final class DeleteLanguageDataAction implements Thunk {
    public final LanguageListBuilder manager;
    public final String languageCode;
    public final int kind;

    public DeleteLanguageDataAction(LanguageListBuilder manager, String languageCode, int kind) {
        this.manager = manager;
        this.languageCode = languageCode;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LanguageListBuilder builder = this.manager;
        SuspendHelper.uninstallTarget(builder.context.getApplicationContext(), this.languageCode);
        builder.navigator.refresh();
        return Unit.INSTANCE;
    }
}
