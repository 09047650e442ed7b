package unnamed;

import android.content.Context;

import com.lorvirix.ui.TranslationResultFragment;

import java.util.List;

import kotlin.Unit;

/**
 * Merged one-argument actions with three captured values, by kind. Kind 12 is the result screen's
 * OCR engine choice (fragment, context, language): a pack that is not the current one opens the
 * capture overlay settings for it. Kind 13 is the list of the result screen's lens card
 * (candidates, lens, fragment): the candidate at the given index closes the lens and shows its
 * lookup in the fragment; an index out of range does nothing.
 */
public final class ThreeArgAction implements Transformer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ThreeArgAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object arg) {
        switch (this.kind) {
            case 12: {
                Context context = (Context) this.second;
                Category2 language = (Category2) this.third;
                Collapsible pack = (Collapsible) arg;
                context.startActivity(CaptureLifecycleHelper.createOverlaySettingsIntent(context, language, ModelKeys.key(pack), SettingsStore.GLOBAL));
                return Unit.INSTANCE;
            }
            default: {
                List candidates = (List) this.first;
                MagnifierController lens = (MagnifierController) this.second;
                TranslationResultFragment f = (TranslationResultFragment) this.third;
                ResolvedWord candidate = (ResolvedWord) CollectionUtils.getOrNull(((Integer) arg).intValue(), candidates);
                if (candidate != null) {
                    lens.dismiss();
                    f.showText(candidate.word);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
