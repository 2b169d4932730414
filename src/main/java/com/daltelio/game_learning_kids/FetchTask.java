package com.daltelio.game_learning_kids;

import android.database.sqlite.SQLiteDatabase;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The same four fields serve three roles. As SqlFunction they hold helper, SQL, params and mapper.
 * As Continuation they hold defaults, two tasks and a date, or (date null) the fetcher and the
 * minimum fetch interval. The constructors' parameter types fit only the Continuation roles.
 */
public final class FetchTask implements SqlFunction, Continuation {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object date;

    public FetchTask(DefaultValues target, PendingResultSource first, PendingResultSource second, Date date) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.date = date;
    }

    /**
     * The continuation that starts a fetch from the cached values unless they are younger than
     * the minimum interval; date stays null in this role.
     */
    public FetchTask(DefaultValues fetcher, long minimumFetchIntervalInSeconds, int kind) {
        this.target = fetcher;
        this.first = minimumFetchIntervalInSeconds;
        this.second = kind;
        this.date = null;
    }

    @Override
    public final Object apply(Object db) {
        DatabaseHelper helper = (DatabaseHelper) this.target;
        String sql = (String) this.first;
        Map params = (Map) this.second;
        ItemMapper mapper = (ItemMapper) this.date;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // No bind arguments are passed, so sql must already be complete.
        android.database.Cursor cursor = database.rawQuery(sql, new String[0]);
        DatabaseEntry entry = new DatabaseEntry(helper, params, mapper, 4);
        return DatabaseHelper.readCursor(cursor, entry);
    }

    @Override
    public final Object then(TaskBase task) {
        if (this.date == null) {
            return ((DefaultValues) this.target).fetchIfCacheExpiredAndNotThrottled(task, (Long) this.first);
        }
        DefaultValues defaultValues = (DefaultValues) this.target;
        TaskBase installTask = (TaskBase) this.first;
        TaskBase sessionTask = (TaskBase) this.second;
        Date date = (Date) this.date;

        if (!installTask.isSuccessful()) {
            return TempData.forException(new LoadException("Firebase Installations failed to get installation ID for fetch.", installTask.getException()));
        }
        if (!sessionTask.isSuccessful()) {
            return TempData.forException(new LoadException("Firebase Installations failed to get installation auth token for fetch.", sessionTask.getException()));
        }
        String iid = (String) installTask.getResult();
        String token = ((AuthToken) sessionTask.getResult()).token;
        try {
            TaggedItem response = defaultValues.fetch(iid, token, date);
            // A non-zero index returns the response as is. Only index 0 stores cacheResult and
            // chains the follow-up tasks.
            if (response.index != 0) {
                return TempData.forResult(response);
            }
            ConfigPayload cacheResult = response.kind;
            InstallationsHandler handler = defaultValues.installationsHandler;
            // The write and PostSetCallback run in order on the handler's background executor.
            // ActionCallback then runs on defaultValues.executor.
            InstallationTask fetch = new InstallationTask(2, handler, cacheResult);
            ExecutorService exec = handler.backgroundExecutor;
            TaskBase task2 = TempData.callAsync(fetch, exec);
            TaskBase task3 = task2.addOnProgressListener(exec, new PostSetCallback(handler, cacheResult));
            TaskBase result = task3.continueWithTask(defaultValues.executor, new ActionCallback(response, 15));
            return result;
        } catch (HttpClientException e) {
            return TempData.forException(e);
        }
    }
}
