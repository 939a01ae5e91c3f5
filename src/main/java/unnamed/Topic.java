/*
 * Pairs a key with a tag stored with a leading "#". Equality depends on the key alone.
 */
package unnamed;

public final class Topic {
    public final String key;
    public final String tag;

    public Topic(String key, String tag) {
        this.key = key;
        // A tag of "news" is stored as "#news".
        this.tag = "#" + tag;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Topic) && this.key.equals(((Topic) obj).key);
    }
}
