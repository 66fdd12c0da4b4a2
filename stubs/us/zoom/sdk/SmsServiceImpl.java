// Stand-in for the video-meeting SDK: phone verification by SMS.
package us.zoom.sdk;

class SmsServiceImpl implements SmsService {
}
