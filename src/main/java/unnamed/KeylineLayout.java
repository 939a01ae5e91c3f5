/*
 * Holds a base keyline state plus the sequences of states reached while scrolling toward the start
 * and toward the end, and blends between them. The constructor measures each scroll range by how
 * far the first (start) or last (end) keyline moves from the base state. computeStepFractions
 * turns each state's share of that range into cumulative fractions. interpolateKeylines finds the
 * pair of states around a scroll fraction and blends their keylines linearly, and moveKeyline
 * rebuilds a state with one keyline moved and offsets laid end to end.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineLayout {
    public final List startKeylines;
    public final List endKeylines;

    public final float startScrollRange;
    public final float endScrollRange;
    public final KeylineState baseState;
    public final float[] startSteps;
    public final float[] endSteps;

    public KeylineLayout(KeylineState baseState, ArrayList startKeylines, ArrayList endKeylines) {
        this.baseState = baseState;
        this.startKeylines = Collections.unmodifiableList(startKeylines);
        this.endKeylines = Collections.unmodifiableList(endKeylines);
        // Both lists must be non-empty, since the last element of each is read.
        this.startScrollRange = ((KeylineState) startKeylines.get(startKeylines.size() - 1)).getFirstKeyline().offset - baseState.getFirstKeyline().offset;
        this.endScrollRange = baseState.getLastKeyline().offset - ((KeylineState) endKeylines.get(endKeylines.size() - 1)).getLastKeyline().offset;
        this.startSteps = computeStepFractions(this.startScrollRange, startKeylines, true);
        this.endSteps = computeStepFractions(this.endScrollRange, endKeylines, false);
    }

    /**
     * Entry 0 stays 0, and entry i adds the i-th step's share of the total. The last entry is
     * forced to 1 so that rounding in the sum cannot leave it short. For example, first-keyline
     * offsets 0, 10 and 40 over a range of 40 give [0, 0.25, 1.0].
     */
    public static float[] computeStepFractions(float totalScrollRange, ArrayList keylines, boolean isFirstKeyline) {
        int keylinesSize = keylines.size();
        float[] stepFractions = new float[keylinesSize];
        for (int i = 1; i < keylinesSize; ++i) {
            KeylineState previousState = (KeylineState) keylines.get(i - 1);
            KeylineState keylineState = (KeylineState) keylines.get(i);
            // Start steps follow the first keyline and end steps the last one, with the
            // subtraction flipped to match how each total was computed in the constructor.
            float currentStepScrollRange = isFirstKeyline ? keylineState.getFirstKeyline().offset - previousState.getFirstKeyline().offset : previousState.getLastKeyline().offset - keylineState.getLastKeyline().offset;
            float currentStepFraction = currentStepScrollRange / totalScrollRange;
            stepFractions[i] = i == keylinesSize - 1 ? 1.0F : stepFractions[i - 1] + currentStepFraction;
        }
        return stepFractions;
    }

    /**
     * Returns the first state unchanged when the fraction lies above every step.
     */
    public static KeylineState interpolateKeylines(List keylines, float scrollRangePercentage, float[] steps) {
        int keylinesSize = keylines.size();
        float scrollRangeSum = steps[0];

        for (int j = 1; j < keylinesSize; ++j) {
            float currentStepPercentage = steps[j];
            // The first step at or above the fraction selects states j-1 and j. The previous and
            // current step values go to InterpolationUtils.mapRange to get the blend factor.
            if (scrollRangePercentage <= currentStepPercentage) {
                float lerpPercentage = InterpolationUtils.mapRange(0.0F, 1.0F, scrollRangeSum, currentStepPercentage, scrollRangePercentage);
                KeylineState keylineState1 = (KeylineState) keylines.get(j - 1);
                KeylineState keylineState2 = (KeylineState) keylines.get(j);
                // The two states must match in item size and in keyline count, or an
                // IllegalArgumentException is thrown.
                if (keylineState1.itemSize != keylineState2.itemSize) {
                    throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
                } else {
                    List keylines1 = keylineState1.keylines;
                    int keylines1Size = keylines1.size();
                    List keylines2 = keylineState2.keylines;
                    if (keylines1Size != keylines2.size()) {
                        throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
                    } else {
                        ArrayList newKeylines = new ArrayList();
                        for (int i = 0; i < keylines1.size(); ++i) {
                            KeylinePoint keyline1 = (KeylinePoint) keylines1.get(i);
                            KeylinePoint keyline2 = (KeylinePoint) keylines2.get(i);
                            float startOffset = keyline1.offset;
                            float endOffset = keyline2.offset;
                            LinearInterpolator linearInterpolator = InterpolationUtils.LINEAR_INTERPOLATOR;
                            // Each field blends as start + (end - start) × factor; offsets 10 and
                            // 30 at a factor of 0.5 give 20.
                            float interpolatedOffset = (endOffset - startOffset) * lerpPercentage + startOffset;
                            float endCutoff = keyline2.cutoff;
                            float startCutoff = keyline1.cutoff;
                            float interpolatedCutoff = (endCutoff - startCutoff) * lerpPercentage + startCutoff;
                            float endLocation = keyline2.location;
                            float startLocation = keyline1.location;
                            float interpolatedLocation = (endLocation - startLocation) * lerpPercentage + startLocation;
                            float endSize = keyline2.size;
                            float startSize = keyline1.size;
                            float interpolatedSize = (endSize - startSize) * lerpPercentage + startSize;
                            newKeylines.add(new KeylinePoint(interpolatedOffset, interpolatedCutoff, interpolatedLocation, interpolatedSize));
                        }
                        // Focal indices are blended with lerpInt, so they stay whole numbers.
                        int newFirstFocalIndex = InterpolationUtils.lerpInt(lerpPercentage, keylineState1.firstFocalIndex, keylineState2.firstFocalIndex);
                        int newLastFocalIndex = InterpolationUtils.lerpInt(lerpPercentage, keylineState1.lastFocalIndex, keylineState2.lastFocalIndex);
                        float newItemSize = keylineState1.itemSize;
                        return new KeylineState(newItemSize, newKeylines, newFirstFocalIndex, newLastFocalIndex);
                    }
                }
            }

            // This step becomes the lower bound for the next comparison.
            scrollRangeSum = currentStepPercentage;
        }

        return (KeylineState) keylines.get(0);
    }

    /**
     * Works on a copy of the keylines, so the given state is unchanged. Each keyline is centred in
     * its own slot: starting from a curOffset of 0, sizes 40 and 100 give offsets 20 and 90.
     * Indices from firstFocalIndex to lastFocalIndex inclusive are marked focal, and locations are
     * kept.
     */
    public static KeylineState moveKeyline(KeylineState keylineState, int fromIndex, int toIndex, float curOffset, int firstFocalIndex, int lastFocalIndex) {

        ArrayList keylines = new ArrayList<>(keylineState.keylines);
        KeylinePoint fromKeyline = (KeylinePoint) keylines.remove(fromIndex);
        keylines.add(toIndex, fromKeyline);
        KeylineStateBuilder builder = new KeylineStateBuilder(keylineState.itemSize);

        for (int i = 0; i < keylines.size(); ++i) {
            KeylinePoint keyline = (KeylinePoint) keylines.get(i);
            float keylineSize = keyline.size;
            float keylineOffset = curOffset + keylineSize / 2.0F;
            boolean isFocal = i >= firstFocalIndex && i <= lastFocalIndex;
            builder.add(keylineOffset, keyline.location, keylineSize, isFocal);
            curOffset += keyline.size;
        }

        return builder.build();
    }

}
