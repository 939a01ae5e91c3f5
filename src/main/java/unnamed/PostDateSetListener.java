package unnamed;

import android.app.DatePickerDialog;
import android.text.format.DateUtils;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Takes the date chosen in the composer's date picker: the calendar keeps its time of day, the
 * composer stores the new time in updatedAtMillis and shows it in its time text.
 */
public final class PostDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FeedItemFactory composer;
    public final Calendar calendar;

    public PostDateSetListener(FeedItemFactory composer, Calendar calendar) {
        this.composer = composer;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        composer.updatedAtMillis = calendar.getTimeInMillis();
        composer.timePickerText.setText(DateUtils.getRelativeDateTimeString(composer.mainPage, composer.updatedAtMillis, 1000L, 1000L, 1));
    }
}
