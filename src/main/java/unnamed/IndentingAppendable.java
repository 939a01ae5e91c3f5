/*
 * Wraps another Appendable and writes two spaces before the first character of each line. The
 * atLineStart flag carries over between calls, so a line split across several appends gets only
 * one indent.
 */
package unnamed;

import java.io.IOException;

/** Appendable that prefixes every line written to the delegate with two spaces. */
public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        CharSequence localCs = csq;
        // A null sequence is written as an empty one, so only a pending indent is emitted.
        if (csq == null) {
            localCs = "";
        }

        this.append(localCs, 0, localCs.length());
        return this;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }

        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        CharSequence localCs = csq;
        if (localCs == null) {
            localCs = "";
        }

        // Each embedded newline's line is written by a recursive call, and then start moves past
        // it. The loop stops before end - 1 so a final newline stays with the last piece. For
        // example, "a\nb" over 0..3 finds '\n' at 1, writes "  a\n", sets start to 2 and then
        // writes "  b".
        for (int i = start; i < end - 1; i++) {
            if (localCs.charAt(i) == '\n') {
                this.append(localCs, start, i + 1);
                start = i + 1;
            }
        }

        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }

        boolean lineEnded = false;
        // The end > start check keeps an empty range from reading outside it and clears the flag.
        if (end > start && localCs.charAt(end - 1) == '\n') {
            lineEnded = true;
        }

        this.atLineStart = lineEnded;
        this.delegate.append(localCs, start, end);
        return this;
    }
}
