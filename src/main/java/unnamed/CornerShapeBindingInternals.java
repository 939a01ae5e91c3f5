/*
 * Holds a shape's parts as untyped fields: a treatment and a size for each of four corners, plus
 * four edges. One constructor fills defaults by mode, with DefaultCodec treatments, zero
 * FixedCornerSize sizes and CommonHelpers.createDefault edges. The other copies each part from a
 * ShapeAppearance. The size setters then replace corner sizes one by one, or all four at once.
 */
package unnamed;

/**
 * Library-internal role that R8 merged into CornerShapeBinding (Material's shape appearance
 * builder: corner treatments, sizes and edges). Moved here unchanged when CornerShapeBinding was
 * split by role; only the constructor names follow the new class name. This class is not part of
 * the build.
 */
public final class CornerShapeBindingInternals {
    /**
     * Treatment fields are typed Object, so nothing here checks what kind of value they hold.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    /**
     * Corner sizes; the setters below replace these with new FixedCornerSize objects rather than
     * changing the current ones.
     */
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    /**
     * Edges are set only by the constructors, with no setter here.
     */
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    // Only mode 1 starts with default corners and edges; other modes leave every field unset.
    public CornerShapeBindingInternals(int i) {
        if (i != 1) {
            return;
        }
        this.topLeftCorner = new DefaultCodec();
        this.topRightCorner = new DefaultCodec();
        this.bottomRightCorner = new DefaultCodec();
        this.bottomLeftCorner = new DefaultCodec();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topEdge = CommonHelpers.createDefault();
        this.rightEdge = CommonHelpers.createDefault();
        this.bottomEdge = CommonHelpers.createDefault();
        this.leftEdge = CommonHelpers.createDefault();
    }

    /**
     * Static and reads no field; a null treatment matches neither instanceof test and falls
     * through.
     */
    public static void visitTreatment(MiscUtils treatment) {
        if (treatment instanceof DefaultCodec) {
            ((DefaultCodec) treatment).getClass();
        } else if (treatment instanceof ArcPathFactory) {
            ((ArcPathFactory) treatment).getClass();
        }
    }

    /**
     * For example, 8f gives each corner its own FixedCornerSize(8f), four separate objects.
     */
    public final void setAllCornerSizes(float size) {
        setTopLeftCornerSize(size);
        setTopRightCornerSize(size);
        setBottomRightCornerSize(size);
        setBottomLeftCornerSize(size);
    }

    /**
     * A null shapeAppearance throws NullPointerException at the first copy below, after the
     * defaults are already set.
     */
    public CornerShapeBindingInternals(ShapeAppearance shapeAppearance) {
        this.topLeftCorner = new DefaultCodec();
        this.topRightCorner = new DefaultCodec();
        this.bottomRightCorner = new DefaultCodec();
        this.bottomLeftCorner = new DefaultCodec();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topEdge = CommonHelpers.createDefault();
        this.rightEdge = CommonHelpers.createDefault();
        this.bottomEdge = CommonHelpers.createDefault();
        this.leftEdge = CommonHelpers.createDefault();
        // The copies overwrite every default set above, so a null part in shapeAppearance stays
        // null here instead of falling back to a default.
        this.topLeftCorner = shapeAppearance.topLeftCorner;
        this.topRightCorner = shapeAppearance.topRightCorner;
        this.bottomRightCorner = shapeAppearance.bottomRightCorner;
        this.bottomLeftCorner = shapeAppearance.bottomLeftCorner;
        this.topLeftCornerSize = shapeAppearance.topLeftCornerSize;
        this.topRightCornerSize = shapeAppearance.topRightCornerSize;
        this.bottomRightCornerSize = shapeAppearance.bottomRightCornerSize;
        this.bottomLeftCornerSize = shapeAppearance.bottomLeftCornerSize;
        this.topEdge = shapeAppearance.topEdge;
        this.rightEdge = shapeAppearance.rightEdge;
        this.bottomEdge = shapeAppearance.bottomEdge;
        this.leftEdge = shapeAppearance.leftEdge;
    }

    /**
     * Only this object's field is reassigned, so a size object copied from a ShapeAppearance is
     * left as it was.
     */
    public final void setBottomLeftCornerSize(float size) {
        this.bottomLeftCornerSize = new FixedCornerSize(size);
    }

    public final void setBottomRightCornerSize(float size) {
        this.bottomRightCornerSize = new FixedCornerSize(size);
    }

    public final void setTopLeftCornerSize(float size) {
        this.topLeftCornerSize = new FixedCornerSize(size);
    }

    public final void setTopRightCornerSize(float size) {
        this.topRightCornerSize = new FixedCornerSize(size);
    }
}
