// Stand-in for Agora RTM (not served; the RTM service can't be had): the kinds of peer message. Only
// text messages travel through this stand-in.
package io.agora.rtm;

public class RtmMessageType {
    public static final int TEXT = 1;
}
