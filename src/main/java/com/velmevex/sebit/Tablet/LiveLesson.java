package com.velmevex.sebit.Tablet;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LiveLesson {
    @SerializedName("meetingId")
    public String meetingId;
    @SerializedName("token")
    public String token;
    @SerializedName("userName")
    public String name;
    @SerializedName("userSurname")
    public String surname;
    @SerializedName("meetingOwner")
    public boolean owner;

    public static LiveLesson parse(String json) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, LiveLesson.class);
        } catch (Exception e) {
            return null;
        }
    }
    public String getUrlString()
    {
        return "rauntlivescheme://openWithNonceToken?meetingID="+this.meetingId+"&token="+this.token+"&username="+this.name+"&userSurname="+this.surname+"&owner="+String.valueOf(this.owner);
    }
    @Override
    public String toString()
    {
        return getUrlString();
    }
}
