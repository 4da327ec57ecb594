// Stand-in for Agora RTM (not served; the RTM service can't be had): a peer message. Only text
// messages (type 1) travel here.
package io.agora.rtm;

public class RtmMessage {
    public static final int TEXT = 1;

    private final String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getMessageType() {
        return TEXT;
    }
}
