package unnamed;

/**
 * Morphs both card text sizes along a sheet height animation: each frame's fraction moves the
 * original and the translation size from their start to their end value.
 */
public final class TextSizeAnimation implements Transformer {
    public final CapturePillController controller;
    public final TranslationPanel cards;
    public final float startOriginal;
    public final float endOriginal;
    public final float startTranslation;
    public final float endTranslation;

    public TextSizeAnimation(CapturePillController controller, TranslationPanel cards, float startOriginal,
            float endOriginal, float startTranslation, float endTranslation) {
        this.controller = controller;
        this.cards = cards;
        this.startOriginal = startOriginal;
        this.endOriginal = endOriginal;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
    }

    @Override
    public final Object transform(Object obj) {
        float fraction = ((Float) obj).floatValue();
        TranslationPanel cards = this.cards;
        cards.originalText.setTextSize(2, (this.endOriginal - this.startOriginal) * fraction + this.startOriginal);
        cards.translationText.setTextSize(2,
                (this.endTranslation - this.startTranslation) * fraction + this.startTranslation);
        return kotlin.Unit.INSTANCE;
    }
}
