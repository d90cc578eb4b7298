/*
 * Dagger module that binds several app-wide singletons. It chooses GoogleAnalyticsTracker as the
 * IAnalyticsTracker implementation, builds a ReportIterator from the Context, a fixed contact
 * address and the Firebase database manager, and opens three event logs. Each log is backed by its
 * own text file in the app's private files directory.
 */
package me.parlor.app;

import android.content.Context;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import me.parlor.domain.components.analytics.GoogleAnalyticsTracker;
import me.parlor.domain.components.analytics.IAnalyticsTracker;
import me.parlor.domain.interactors.reports.IReportIterator;
import me.parlor.domain.interactors.reports.ReportIterator;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.util.logs.AdEventsLog;
import me.parlor.util.logs.CallEventsLog;
import me.parlor.util.logs.IceServersLog;

@dagger.Module
public class SeparateBehaviorModule {

    @Provides
    @Singleton
    public IAnalyticsTracker provideAnalyticsTracker(Context context) {
        return new GoogleAnalyticsTracker(context);
    }

    @Provides
    @Singleton
    public IReportIterator provideReportService(Context context, IFirebaseDatabaseManager firebaseDatabaseManager) {
        // The contact address is a literal here, so changing where reports go means editing this
        // line.
        return new ReportIterator(context, "contact@mail.example", firebaseDatabaseManager);
    }

    @Provides
    @Singleton
    public AdEventsLog adEventsLog(Context context) {
        File filesDir = context.getFilesDir();
        // The path is built by joining the files-directory path string and the file name with
        // File.separator, so each log gets a distinct file under getFilesDir(). Renaming a file
        // would leave any earlier file unread.
        File file = new File(filesDir + File.separator + "ad_logs.txt");
        return AdEventsLog.Companion.of(file);
    }

    @Provides
    @Singleton
    public CallEventsLog callEventLog(Context context) {
        File filesDir = context.getFilesDir();
        File file = new File(filesDir + File.separator + "call_logs.txt");
        return CallEventsLog.Companion.of(file);
    }

    @Provides
    @Singleton
    public IceServersLog iseServers(Context context) {
        File filesDir = context.getFilesDir();
        File file = new File(filesDir + File.separator + "ice_servers_logs.txt");
        return IceServersLog.Companion.of(file);
    }

}
