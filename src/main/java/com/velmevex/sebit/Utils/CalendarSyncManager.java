/*
 * Copies a list of plan items into the device calendar as events whose titles carry the app-name
 * prefix. It also deletes events it created earlier that are no longer in the list. The links
 * between items and events are stored as JSON in AppPrefManager and loaded into
 * calendarItemHashMap. sync matches them against the new items by id, and any saved entry left
 * unmatched is deleted. Events already in the calendar are read first, so an item equal to one of
 * them reuses that event id instead of adding a duplicate.
 */
package com.velmevex.sebit.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Model.Calendar.CalendarItem;
import com.velmevex.sebit.Model.Calendar.MCalendarEntity;
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.Enums.CalendarEventType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CalendarSyncManager {

    private final Context context;
    private final String appName;
    private final String accountName;
    private final String accountType;
    /**
     * Items to write in this run; sync fills in each item's calendarEventID and then saves the
     * whole list.
     */
    private final ArrayList<CalendarItem> items = new ArrayList<>();
    /**
     * Items saved by the previous run, keyed by item id. sync removes each entry it matches, so
     * afterwards the map holds only events to delete.
     */
    private final HashMap<String, CalendarItem> calendarItemHashMap = new HashMap<>();
    /**
     * This initializer runs before the constructor body sets context, so readCalendarEvent returns
     * an empty list here; each constructor reads again once context is set.
     */
    private ArrayList<CalendarItem> alreadyRegistered = readCalendarEvent();


    /**
     * Syncs the given items at once on the calling thread. The saved map and the existing events
     * are loaded first because sync reads both.
     */
    public CalendarSyncManager(Context context, ArrayList<CalendarItem> items) {

        this.context = context;
        this.items.addAll(items);
        appName = context.getString(R.string.app_name);
        accountName = appName + "@" + appName + ".com";
        accountType = appName + "." + appName + ".com";
        getSyncedCalendarHasMap();
        alreadyRegistered = readCalendarEvent();
        sync();

    }

    /**
     * With save true, fetches the plan and syncs it in the background. With save false, deletes
     * every event listed in the saved items and leaves the saved JSON unchanged.
     */
    public CalendarSyncManager(Context context, boolean save) {

        this.context = context;
        appName = context.getString(R.string.app_name);
        accountName = appName + "@" + appName + ".com";
        accountType = appName + "." + appName + ".com";
        alreadyRegistered = readCalendarEvent();
        getSyncedCalendarHasMap();
        if (save)
            getUserPlan();
        else
            clearOldCalendarItems();

    }


    /**
     * Rebuilds the id-to-item map from the saved JSON. Nothing is added when nothing is saved or
     * parsing yields null, and a repeated id keeps the later item.
     */
    private void getSyncedCalendarHasMap() {

        String items = AppPrefManager.getLastCalendarSavedItems();

        if (items != null && !items.isEmpty()) {

            CalendarItem[] objects = GsonManager.parse(items, CalendarItem[].class);

            if (objects != null) {
                for (CalendarItem item : objects) {

                    calendarItemHashMap.put(item.id, item);

                }
            }


        }

    }


    /**
     * Starts a fetch-and-sync only when calendar sync is enabled and more than 86400000 ms (24
     * hours) have passed since the last stored sync time; a sync 23 hours ago is skipped.
     */
    public static void shouldSync() {

        // sync at most once a day
        if (AppPrefManager.syncWithCalendar() && System.currentTimeMillis() - AppPrefManager.getLastCalendarSyncTime() > 86400000L) {
            new CalendarSyncManager(AppDelegate.getAppDelegate(), true);
        }

    }

    /**
     * Requests events for the types CalendarEventType selects for syncing. On success it replaces
     * items with the plan and runs sync off the calling thread.
     */
    private void getUserPlan() {

        CacheManager.getManager().getCalendarEvent(CalendarEventType.getEventTypeIdsForCalendarSyncManager(), new OnCalendarEventResult() {
            @Override
            public void onGetData(MCalendarEventResult result) {

                // The sync time is stored as soon as data arrives, before sync runs, and sync
                // stores it again when it ends.
                AppPrefManager.setLastCalendarSyncTime(new Date().getTime());
                // set the user plan

                items.clear();

                for (MCalendarEntity entity : result.entities) {
                    long currentTime = new Date().getTime();
                    // Keeps only entities not typed OTHER that end in the future. An entity that
                    // ended a minute ago is dropped, so its saved entry stays unmatched and sync
                    // deletes its calendar event.
                    if (entity.type != CalendarEventType.OTHER && currentTime < entity.endDate) {

                        items.add(new CalendarItem(entity.id, entity.title.TRtr, entity.description.TRtr, (long) entity.startDate, (long) entity.endDate, entity.type));

                    }
                }

                new CalendarBgWorker().execute();


            }

            // Failures store no sync time, so the next shouldSync call tries again.
            @Override
            public void onFail(HTTPStatusCode statusCode) {
            }
        });

    }


    @SuppressLint("StaticFieldLeak")
    private class CalendarBgWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            sync();

            return null;
        }
    }


    /**
     * Deletes the calendar event of each entry left in the map and removes the entry through the
     * iterator, which avoids a ConcurrentModificationException while walking the map.
     */
    private void clearOldCalendarItems() {

        for (Iterator<Map.Entry<String, CalendarItem>> it = calendarItemHashMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, CalendarItem> entry = it.next();
            CalendarItem item = entry.getValue();

            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, item.calendarEventID);

            ContentResolver cr = context.getContentResolver();

            cr.delete(eventUri, null, null);

            it.remove();
        }

    }

    /**
     * Returns future events from all calendars whose title contains the app-name prefix that sync
     * writes. The list is empty when context is null or READ_CALENDAR is not granted.
     */
    private ArrayList<CalendarItem> readCalendarEvent() {

        if (context == null)
            return new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        final ArrayList<CalendarItem> calendarItems = new ArrayList<>();

        try {

            if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return calendarItems;
            }

            // Columns are read by position, so this order must match the indexes used with getLong
            // and getString below.
            cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, new String[]{"_id", "title", "description", "dtstart", "dtend"}, null, null, null);

            long currentTime = new Date().getTime();

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    long id = cursor.getLong(0);
                    String title = cursor.getString(1);
                    String description = cursor.getString(2);
                    long startDate = cursor.getLong(3);
                    long endDate = cursor.getLong(4);
                    if (title.contains(appName + " - ") && endDate > currentTime) {

                        calendarItems.add(new CalendarItem(id, title, description, startDate, endDate));

                    }


                }

            }


        } catch (final AssertionError ex) {

            ex.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early permission return, where it
            // is still null.
            if (cursor != null)
                cursor.close();
        }


        return calendarItems;
    }


    /**
     * For each item, sync reuses the event id saved for the same item id, else reuses a matching
     * existing event, else inserts a new event. It then saves the list with its event ids and
     * deletes the events of saved items that were not matched.
     */
    public void sync() {

        try {
            for (CalendarItem item : items) {

                if (calendarItemHashMap.get(item.id) == null) {

                    long registeredEventId = checkIfAlreadyRegistered(item);

                    // -1 means no existing app event equals this item, so a new event is inserted.
                    if (registeredEventId == -1) {

                        // add calendar event

                        ContentResolver contentResolver = context.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(CalendarContract.Events.DTSTART, item.startDate);
                        values.put(CalendarContract.Events.DTEND, item.endDate);
                        values.put(CalendarContract.Events.TITLE, appName + " - " + item.title);
                        values.put(CalendarContract.Events.DESCRIPTION, item.description);
                        values.put(CalendarContract.Events.HAS_ALARM, 1);
                        // Events go into the calendar with ID 1 in the device's current time zone.
                        // The title carries the prefix that readCalendarEvent searches for.
                        values.put(CalendarContract.Events.CALENDAR_ID, 1);
                        values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
                        // Without WRITE_CALENDAR the whole method returns. Nothing is saved, no
                        // old events are deleted and no sync time is stored.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
                        // The new event id is the last path segment of the returned URI; a URI
                        // ending in /42 gives 42.
                        item.calendarEventID = Long.parseLong(uri.getLastPathSegment());
                    } else {

                        item.calendarEventID = registeredEventId;

                    }

                } else {

                    item.calendarEventID = calendarItemHashMap.get(item.id).calendarEventID;
                    // Removing the matched entry keeps its event out of the deletion in
                    // clearOldCalendarItems.
                    calendarItemHashMap.remove(item.id);

                }

            }

            // The list is saved before old events are deleted, so the stored event ids reflect
            // this run even if a delete throws.
            AppPrefManager.setLastCalendarSavedItems(GsonManager.manager().toJson(items));

            clearOldCalendarItems();
        } catch (Exception e) {

            e.printStackTrace();
            // A failure is reported to Crashlytics and the sync time is still stored below, so
            // shouldSync waits a day before retrying.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        AppPrefManager.setLastCalendarSyncTime(System.currentTimeMillis());
    }


    /**
     * Scans the events read from the calendar in order and returns the event id of the first one
     * equal to the item, or -1 when none matches.
     */
    private long checkIfAlreadyRegistered(CalendarItem item) {
        for (CalendarItem pre : alreadyRegistered) {
            if (pre.isEqualTo(item))
                return pre.calendarEventID;
        }
        return -1;
    }


}
