/*
 * Keeps one shared ring player per process, tied to an activity, with a tick timer and a media
 * player. getInstance creates it lazily under a class lock and returns the same object to every
 * later caller. stop() first halts the timer. Then, only when a media player is set and the
 * playing flag is true, it stops and releases that player and clears the flag.
 */
package app.call;

import android.app.Activity;
import android.media.MediaPlayer;

import app.util.TickTimer;

import kotlin.jvm.internal.Intrinsics;

public final class CallRingPlayer {
    /**
     * Shared singleton, written only inside getInstance, where creation happens under the class
     * lock.
     */
    public static CallRingPlayer instance;

    public Activity activity;

    public final TickTimer timer;

    public MediaPlayer mediaPlayer;

    public boolean playing;

    public CallRingPlayer(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.timer = new TickTimer();
        } else {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }
    }

    public static final CallRingPlayer getInstance(Activity activity) {
        if (activity != null) {
            // The unlocked test skips the lock once an instance exists. The second test keeps a
            // thread that waited on the lock from replacing an instance another thread has just
            // made.
            if (instance == null) {
                synchronized (CallRingPlayer.class) {
                    if (instance == null) {
                        instance = new CallRingPlayer(activity);
                    }
                }
            }
            // A player kept from a destroyed activity moves to the caller's.
            if (instance.activity.isDestroyed()) {
                instance.activity = activity;
            }
            return instance;
        } else {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }
    }

    public final void stop() {
        this.timer.stop();

        if (this.mediaPlayer != null && this.playing) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                    this.playing = false;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
