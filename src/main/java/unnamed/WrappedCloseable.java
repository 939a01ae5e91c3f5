package unnamed;

import java.io.IOException;

/**
 * Adapts a CloseableHandle to Releasable by forwarding close to it; any IOException passes
 * straight through.
 */
public final class WrappedCloseable implements Releasable
{
   public final CloseableHandle source;

   public WrappedCloseable(CloseableHandle source) {
      this.source = source;
   }

   @Override
   public final void close() throws IOException {
      this.source.close();
   }
}
