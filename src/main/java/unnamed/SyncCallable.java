/*
 * Runs cache housekeeping as a Callable that returns null: it trims the cache and rebuilds its
 * journal when that is needed.
 */
package unnamed;

import java.util.concurrent.Callable;

public class SyncCallable implements Callable {
    public final JournalDiskCache target;

    public SyncCallable(JournalDiskCache cache) {
        target = cache;
    }

    @Override
    public Object call() throws Exception {
        runCleanup();
        return null;
    }

    // Trims the cache and rebuilds the journal when required, unless the cache is closed.
    public Void runCleanup() throws Exception {
        // Locks on the cache object, so this work does not interleave with other code that
        // synchronizes on the same cache.
        synchronized (target) {
            if (JournalDiskCache.getJournalWriter(target) == null) {
                return null;
            }
            JournalDiskCache.trimToSize(target);
            if (JournalDiskCache.isRebuildRequired(target)) {
                JournalDiskCache.rebuildJournal(target);
                // The counter is zeroed only on the rebuild path, while the lock is still held.
                JournalDiskCache.setRedundantOpCount(target, 0);
            }
            return null;
        }
    }
}
