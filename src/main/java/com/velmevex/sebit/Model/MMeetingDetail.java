/*
 * Maps one meeting's details from JSON: its ids, password and token, whether the user owns it, its
 * start date and its duration.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class MMeetingDetail {

    @SerializedName("duration")
    public int duration;
    @SerializedName("id")
    public String id;
    @SerializedName("meetingId")
    public String meetingID;
    @SerializedName("owner")
    public boolean owner;
    @SerializedName("password")
    public String password;
    @SerializedName("startDate")
    public double startDate;
    @SerializedName("token")
    public String token;

}
