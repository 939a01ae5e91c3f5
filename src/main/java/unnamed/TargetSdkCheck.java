/*
 * A singleton supplier whose invoke returns a boxed Boolean, true only when the device's SDK_INT
 * is above 32 and the fetched ApplicationInfo's targetSdkVersion is also above 32.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class TargetSdkCheck extends LambdaBase implements ThunkSupplier {

    public static final TargetSdkCheck INSTANCE;

    @Override
    public final Object invoke() {
        boolean targetsApi33 = false;

        if (Build.VERSION.SDK_INT > 32)
        {
            ApplicationInfo info = com.onesignal.d.f(com.onesignal.x.b_3);
            // The default of 15 applies when no ApplicationInfo comes back, so a null info yields
            // false.
            int targetSdk = 15;
            if (info != null)
            {
                targetSdk = info.targetSdkVersion;
            }

            if (targetSdk > 32)
            {
                targetsApi33 = true;
            }
        }

        return targetsApi33;
    }

    public TargetSdkCheck() {
        super(0);
    }

    static
    {
        INSTANCE = new TargetSdkCheck();
    }
}
