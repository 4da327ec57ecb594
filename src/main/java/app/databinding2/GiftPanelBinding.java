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

/**
 * Base binding for the gift panel. It holds seven icons, the gift and emoticon widgets, a list, a
 * switch and the layouts around them.
 */
public abstract class GiftPanelBinding extends ViewDataBinding {

    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final EmoticonsKeyBoardView emoticonsView;
    public final GiftLayout giftLayout;
    public final CustomViews customViews;
    public final RelativeLayout footerLayout;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final Switch switchToggle;
    public final TextView labelText;
    public final LinearLayout linearLayout;

    /**
     * Arguments are positional and must match the order the subclass passes them in. The spare
     * text view is accepted but never stored.
     */
    public GiftPanelBinding(Object obj, View view, int i,
            com.obnotro.jojorlite.views.widgets.GiftLayout giftLayout, ImageView iconOne, ImageView iconTwo,
            ImageView iconThree, ImageView iconFour, ImageView iconFive,
            ImageView iconSix, ImageView iconSeven, CustomViews customViews,
            RelativeLayout footerLayout, LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout,
            Switch switchToggle, TextView spare, TextView labelText, EmoticonsKeyBoardView emoticonsView) {
        super(obj, view, i);
        this.giftLayout = giftLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.customViews = customViews;
        this.footerLayout = footerLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.switchToggle = switchToggle;
        this.labelText = labelText;
        this.emoticonsView = emoticonsView;
    }

}
