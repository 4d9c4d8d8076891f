/*
 * Immutable wrapper that holds one zzee reference passed in at construction.
 */
package events;

import com.google.android.gms.internal.measurement.zzee;

public final class EventHolder {
    public final zzee event;

    public EventHolder(zzee event) {
        this.event = event;
    }
}
