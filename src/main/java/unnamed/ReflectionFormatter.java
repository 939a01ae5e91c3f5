/*
 * Builds short text descriptions of objects from their public fields, with dates and Long values
 * shown as GMT year-month-day. It also provides a shared INSTANCE and fixed defaults for version
 * and entry lookups.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReflectionFormatter {

    public static final Version DEFAULT_VERSION = new Version(2, 0, 2);

    public static String describe(Object obj) {
        StringBuilder out = new StringBuilder();

        try {
            // getFields returns public fields only, including inherited ones; private fields never
            // appear.
            Field[] fields = obj.getClass().getFields();
            for (Field f : fields) {
                Object val = f.get(obj);
                if (val == null)
                    continue;

                // Every Long is treated as epoch milliseconds, so a count field is also printed as
                // a date.
                String valString = null;
                if (val instanceof Date)
                    valString = formatDateMillis(((Date) val).getTime());
                else if (val instanceof Long)
                    valString = formatDateMillis((Long) val);
                else
                    valString = String.valueOf(val);


                // formatDateMillis returns null for Long.MAX_VALUE and Long.MIN_VALUE, and such
                // fields are left out. Example: Item with id "x" and a null ref gives
                // Item(id='x').
                if (valString != null) {
                    if (out.length() > 0)
                        out.append(",");
                    out.append(f.getName()).append("='").append(valString).append("'");
                }
            }
        } catch (Throwable ignored) {
        }

        out.insert(0, obj.getClass().getSimpleName().concat("("));
        out.append(")");
        return out.toString();
    }

    public static String formatDateMillis(long milliseconds) {
        // MAX_VALUE and MIN_VALUE are treated as "no date" and give null.
        if (milliseconds != Long.MAX_VALUE && milliseconds != Long.MIN_VALUE) {
            DateCalendar c = new DateCalendarImpl();
            c.timeZone = BaseTimeZone.getTimeZone(BaseTimeZone.GMT, "GMT", false);
            // A non-lenient calendar rejects out-of-range fields instead of rolling them over.
            c.lenient = false;
            c.setTimeInMillis(milliseconds);
            // Calendar months start at zero, so one is added; no part is zero-padded.
            return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        }

        return null;
    }

    public Version getVersionFor(String swfHash) {
        return DEFAULT_VERSION;
    }

    public List getEntries(Filter filter) {
        return Collections.emptyList();
    }

    public static final ReflectionFormatter INSTANCE;

    static {
        ReflectionFormatter obj;
        try {
            // Uses the subclass when it can be created, and falls back to this base class on any
            // failure.
            obj = (ReflectionFormatter) ReflectionFormatterImpl.class.newInstance();
        } catch (Throwable e) {
            obj = new ReflectionFormatter();
        }

        INSTANCE = obj;
    }
}
