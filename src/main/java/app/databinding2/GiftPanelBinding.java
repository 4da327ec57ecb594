/*
 * Gives typed access to the controls of a panel layout: seven image views, a switch, a text view,
 * a recycler view, two relative-layout containers, a settings row and three app widgets. The class
 * only stores what its constructor receives. GiftPanelImplBinding decides which inflated view goes
 * into which parameter. Because many parameters share a type, a swapped argument still compiles
 * and wires the wrong view to a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.views.widgets.CustomViews;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;
import com.obnotro.jojorlite.views.widgets.GiftLayout;

public abstract class GiftPanelBinding extends ViewDataBinding {

    /**
     * All fields are final; each is fixed at construction and is null only if the subclass passed
     * null.
     */
    public final ImageView ivMessag;
    public final ImageView ivGift;
    public final ImageView ivCamera;
    public final ImageView ivPack;
    public final ImageView ivMic;
    public final ImageView ivFollow;
    public final ImageView ivClose;
    public final EmoticonsKeyBoardView emoticonsView;
    /**
     * The constructor's giftLayout parameter names the class by its fully qualified name, which is
     * the same GiftLayout imported above.
     */
    public final GiftLayout giftLayout;
    public final CustomViews customViews;
    public final RelativeLayout lvMessage;
    public final RelativeLayout mremoteContainer;
    public final RecyclerView recyclerView;
    public final Switch switchOnlineTime;
    public final TextView tvTime;
    public final LinearLayout lvSetting;

    /**
     * Arguments are positional and must match the order the subclass passes them in. The tvBlur
     * text view is accepted but never stored.
     */
    public GiftPanelBinding(Object obj, View view, int i,
            com.obnotro.jojorlite.views.widgets.GiftLayout giftLayout, ImageView ivCamera, ImageView ivClose,
            ImageView ivFollow, ImageView ivGift, ImageView ivMessag,
            ImageView ivMic, ImageView ivPack, CustomViews customViews,
            RelativeLayout lvMessage, LinearLayout lvSetting, RecyclerView recyclerView, RelativeLayout mremoteContainer,
            Switch switchOnlineTime, TextView tvBlur, TextView tvTime, EmoticonsKeyBoardView emoticonsView) {
        super(obj, view, i);
        this.giftLayout = giftLayout;
        this.ivCamera = ivCamera;
        this.ivClose = ivClose;
        this.ivFollow = ivFollow;
        this.ivGift = ivGift;
        this.ivMessag = ivMessag;
        this.ivMic = ivMic;
        this.ivPack = ivPack;
        this.customViews = customViews;
        this.lvMessage = lvMessage;
        this.lvSetting = lvSetting;
        this.recyclerView = recyclerView;
        this.mremoteContainer = mremoteContainer;
        this.switchOnlineTime = switchOnlineTime;
        this.tvTime = tvTime;
        this.emoticonsView = emoticonsView;
    }

}
