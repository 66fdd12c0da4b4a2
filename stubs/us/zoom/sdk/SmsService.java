// Stand-in for the video-meeting SDK: phone verification by SMS.
package us.zoom.sdk;

public interface SmsService {
}
