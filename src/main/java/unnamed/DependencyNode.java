/*
 * A node in a dependency tree holding a name, version and url, which writes itself through a
 * StreamWriter as an object and recurses into its child nodes. The children start as a shared
 * empty list, and the public field can be replaced with a populated one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DependencyNode implements StreamWritable {

    public final String name;

    public final String version;

    public final String url;

    public List<DependencyNode> dependencies;

    public DependencyNode(String name, String version, String url) {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(version, "version");
        Preconditions2.checkNotNullParameter(url, "url");
        this.name = name;
        this.version = version;
        this.url = url;
        List<DependencyNode> emptyList = CollectionsUtils.EMPTY_LIST;
        // Starting from the shared empty list keeps dependencies non-null by default, so toStream
        // can call isEmpty without a null check.
        this.dependencies = emptyList;
    }

    @Override
    public final void toStream(StreamWriter writer) {
        Preconditions2.checkNotNullParameter(writer, "writer");
        writer.beginObject();
        writer.name("name");
        writer.value(this.name);
        writer.name("version");
        writer.value(this.version);
        writer.name("url");
        writer.value(this.url);
        Collection dependencyCollection = this.dependencies;
        // The "dependencies" key is left out entirely when there are no children, so a leaf
        // serializes only name, version and url.
        if (!dependencyCollection.isEmpty()) {
            writer.name("dependencies");
            writer.beginArray();
            Iterator iterator = this.dependencies.iterator();
            while(iterator.hasNext()) {
                DependencyNode it = (DependencyNode)iterator.next();
                // Each child writes itself through writeStreamable, so nested dependencies recurse
                // to any depth.
                writer.writeStreamable(it, false);
            }
            writer.endArray();
        }
        writer.endObject();
    }
}
