/*
 * Runnable that, when run, passes the stored listener's this$0 field to FloatRoom.requireRoom.
 */
package app.util;

import com.obnotro.jojorlite.utils.FloatRoom;
import com.obnotro.jojorlite.utils.FloatRoom$Listener;

public final class FloatRoomRefresher implements Runnable {
    public final FloatRoom$Listener owner;

    public FloatRoomRefresher(FloatRoom$Listener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FloatRoom.requireRoom(this.owner.this$0);
    }
}
