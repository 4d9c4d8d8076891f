/*
 * Runnable that loads the WorkSpec for workSpecId through the database's DAO and, when one exists
 * and passes its b() check, records it on the tracker and passes the tracker's j to k.b.
 */
package app.work.tracking;

import androidx.work.impl.WorkDatabase;

import workspec.WorkSpec;
import workspec.WorkSpecDaoImpl;

public final class ForegroundSpecUpdater implements Runnable {
    public final androidx.work.impl.foreground.a foregroundTracker;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundSpecUpdater(androidx.work.impl.foreground.a foregroundTracker, WorkDatabase database, String workSpecId) {
        this.foregroundTracker = foregroundTracker;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpec workSpec = ((WorkSpecDaoImpl) this.database.p()).i(this.workSpecId);
        if (workSpec != null && workSpec.b()) {
            // All three updates happen under the tracker's f lock, so other blocks synchronized on
            // f never see only part of them.
            synchronized (this.foregroundTracker.f) {
                this.foregroundTracker.i.put(this.workSpecId, workSpec);
                this.foregroundTracker.j.add(workSpec);
                this.foregroundTracker.k.b(this.foregroundTracker.j);
            }
        }
    }
}
