// Stand-in for Agora RTM (not served; the RTM service can't be had): a peer message. Only text
// messages travel here.
package io.agora.rtm;

public class RtmMessage {
    private final String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getMessageType() {
        return RtmMessageType.TEXT;
    }
}
