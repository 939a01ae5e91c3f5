/*
 * Callable that adds two named elements to a descriptor builder, taking each element's descriptor
 * from one of two serializers. Kind 0 names them key and value; any other kind names them first
 * and second. invoke casts its argument to DescriptorBuilder and returns the shared UnitResult
 * instance.
 */
package unnamed;

public final class PairDescriptorBuilder extends LambdaBase implements Mapper2 {
   public final Serializer firstSerializer;
   public final Serializer secondSerializer;
   public final int kind;

   public PairDescriptorBuilder(Serializer firstSerializer, Serializer secondSerializer, int kind) {
      super(1);
      this.kind = kind;
      this.firstSerializer = firstSerializer;
      this.secondSerializer = secondSerializer;
   }

   public final void buildDescriptor(DescriptorBuilder builder) {
      switch (this.kind) {
         case 0:
            // map entry: key/value
            DescriptorBuilder.addElement(builder, "key", this.firstSerializer.getDescriptor());
            DescriptorBuilder.addElement(builder, "value", this.secondSerializer.getDescriptor());
            return;
         default:
            // pair: first/second
            DescriptorBuilder.addElement(builder, "first", this.firstSerializer.getDescriptor());
            DescriptorBuilder.addElement(builder, "second", this.secondSerializer.getDescriptor());
            return;
      }
   }

   @Override
   public final Object invoke(Object o) {
      UnitResult result = UnitResult.INSTANCE;
      // Both branches do the same thing, because buildDescriptor itself switches on kind.
      switch (this.kind) {
         case 0:
            // An argument that isn't a DescriptorBuilder throws ClassCastException here.
            this.buildDescriptor((DescriptorBuilder)o);
            return result;
         default:
            this.buildDescriptor((DescriptorBuilder)o);
            return result;
      }
   }
}
