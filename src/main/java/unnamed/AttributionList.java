/*
 * Builds the attribution text and exposes the serializer for the attribution type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.List;

// Formats attribution entries as text, one line per entry.
public final class AttributionList {

    public static String formatAttributions(List attributions) {
        List formatted = new ArrayList(CollectionsKt.l(attributions, 10));
        for (Attribution attr : (List<Attribution>) attributions) {
            String author = attr.author;
            // A null or blank author becomes "Unknown author", and a nonblank license is added in
            // parentheses, giving lines such as "Author (License), via Source"; a missing license
            // adds nothing.
            String displayAuthor = (author == null || StringUtils.isBlank(author)) ? "Unknown author" : author;
            String license = attr.license;
            String qualifiedLicense = (license == null || StringUtils.isBlank(license)) ? null : CommonHelpers.concatStrings(" (", license, ")");
            if (qualifiedLicense == null) {
                qualifiedLicense = "";
            }
            formatted.add(displayAuthor + qualifiedLicense + ", via " + attr.sourceName);
        }
        // Lines are joined with a newline between them, in input order.
        return CollectionUtils.joinToString(CollectionUtils.toImmutable(CollectionUtils.filterNotNull(formatted)), "\n", null, null, null, 62);
    }

    public final KSerializer serializer() {
        return AttributionSerializer.INSTANCE;
    }
}
