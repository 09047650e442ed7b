// Stands in for KOMORAN's kr.co.shineware.nlp.komoran.model.Token: one morpheme with its part of
// speech and its offsets in the analysed text.
package kr.co.shineware.nlp.komoran.model;

public class Token {
    private final String morph;
    private final String pos;
    private final int beginIndex;
    private final int endIndex;

    public Token(String morph, String pos, int beginIndex, int endIndex) {
        this.morph = morph;
        this.pos = pos;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
    }

    public String getMorph() {
        return this.morph;
    }

    public String getPos() {
        return this.pos;
    }

    public int getBeginIndex() {
        return this.beginIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }
}
