/*
 * Singleton CharMatcher that matches no character. indexIn checks that start is a valid position
 * for the sequence and then always returns -1.
 */
package unnamed;

public final class NoneMatcher extends CharMatcher
{
    public static final NoneMatcher INSTANCE;
    
    @Override
    public final boolean matches(final char c) {
        return false;
    }
    
    @Override
    public final int indexIn(final CharSequence charSequence, final int start) {
        IndexChecks.checkPositionIndex(start, charSequence.length());
        return -1;
    }
    
    static {
        INSTANCE = new NoneMatcher();
    }
}
