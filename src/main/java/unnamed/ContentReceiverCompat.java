/*
 * Passes a Resource's content to a view's receive-content handler and turns whatever the view
 * hands back into a Resource.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static Resource performReceiveContent(View view, Resource resource) {
        ContentInfo contentInfo = resource.content.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo receivedContent = view.performReceiveContent(contentInfo);
        // Null means the view consumed all of it. Getting the same ContentInfo back means nothing
        // was taken, so the original resource is returned.
        if (receivedContent == null) {
            return null;
        }
        if (receivedContent == contentInfo) {
            return resource;
        }
        return new Resource(new MultiRoleHolder(receivedContent));
    }
}
