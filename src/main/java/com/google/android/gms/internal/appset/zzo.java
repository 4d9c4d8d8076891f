package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    public final TaskCompletionSource zza;

    /**
     * Only the task source is stored; the owner argument is not kept.
     */
    public zzo(com.google.android.gms.internal.appset.zzp owner, TaskCompletionSource taskSource) {
        this.zza = taskSource;
    }

    @Override
    public final void zzb(Status status, com.google.android.gms.appset.zzc zzc) {
        AppSetIdInfo info;
        if (zzc != null) {
            info = new AppSetIdInfo(zzc.zzb(), zzc.zza());
        } else {
            info = null;
        }

        // A status code of zero or below completes the task with the info, which may be null; a
        // higher code fails it with ApiException.
        if (status.getStatusCode() <= 0) {
            this.zza.setResult(info);
        } else {
            this.zza.setException(new ApiException(status));
        }
    }
}
