package unnamed;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The kinds of HintAction that are constructed nowhere in this version of the app (no
 * `new HintAction(target, 1)` or `(target, 3)` exists in the tree), moved here verbatim from
 * HintAction.recordHintShown(). They use classes and members that exist nowhere, so this file is
 * left out of the build.
 */
public final class HintActionUnreached {
   public final int kind;
   public final Object target;

   public final void recordHintShown() {
      switch (this.kind) {
         case 1: {
            PodcastHintHost host = (PodcastHintHost)this.target;
            MixerBoxUtils.sendTraceEvent(host.header.page, "showClickShowHint", null);
            PreferenceCache.putBoolean(host.header.page, "hasshowclickpodcasthint", true);
            return;
         }
         case 3: {
            MyPodcastFragment fragment = (MyPodcastFragment)this.target;
            MixerBoxUtils.sendTraceEvent(fragment.page, "showMyPodcastHint", null);
            PreferenceCache.putBoolean(fragment.page, "hasshowmypodcasthint", true);
            return;
         }
      }
   }

   public HintActionUnreached(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
