/*
 * Remote call that asks the connected zzd client's service for app set ID info, passing a zzo
 * callback that completes the given TaskCompletionSource with that info or fails it with an
 * ApiException.
 */
package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final com.google.android.gms.internal.appset.zzp zza;

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ((zzg) ((zzd) client).getService()).zzc(new com.google.android.gms.appset.zza(null, null), new zzo(this.zza, (TaskCompletionSource) taskSource));
    }

    public zzm(com.google.android.gms.internal.appset.zzp zza) {
        this.zza = zza;
    }
}
