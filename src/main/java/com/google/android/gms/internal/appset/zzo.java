package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;

import app.api.StatusException;
import app.appset.AppSetInfo;
import app.tasks.TaskSource;

final class zzo extends zze {
    public final TaskSource zza;

    /**
     * Only the task source is stored; the owner argument is not kept.
     */
    public zzo(com.google.android.gms.internal.appset.zzp owner, TaskSource taskSource) {
        this.zza = taskSource;
    }

    @Override
    public final void zzb(Status status, com.google.android.gms.appset.zzc zzc) {
        AppSetInfo info;
        if (zzc != null) {
            info = new AppSetInfo(zzc.c, zzc.d);
        } else {
            info = null;
        }

        // A status code of zero or below completes the task with the info, which may be null; a
        // higher code fails it with StatusException.
        if (status.d <= 0) {
            this.zza.setResult(info);
        } else {
            this.zza.setException(new StatusException(status));
        }
    }
}
