package unnamed;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Library-internal kind (MaterialShowcaseView's show step) that R8 merged into TaskRunnable3 as its
 * default branch. Moved here unchanged when TaskRunnable3 was split by role; only the class name
 * follows the new name. This class is not part of the build.
 */
public final class TaskRunnable3Internals implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3Internals(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            default:
                MaterialShowcaseView materialShowcaseView = (MaterialShowcaseView) obj;
                boolean isAttachedToWindow = materialShowcaseView.isAttachedToWindow();
                if (materialShowcaseView.C && isAttachedToWindow) {
                    materialShowcaseView.setVisibility(4);
                    materialShowcaseView.B.b(materialShowcaseView, ((ShowcaseTarget) materialShowcaseView.h).getWindowCenter(), materialShowcaseView.E, new RevealStartListener(materialShowcaseView));
                    return;
                }
                materialShowcaseView.setVisibility(0);
                ArrayList arrayList = materialShowcaseView.H;
                if (arrayList != null) {
                    for (ShowcaseDisplayListener listener : (ArrayList<ShowcaseDisplayListener>) arrayList) {
                        listener.onDisplayed();
                    }
                    return;
                }
                return;
        }
    }
}
