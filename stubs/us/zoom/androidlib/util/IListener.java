// Stand-in for the video-meeting SDK's support library: marks a listener kept in a ListenerList.
package us.zoom.androidlib.util;

public interface IListener {
}
