/*
 * Pairs a name, which may be null, with a channel that must not be.
 */
package unnamed;

public final class NamedChannel {
   public final String name;
   public final n93 channel;

   public NamedChannel(String name, n93 channel) {
      Preconditions2.checkNotNullParameter(channel, "channel");
      this.name = name;
      this.channel = channel;
   }

}
