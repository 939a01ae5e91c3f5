/*
 * Static hook that takes a load error policy and a task id; its body is empty.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public abstract class LoadErrorHandling {
   public static void applyPolicy(LoadErrorHandlingPolicy policy, long taskId) {
   }
}
