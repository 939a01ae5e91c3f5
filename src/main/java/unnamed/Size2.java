/*
 * Value pair of width and height. equals compares each field with Preconditions2.areEqual, and
 * DEFAULT uses DimensionDefaults.DEFAULT for both sides.
 */
package unnamed;

public final class Size2
{

    public final ObjectUtils width;
    public final ObjectUtils height;

    public Size2(ObjectUtils width, ObjectUtils height)
    {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof Size2))
            return false;
        var other = (Size2) obj;
        if (!Preconditions2.areEqual(width, other.width))
            return false;
        if (!Preconditions2.areEqual(height, other.height))
            return false;
        return true;
    }

    public final int hashCode()
    {
        // Computes 31 * width hash + height hash; for example, hashes 2 and 5 give 67. Both fields
        // must be non-null here.
        int result = width.hashCode() * 31;
        result += height.hashCode();
        return result;
    }

    public final String toString()
    {
        return (new StringBuilder()).append("Size(width=").append(width).append(", height=").append(height).append(")").toString();
    }

    public static final Size2 DEFAULT;

    static
    {
        var size = DimensionDefaults.DEFAULT;
        // Both fields share one DimensionDefaults.DEFAULT reference.
        DEFAULT = new Size2(size, size);
    }

}
