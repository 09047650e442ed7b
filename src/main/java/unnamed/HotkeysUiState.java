/*
 * Snapshot of hotkey settings for the UI, with value equality over its eleven constructor fields.
 * The mutable mode and captureKey fields are left out of equals, hashCode and toString, so setting
 * them never changes how two states compare.
 */
package unnamed;

public final class HotkeysUiState {
    public final String captureTapHotkey;
    public final String changeGameLanguageTapHotkey;
    public final String furiganaHotkey;
    public final String furiganaTapHotkey;
    public final boolean showFuriganaSection;
    public final String tapToLookupTapHotkey;
    public final String translationHotkey;
    public final String translationTapHotkey;
    public final ReadingType hintKind;
    public final boolean addTileVisible;
    public final boolean tileAdded;
    public int mode;
    public int captureKey;

    /**
     * Values are stored as given; most are Strings, so swapping two of them still compiles and
     * goes unnoticed.
     */
    public HotkeysUiState(String translationHotkey, String translationTapHotkey, String captureTapHotkey, String changeGameLanguageTapHotkey, String tapToLookupTapHotkey, boolean showFuriganaSection, String furiganaHotkey, String furiganaTapHotkey, ReadingType hintKind, boolean addTileVisible, boolean tileAdded) {
        // Only hintKind is checked for null, yet equals calls equals on every String field of this
        // object and hashCode calls hashCode on translationHotkey, so those fields are expected to
        // be non-null.
        hintKind.getClass();
        this.translationHotkey = translationHotkey;
        this.translationTapHotkey = translationTapHotkey;
        this.captureTapHotkey = captureTapHotkey;
        this.changeGameLanguageTapHotkey = changeGameLanguageTapHotkey;
        this.tapToLookupTapHotkey = tapToLookupTapHotkey;
        this.showFuriganaSection = showFuriganaSection;
        this.furiganaHotkey = furiganaHotkey;
        this.furiganaTapHotkey = furiganaTapHotkey;
        this.hintKind = hintKind;
        this.addTileVisible = addTileVisible;
        this.tileAdded = tileAdded;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HotkeysUiState) {
                HotkeysUiState hotkeysUiState = (HotkeysUiState) obj;
                // Strings compare with equals and the booleans and hintKind with ==, in the order
                // the constructor takes them.
                if (this.translationHotkey.equals(hotkeysUiState.translationHotkey) && this.translationTapHotkey.equals(hotkeysUiState.translationTapHotkey) && this.captureTapHotkey.equals(hotkeysUiState.captureTapHotkey) && this.changeGameLanguageTapHotkey.equals(hotkeysUiState.changeGameLanguageTapHotkey) && this.tapToLookupTapHotkey.equals(hotkeysUiState.tapToLookupTapHotkey) && this.showFuriganaSection == hotkeysUiState.showFuriganaSection && this.furiganaHotkey.equals(hotkeysUiState.furiganaHotkey) && this.furiganaTapHotkey.equals(hotkeysUiState.furiganaTapHotkey) && this.hintKind == hotkeysUiState.hintKind && this.addTileVisible == hotkeysUiState.addTileVisible && this.tileAdded == hotkeysUiState.tileAdded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash follows a 31-multiplier chain: translationHotkey's hash times 31, then each
        // later string and showFuriganaSection folded in through combineStringHash and hashBoolean
        // with 31.
        int stringsHash = SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(CommonHelpers.hashBoolean(SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(this.translationHotkey.hashCode() * 31, 31, this.translationTapHotkey), 31, this.captureTapHotkey), 31, this.changeGameLanguageTapHotkey), 31, this.tapToLookupTapHotkey), 31, this.showFuriganaSection), 31, this.furiganaHotkey), 31, this.furiganaTapHotkey);
        // hintKind's hash is added to the string part and the sum multiplied by 31 before
        // addTileVisible is folded in; tileAdded's Boolean hash is added last with no further
        // multiply.
        int withTileVisible = CommonHelpers.hashBoolean((this.hintKind.hashCode() + stringsHash) * 31, 31, this.addTileVisible);
        return Boolean.hashCode(this.tileAdded) + withTileVisible;
    }

    public final String toString() {
        // Produces text such as HotkeysUiState(translationHotkey=..., ..., tileAdded=true),
        // listing the same eleven fields in constructor order.
        StringBuilder sbBuildConcatFive = SessionStateNames.buildConcatFive("HotkeysUiState(translationHotkey=", this.translationHotkey, ", translationTapHotkey=", this.translationTapHotkey, ", captureTapHotkey=");
        CommonHelpers.appendStrings(sbBuildConcatFive, this.captureTapHotkey, ", changeGameLanguageTapHotkey=", this.changeGameLanguageTapHotkey, ", tapToLookupTapHotkey=");
        sbBuildConcatFive.append(this.tapToLookupTapHotkey);
        sbBuildConcatFive.append(", showFuriganaSection=");
        sbBuildConcatFive.append(this.showFuriganaSection);
        sbBuildConcatFive.append(", furiganaHotkey=");
        CommonHelpers.appendStrings(sbBuildConcatFive, this.furiganaHotkey, ", furiganaTapHotkey=", this.furiganaTapHotkey, ", hintKind=");
        return SessionStateNames.appendBooleanAndGet(")", sbBuildConcatFive.append(this.hintKind).append(", addTileVisible=").append(this.addTileVisible).append(", tileAdded="), this.tileAdded);
    }
}
