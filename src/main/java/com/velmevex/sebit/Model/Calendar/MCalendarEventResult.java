/*
 * Parses a calendar event response, sorts its entities by ascending start date and runs
 * prepareData on each one. Consumers therefore get ordered entities with type and date parts
 * filled in. A result counts as valid only when it holds at least one entity.
 */
package com.velmevex.sebit.Model.Calendar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MCalendarEventResult extends MBaseResult {

    @SerializedName("totalRecords")
    public int totalRecords;

    @SerializedName("entities")
    public ArrayList<MCalendarEntity> entities = new ArrayList<>();

    public MCalendarEventResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return entities != null && entities.size() > 0;
    }

    public static MCalendarEventResult parse(String json) {
        try {
            MCalendarEventResult mCalendarEventResult = GsonManager.parse(json, MCalendarEventResult.class);
            if (mCalendarEventResult.entities != null) {
                Collections.sort(mCalendarEventResult.entities, new Comparator<MCalendarEntity>() {
                    @Override
                    public int compare(MCalendarEntity entity1, MCalendarEntity entity2) {
                        // Compares the raw double start values. Collections.sort is stable, so
                        // events with the same start keep their received order.
                        return Double.valueOf(entity1.startDate).compareTo(entity2.startDate);
                    }
                });

                for (MCalendarEntity mCalendarEntity : mCalendarEventResult.entities) {
                    // Runs after sorting so every entity has its type and cached date parts before
                    // any caller reads them.
                    mCalendarEntity.prepareData();
                }
            }

            return mCalendarEventResult;
        } catch (Exception e) {
            // Any parse, sort or preparation error is reported to Crashlytics and yields null.
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
