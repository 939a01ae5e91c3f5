package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * The serialized representation of a regular expression: its pattern string and flags.
 */
public final class SerializedPattern implements Serializable {
  /**
   * Changing this value makes previously serialized streams unreadable.
   */
  private static final long serialVersionUID = 0L;
  public final String pattern;
  public final int flags;

  public SerializedPattern(String pattern, int flags) {
    this.pattern = pattern;
    this.flags = flags;
  }

  /** Called by the JDK serialization subsystem to find the object to return. */
  private final Object readResolve() {
      // Deserialization returns a Regex, never this object. An invalid stored pattern throws
      // PatternSyntaxException here.
      Pattern pattern = Pattern.compile(this.pattern, flags);
      return new Regex(pattern);
  }
}
