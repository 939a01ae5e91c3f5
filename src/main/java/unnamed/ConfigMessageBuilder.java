/*
 * Builder for ConfigProto messages. Each setter calls copyOnWrite before it changes the instance,
 * so a message already returned by build is not altered by later calls.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder {
   public ConfigMessageBuilder() {
      super(ConfigProto.getDefaultInstance());
   }

   public final void mergeFrom(ConfigProto other) {
      this.copyOnWrite();
      ConfigProto.mergeFrom((ConfigProto)this.instance, other);
   }

   public final void putEntry(long value, String key) {
      // A null key is rejected with NullPointerException before any copy is made. Putting an
      // existing key replaces its earlier value.
      key.getClass();
      this.copyOnWrite();
      ConfigProto.getMutableEntryMap((ConfigProto)this.instance).put(key, value);
   }

   public final void setCount(long count) {
      this.copyOnWrite();
      ConfigProto.setCount((ConfigProto)this.instance, count);
   }

   public final void setOffset(long offset) {
      this.copyOnWrite();
      ConfigProto.setOffset((ConfigProto)this.instance, offset);
   }

   public final void setName(String name) {
      this.copyOnWrite();
      ConfigProto.setName((ConfigProto)this.instance, name);
   }
}
