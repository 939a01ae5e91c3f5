/*
 * Resolves a child of a resource-bundle table by index into a typed node, choosing the node class
 * from the type packed into the resource word. The index buffer maps item positions to resource
 * words. Each node is built over the shared reader, with this object as its container. Alias
 * entries redirect to another bundle and locale loaded through a class loader, then follow a
 * slash-separated path inside it, and a visited map stops cycles.
 */
package unnamed;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

public abstract class ResourceBundleBase extends ParentInfo {

    /**
     * Maps item positions to packed resource words; its count is reported as the number of items.
     */
    public ReusableBuffer  index;

    @Override
    public final int getLength() {
        return index.count;
    }

    public final BundleNode loadResource(int itemIndex, ResultHolder resultHolder, String key, HashMap<String, String> visited, boolean[] isAlias) {
        int resource = index.getValue(itemIndex);
        // A value of -1 from getValue marks an item position with no entry.
        if (resource == -1) {
            throw new IndexOutOfBoundsException();
        }
        // The child's path is this node's path plus "/" and the key; an alias may replace it with
        // the part after the bundle and locale.
        String path = this.resourcePath + "/" + key;
        // isAlias is an optional one-element out-parameter, reset here and set to true only in the
        // alias branch.
        if (isAlias != null) {
            isAlias[0] = false;
        }
        // The top four bits hold the resource type.
        int type = resource >>> 28;
        switch (type) {
            case 0:
            case 6:
                return new StringResource(reader, key, path, resource, this);
            case 1:
                return new BinaryResource(reader, key, path, resource, this);
            case 2:
            case 4:
            case 5:
                return new ParentAwareTreeMap(reader, key, path, resource, this);
            case 3:
                // Alias: resolve the target bundle, then follow the remaining path in it.
                BundleNode result = null;
                if (isAlias != null) {
                    isAlias[0] = true;
                }
                ClassLoader classLoader = loader;
                ParentContext parentContext = reader;
                // The low 28 bits of an alias word give the offset of its target string; an offset
                // of 0 selects the default alias.
                int aliasOffset = resource & 0xfffffff;
                String alias = null;
                if (type == 3) {
                    if (aliasOffset == 0) {
                        alias = ParentContext.defaultAlias;
                    } else {
                        // The offset counts four-byte units, so it is shifted left by 2 and the
                        // reader's base offset is subtracted; for offset 5 and base 0 the length
                        // is read at 20 and the chars start at 24.
                        int position = (aliasOffset << 2) - parentContext.baseOffset;
                        int length = parentContext.readInt(position);
                        alias = new String(parentContext.readChars(position + 4, length));
                    }
                }
                String aliasPath = alias == null ? "" : alias;
                // The visited map travels into getChild, so reaching the same alias target twice
                // within one resolution throws instead of looping forever.
                if (visited == null) {
                    visited = new HashMap<>();
                }
                if (visited.get(aliasPath) != null) {
                    throw new IllegalArgumentException("Circular references in the resource bundles");
                }
                visited.put(aliasPath, "");
                String bundleName;
                String localeName;
                // 47 is '/'. An absolute alias "/b/de/x/y" yields bundle "b", locale "de" and path
                // "x/y"; with no third slash everything after the bundle is the locale and the
                // earlier path is kept.
                if (aliasPath.indexOf(47) == 0) {
                    int indexOf = aliasPath.indexOf(47, 1);
                    int indexOf2 = aliasPath.indexOf(47, indexOf + 1);
                    bundleName = aliasPath.substring(1, indexOf);
                    if (indexOf2 < 0) {
                        localeName = aliasPath.substring(indexOf + 1);
                    } else {
                        localeName = aliasPath.substring(indexOf + 1, indexOf2);
                        path = aliasPath.substring(indexOf2 + 1, aliasPath.length());
                    }
                    // "ICUDATA" maps to the packaged ICU data root and its class loader; a name
                    // containing ICUDATA and a '-' (45) keeps the text after the dash as a
                    // subfolder of that root.
                    if (bundleName.equals("ICUDATA")) {
                        bundleName = "com/ibm/icu/impl/data/icudt53b";
                        classLoader = BundleNode.dataClassLoader;
                    } else if (bundleName.indexOf("ICUDATA") > -1) {
                        int indexOf3 = bundleName.indexOf(45);
                        if (indexOf3 > -1) {
                            bundleName = "com/ibm/icu/impl/data/icudt53b/" + bundleName.substring(indexOf3 + 1, bundleName.length());
                            classLoader = BundleNode.dataClassLoader;
                        }
                    }
                } else {
                    // A relative alias such as "de/x/y" stays in this bundle's base name, with
                    // locale "de" and path "x/y".
                    int indexOf4 = aliasPath.indexOf(47);
                    if (indexOf4 != -1) {
                        localeName = aliasPath.substring(0, indexOf4);
                        path = aliasPath.substring(indexOf4 + 1);
                    } else {
                        localeName = aliasPath;
                    }
                    bundleName = baseName;
                }
                // A "LOCALE" alias looks up the alias after its first eight characters, the length
                // of "/LOCALE/", in this base name under the requesting bundle's locale.
                if (bundleName.equals("LOCALE")) {
                    result = BundleNode.lookup((BundleNode) BundleNode.getBundleInstance(baseName, ((BundleNode) resultHolder).localeId, classLoader, false), null, aliasPath.substring(8, aliasPath.length()));
                } else {
                    BundleNode bundle = (BundleNode) (localeName == null ? BundleNode.getBundleInstance(bundleName, "", classLoader, false) : BundleNode.getBundleInstance(bundleName, localeName, classLoader, false));
                    // Each path segment descends one level, so result ends as the node for the
                    // last segment; an empty path leaves it null, which raises
                    // MissingResourceException.
                    StringTokenizer stringTokenizer = new StringTokenizer(path, "/");
                    while (stringTokenizer.hasMoreTokens()) {
                        result = bundle.getChild(stringTokenizer.nextToken(), visited, resultHolder);
                        bundle = result;
                    }
                }
                if (result == null) {
                    throw new MissingResourceException(localeId, baseName, key);
                }
                return result;
            case 7:
                return new IntResource(reader, key, path, resource, this);
            case 8:
            case 9:
                return new ArrayResource(reader, key, path, resource, this);
            case 10:
            case 11:
            case 12:
            case 13:
            // Types 10 to 13 and 15, the only other values four bits allow, are rejected.
            default:
                throw new IllegalStateException("The resource type is unknown");
            case 14:
                return new IntArrayValue(reader, key, path, resource, this);
        }
    }

    public ResourceBundleBase(ParentContext reader, String key, String resourcePath, int resource, ParentInfo container) {
        super(reader, key, resourcePath, resource, container);
    }
}
