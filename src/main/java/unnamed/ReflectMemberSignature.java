/*
 * Builds a one-line signature for a member from its modifiers, return type, declaring class, name
 * and parameters, shaped by FormatOptions.DEFAULT. buildString casts this to MemberInfo, so only
 * MemberInfo instances can format. Each instance keeps its results in a String[3] behind a
 * SoftReference inside the ProtoHelper cache, indexed by cacheIndex. The collector may drop that
 * array, in which case the next call rebuilds the string.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.lang.reflect.Modifier;

/**
 * Base class for reflect member. Encapsulates formatting logic for use in
 * printing full names and signatures.
 *
 * @see Modifier
 */
public abstract class ReflectMemberSignature implements Describable
{
    public int modifiers;
    public String name;
    public Class declaringClass;
    /**
     * Declaring class name, filled on first use in buildString and reused by later calls.
     */
    public String cachedString;

    /**
     * Shared by all instances. Once a ProtoHelper construction throws, this stays false and every
     * instance skips both the cache read and the cache write.
     */
    public static boolean cacheEnabled;
    static {
        cacheEnabled = true;
    }

    public ReflectMemberSignature(String name, int modifiers, Class declaringClass)
    {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringClass = declaringClass;
    }

    public final String buildString()
    {
        FormatOptions opt = FormatOptions.DEFAULT;
        String str = null;
        if(cacheEnabled) {
            // The first call only creates the cache and does not read it, so the string is built
            // on that call.
            if(this.cache == null) {
                try {
                    this.cache = new ProtoHelper(29, 0);
                }
                catch(Throwable t) {
                    // Turning caching off here also keeps the store step below from using a null
                    // cache.
                    cacheEnabled = false;
                }
            } else {
                int i = opt.cacheIndex;
                // A cleared soft reference yields null, which leaves str null and forces a
                // rebuild.
                String[] cached = (String[])((SoftReference)this.cache.delegate).get();
                if(cached != null)
                    str = cached[i];
            }
        }

        if(str == null) {
            MemberInfo gv = (MemberInfo)this;
            StringBuffer sb = new StringBuffer();

            int modifiers = gv.modifiers;
            // throw null raises a NullPointerException, so a modifiers value of -1 is rejected.
            if (modifiers == -1)
                throw null;

            String prefix;
            // Modifier.toString gives space-separated keywords, for example PUBLIC|STATIC becomes
            // "public static", and a trailing space is added. With no modifiers the prefix stays
            // empty, so no leading space appears.
            if(opt.includeModifiers && (prefix = Modifier.toString(modifiers)).length() != 0)
                prefix = prefix.concat(" ");
            else
                prefix = "";
            sb.append(prefix);

            if(opt.includeTypes) {
                Class type = gv.returnType;
                // These getClass calls ignore their result; they throw NullPointerException at
                // once if the field is null.
                type.getClass();
                sb.append(FormatOptions.formatTypeName(type, type.getName(), opt.shortTypeNames));
            }

            if(opt.includeTypes)
                sb.append(" ");

            Class cls = gv.declaringClass;
            cls.getClass();
            if(gv.cachedString == null) {
                Class cls2 = gv.declaringClass;
                cls2.getClass();
                gv.cachedString = cls2.getName();
            }
            sb.append(FormatOptions.formatTypeName(cls, gv.cachedString, opt.shortDeclaringTypeName));
            sb.append(".");

            String name = gv.name;
            name.getClass();
            sb.append(name);

            Class[] types = gv.parameterTypes;
            types.getClass();
            // Without types, the parameter list collapses to "()" or "(..)". A method foo with two
            // parameters prints as the declaring class name followed by ".foo(..)".
            if(!opt.includeTypes) {
                if(types.length == 0)
                    sb.append("()");
                else
                    sb.append("(..)");
            } else {
                sb.append("(");
                for(int i = 0; i < types.length; ++i) {
                    if(i > 0)
                        sb.append(", ");
                    Class type = types[i];
                    sb.append(FormatOptions.formatTypeName(type, type.getName(), opt.shortTypeNames));
                }
                sb.append(")");
            }

            // Exception types are only checked for null and never appended.
            types = gv.exceptionTypes;
            types.getClass();

            str = sb.toString();
        }
        if(cacheEnabled) {
            int i = opt.cacheIndex;
            String[] sa = (String[])((SoftReference)this.cache.delegate).get();
            // A new array is made when none exists or the old one was collected. Its three slots
            // must cover any cacheIndex used.
            if(sa == null) {
                sa = new String[3];
                this.cache.delegate = new SoftReference<>(sa);
            }
            sa[i] = str;
        }
        return str;
    }

    public ProtoHelper cache;

    public final String describe()
    {
        FormatOptions opt = FormatOptions.DEFAULT;
        return buildString();
    }

    @Override
    public final String toString()
    {
        return describe();
    }

}
