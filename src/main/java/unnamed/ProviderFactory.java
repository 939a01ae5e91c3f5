/*
 * Builds a fresh object on every get by pulling values from three providers, always in the order
 * context, second, third. Mode 0 combines a context and two config sources into a TransportConfig.
 * Other modes combine a context, a name and an integer into a ReportBuilder.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements MarkerInterface
{
    public final Object get()
    {
        int mode = this.mode;
        Provider2 third = this.thirdProvider;
        Provider2 second = this.secondProvider;
        Provider2 contextSource = this.contextProvider;
        Object instance;
        switch(mode)
        {
        case 0:
        {
            Context context = (Context)contextSource.get();
            ConfigSource2 firstConfig = (ConfigSource2)second.get();
            ConfigSource2 secondConfig = (ConfigSource2)third.get();
            instance = new TransportConfig(context, firstConfig, secondConfig);
            break;
        }
        default:
        {
            Context context = (Context)contextSource.get();
            String name = (String)second.get();
            // Unboxing throws NullPointerException if the third provider yields null, and each
            // cast throws ClassCastException when a provider's value does not fit the mode.
            int value = (Integer)third.get();
            instance = new ReportBuilder(context, name, value);
        }
        }

        return instance;
    }

    public ProviderFactory(Provider2 contextProvider, Provider2 secondProvider, Provider2 thirdProvider, int mode)
    {
        super();
        this.mode = mode;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public final int mode;
    public final Provider2 contextProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
}
