/*
 * Sets up the app at start-up and publishes itself, its database and an app container through
 * static fields and getters, which the Companion object mirrors. onCreate stores the instance,
 * asks Firebase Analytics for the app instance id asynchronously, logs the device UUID and starts
 * analytics logging. It then builds the database, initializes the analytics tracker, and creates
 * and initializes the container. When the id request finishes, the callback saves the id through
 * an AppInstanceStore built from the stored instance.
 */
package saas.ott.smarttv;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import di.AnalyticsLogger;
import di.DeviceUtils;
import di.Logger;

import ec.AppContainer;
import ec.AppContainerFactory;

import com.google.android.gms.tasks.Task;

import rf.AnalyticsTracker;

import saas.ott.smarttv.data.database.AppDb;

import tf.DatabaseFactory;

import zf.AppInstanceStore;

public class MainApplication extends Application {

    public static String appInstanceId;

    /**
     * This is set in onCreate, and the static getters return null before that point.
     */
    private static MainApplication instance;
    private static AppContainer appContainer;

    private static AppDb database;
    public static boolean isEnabled = false;
    public static boolean isReady = false;

    public static final Companion Companion = new Companion();

    public static final AppDb getDatabase() {
        return database;
    }

    public static final MainApplication getInstance() {
        return instance;
    }

    public static final AppContainer getAppContainer() {
        return appContainer;
    }

    private final void fetchFirebaseAppInstanceId() {
        // The listener runs once the task completes, whether it succeeded or failed. Filtering and
        // storing happen in saveFirebaseAppInstanceId.
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener((task) -> saveFirebaseAppInstanceId(task));
    }

    private static final void saveFirebaseAppInstanceId(Task task) {
        // The id is stored only when the task is successful. Otherwise nothing is saved or logged.
        if (task.isSuccessful()) {
            String instanceId = (String) task.getResult();
            Log.d("---MainApplication", "saveFirebaseAppInstanceId: appInstanceId: " + instanceId);
            (new AppInstanceStore(MainApplication.Companion.getInstance())).saveAppInstanceId(instanceId);
        }

    }

    private final void logUuid() {
        String message = "UUID: " + DeviceUtils.uuid();
        Logger.log("---MainApplication", message);
        AnalyticsLogger.init();
    }

    public void onCreate() {
        super.onCreate();
        // This is assigned before the id request so that the completion callback, which reads the
        // instance through Companion, finds this application.
        instance = this;
        this.fetchFirebaseAppInstanceId();
        this.logUuid();
        // The database is built before the container is created. getDatabase returns null until
        // this line has run.
        database = DatabaseFactory.getInstance().build();
        AnalyticsTracker.INSTANCE.init(this);
        Context context = this.getApplicationContext();
        appContainer = AppContainerFactory.createWithDefaults(context, null, null, 0L, 0L, 0L, 0L, 126, null);
        AppContainer container = appContainer;
        // This guards the initialize call against a null result from the factory.
        if (container != null) {
            container.initialize();
        }

    }

    public MainApplication() {
    }

    /**
     * Each getter forwards to the matching static method, so it returns the field's current value,
     * including values set later by onCreate.
     */
    public static final class Companion {
        public final AppDb getDatabase() {
            return MainApplication.getDatabase();
        }

        public final MainApplication getInstance() {
            return MainApplication.getInstance();
        }

        public final AppContainer getAppContainer() {
            return MainApplication.getAppContainer();
        }

        private Companion() {
        }
    }
}
