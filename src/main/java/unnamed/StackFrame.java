/*
 * Immutable stack frame value that holds a program counter, a symbol, an optional file, an offset
 * and an importance, with field-by-field equality, hashing and a string form.
 */
package unnamed;

public final class StackFrame extends StackTraceFrame {
   public final String symbol;
   public final String file;
   public final long pc;
   public final long offset;
   public final int importance;

   /**
    * symbol must be non-null, because equals and hashCode call it directly; file may be null.
    */
   public StackFrame(long pc, String symbol, String file, long offset, int importance) {
      this.pc = pc;
      this.symbol = symbol;
      this.file = file;
      this.offset = offset;
      this.importance = importance;
   }

   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof StackTraceFrame) {
         StackTraceFrame other = (StackTraceFrame) obj;
         // file is compared null-safely; every other field must match exactly.
         return (this.pc == ((StackFrame) other).pc && this.symbol.equals(((StackFrame) other).symbol) && (this.file == null ? ((StackFrame) other).file == null : this.file.equals(((StackFrame) other).file)) && this.offset == ((StackFrame) other).offset && this.importance == ((StackFrame) other).importance);
      }

      return false;
   }

   public final int hashCode() {
      long pcValue = this.pc;
      // Longs are folded to an int as value XOR value>>>32: pc 0x100000002 gives 0x100000003,
      // which casts to 3.
      int hashExpr = (int) (pcValue ^ pcValue >>> 32);
      hashExpr = ((hashExpr ^ 1000003) * 1000003 ^ this.symbol.hashCode()) * 1000003;
      // A null file contributes 0 to the hash.
      hashExpr = (hashExpr ^ (this.file == null ? 0 : this.file.hashCode())) * 1000003;
      long offsetValue = this.offset;
      // offset is folded the same way before the final multiply, and importance is XORed in last.
      return this.importance ^ ((int) (offsetValue >>> 32 ^ offsetValue) ^ hashExpr) * 1000003;
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Frame{pc=");
      sb.append(this.pc);
      sb.append(", symbol=");
      sb.append(this.symbol);
      sb.append(", file=");
      sb.append(this.file);
      sb.append(", offset=");
      sb.append(this.offset);
      sb.append(", importance=");
      sb.append(this.importance);
      sb.append("}");
      return sb.toString();
   }
}
