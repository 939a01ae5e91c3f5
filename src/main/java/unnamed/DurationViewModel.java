/*
 * Application-scoped view model whose static helper turns a colon-separated duration into a count
 * of seconds, returned as a string.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DurationViewModel extends AndroidViewModel {
    public DurationViewModel(Application application) {
        super(application);
        Preconditions2.checkNotNull(application, "application");
    }

    public static String toSeconds(String duration) {
        Preconditions2.checkNotNull(duration, "duration");
        List part = TextUtil.split(duration, new String[]{":"}, 0, 6);
        int size = part.size();
        long seconds = 0;
        // One part is seconds, two are minutes and seconds, and three are hours, minutes and
        // seconds. For example, "1:02:03" gives 3600 + 120 + 3 = 3723. Any other part count leaves
        // zero, and a non-numeric part throws NumberFormatException.
        if (size != 1) {
            if (size != 2) {
                if (size == 3) {
                    seconds = (Long.parseLong((String) part.get(0)) * 60 * 60) + (Long.parseLong((String) part.get(1)) * 60) + Long.parseLong((String) part.get(2));
                }
            } else {
                seconds = (Long.parseLong((String) part.get(0)) * 60) + Long.parseLong((String) part.get(1));
            }
        } else {
            seconds = Long.parseLong((String) part.get(0));
        }
        // Converting to milliseconds and dividing by 1000 gives back the same whole number of
        // seconds.
        return String.valueOf(TimeUnit.SECONDS.toMillis(seconds) / 1000);
    }
}
