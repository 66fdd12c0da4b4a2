// Stand-in for the video-meeting SDK: the text of a disclaimer the server asks to show.
package com.belrozo.videobox.confapp;

public class CustomizeInfo {
    private int mType;

    public void setType(int type) {
        mType = type;
    }
}
