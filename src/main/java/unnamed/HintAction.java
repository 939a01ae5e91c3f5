/*
 * Callback run when a hint tooltip appears. invoke ignores the tooltip and, depending on kind,
 * sends a trace event and sets a stored boolean marking that hint as shown, using the context
 * reached through the target object.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class HintAction implements Mapper2 {
   /**
    * 0 expects a MainPage target, and 2 a TaskRunner whose target is a PodcastEpisodeHeaderItem;
    * any other value casts the target to SearchSuggestionAdapter, so a mismatched target throws
    * ClassCastException.
    */
   public final int kind;
   public final Object target;

   public final void recordHintShown() {
      switch (this.kind) {
         case 0: {
            MainPage page = (MainPage)this.target;
            MixerBoxUtils.sendTraceEvent(page, "showPodcastSearchBtnHint", null);
            PreferenceCache.putBoolean(page, "hasshowsearchpodcasthint", true);
            return;
         }
         case 2: {
            TaskRunner runner = (TaskRunner)this.target;
            MixerBoxUtils.sendTraceEvent(((PodcastEpisodeHeaderItem)runner.target).context, "showFollowPodcastHint", null);
            PreferenceCache.putBoolean(((PodcastEpisodeHeaderItem)runner.target).context, "hasshowfollowpodcasthint", true);
            return;
         }
         default: {
            SearchSuggestionAdapter adapter = (SearchSuggestionAdapter)this.target;
            PreferenceCache.putBoolean(adapter.context, "hasshowpodcastcategoryhint", true);
            MixerBoxUtils.sendTraceEvent(adapter.context, "showClickCategoryHint", null);
         }
      }

   }

   public final Object invoke(Object tooltipArg) {
      Tooltip tooltip = (Tooltip)tooltipArg;
      this.recordHintShown();
      return null;
   }

   public HintAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
