package unnamed;

import androidx.core.math.MathUtils;

/**
 * An arrangement of small, medium and large items within an available size, with a cost value.
 */
public final class Arrangement {

    public final int priority;
    public float smallSize;
    public final int smallCount;
    public float mediumSize;
    public final int mediumCount;
    public float largeSize;
    public final int largeCount;
    public final float cost;

    /**
     * Constructor for an arrangement of items, accepting the priority,
     * small size, min and max small sizes, small count, medium size, medium count,
     * large size, large count, and available size.
     */
    public Arrangement(int priority, float smallSize, float minSmallSize, float maxSmallSize, int smallCount,
                       float mediumSize, int mediumCount, float largeSize, int largeCount, float scrollViewSize) {
        this.priority = priority;

        // Clamp the given small size into minimum and maximum values
        float smallSizeClamped = MathUtils.a(smallSize, minSmallSize, maxSmallSize);

        this.smallSize = smallSizeClamped;
        this.smallCount = smallCount;

        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;

        this.largeSize = largeSize;
        this.largeCount = largeCount;

        // Calculate the remaining size after considering the allocated space for large, medium, and small items.
        float remainingSize = scrollViewSize - (smallCount * smallSizeClamped + (mediumSize * mediumCount + largeSize * largeCount));

        // If there is remaining space, increase the size of the small items within the maximum.
        // If the remaining size is negative, decrease the size of the small items within the minimum.
        if (smallCount > 0 && remainingSize > 0.0F) {
            // The growth is capped at maxSmallSize. In the example min(10/2, 12−10) = 2, so small
            // becomes 12.
            float minimizedRawSmallSize = Math.min(remainingSize / smallCount, maxSmallSize - smallSizeClamped);
            this.smallSize = minimizedRawSmallSize + smallSizeClamped;
        } else if (smallCount > 0 && remainingSize < 0.0F) {
            float maximizedRawSmallSize = Math.max(remainingSize / smallCount, minSmallSize - smallSizeClamped);
            this.smallSize = maximizedRawSmallSize + smallSizeClamped;
        }

        // Calculate the new size for the large items, and the medium size as the mean of small and large.
        float adjustedSmallSize = smallCount > 0 ? this.smallSize : 0.0F;
        // Medium items count as half small and half large. Example: (130 − 2.5·12)/2.5 = 40 for
        // large, and medium becomes 26. With largeCount and mediumCount both 0 the float division
        // gives infinity or NaN.
        float remainingLargeSize = (scrollViewSize - (smallCount + mediumCount / 2.0F) * (smallCount > 0 ? adjustedSmallSize : 0.0F)) / (largeCount + mediumCount / 2.0F);
        this.largeSize = remainingLargeSize;
        this.mediumSize = (adjustedSmallSize + remainingLargeSize) / 2.0F;

        // If the large size changed, move up to 10% of the medium space between medium and large items
        // to bring the large size back toward the requested one.
        if (mediumCount > 0 && remainingLargeSize != largeSize) {
            float equalizeLargeDiff = (largeSize - remainingLargeSize) * largeCount;
            float absDiff = Math.abs(equalizeLargeDiff);
            float mediumDiff1 = this.mediumSize * 0.1F * mediumCount;
            float mediumDiff2 = Math.min(absDiff, mediumDiff1);
            if (equalizeLargeDiff > 0.0F) {
                this.mediumSize -= mediumDiff2 / mediumCount;
                this.largeSize += mediumDiff2 / largeCount;
            } else {
                this.mediumSize += mediumDiff2 / mediumCount;
                this.largeSize -= mediumDiff2 / largeCount;
            }
        }

        // The arrangement is valid only if the sizes keep the order large > medium > small for the present items.
        // An invalid arrangement gets the maximum cost, otherwise the cost grows with the change of the large size.
        int arrangementIsLegit;
        // Only combinations that include both large and small items are checked; all others always
        // count as valid.
        if (largeCount > 0 && smallCount > 0 && mediumCount > 0) {
            arrangementIsLegit = (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) ? 1 : 0;
        } else if (largeCount > 0 && smallCount > 0) {
            arrangementIsLegit = (this.largeSize > this.smallSize) ? 1 : 0;
        } else {
            arrangementIsLegit = 1;
        }
        // Compares the requested largeSize parameter with the final field. The example gives
        // 1·|40−40| = 0.
        this.cost = (arrangementIsLegit == 0) ?
                Float.MAX_VALUE :
                priority * Math.abs(largeSize - this.largeSize);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Arrangement [priority=");
        sb.append(this.priority);
        sb.append(", smallCount=");
        sb.append(this.smallCount);
        sb.append(", smallSize=");
        sb.append(this.smallSize);
        sb.append(", mediumCount=");
        sb.append(this.mediumCount);
        sb.append(", mediumSize=");
        sb.append(this.mediumSize);
        sb.append(", largeCount=");
        sb.append(this.largeCount);
        sb.append(", largeSize=");
        sb.append(this.largeSize);
        sb.append(", cost=");
        sb.append(this.cost);
        sb.append("]");
        return sb.toString();
    }
}
