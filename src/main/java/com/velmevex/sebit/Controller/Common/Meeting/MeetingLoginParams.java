/*
 * Holds the parameters for joining a meeting and builds them from a launch string in
 * getLoginParams. A string that is, or starts with, an openWithNonceToken link is read as a URI,
 * and its five query parameters fill the nonce token, meeting ID, name, surname and owner type; if
 * any one is missing the result is null. Any other string is split on '&' into positional fields.
 * Six fields mean meetingId, password, token, owner, name and surname, while seven or more put a
 * JWT token third and shift the rest by one. Fewer than six fields give null.
 */
package com.velmevex.sebit.Controller.Common.Meeting;

import android.net.Uri;

public class MeetingLoginParams {

    String token;
    String meetingId;
    String password;
    String ownerType;
    String userName;
    String userSurname;

    public String zakToken;
    String jwtToken;
    String webinarToken;
    String nonceToken;

    public MeetingLoginParams() {

    }

    public String getJWTToken() {
        return jwtToken;
    }

    public void setJWTToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public void setUserSurname(String surname) {
        this.userSurname = surname;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setWebinarToken(String webinartoken) {this.webinarToken = webinartoken;}

    public void setToken(String token) {
        this.token = token;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public static MeetingLoginParams getLoginParams(String param) {
        if (param == null || param.isEmpty()) {
            return null;
        }

        if (param.startsWith("openWithNonceToken")) {
            param = "rauntlivescheme://" + param;
        }

        MeetingLoginParams loginParams = new MeetingLoginParams();
        Uri uri = Uri.parse(param);
        if (uri == null && param.contains("openWithNonceToken")) {
            uri = Uri.parse("rauntlivescheme://" + param);
        }
        // The host must equal openWithNonceToken exactly, including case.
        if (uri != null && uri.getHost() != null && uri.getHost().equals("openWithNonceToken")) {
            // Parameter names are matched as written (meetingID, username). A link lacking any of
            // the five, for example owner, yields null rather than a partly filled object.
            if (uri.getQueryParameter("token") != null && uri.getQueryParameter("meetingID") != null && uri.getQueryParameter("userSurname") != null && uri.getQueryParameter("username") != null && uri.getQueryParameter("owner") != null) {

                loginParams.nonceToken = uri.getQueryParameter("token");
                loginParams.meetingId = uri.getQueryParameter("meetingID");
                loginParams.userSurname = uri.getQueryParameter("userSurname");
                loginParams.userName = uri.getQueryParameter("username");
                loginParams.ownerType = uri.getQueryParameter("owner");
                return loginParams;
            } else {
                return null;
            }
        } else {
            // Fields are split on '&' without any decoding, so a value that contains '&' shifts
            // every later field. For example, "123&pw&tok&host&Ann&Lee" gives meetingId 123,
            // password pw, token tok, owner host, name Ann and surname Lee. String.split drops
            // trailing empty strings, so "a&b&c&d&e&" has five fields and returns null.
            String[] paramArray = param.split("&");
            if (paramArray.length == 6) {
                loginParams.setMeetingId(paramArray[0]);
                loginParams.setPassword(paramArray[1]);
                loginParams.setToken(paramArray[2]);
                loginParams.setOwnerType(paramArray[3]);
                loginParams.setUserName(paramArray[4]);
                loginParams.setUserSurname(paramArray[5]);

            } else if (paramArray.length > 5) {
                loginParams.setMeetingId(paramArray[0]);
                loginParams.setPassword(paramArray[1]);
                loginParams.setJWTToken(paramArray[2]);
                loginParams.setToken(paramArray[3]);
                loginParams.setOwnerType(paramArray[4]);
                loginParams.setUserName(paramArray[5]);
                loginParams.setUserSurname(paramArray[6]);
            } else {
                return null;
            }

            return loginParams;
        }
    }
}
