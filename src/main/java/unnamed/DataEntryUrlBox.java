/*
 * Box of type "url " with no payload beyond its full-box header. Its content size is a fixed 4
 * bytes. toString describes it as empty, after first handing a join point to the parse-detail
 * aspect.
 */
package unnamed;

public final class DataEntryUrlBox extends FullBoxBase {
    public static final MethodExecutionRecord toStringJoinPoint;

    static {
        // The static part of the join point is built once per class. Each toString call then only
        // pairs it with the current instance.
        JoinPointFactory factory = new JoinPointFactory("DataEntryUrlBox.java", DataEntryUrlBox.class);
        toStringJoinPoint = factory.makeStaticPart(factory.makeMethodSignature("toString", "com.coremedia.iso.boxes.DataEntryUrlBox", "", "", "java.lang.String"), 51);
    }

    public DataEntryUrlBox() {
        super("url ");
    }

    @Override
    public final long getContentSize() {
        // The 4 is a constant and does not depend on any field.
        return 4;
    }

    @Override
    public final String toString() {
        // Lets the parse-detail aspect see this call before the box is described
        JoinPointRecord joinPoint = JoinPointFactory.makeJoinPoint(toStringJoinPoint, this, this);
        ParseDetailAspect.aspectOf();
        ParseDetailAspect.handleParseDetail(joinPoint);
        return "DataEntryUrlBox[]";
    }
}
