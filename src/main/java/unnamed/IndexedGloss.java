package unnamed;

import com.lorvirix.model.Example;

import java.util.List;

/**
 * A translated gloss of one sense: the sense's position across all entries, its parts of speech,
 * the translated definitions, usage markers and examples. Several fields are read under two names
 * (senseOrd/senseIndex, pos/partsOfSpeech, glosses/definitions).
 */
public final class IndexedGloss {
    public final int senseOrd;
    public final int senseIndex;
    public final List<String> pos;
    public final List<String> partsOfSpeech;
    public final List<String> glosses;
    public final List<String> definitions;
    public final List<String> misc;
    public final List<Example> examples;

    public IndexedGloss(int senseOrd, List<String> pos, List<String> glosses, List<String> misc, List<Example> examples) {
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
