/*
 * View-tree helpers for building and scanning layouts: wrapping a vertical layout in a padded
 * scroll view, finding the first view of a class by depth-first search, tinting the first
 * ImageView found, and gathering clickable views into focus candidates. tintFirstImage relies on
 * findViewByClass. collectClickables seeds the recursive collectClickableViews with a fresh list.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutUtils {

    public static final ScrollView wrapInScrollView(Context context, LinearLayout linearLayout) {
        // Density converts the 4 dp and 20 dp paddings to pixels; at density 2.0 they become 8 px
        // and 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout container = SessionStateNames.createLinearLayout(context, 1);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.pt_section_h_padding);
        container.setPadding(dimensionPixelSize, (int) (4.0f * density), dimensionPixelSize, (int) (20.0f * density));
        container.addView(linearLayout);
        ScrollView scrollView = new ScrollView(context);
        // fillViewport stretches the container to at least the viewport height when its content is
        // short.
        scrollView.setFillViewport(true);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the content can grow taller
        // than the screen and scroll.
        scrollView.addView(container, new ViewGroup.LayoutParams(-1, -2));
        return scrollView;
    }

    /**
     * Pre-order depth-first search: the view itself is tested first, then each child subtree in
     * index order; it returns the first match, or null if there is none.
     */
    public static final View findViewByClass(View view, Class cls) {
        if (cls.isInstance(view)) {
            return (View) cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            int i = 0;
            while (i < childCount) {
                View child = viewGroup.getChildAt(i);
                View found = findViewByClass(child, cls);
                if (found != null) {
                    return found;
                }
                i++;
            }
        }
        return null;
    }

    /** tintFirstImage, as the review sheet calls it for its send button. */
    public static void tintActionIcon(Context context, View view) {
        tintFirstImage(context, view);
    }

    public static final void tintFirstImage(Context context, View view) {
        ViewGroup viewGroup;
        if (view instanceof ViewGroup) {
            viewGroup = (ViewGroup) view;
        } else {
            viewGroup = null;
        }
        // Only a ViewGroup is searched, so an ImageView passed in directly is left untinted.
        if (viewGroup != null) {
            ImageView imageView = (ImageView) findViewByClass(viewGroup, ImageView.class);
            if (imageView != null) {
                imageView.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn)));
            }
        }
    }

    public static List<View> collectClickables(View view) {
        IdPlaceholderMapper idPlaceholderMapper = new IdPlaceholderMapper(11);
        // A null root yields the shared empty list instead of a new ArrayList.
        if (view == null) {
            return EmptyList2.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        collectClickableViews(arrayList, idPlaceholderMapper, view);
        return arrayList;
    }

    /** collectClickableViews, under the name the translation result panel calls. */
    public static final void collectInto(ArrayList arrayList, Transformer transformer, View view) {
        collectClickableViews(arrayList, transformer, view);
    }

    public static final void collectClickableViews(ArrayList arrayList, Transformer transformer, View view) {
        List list = null;
        // A shown ScrollAwareFocusLayout contributes the token views built from its definition,
        // and its children are not walked; a hidden one contributes nothing.
        if (view instanceof ScrollAwareFocusLayout) {
            ScrollAwareFocusLayout scrollAwareFocusLayout = (ScrollAwareFocusLayout) view;
            if (scrollAwareFocusLayout.isShown()) {
                KeySource keySource = scrollAwareFocusLayout.keys;
                if (keySource != null) {
                    // The cast requires keys to be a DefinitionHolder; when keys is null, no
                    // entries are added.
                    list = ((DefinitionHolder) keySource).definition.buildTokenViews();
                }
                arrayList.addAll(list == null ? EmptyList2.INSTANCE : list);
                return;
            }
        } else {
            // A clickable, shown view is added with the transformer's Boolean verdict, and its
            // children are still visited, so nested clickables also appear.
            if (view.isClickable() && view.isShown()) {
                arrayList.add(new FocusCandidate(view, ((Boolean) transformer.transform(view)).booleanValue(), null, 4));
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    collectClickableViews(arrayList, transformer, child);
                }
            }
        }
    }
}
