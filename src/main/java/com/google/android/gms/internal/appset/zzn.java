/*
 * Client builder for this API: buildClient returns a new zzd client made from the context, looper,
 * client settings and both connection listeners, and the constructor does nothing.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class zzn extends Api.AbstractClientBuilder {
    public zzn() {
    }

    @Override
    public final Api.Client buildClient(Context ctx, Looper looper, ClientSettings config, Object options, ConnectionCallbacks connectionListener, OnConnectionFailedListener failedListener) {
        return new zzd(ctx, looper, config, connectionListener, failedListener);
    }
}
