package unnamed;

public abstract class CardViewPaddingHelper {

    public static void updateCardPadding(TaggedHolder taggedHolder, float radius) {
        RoundedBackgroundDrawable background = (RoundedBackgroundDrawable) taggedHolder.primary;
        CompatCardView cardView = (CompatCardView) taggedHolder.secondary;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is refreshed only when the radius or a padding flag changed, which avoids
        // redundant bounds updates and redraws.
        if (((radius != background.shadowSize) || (background.useCompatPadding != useCompatPadding)) || (background.preventCornerOverlap != preventCornerOverlap)) {
            background.shadowSize = radius;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }

        if (!cardView.getUseCompatPadding()) {
            // Without compat padding, no inset is applied.
            taggedHolder.setBounds(0, 0, 0, 0);
            return;
        }

        RoundedBackgroundDrawable shadowBackground = (RoundedBackgroundDrawable) taggedHolder.primary;
        float maxShadowSize = shadowBackground.shadowSize;
        float cornerRadius = shadowBackground.cornerRadius;
        float addedPadding = ShadowDrawable.offsetForShadow(maxShadowSize, cornerRadius, cardView.getPreventCornerOverlap());
        // Padding is rounded up to whole pixels, so 4.2 becomes 5.
        int vPadding = (int) Math.ceil((double) addedPadding);
        float addedPadding2 = ShadowDrawable.scaledShadowOffset(maxShadowSize, cornerRadius, cardView.getPreventCornerOverlap());
        int hPadding = (int) Math.ceil((double) addedPadding2);
        // The first value is used for the first and third bounds, the second for the second and
        // fourth.
        taggedHolder.setBounds(vPadding, hPadding, vPadding, hPadding);
    }

}
