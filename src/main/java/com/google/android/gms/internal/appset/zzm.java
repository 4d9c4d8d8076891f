package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import app.connection.ServiceCall;
import app.tasks.TaskSource;

public final class zzm implements ServiceCall {
    public final com.google.android.gms.internal.appset.zzp zza;

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ((zzg) ((zzd) client).getService()).zzc(new com.google.android.gms.appset.zza(null, null), new zzo(this.zza, (TaskSource) taskSource));
    }

    /**
     * Keeps the owner so the callback created for each call can be linked back to it.
     */
    public zzm(com.google.android.gms.internal.appset.zzp zza) {
        this.zza = zza;
    }
}
