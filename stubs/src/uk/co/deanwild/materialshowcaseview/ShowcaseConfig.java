/* Stand-in for ShowcaseConfig (uk.co.deanwild:materialshowcaseview, not on Maven Central): the shared settings of a hint sequence, left at their defaults. */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
}
