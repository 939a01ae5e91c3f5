/*
 * Returns the plugin class name from the first URL in a list whose content yields one. URLs are
 * tried in list order; each stream is opened through FirebasePerfUrlConnection, parsed by
 * PluginFileParser and closed in the finally block, whether or not parsing succeeds.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;

import org.mockito.exceptions.base.MockitoException;

public final class PluginResourceReader {
    public final PluginFilter source;

    public PluginResourceReader(PluginFilter source) {
        this.source = source;
    }

    public final String readPluginFromUrls(LinkedList urls) {
        Iterator iterator = urls.iterator();
        while(true) {
            boolean hasNext = iterator.hasNext();
            InputStream stream = null;
            if(!hasNext) {
                // An empty list, or a list where no URL yields a name, gives null.
                return null;
            }
            URL url = (URL)iterator.next();
            String className;
            try {
                stream = FirebasePerfUrlConnection.openStream(url);
                className = PluginFileParser.readPluginClass(stream);
                if(className == null) {
                    // continue still runs the finally block, so this stream is closed before the
                    // next URL is opened.
                    continue;
                }
            }
            catch(Exception exception) {
                // Any failure, while opening or while parsing, ends the search and is rethrown
                // with the URL in its message.
                throw new MockitoException("Problems reading plugin implementation from: " + url, exception);
            }
            finally {
                Preconditions2.closeQuietly(stream);
            }
            return className;
        }
    }
}
