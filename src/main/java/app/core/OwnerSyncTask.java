/*
 * Wraps an owner object as a Runnable whose run does nothing and whose toString is the owner's.
 * assignOwner records a thread as the exclusive owner through the field inherited from
 * AbstractOwnableSynchronizer, which getExclusiveOwnerThread reads back.
 */
package app.core;

import P0.F_2;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerSyncTask extends AbstractOwnableSynchronizer implements Runnable {
    public final F_2 owner;

    public OwnerSyncTask(F_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.owner.toString();
    }

    public static void assignOwner(OwnerSyncTask ownerSyncTask, Thread thread) {
        ownerSyncTask.setExclusiveOwnerThread(thread);
    }
}
