// Stand-in for the group-values list of kotlin.text.MatcherMatchResult (R8 name gt1): the match's groups, group 0 first.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class gt1 extends AbstractList {
    public final List groups;

    public gt1(List groups) {
        this.groups = groups;
    }

    @Override
    public Object get(int index) {
        return this.groups.get(index);
    }

    @Override
    public int size() {
        return this.groups.size();
    }
}
