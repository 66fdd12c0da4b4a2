package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds month and week lists in one response, each entry having an id, a name and numeric start
 * and end dates. isValid needs both lists to be non-empty. getProgress turns an entry's dates into
 * the percentage of its time span that has passed.
 */
public class MWeekListResult extends MBaseResult{

    @SerializedName("monthList")
    public ArrayList<MWeekListItem> monthList;

    @SerializedName("weekList")
    public ArrayList<MWeekListItem> weekList;

    public MWeekListResult(HTTPStatusCode code){
        this.operationCode=code;
    }

    @Override
    public boolean isValid() {
        return weekList!=null&&weekList.size()>0&&monthList!=null&& monthList.size()>0;
    }

    public class MWeekListItem{

        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("startDate")
        public double startDate;

        @SerializedName("endDate")
        public double endDate;

        public int  getProgress(){
            Date now=new Date();
            // DateManager converts the stored doubles to Date objects before they are compared
            // with the current time.
            Date endDate=DateManager.convertDoubleDate(this.endDate);
            Date startDate=DateManager.convertDoubleDate(this.startDate);
            if (now.after(endDate))
                return 100;
            else if (now.after(startDate)){
                long range=endDate.getTime()-startDate.getTime();
                // The elapsed share of the range is scaled to 0-100 and truncated. For example,
                // for a week starting Monday 00:00 and ending seven days later, Thursday 12:00
                // gives 3.5/7 of the range, which is 50. Before the start the method returns 0,
                // and after the end it returns 100.
                return (int)((double) (now.getTime()-startDate.getTime())/(double)range*100.0);
            }
            else
                return 0;
        }
    }

    public static MWeekListResult parse(String response){
        return GsonManager.parse(response,MWeekListResult.class);
    }
}
