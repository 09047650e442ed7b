// Stands in for KOMORAN's kr.co.shineware.nlp.komoran.model.KomoranResult: the tokens of one analysis.
package kr.co.shineware.nlp.komoran.model;

import java.util.List;

public class KomoranResult {
    private final List<Token> tokenList;

    public KomoranResult(List<Token> tokenList) {
        this.tokenList = tokenList;
    }

    public List<Token> getTokenList() {
        return this.tokenList;
    }
}
