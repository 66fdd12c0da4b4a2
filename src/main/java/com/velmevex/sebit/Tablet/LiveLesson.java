/*
 * Holds live lesson details that Gson decodes from JSON and builds them into a custom-scheme URL
 * whose query carries the meeting id, token, name, surname and owner flag. toString returns the
 * same URL, and parse returns null for any input Gson fails on.
 */
package com.velmevex.sebit.Tablet;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
        // Only meetingId goes in unencoded.
        return "rauntlivescheme://openWithNonceToken?meetingID="+this.meetingId+"&token="+encode(this.token)+"&username="+encode(this.name)+"&userSurname="+encode(this.surname)+"&owner="+String.valueOf(this.owner);
    }
    private static String encode(String value)
    {
        if (value == null) return null;
        try {
            // URLEncoder writes spaces as +, so "Ana Maria" becomes "Ana+Maria" and then
            // "Ana%20Maria"; a literal + was already turned into %2B, so the replace leaves it
            // alone.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
    @Override
    public String toString()
    {
        return getUrlString();
    }
}
