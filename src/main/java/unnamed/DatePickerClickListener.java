/*
 * Handles clicks for a Material date picker, choosing the action by i. Value 0 hands the
 * selector's current date to each DateSelectionListener and dismisses. Value 1 runs every listener
 * in c with the clicked view and dismisses. Any other value sets x's enabled state from whether a
 * date is selected, toggles v, then calls F and D.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.SingleDateSelector;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int i;

    public final com.google.android.material.datepicker.k picker;

    public DatePickerClickListener(com.google.android.material.datepicker.k picker, int i) {
        this.i = i;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        int action = this.i;
        com.google.android.material.datepicker.k datePicker = this.picker;
        switch (action) {
            default: {
                datePicker.x.setEnabled(((SingleDateSelector) datePicker.y()).c != null);
                datePicker.v.toggle();
                datePicker.F(datePicker.v);
                datePicker.D();
                return;
            }
            case 1: {
                Iterator iterator = datePicker.c.iterator();
                // Each listener gets the same clicked view, and all of them run before the dialog
                // is dismissed.
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(view);
                }
                datePicker.dismiss();
                return;
            }
            case 0: 
        }
        for (DateSelectionListener listener : (LinkedHashSet<DateSelectionListener>) datePicker.b) {
            // The selection is read again for each listener. It can be null, as the check in the
            // default case allows, and a null is passed on unchanged.
            Long selection = ((SingleDateSelector) datePicker.y()).c;
            DatePickerQuestionKt.a(listener.callback, selection);
        }
        datePicker.dismiss();
    }
}
