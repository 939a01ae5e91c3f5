/*
 * Makes an AnimatorSet's playTogether last as long as its longest child, by putting first a
 * do-nothing animator whose duration is the largest duration plus start delay among the children.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorHelper {

    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, ArrayList<Animator> list) {
        long maxDuration = 0L;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            // Example: durations 300 and 200 with delays 0 and 150 give max(300, 350) = 350 ms.
            maxDuration = Math.max(maxDuration, animator.getDuration() + animator.getStartDelay());
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(maxDuration);
        // The caller's list is changed in place and grows by one on each call.
        list.add(0, animator);
        animatorSet.playTogether(list);
    }

}
