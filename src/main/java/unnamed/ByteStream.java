/*
 * Named byte container offering its size, single-byte writes and positioned bulk reads and writes.
 */
package unnamed;

public interface ByteStream {



    String getName()  ;

    void   writeByte(byte v) ;
    int    read(int pos, byte[] buffer)            ;
    void   write(int pos,  int n, byte[] buffer)        ;




    int size();
}
