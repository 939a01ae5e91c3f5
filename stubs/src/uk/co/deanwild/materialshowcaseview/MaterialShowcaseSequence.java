/* Stand-in for MaterialShowcaseSequence (uk.co.deanwild:materialshowcaseview, not on Maven Central): keeps the queued hints in order; shows none. */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence {
    final Activity activity;
    final Queue<MaterialShowcaseView> showcaseQueue = new LinkedList<>();
    ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView sequenceItem) {
        if (config != null) {
            sequenceItem.setConfig(config);
        }
        showcaseQueue.add(sequenceItem);
        return this;
    }
}
