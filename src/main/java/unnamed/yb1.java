/*
 * Walks one directory level lazily: the first call to a() returns the starting file held in field
 * a, later calls list its children once and hand them out in order, and null marks the end.
 */
package unnamed;

import java.io.File;

public final class yb1 extends vb1 {
    public boolean b;
    public final ac1 e;
    public File[] c;
    public int d;

    public yb1(ac1 ac, File file) {
        super(file);
        b20.r(file, "rootDir");
        this.e = ac;
    }

    @Override
    public final File a() {
        if (!this.b) {
            this.e.f.getClass();
            this.b = true;
            return this.a;
        }

        // Example: with two children, successive calls return the start file, child 0, child 1,
        // then null; a listFiles failure or an empty directory yields null right after the start
        // file.
        File[] files = this.c;
        if (files != null && this.d >= files.length) {
            this.e.f.getClass();
            return null;
        }

        File rootDir = this.a;
        if (this.c == null) {
            this.c = rootDir.listFiles();
            if (this.c == null) {
                this.e.f.getClass();
            }
            File[] childFiles = this.c;
            if (childFiles == null || childFiles.length == 0) {
                this.e.f.getClass();
                return null;
            }
        }
        File[] childFiles2 = this.c;
        b20.o(childFiles2);
        int index = this.d;
        this.d = index + 1;
        return childFiles2[index];
    }
}
