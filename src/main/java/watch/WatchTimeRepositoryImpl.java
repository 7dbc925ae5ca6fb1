/*
 * All database work runs on one shared single-thread executor, so every instance uses the same
 * queue and order. save and remove return at once, and their failures go only to the log. get
 * blocks its caller until its lookup has run. The DAO is fetched from the application database
 * inside each task.
 */
package watch;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.ResumePlayDao;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.database.model.ResumePlay;

/**
 * WatchTimeRepository on the app database's ResumePlay table. The database is used on one
 * background thread, in call order: saves and removals are queued, and get waits for its answer,
 * so it sees every earlier save.
 */
public class WatchTimeRepositoryImpl implements WatchTimeRepository {

    private static final String TAG = "WatchTimeRepository";
    /**
     * Static, so all instances share this one thread and its queue.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private static ResumePlayDao dao() {
        return MainApplication.getDatabase().getResumePlayDao();
    }

    @Override
    public ResumePlay get(final String contentId) {
        // All three methods ignore a null id; here it gives null, as if nothing were stored.
        if (contentId == null) {
            return null;
        }
        try {
            // Waits until the task runs behind any pending save or remove, so a call on the main
            // thread blocks for that long.
            return DB.submit(() -> dao().get(contentId)).get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the caller can still see that it was interrupted.
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            Log.e(TAG, "get failed for " + contentId, e.getCause());
            return null;
        }
    }

    @Override
    public void save(final String contentId, final long positionSeconds) {
        if (contentId == null) {
            return;
        }
        DB.execute(() -> {
            try {
                ResumePlayDao dao = dao();
                // Delete then insert leaves one row per content whatever the insert does on a
                // conflict. Both run in one task, so no get can run between them.
                dao.delete(contentId);
                dao.insert(new ResumePlay(contentId, positionSeconds));
            } catch (RuntimeException e) {
                // Only runtime exceptions are caught; the failure is logged and this position is
                // not stored.
                Log.e(TAG, "save failed for " + contentId, e);
            }
        });
    }

    @Override
    public void remove(final String contentId) {
        if (contentId == null) {
            return;
        }
        DB.execute(() -> {
            try {
                dao().delete(contentId);
            } catch (RuntimeException e) {
                Log.e(TAG, "remove failed for " + contentId, e);
            }
        });
    }
}
