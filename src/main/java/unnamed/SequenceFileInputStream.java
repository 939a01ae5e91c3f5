/*
 * Reads a series of files as one continuous stream. The constructor opens the first file from the
 * enumeration. Each read drains the current file and, at its end, closes it and opens the next
 * one. A null current stream marks the end of all input. read, bulk read and close all rely on
 * current being either an open stream or null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class SequenceFileInputStream extends InputStream {
    public final Enumeration files;

    public FileInputStream current;

    public SequenceFileInputStream(Enumeration enumeration) throws IOException {
        this.files = enumeration;
        openNextFile();
    }

    public final void openNextFile() throws IOException {
        FileInputStream fileInputStream = this.current;
        if (fileInputStream != null) {
            fileInputStream.close();
        }
        Enumeration enumeration = this.files;
        if (enumeration.hasMoreElements()) {
            // Each element must be a File, or the cast throws ClassCastException. A file that
            // cannot be opened throws FileNotFoundException from here, including during
            // construction.
            this.current = new FileInputStream((File) enumeration.nextElement());
        } else {
            this.current = null;
        }
    }

    @Override
    public final void close() throws IOException {
        super.close();
        FileInputStream fileInputStream = this.current;
        if (fileInputStream != null) {
            fileInputStream.close();
        }
        this.current = null;
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            FileInputStream fileInputStream = this.current;
            if (fileInputStream == null) {
                return -1;
            }
            int read = fileInputStream.read();
            if (read != -1) {
                return read;
            }
            openNextFile();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.current == null) {
            return -1;
        }
        buffer.getClass();
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            do {
                int read = this.current.read(buffer, offset, length);
                // A result of 0 or -1 moves on to the next file, so an empty file in the middle is
                // skipped rather than ending the stream.
                if (read > 0) {
                    return read;
                }
                openNextFile();
            } while (this.current != null);
            return -1;
        }
    }
}
