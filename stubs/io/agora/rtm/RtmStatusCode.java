// Stand-in for Agora RTM (not served; the RTM service can't be had): the status codes the listener
// reports.
package io.agora.rtm;

public interface RtmStatusCode {
    interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTING = 2;
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_RECONNECTING = 4;
        /** The uid logged in elsewhere. */
        int CONNECTION_STATE_ABORTED = 5;
    }

    interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        int CONNECTION_CHANGE_REASON_INTERRUPTED = 5;
        int CONNECTION_CHANGE_REASON_LOGOUT = 6;
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }
}
