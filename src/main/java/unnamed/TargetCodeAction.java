package unnamed;

/** Selecting a target language by its code; the stored Chinese variant is kept. */
public final class TargetCodeAction implements Callback {
    public final int kind;
    public final LanguageListBuilder builder;
    public final String code;

    public TargetCodeAction(LanguageListBuilder builder, String code, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        LanguageListBuilder builder = this.builder;
        builder.saveLanguageSelection(this.code, new AnkiDeckApi(builder.context).chineseVariant());
        return kotlin.Unit.INSTANCE;
    }
}
