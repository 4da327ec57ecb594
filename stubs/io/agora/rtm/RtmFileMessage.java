// Stand-in for Agora RTM (not served; the RTM service can't be had): named by RtmClientListener;
// this stand-in sends none.
package io.agora.rtm;

public class RtmFileMessage {
}
