/*
 * Six boolean progress flags parsed from the userStep JSON string; MUser forces some of them true
 * depending on the app setup.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserStep {
    @SerializedName("step1")
    public boolean step1;

    @SerializedName("step2")
    public boolean step2;

    @SerializedName("step3")
    public boolean step3;

    @SerializedName("step4")
    public boolean step4;

    @SerializedName("step5")
    public boolean step5;

    @SerializedName("step6")
    public boolean step6;

    /**
     * Resets all six flags to false, the same state as a newly built instance.
     */
    public void clearData() {
        step1 = false;
        step2 = false;
        step3 = false;
        step4 = false;
        step5 = false;
        step6 = false;
    }
}
