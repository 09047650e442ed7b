package unnamed;

import java.util.List;
import java.util.Set;

/**
 * One reading of an inflected verb form: its class, person and number, register, mood and tense
 * tags, and the parts shown for it in the conjugation table. A non-null stem marks a form read
 * through a clitic or compound, which stays out of the table.
 */
public final class ConjugatedForm {
    public final SourceForm source;
    public final FormClass formClass;
    public final String stem;
    public final List person;
    public final Boolean number;
    public final Register regCh;
    public final Set rareTags;
    public final List genderForm;
    public final Set tableRareTags;
    public final boolean negative;
    public final String infinitive;
    public final String participle;
    public final String detail;
    public final List forms;

    public ConjugatedForm(SourceForm source, FormClass formClass, String stem, List person, Boolean number, Register regCh, Set rareTags, List genderForm, Set tableRareTags, boolean negative, String infinitive, String participle, String detail, List forms) {
        this.source = source;
        this.formClass = formClass;
        this.stem = stem;
        this.person = person;
        this.number = number;
        this.regCh = regCh;
        this.rareTags = rareTags;
        this.genderForm = genderForm;
        this.tableRareTags = tableRareTags;
        this.negative = negative;
        this.infinitive = infinitive;
        this.participle = participle;
        this.detail = detail;
        this.forms = forms;
    }
}
