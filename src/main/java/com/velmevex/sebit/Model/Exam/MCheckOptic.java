/*
 * Holds a check-optic response parsed from JSON through GsonManager, which may carry an
 * application block, an opticApplication block, or both. The two getters read only the first entry
 * of applicationUsers. They prefer application, fall back to opticApplication, and return null
 * when neither gives a non-null value.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MFinishExamResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MCheckOptic extends MBaseResult {

    @SerializedName("application")
    public MFinishExamResult.MApplication application;

    public static MCheckOptic parse(String jsonData) {
        return GsonManager.parse(jsonData, MCheckOptic.class);
    }

    /**
     * Used by the getters only when the application block yields no value for the field being
     * read.
     */
    @SerializedName("opticApplication")
    public MFinishExamResult.MApplication opticApplication;

    /**
     * The null checks run left to right, so an empty or missing user list never calls get(0). If
     * application's first user has a null applicationID, the lookup moves on to opticApplication's
     * first user.
     */
    public String getApplicationID(){
        if (application != null && application.applicationUsers != null && application.applicationUsers.size()>0 && application.applicationUsers.get(0).applicationID != null ){
            return application.applicationUsers.get(0).applicationID;
        }
        else if (opticApplication != null && opticApplication.applicationUsers != null && opticApplication.applicationUsers.size()>0 && opticApplication.applicationUsers.get(0).applicationID != null ){
            return opticApplication.applicationUsers.get(0).applicationID;
        }
        return null;
    }

    /**
     * Works like getApplicationID but independently of it. The two ids can therefore come from
     * different blocks, for example applicationID from application and userID from
     * opticApplication when application's first user has no userID.
     */
    public String getUserID(){
        if (application != null && application.applicationUsers != null && application.applicationUsers.size()>0 && application.applicationUsers.get(0).userID != null ){
            return application.applicationUsers.get(0).userID;
        }
        else if (opticApplication != null && opticApplication.applicationUsers != null && opticApplication.applicationUsers.size()>0 && opticApplication.applicationUsers.get(0).userID != null ){
            return opticApplication.applicationUsers.get(0).userID;
        }
        return null;
    }
}
