/*
 * Forwards each event it receives, with the stored request, to one of two methods on the stored
 * selector; the kind fixed at construction picks which.
 */
package unnamed;

public final class AdSelectorCallback implements com.elvovia.ad.internal.context.o, com.elvovia.ad.internal.ad_check.b {
   public final int kind;
   public final com.elvovia.ad.internal.adselector.a adSelector;
   public final com.elvovia.ad.internal.adselector.c adRequest;

   public AdSelectorCallback(com.elvovia.ad.internal.adselector.a adSelector, com.elvovia.ad.internal.adselector.c adRequest, int kind) {
      this.kind = kind;
      this.adSelector = adSelector;
      this.adRequest = adRequest;
   }

   @Override
   public final void a(com.elvovia.ad.internal.s event) {
      int kind = this.kind;
      com.elvovia.ad.internal.adselector.c request = this.adRequest;
      com.elvovia.ad.internal.adselector.a selector = this.adSelector;
      // Kind 0 selects the first method; every other value, negative ones included, falls to the
      // default branch.
      switch(kind) {
      case 0:
         selector.a(request, event);
         return;
      default:
         selector.b(request, event);
      }
   }
}
