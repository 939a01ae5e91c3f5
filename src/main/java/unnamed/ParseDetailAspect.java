/*
 * Holds the single aspect instance and the advice for methods annotated with ParseDetail, which
 * parses the target box's details unless they are already parsed.
 */
package unnamed;

import org.mp4parser.aspectj.lang.NoAspectBoundException;

public final class ParseDetailAspect {
    public static final ParseDetailAspect INSTANCE;
    public static final Throwable initError;

    static {
        Throwable e = null;
        ParseDetailAspect parseDetailAspect = null;
        try {
            parseDetailAspect = new ParseDetailAspect();
        } catch (Throwable th) {
            e = th;
        }
        INSTANCE = parseDetailAspect;
        // A failure while creating the instance is kept here rather than thrown, so aspectOf can
        // report it inside NoAspectBoundException.
        initError = e;
    }

    public static ParseDetailAspect aspectOf() {
        ParseDetailAspect parseDetailAspect = INSTANCE;
        if (parseDetailAspect != null) {
            return parseDetailAspect;
        }
        throw new NoAspectBoundException(initError);
    }

    public static void handleParseDetail(AdviceContext joinPoint) {
        Object obj = joinPoint.target;
        if (!(obj instanceof ParsableBox)) {
            throw new RuntimeException("Only methods in subclasses of " + ParsableBox.class.getName() + " can  be annotated with ParseDetail");
        }
        ParsableBox box = (ParsableBox) obj;
        // Once parsed is true the call returns at once; otherwise parseDetails runs on this call.
        if (box.parsed) {
            return;
        }
        box.parseDetails();
    }
}
