/*
 * A date text watcher for a single-date field. The base class gets the pattern string, the date
 * format, the input layout and the calendar constraints; this subclass keeps the selector, a
 * callback and a second input layout.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateFormatTextWatcher;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class SingleDateTextWatcher extends DateFormatTextWatcher {

    public final ValueListener callback;
    public final TextInputLayout endLayout;
    public final SingleDateSelector selector;

    public SingleDateTextWatcher(
        SingleDateSelector dateSelector,
        String str,
        SimpleDateFormat simpleDateFormat,
        TextInputLayout textInputLayout,
        CalendarConstraints calendarConstraints,
        DateSelectionListener callback,
        TextInputLayout endInputLayout) {
        // The four superclass arguments are what the base watcher uses to parse the typed text and
        // check it.
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.selector = dateSelector;
        this.callback = callback;
        this.endLayout = endInputLayout;
    }

}
