/*
 * Reader interface for decoding values field by field. Typed read methods take a descriptor and an
 * element index, and readSize reports a count for a descriptor. readObject decodes a nested value
 * through a Deserializer and also receives a previous value. initialize, close and getSchema round
 * out the contract.
 */
package unnamed;

public interface ValueAccessor {
    long readLong(FieldDescriptor descriptor, int index);

    void initialize(SerialDescriptor descriptor);

    Schema getSchema();

    ValueReader readReference(FieldDescriptor descriptor, int index);

    char readChar(FieldDescriptor descriptor, int index);

    float readFloat(FieldDescriptor descriptor, int index);

    byte readByte(FieldDescriptor descriptor, int index);

    String readString(SerialDescriptor descriptor, int index);

    int readInt(SerialDescriptor descriptor, int index);

    void close();

    boolean readBoolean(FieldDescriptor descriptor, int index);

    int readSize(SerialDescriptor descriptor);

    double readDouble(FieldDescriptor descriptor, int index);

    short readShort(FieldDescriptor descriptor, int index);

    Object readObject(SerialDescriptor descriptor, int index, Deserializer deserializer, Object previousValue);
}
