/*
 * Returns name when the list is empty. Otherwise it returns the first entry's display name joined
 * with "+" and the count of the rest, so three entries pass "+" and 2.
 */
package unnamed;

import java.util.List;

public abstract class NameSummaryKt {
    public static final String summarizeNames(String name, List localizedNames) {
        if (localizedNames.isEmpty()) return name;
        TranslationInput firstName = (TranslationInput)CollectionUtils.first(localizedNames);
        return CommonHelpers.concatTwo(
                firstName.getDisplayName(),
                StringSearch.concat(
                        "+",localizedNames.size() - 1));
    }
}
