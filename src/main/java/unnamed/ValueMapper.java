/*
 * transform runs one of 29 numbered conversions, or the default one, chosen by the variant fixed
 * at construction. Each branch casts the input to the type it expects, so pairing a variant with
 * the wrong input throws ClassCastException. The getClass calls throw NullPointerException on
 * null. Outputs include joined or quoted strings, HTML fragments, Boolean filters over files, zip
 * entries and file names, extracted text, an indexed iterable and a dispatcher. Several branches
 * return a constant "?" or null whatever the input.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;
import android.net.Uri;

import com.lorvirix.CaptureService;
import com.lorvirix.model.TextSegment;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.ClickableTextView;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;

// One mapping function per variant, selected when the instance is created.
public final class ValueMapper implements Transformer {
    /**
     * Fixed for the instance's lifetime, so one mapper always applies the same branch.
     */
    public final int variant;

    public ValueMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object transform(Object obj) {
        // Starts as null, so variant 20 returns null for context elements that are not
        // dispatchers.
        CoroutineDispatcher continuationDispatcher = null;
        switch (this.variant) {
            case 0:
                Pair2 pair = (Pair2) obj;
                pair.getClass();
                // Variant 0 joins the pair's two strings with a newline, so ("a", "b") gives
                // "a\nb".
                return CommonHelpers.concatThree((String) pair.first, "\n", (String) pair.second);
            case 1:
                String html = (String) obj;
                html.getClass();
                // The text is wrapped as it is, so "x" gives "<li>x</li>".
                return "<li>" + html + "</li>";
            // Variant 2 returns "?" for any non-null Long.
            case 2:
                ((Long) obj).getClass();
                Uri uri = AnkiApiContext.uri;
                return "?";
            case 3:
                GroupTranslation article = (GroupTranslation) obj;
                article.getClass();
                return article.text;
            case 4:
                String quoted = (String) obj;
                quoted.getClass();
                return "\"" + quoted + "\"";
            case 5:
                File file = (File) obj;
                file.getClass();
                // Variant 5 is true only for a regular file whose extension is not in
                // StorageUploader.allowedExtensions. Directories and files that do not exist give
                // false.
                boolean isFile = file.isFile();
                boolean accepted = false;
                if (isFile) {
                    String extension = FileDeleter.extensionOf(file);
                    if (!StorageUploader.allowedExtensions.contains(extension)) {
                        accepted = true;
                    }
                }
                return Boolean.valueOf(accepted);
            case 6:
                Category2 category = (Category2) obj;
                int marker = CaptureOverlaySettingsActivity.initMarker;
                category.getClass();
                // Variant 6 returns Category2.describe for the category after a null check.
                return Category2.describe(category);
            case 7:
                return ((GroupTranslation) obj).text;
            case 8:
                return ((PanelTranslation) obj).text;
            case 9:
                GroupTranslation translation = (GroupTranslation) obj;
                CaptureService captureService = CaptureService.instance;
                translation.getClass();
                return translation.text;
            case 10:
                GroupTranslation groupTranslation = (GroupTranslation) obj;
                CaptureService currentService = CaptureService.instance;
                groupTranslation.getClass();
                return groupTranslation.text;
            case 11:
                String itemText = (String) obj;
                itemText.getClass();
                // Variants 11 and 12 behave the same: they trim the text, then format it as HTML.
                return HtmlUtils.format(StringUtils.trim(itemText).toString());
            case 12:
                String entryText = (String) obj;
                entryText.getClass();
                return HtmlUtils.format(StringUtils.trim(entryText).toString());
            case 13:
                ZipEntry entry = (ZipEntry) obj;
                accepted = false;
                // Skips directories and entries larger than 64 MiB.
                if (!entry.isDirectory() && entry.getSize() <= 67108864) {
                    accepted = true;
                }
                return Boolean.valueOf(accepted);
            case 14:
                return ((ZipEntry) obj).getName();
            case 15:
                String fileName = (String) obj;
                Set imageExtensions = CbzPageSource.IMAGE_EXTENSIONS;
                fileName.getClass();
                // Takes the text after the last dot, or "" if there is none, and lowercases it
                // with Locale.ROOT so "P01.JPG" checks "jpg".
                String lowerExtension = StringUtils.substringAfterLast(fileName, '.', "").toLowerCase(Locale.ROOT);
                lowerExtension.getClass();
                return Boolean.valueOf(imageExtensions.contains(lowerExtension));
            case 16:
                Map.Entry stateEntry = (Map.Entry) obj;
                stateEntry.getClass();
                FrameVerdict processState = (FrameVerdict) stateEntry.getKey();
                // Variant 16 lowercases the key's constant name and appends a space and the value,
                // so constant A with value 3 gives "a 3".
                String stateName = processState.name().toLowerCase(Locale.ROOT);
                stateName.getClass();
                return stateName + " " + stateEntry.getValue();
            case 17:
                BindArgument argument = (BindArgument) obj;
                argument.getClass();
                return "?";
            case 18:
                TextSegment segment = (TextSegment) obj;
                int viewMarker = ClickableTextView.initMarker;
                segment.getClass();
                return segment.getText();
            case 19:
                FormGroup group = (FormGroup) obj;
                group.getClass();
                IterableWrapper members = CollectionUtils.asIterable(group.members);
                // Variant 19 wraps the group's members in an IndexedIterable that starts at 0.
                return new IndexedIterable(0, members);
            case 20:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                if (contextElement instanceof CoroutineDispatcher) {
                    continuationDispatcher = (CoroutineDispatcher) contextElement;
                }
                return continuationDispatcher;
            case 21:
                List parts = (List) obj;
                parts.getClass();
                // Variants 21 and 23 pass the list to joinToString with a spaced middle dot as the
                // separator.
                return CollectionUtils.joinToString(parts, " · ", null, null, null, 62);
            case 22:
                String plainText = (String) obj;
                plainText.getClass();
                return HtmlUtils.format(plainText);
            case 23:
                List labels = (List) obj;
                labels.getClass();
                return CollectionUtils.joinToString(labels, " · ", null, null, null, 62);
            case 24:
                Pair2 keyValue = (Pair2) obj;
                keyValue.getClass();
                // Variant 24 quotes both strings with a colon between them, so ("k", "v") gives
                // "k":"v" in double quotes.
                return '\"' + ((String) keyValue.first) + "\":\"" + ((String) keyValue.second) + '\"';
            case 25:
                ((List) obj).getClass();
                // Variant 25 returns null for any non-null list.
                return null;
            case 26:
                ((Integer) obj).getClass();
                // Variant 26 returns the same Integer it received.
                return (Integer) obj;
            case 27:
                ((String) obj).getClass();
                // Variants 27 and 28, and every unlisted variant, return "?" for any non-null
                // String.
                return "?";
            case 28:
                ((String) obj).getClass();
                return "?";
            default:
                ((String) obj).getClass();
                return "?";
        }
    }
}
