package cards;

/** The card geometry: how far the shadow and the rounded corners push a card's content in. */
public final class CardMath {

    /** cos 45°: the part of a corner radius that a 45° diagonal leaves outside the content. */
    public static final double cornerFactor = Math.cos(Math.toRadians(45));

    private CardMath() {
    }

    /** Vertical inset for a shadow of the given size; with corner overlap prevention part of the radius is added. */
    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * 1.5f + (1 - cornerFactor) * cornerRadius);
        }
        return maxShadowSize * 1.5f;
    }
}
