/*
 * Renders dictionary frequency data as HTML: an optional star badge for a positive rank, plus one
 * entry per frequency tag. buildBadgeHtml emits the entries as styled group divs, and
 * buildFrequencyList emits them as "source: display" labels wrapped in ul tags. Tag text is
 * escaped before it reaches buildGroupHtml, which inserts its arguments verbatim. harmonicMean
 * condenses several ranks into one number.
 */
package unnamed;

import com.lorvirix.model.FrequencyTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class FrequencyHtml {
    public static String buildBadgeHtml(int jpdbRank, List<FrequencyTag> tags) {
        Set rawBadges = ListFactory.newBuilder();
        // A rank of 3 yields three stars. A zero or negative rank yields an empty string, which
        // the next check turns into null so that no star badge is added.
        String jpdbFit = jpdbRank > 0 ? StringSearch.repeat("★", jpdbRank) : "";
        if (!(jpdbFit.length() > 0)) {
            jpdbFit = null;
        }
        if (jpdbFit != null) {
            // The star badge gets an empty source, so its data-details attribute is empty.
            rawBadges.add(buildGroupHtml(jpdbFit, ""));
        }
        for (FrequencyTag tag : tags) {
            rawBadges.add(buildGroupHtml(HtmlUtils.escape(tag.getDisplay()), HtmlUtils.escape(tag.getSource())));
        }
        return CollectionUtils.joinToString(ListFactory.toList(rawBadges), "", null, null, null, 62);
    }

    public static String buildFrequencyList(int jpdbRank, List<FrequencyTag> tags) {
        Set rawLabels = ListFactory.newBuilder();
        String jpdbFit = jpdbRank > 0 ? StringSearch.repeat("★", jpdbRank) : "";
        if (!(jpdbFit.length() > 0)) {
            jpdbFit = null;
        }
        if (jpdbFit != null) {
            rawLabels.add(jpdbFit);
        }
        for (FrequencyTag tag : tags) {
            rawLabels.add(HtmlUtils.escape(tag.getSource()) + ": " + HtmlUtils.escape(tag.getDisplay()));
        }
        Set labels = ListFactory.toList(rawLabels);
        // With no stars and no tags the method returns an empty string rather than an empty ul
        // pair.
        if (labels.isEmpty()) {
            return "";
        }
        return CollectionUtils.joinToString(labels, "", "<ul>", "</ul>", new SenseMapper2(1), 24);
    }

    public static String buildGroupHtml(String rankLabel, String source) {
        return SessionStateNames.concatThree(source, "</span></div></div>",
                SessionStateNames.buildConcatFive("<div class=\"frequencies__group\" data-details=\"", source, "\"><div class=\"frequencies__number\"><span class=\"frequencies__number-inner\">", rankLabel, "</span></div><div class=\"frequencies__dictionary\"><span class=\"frequencies__dictionary-inner\">"));
    }

    public static Long harmonicMean(ArrayList<Long> ranks) {
        ArrayList<Number> positive = new ArrayList<>();
        for (Number rank : ranks) {
            // Zero and negative ranks are left out. For 100, 300 and 0, the mean uses only 100 and
            // 300: 2 / (1/100 + 1/300) = 150.
            if (rank.doubleValue() > 0.0) {
                positive.add(rank);
            }
        }
        // Null when no rank is positive, which also avoids dividing by a zero sum.
        if (positive.isEmpty()) {
            return null;
        }
        double count = positive.size();
        double sum = 0.0d;
        for (Number rank : positive) {
            sum += 1.0d / rank.doubleValue();
        }
        return FloatRounder.roundToLong(count / sum);
    }
}
