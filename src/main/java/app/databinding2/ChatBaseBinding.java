/*
 * Holds the views of a chat layout that a subclass finds and passes in: a gift layout, a close
 * image, a coin tip row and an emoticon keyboard, plus two nested bindings for a refresh list and
 * a toolbar. The constructor hands the component, root and local field count to ViewDataBinding,
 * stores each view, and registers both nested bindings as contained in this one, so rebind
 * requests from them are routed through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.obnotro.jojorlite.views.widgets.GiftLayout giftLayout;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.ImageView ivClose;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.LinearLayout lvCoinTips;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final RefreshListBaseBinding refreshBinding;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final ToolBarBaseBinding chatToolBarBinding;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView emoticonsKeyboard;

    /**
     * localFieldCount is the number of observable field ids the base class tracks; ChatBinding
     * passes 2.
     */
    public ChatBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull com.obnotro.jojorlite.views.widgets.GiftLayout giftLayout
        , @NonNull android.widget.ImageView ivClose
        , @NonNull android.widget.LinearLayout lvCoinTips
        , @NonNull RefreshListBaseBinding refreshBinding
        , @NonNull ToolBarBaseBinding chatToolBarBinding
        , @NonNull com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView emoticonsKeyboard
    ) {
        super(component, root, localFieldCount);
        this.giftLayout = giftLayout;
        this.ivClose = ivClose;
        this.lvCoinTips = lvCoinTips;
        this.refreshBinding = refreshBinding;
        // Registering makes this binding the container of refreshBinding; the call reads the
        // field, so it has to come after the assignment above.
        setContainedBinding(this.refreshBinding);
        this.chatToolBarBinding = chatToolBarBinding;
        // Same registration for the toolbar binding, again after its field is set.
        setContainedBinding(this.chatToolBarBinding);
        this.emoticonsKeyboard = emoticonsKeyboard;
    }
}
