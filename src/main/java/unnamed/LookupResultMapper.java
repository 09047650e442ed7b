/*
 * Maps an optional popup index from a StringStateMachine into either a lookup context or a save
 * request, depending on mode. Mode 0 builds a LensActionContext from the indexed popup plus the
 * machine's texts and source language. Any other mode builds a SaveRequest in the language from
 * app settings.
 */
package unnamed;

public final class LookupResultMapper implements ClickAction2 {
    public final int mode;
    public final StringStateMachine stateMachine;

    public LookupResultMapper(StringStateMachine stateMachine, int mode) {
        this.mode = mode;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object apply(Object obj) {
        LensActionContext lensActionContext;
        int mode = this.mode;
        StringStateMachine stringStateMachine = this.stateMachine;
        switch (mode) {
            case 0:
                // The Integer argument indexes stateMachine.popups; when no popup is found, the
                // result is null instead of a context.
                PopupData popupData = (PopupData) CollectionUtils.getOrNull((Integer) obj, stringStateMachine.popups);
                if (popupData != null) {
                    String word = popupData.word;
                    String reading = popupData.reading;
                    String surface = popupData.surface;
                    String entry = popupData.entry;
                    String sourceText = stringStateMachine.sourceText;
                    String translatedText = stringStateMachine.translatedText;
                    Category2 language = stringStateMachine.sourceLanguage;
                    lensActionContext = new LensActionContext(word, reading, surface, entry, sourceText, translatedText, language, popupData.entries, popupData.lookupForm, popupData.lookupReading, null, 1024);
                } else {
                    lensActionContext = null;
                }
                return lensActionContext;
            default:
                Integer num = (Integer) obj;
                // The language comes from current app settings, not from the machine's
                // sourceLanguage that mode 0 uses.
                Category2 language = new AppSettings(stringStateMachine.owner.context).getLanguage();
                Object saveRequest = null;
                // A null index stands for the whole phrase, which is saved only when phraseText is
                // non-null; otherwise null is returned.
                if (num == null) {
                    String phrase = stringStateMachine.phraseText;
                    if (phrase != null) {
                        saveRequest = new SaveRequest(language, phrase, stringStateMachine.phraseReading);
                    }
                    return saveRequest;
                }
                PopupData selected = (PopupData) CollectionUtils.getOrNull(num, stringStateMachine.popups);
                // An index with no matching popup also yields null.
                if (selected != null) {
                    saveRequest = new SaveRequest(language, selected.word, selected.reading);
                }
                return saveRequest;
        }
    }
}
