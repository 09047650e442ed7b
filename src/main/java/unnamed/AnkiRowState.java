/*
 * Immutable value of a deck name, a card type name and a flag for showing mapping editing.
 * Equality, hashing and the text form all use all three fields, so two rows count as the same
 * exactly when all three agree.
 */
package unnamed;

public final class AnkiRowState {
    public final String cardTypeName;
    public final String deckName;
    public final boolean showEditMapping;

    public AnkiRowState(String deckName, String cardTypeName, boolean showEditMapping) {
        this.deckName = deckName;
        this.cardTypeName = cardTypeName;
        this.showEditMapping = showEditMapping;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be this type, both names
        // must match by equals, and the flags must be equal.
        if(this != other) {
            if(!(other instanceof AnkiRowState)) {
                return false;
            }
            if(!this.deckName.equals(((AnkiRowState)other).deckName)) {
                return false;
            }
            if(!this.cardTypeName.equals(((AnkiRowState)other).cardTypeName)) {
                return false;
            }
            return this.showEditMapping == ((AnkiRowState)other).showEditMapping;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The deck hash is multiplied by 31 and combined with the card type name through
        // FormatUtils, then the flag's Boolean hash is added, so objects equal under equals hash
        // alike.
        return Boolean.hashCode(this.showEditMapping) + FormatUtils.combineStringHash(this.deckName.hashCode() * 0x1F, 0x1F, this.cardTypeName);
    }

    @Override
    public final String toString() {
        return FormatUtils.appendBooleanAndGet(")", FormatUtils.buildConcatFive("AnkiUiState(deckName=", this.deckName, ", cardTypeName=", this.cardTypeName, ", showEditMapping="), this.showEditMapping);
    }
}
