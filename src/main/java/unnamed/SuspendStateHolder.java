/*
 * Suspension state for DefinitionsRenderer.loadDefinitions, keeping a label, the resumed result
 * and a buffer, cache, entries list and title between suspensions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SuspendStateHolder extends a90
{
    public ArrayList buffer;
    public Map cache;
    public int label;
    public List entries;
    public final DefinitionsRenderer owner;
    public String title;
    public Object result;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry, with null arguments and this holder as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return DefinitionsRenderer.loadDefinitions(this.owner, null, null, null, null, this);
    }
    
    public SuspendStateHolder(final DefinitionsRenderer owner, final a90 continuation) {
        super(continuation);
        this.owner = owner;
    }
}
