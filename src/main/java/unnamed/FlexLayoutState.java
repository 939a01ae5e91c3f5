/*
 * Mutable counters for one flex layout pass: the space available, the current flex line and item
 * position, offsets, the last scroll delta and two direction values. toString prints every field
 * except isLastFlexLine and recycle, and ends with the layout direction and a closing brace.
 */
package unnamed;

public final class FlexLayoutState {
   public int available;
   public boolean isLastFlexLine;
   public int flexLinePosition;
   public int position;
   public int offset;
   public int scrollingOffset;
   public int lastScrollDelta;
   /**
    * Both directions default to 1 rather than 0 until a caller sets them.
    */
   public int itemDirection = 1;
   public int layoutDirection = 1;
   public boolean recycle;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LayoutState{mAvailable=");
      builder.append(this.available);
      builder.append(", mFlexLinePosition=");
      builder.append(this.flexLinePosition);
      builder.append(", mPosition=");
      builder.append(this.position);
      builder.append(", mOffset=");
      builder.append(this.offset);
      builder.append(", mScrollingOffset=");
      builder.append(this.scrollingOffset);
      builder.append(", mLastScrollDelta=");
      builder.append(this.lastScrollDelta);
      builder.append(", mItemDirection=");
      builder.append(this.itemDirection);
      builder.append(", mLayoutDirection=");
      return MetricsErrorHandler.appendIntChar(builder, this.layoutDirection, '}');
   }
}
