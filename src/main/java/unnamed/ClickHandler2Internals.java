package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import io.intercom.android.sdk.blocks.VideoFile;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

/**
 * Library-internal roles that R8 merged into ClickHandler2 (kinds 3 and 4: Intercom's video block
 * and survey date picker). Moved here unchanged when ClickHandler2 was split by role; only the
 * class name differs. This class is not part of the build.
 */
public final class ClickHandler2Internals implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ClickHandler2Internals(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 3:
                VideoFile.a((ImageView) target, (WebView) arg1, (String) arg2, view);
                break;
            case 4:
                DatePickerQuestionKt.b((com.google.android.material.timepicker.e) target, (Answer) arg1, (Mapper2) arg2, view);
                break;
        }
    }
}
