/*
 * Applies display option bits to an androidx Toolbar: bit 4 for the navigation icon and its
 * description, bits 1 and 2 for the logo, bit 8 for title and subtitle, and bit 16 for the custom
 * view. setDisplayOptions acts only on bits that changed and calls the two update helpers, which
 * read displayOptions, so the new value is stored first.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate implements ToolbarHost {
    public View customView;
    public Drawable logo;
    public Drawable navIcon;
    public CharSequence navContentDescription;
    public CharSequence subtitle;
    public CharSequence title;
    public boolean titleSet;
    public Toolbar toolbar;
    public Window.Callback windowCallback;

    public Drawable styledLogo;
    public int defaultNavDescriptionRes;
    public Drawable defaultNavIcon;
    public MenuHolder actionMenu;
    public boolean menuPrepared;
    public int displayOptions;

    public final void setDisplayOptions(int options) {
        Toolbar toolbar = this.toolbar;
        // XOR finds the changed bits. For example, going from 8 to 12 changes only bit 4, so only
        // the navigation icon and its description are touched; equal options return at once.
        int i = options ^ this.displayOptions;
        this.displayOptions = options;
        if (i == 0) {
            return;
        }
        if ((i & 4) != 0) {
            if ((options & 4) != 0) {
                this.updateNavigationContentDescription();
            }
            if ((this.displayOptions & 4) != 0) {
                Drawable mNavIcon = this.navIcon;
                if (mNavIcon == null) {
                    // Falls back to defaultNavIcon when no icon has been set.
                    mNavIcon = this.defaultNavIcon;
                }
                toolbar.setNavigationIcon(mNavIcon);
            } else {
                toolbar.setNavigationIcon((Drawable) (null));
            }
        }
        if ((i & 3) != 0) {
            this.updateLogo();
        }
        if ((i & 8) != 0) {
            if ((options & 8) != 0) {
                toolbar.setTitle(this.title);
                toolbar.setSubtitle(this.subtitle);
            } else {
                toolbar.setTitle(null);
                toolbar.setSubtitle(null);
            }
        }
        // With no customView, a change to bit 16 is ignored.
        if ((i & 16) != 0 && this.customView != null) {
            if ((options & 16) != 0) {
                toolbar.addView(this.customView);
                return;
            }
            toolbar.removeView(this.customView);
        }
    }

    public final void updateNavigationContentDescription() {
        // Applies only while bit 4 is set; a null or empty description uses
        // defaultNavDescriptionRes instead.
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.defaultNavDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navContentDescription);
            }

        }
    }

    public final void updateLogo() {
        Drawable noLogo = null;
        Drawable logo;
        if ((this.displayOptions & 2) != 0) {
            // Bit 2 must be set for any logo to show. With bit 1 also set, styledLogo wins if it
            // is non-null, so options 3 with no styledLogo still show logo.
            logo = (this.displayOptions & 1) != 0 ? this.styledLogo != null ? this.styledLogo : this.logo : this.logo;
        } else {
            logo = noLogo;
        }

        this.toolbar.setLogo(logo);
    }
}
