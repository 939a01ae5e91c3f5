/*
 * Adapts a java.util.TimeZone to BaseTimeZone. Simple queries delegate to the wrapped zone, while
 * getOffsets loads a wall-clock or UTC time into a private GregorianCalendar and reads ZONE_OFFSET
 * and DST_OFFSET back. That calendar is transient scratch state, rebuilt on deserialization and
 * deep-copied by copy. clone returns this same instance when frozen.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeSet;

public final class FrozenTimeZone extends BaseTimeZone {
    private static final long serialVersionUID = 6977448185543929364L;
    public transient GregorianCalendar calendar;
    public TimeZone zone;
    public transient boolean frozen = false;
    /**
     * Sorted, duplicate-free set of TimeZone.getAvailableIDs(), filled once when the class loads.
     */
    public static final TreeSet AVAILABLE_IDS = new TreeSet();

    static {
        for (String str : TimeZone.getAvailableIDs()) {
            AVAILABLE_IDS.add(str);
        }
        try {
            TimeZone.class.getMethod("observesDaylightTime", new Class[0]);
        } catch (NoSuchMethodException e) {
        } catch (SecurityException e2) {
        }
    }

    public FrozenTimeZone(TimeZone timeZone, String str) {
        if (str == null) {
            str = timeZone.getID();
        }
        this.zone = timeZone;
        Objects.requireNonNull(str);
        if (isFrozen()) {
            throw new UnsupportedOperationException("Attempt to modify a frozen TimeZone instance.");
        }
        this.id = str;
        this.calendar = new GregorianCalendar(this.zone);
    }

    /**
     * calendar is transient, so it is rebuilt from the deserialized zone before getOffsets can use
     * it.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.calendar = new GregorianCalendar(this.zone);
    }

    @Override // unnamed.BaseTimeZone
    public final int hashCode() {
        int hashCode = super.hashCode();
        return this.zone.hashCode() + hashCode;
    }

    @Override // unnamed.BaseTimeZone
    public final int getOffset(int year, int month, int day, int dayOfWeek, int millis) {
        // Era 1 is GregorianCalendar.AD, so this overload only covers years of the common era.
        return this.zone.getOffset(1, year, month, day, dayOfWeek, millis);
    }

    @Override // unnamed.BaseTimeZone
    public final void getOffsets(long timeStamp, boolean local, int[] offsets) {
        // Concurrent queries on one instance take turns on the shared calendar; copies lock their
        // own.
        synchronized (this.calendar) {
            if (local) {
                int[] fields = new int[6];
                DictionaryLoader.decomposeMillis(fields, timeStamp);
                // fields[5] is the millisecond of the day: 37,815,250 splits into 10:30:15.250.
                int millisInDay = fields[5];
                int millis = millisInDay % 1000;
                int totalSeconds = millisInDay / 1000;
                int second = totalSeconds % 60;
                int totalMinutes = totalSeconds / 60;
                int minute = totalMinutes % 60;
                int hour = totalMinutes / 60;
                this.calendar.clear();
                this.calendar.set(fields[0], fields[1], fields[2], hour, minute, second);
                this.calendar.set(14, millis);
                // These read-back fields differ from the request when the calendar normalised the
                // wall time, such as a time falling in a daylight-saving gap.
                int calendarDayOfYear = this.calendar.get(6);
                int calendarHour = this.calendar.get(11);
                int calendarMinute = this.calendar.get(12);
                int calendarSecond = this.calendar.get(13);
                int calendarMillis = this.calendar.get(14);
                int dayOfYear = fields[4];
                if (dayOfYear != calendarDayOfYear || hour != calendarHour || minute != calendarMinute || second != calendarSecond || millis != calendarMillis) {
                    // A day difference above one means the year wrapped; count it as one day.
                    int delta = ((((Math.abs(calendarDayOfYear - dayOfYear) > 1 ? 1 : calendarDayOfYear - fields[4]) * 24 + calendarHour - hour) * 60 + calendarMinute - minute) * 60
                            + calendarSecond - second) * 1000 + calendarMillis - millis;
                    // E.g. 02:30:00.000 read back as 03:30:00.000 on the same day gives a delta of
                    // 3,600,000, which moves the instant back 3,600,001 ms.
                    this.calendar.setTimeInMillis(this.calendar.getTimeInMillis() - delta - 1L);
                }
            } else {
                this.calendar.setTimeInMillis(timeStamp);
            }
            // Fields 15 and 16 are ZONE_OFFSET and DST_OFFSET; offsets must hold at least two
            // entries.
            offsets[0] = this.calendar.get(15);
            offsets[1] = this.calendar.get(16);
        }
    }

    public final boolean isFrozen() {
        return this.frozen;
    }

    @Override // unnamed.BaseTimeZone
    public final int getRawOffset() {
        return this.zone.getRawOffset();
    }

    @Override // unnamed.BaseTimeZone
    public final BaseTimeZone copy() {
        // Cloning zone and calendar stops the copy from sharing mutable state, or the lock used in
        // getOffsets, with this instance.
        FrozenTimeZone frozenTimeZone = (FrozenTimeZone) super.copy();
        frozenTimeZone.zone = (TimeZone) this.zone.clone();
        frozenTimeZone.calendar = (GregorianCalendar) this.calendar.clone();
        frozenTimeZone.frozen = false;
        return frozenTimeZone;
    }

    @Override
    public final Object clone() {
        if (this.frozen) {
            return this;
        }
        return copy();
    }
}
