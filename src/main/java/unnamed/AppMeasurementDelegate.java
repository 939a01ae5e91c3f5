/*
 * Adapts a zzef instance to the zzik interface of the measurement library by forwarding every call
 * one to one. Arguments, return values and exceptions pass through unchanged. The method names on
 * the two sides differ, so each override pairs one zzik name with one zzef name. Those pairings
 * are the whole behaviour of the class and must stay intact when either side changes. No state is
 * held beyond the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzik;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate implements zzik {
    /**
     * Every override reads this wrapped instance, and nothing here checks it for null. A null
     * delegate therefore throws NullPointerException on the first forwarded call.
     */
    public final zzef delegate;

    public AppMeasurementDelegate(zzef delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final Object zzg(int i) {
        // zzg forwards to zzi, not to zzg; from here on, the zzik and zzef names no longer match
        // letter for letter.
        return this.delegate.zzi(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final List zzm(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    /**
     * zzu and zzx both take a zzhf but go to different delegate methods, zzC and zzP. Swapping
     * them would change which delegate operation runs for the same listener.
     */
    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzu(zzhf listener) {
        this.delegate.zzC(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzw(zzhe handler) {
        this.delegate.zzK(handler);
    }

    @Override // com.google.android.gms.measurement.internal.zzik
    public final void zzx(zzhf listener) {
        this.delegate.zzP(listener);
    }
}
