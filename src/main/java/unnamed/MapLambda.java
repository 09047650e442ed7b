package unnamed;

import java.util.Map;

/**
 * A lambda over a map, by kind. Kind 1 replaces a matched prompt token by its value in the map; a
 * token the map lacks stays as it is.
 */
public final class MapLambda implements Transformer {
    public final Map map;
    public final int kind;

    public MapLambda(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        String token = ((RegexMatch) obj).getValue();
        Object value = this.map.get(token);
        return value != null ? value : token;
    }
}
