/* Stand-in for IShowcaseListener (uk.co.deanwild:materialshowcaseview, not on Maven Central): told when a hint is shown and dismissed. */
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
