/*
 * Turns an int array into an explicit TimeSpan with a signed millisecond count and a display
 * string. The first element multiplies the total and its sign goes to TimeFormatter; the other
 * three combine as ((a*60)+b)*60+c seconds. The int constructor picks MultiHelper(14) for 1 and
 * LocalLibrary(14) otherwise.
 */
package unnamed;

public final class TimeSpanFactory extends PendingEvents {
    
    public TimeSpanFactory(int i) {
        super(i != 1 ? new LocalLibrary(14) : new MultiHelper(14));
    }
    
    @Override
    public Object create(Object obj, Object array) {
        Integer num = (Integer) obj;
        int[] timeComponents = (int[]) array;
        
        // Build the display string; the first component carries the sign
        String str = TimeFormatter.formatOffset(timeComponents[1], timeComponents[2], timeComponents[3], timeComponents[0] < 0);
        
        // Convert to milliseconds with sign
        int totalMilliseconds = (((timeComponents[1] * 60) + timeComponents[2]) * 60 + timeComponents[3]) * timeComponents[0] * 1000;
        
        // For {-1, 1, 30, 0}: (1*60 + 30)*60 + 0 = 5400 seconds, times -1 and 1000 gives -5400000.
        // The obj argument is not used.
        TimeSpan timeSpan = new TimeSpan(totalMilliseconds, str);
        timeSpan.explicit = true;
        return timeSpan;
    }
    
    public TimeSpanFactory() {
        super(5);
    }
}
