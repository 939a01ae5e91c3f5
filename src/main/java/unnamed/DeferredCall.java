/*
 * Runnable that calls one no-argument method on a captured fullscreen target when it runs: b for
 * mode 0, a for any other mode.
 */
package unnamed;

public final class DeferredCall implements Runnable
{
    public final void run()
    {
        int mode = this.mode;
        com.elvovia.ad.internal.fullscreen.e target = this.target;
        switch(mode)
        {
        case 0:
            target.b();
            break;
        default:
            target.a();
        }

    }

    public DeferredCall(com.elvovia.ad.internal.fullscreen.e target, int mode)
    {
        super();
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final com.elvovia.ad.internal.fullscreen.e target;
}
