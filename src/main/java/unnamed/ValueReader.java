/*
 * Reading side of a serialization format, with one method for each primitive type and String. It
 * also has descriptor-driven reads for enums and nested messages, and a read for objects that a
 * deserializer drives, plus reset and withOptions.
 */
package unnamed;

public abstract interface ValueReader {
   public abstract boolean readBoolean();

   public abstract boolean readBooleanFlag();

   public abstract byte readByte();

   public abstract char readChar();

   public abstract double readDouble();

   public abstract int readEnum(ElementDescriptor descriptor);

   public abstract float readFloat();

   public abstract int readInt();

   public abstract ValueAccessor readMessage(ElementDescriptor descriptor);

   public abstract long readLong();

   public abstract Object readObject(Deserializer deserializer);

   public abstract short readShort();

   public abstract String readString();

   public abstract void reset();

   public abstract ValueReader withOptions(ElementDescriptor descriptor);
}
