package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import app.api.ApiDescriptor;
import app.client.ClientConfig;
import app.connection.ConnectionFailedListener;
import app.connection.ConnectionListener;

final class zzn extends ApiDescriptor.ClientBuilder {
    public zzn() {
    }

    @Override
    public final ApiDescriptor.Client buildClient(Context ctx, Looper looper, ClientConfig config, Object options, ConnectionListener connectionListener, ConnectionFailedListener failedListener) {
        // The options object is not used; every client is built from context, looper, config and
        // the two listeners.
        return new zzd(ctx, looper, config, connectionListener, failedListener);
    }
}
