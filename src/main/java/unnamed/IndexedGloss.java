package unnamed;

import java.util.List;

/**
 * A translated gloss of one sense: the sense's position across all entries, its parts of speech,
 * the translated definitions, usage markers and examples. Several fields are read under two names
 * (senseOrd/senseIndex, pos/partsOfSpeech, glosses/definitions).
 */
public final class IndexedGloss {
    public final int senseOrd;
    public final int senseIndex;
    public final List pos;
    public final List partsOfSpeech;
    public final List glosses;
    public final List definitions;
    public final List misc;
    public final List examples;

    public IndexedGloss(int senseOrd, List pos, List glosses, List misc, List examples) {
        pos.getClass();
        glosses.getClass();
        misc.getClass();
        examples.getClass();
        this.senseOrd = senseOrd;
        this.senseIndex = senseOrd;
        this.pos = pos;
        this.partsOfSpeech = pos;
        this.glosses = glosses;
        this.definitions = glosses;
        this.misc = misc;
        this.examples = examples;
    }
}
