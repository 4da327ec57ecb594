package com.obnotro.jojorlite.views.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.callback.ChatCallObserver;
import app.callback.ChatGiftListObserver;
import app.callback.ChatGiftSendObserver;
import app.callback.ChatMessageObserver;
import app.callback2.Callback2;
import app.callback2.ClickListener;
import app.databinding2.ChatBaseBinding;
import app.databinding2.ToolBarBaseBinding;
import app.dialog.coin.CoinsDialog;
import app.dialog.coin.GiftMenuDialog;
import app.ext.RxExtKt;
import app.network.ErrorObserver;
import app.store.AppPreferences;
import app.util.BillingUtils;
import app.util.CountryLookup;
import app.util.IoToMainTransformer;
import app.util.TouchUtils;

import com.blankj.utilcode.util.ColorUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.ChatMessagDetail;
import com.obnotro.jojorlite.entity.Country;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.Gift;
import com.obnotro.jojorlite.entity.GiftListData;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.MessagInfo;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.adapter.ChatAdapter;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;


import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

import top.limuyang2.ldialog.base.BaseLDialog;

public final class ChatActivity extends BaseActivity<ChatBaseBinding> implements KeyboardUtils.OnSoftInputChangedListener {

    public final boolean chatTipsEnabled = SPUtils.getInstance("permission").getBoolean("chatTips", true);
    public final int initialPage = 1;
    public final List<Gift> gifts = new ArrayList();
    public MessagInfo messageInfo;

    public int page = this.initialPage;
    public final ChatAdapter adapter = new ChatAdapter();
    public boolean callAllowed = true;
    public final Lazy userId = BillingUtils.lazy(new UserIdProvider());

    public ArrayList<Integer> timePositions = new ArrayList<>();

    public final Lazy giftDialog = BillingUtils.lazy(GiftDialogFactory.INSTANCE);
    public final Lazy coinDialog = BillingUtils.lazy(new CoinDialogProvider());


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Intrinsics.throwJavaNpe("ev");
            throw null;
        }
        // The check runs on a touch down while the keyboard is open, or on any event while the
        // emoji panel is showing. && binds tighter than ||.
        if (ev.getAction() == 0 && KeyboardUtils.isSoftInputVisible(this) || ((ChatBaseBinding)getBinding()).emoticonsKeyboard.getEmojishow()) {
            View v = getCurrentFocus();
            // A touch outside the input hides the keyboard and closes the emoji panel. A touch
            // inside it while emojis show moves focus back to the text field.
            if (v != null && TouchUtils.isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
                if (((ChatBaseBinding)getBinding()).emoticonsKeyboard.getEmojishow() && TouchUtils.isTouchOutsideLinearLayout(((ChatBaseBinding)getBinding()).emoticonsKeyboard.getEmojiView(), ev)) {
                    EmoticonsKeyBoardView emoticonsKeyBoardView = ((ChatBaseBinding)getBinding()).emoticonsKeyboard;

                    ImageView imageView = emoticonsKeyBoardView.ivEmoji;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivEmoji");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.ic_chat_emoji);

                    LinearLayout linearLayout = emoticonsKeyBoardView.emojiView;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emojiView");
                        throw null;
                    }
                    linearLayout.setVisibility(View.GONE);
                }
            } else if (((ChatBaseBinding)getBinding()).emoticonsKeyboard.getEmojishow()) {
                ((ChatBaseBinding)getBinding()).emoticonsKeyboard.getEditText().requestFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final String getPeerUid() {
        return (String) userId.getValue();
    }

    /**
     * Marks this peer's unread messages as read on the server and closes the screen only when that
     * succeeds. The local "remove_unread" event is posted right away, whatever the server answers.
     */
    public final void deleteUnread() {
        Observable observeOn = RxHttp.postEncryptJson("/message/delete/one/unread").add("aid", getPeerUid()).asString()
                .compose(new IoToMainTransformer<>(this, ""));
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "RxHttp.postEncryptJson(A…tils.io2mainDialog(this))");
        RxExtKt.autoDispose(observeOn, this).subscribe(new ErrorObserver() {
            @Override
            public void onNext(@NotNull Object t) {
                if ((String) t == null) {
                    Intrinsics.throwJavaNpe("t");
                    throw null;
                }
                finish();
            }
        });
        LiveEventBus.get("remove_unread").post(getPeerUid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach the soft-input layout listener stored on the content view.
        Window window = getWindow();
        if (window != null) {
            FrameLayout content = (FrameLayout)window.findViewById(android.R.id.content);
            // Tag -8 holds the global layout listener stored on the content view. It must be
            // removed here or it outlives the activity.
            Object tag = content.getTag(-8);
            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                content.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        } else {
            throw new NullPointerException("Argument 'window' of type Window (#0 out of 1, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Key code 4 is BACK. Returning false still leaves the screen, because deleteUnread calls
        // finish once the request succeeds.
        if (keyCode == 4) {
            deleteUnread();
        }
        return false;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        final ToolBarBaseBinding toolBarBaseBinding = ((ChatBaseBinding)getBinding()).chatToolBarBinding;
        toolBarBaseBinding.tvTitle.setTextColor(ColorUtils.getColor(R.color.title_text));
        toolBarBaseBinding.toolBar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolBarBaseBinding.toolBar.setNavigationOnClickListener(new ChatActivityClickListener(0, this));
        toolBarBaseBinding.lvTool.setOnClickListener(new ChatActivityClickListener(1, this));

        ((ChatBaseBinding)getBinding()).refreshBinding.refreshLayout.setEnableLoadMore(false);
        ((ChatBaseBinding)getBinding()).refreshBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull RefreshLayout it2) {
                if (it2 == null) {
                    Intrinsics.throwJavaNpe("it");
                    throw null;
                }
                // Each pull-to-refresh asks for the next page. Older pages are put in front of the
                // list at index 0 in onLoadData.
                page += 1;
                onLoadData(null);
            }
        });
        RecyclerView recyclerView = ((ChatBaseBinding)getBinding()).refreshBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick( @NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, final int index) {
                if (adapter == null) {
                    Intrinsics.throwJavaNpe("adapter");
                    throw null;
                }
                if (view == null) {
                    Intrinsics.throwJavaNpe("view");
                    throw null;
                }
                if (view.getId() == R.id.rl_root) {
                    // The double negation means the anchor page opens only when the chat peer is
                    // not "jojor000000".
                    if (!(Intrinsics.areEqual(readUserId(ChatActivity.this), "jojor000000") ^ true)) {
                        return;
                    }
                    openAnchorPage(ChatActivity.this.adapter.getData().get(index).getFrom_uid());
                }
            }
        });

        LinearLayout linearLayout3 = ((ChatBaseBinding)getBinding()).lvCoinTips;
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "binding.lvCoinTips");
        linearLayout3.setVisibility(!chatTipsEnabled ? View.GONE : View.VISIBLE);

        UserInfo userInfo3 = AppPreferences.Companion.getInstance().getUserInfo();
        // Only users with gender 1 see the coin tips. For everyone else the preference is turned
        // off for good.
        if (userInfo3 == null || userInfo3.getGender() != 1) {
            SPUtils.getInstance("permission").put("chatTips", false);
            LinearLayout linearLayout2 = ((ChatBaseBinding)getBinding()).lvCoinTips;
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "binding.lvCoinTips");
            linearLayout2.setVisibility(View.GONE);
        }

        // For the peer "jojor000000" the input bar and the coin tips are hidden, so nothing can be
        // sent from this screen.
        if (Intrinsics.areEqual(getPeerUid(), "jojor000000")) {
            RelativeLayout relativeLayout2 = ((ChatBaseBinding)getBinding()).emoticonsKeyboard;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "binding.viewReplay");
            relativeLayout2.setVisibility(View.GONE);
            LinearLayout linearLayout = ((ChatBaseBinding)getBinding()).lvCoinTips;
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "binding.lvCoinTips");
            linearLayout.setVisibility(View.GONE);
        }

        ((ChatBaseBinding)getBinding()).ivClose.setOnClickListener(new ChatActivityClickListener(2, this));
        ((ChatBaseBinding)getBinding()).emoticonsKeyboard.setGiftClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                EmoticonsKeyBoardView emoticonsKeyBoardView = ((ChatBaseBinding)getBinding()).emoticonsKeyboard;

                LinearLayout linearLayout = emoticonsKeyBoardView.emojiView;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiView");
                    throw null;
                }
                linearLayout.setVisibility(View.GONE);

                KeyboardUtils.hideSoftInput(emoticonsKeyBoardView);

                EditText editText = emoticonsKeyBoardView.editText;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
                editText.clearFocus();

                // The picked gift is sent at once. The extra button opens the coin purchase
                // dialog.
                final GiftMenuDialog dialog = GiftMenuDialog.newInstance(gifts, new Callback2() {
                    @Override
                    public void onResult(@Nullable Object data) {
                        if (data != null) {
                            sendGift(ChatActivity.this, (Gift) data);
                        } else {
                            Intrinsics.throwJavaNpe("data");
                            throw null;
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public final void onClick(View it2) {
                        ((CoinsDialog) giftDialog.getValue()).show(getSupportFragmentManager(), "dialog");
                    }
                });

                dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
            }
        });

        ((ChatBaseBinding)getBinding()).emoticonsKeyboard.setPhoneClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                // callAllowed is set to false before the request so repeated taps don't send more
                // than one apply.
                if (callAllowed) {
                    UserInfo userInfo = AppPreferences.Companion.getInstance().getUserInfo();
                    if (userInfo != null && userInfo.getGender() == 1) {
                        trackEvent("User_btn_VideoChat_click_event");
                    } else {
                        trackEvent("Anchor_btn_VideoChat_click_event");
                    }

                    callAllowed = false;
                    RxHttpJsonParam param = RxHttp.postEncryptJson("/phone/apply").add("aid", getPeerUid());
                    UserInfo currentUser = AppPreferences.Companion.getInstance().getUserInfo();
                    Observable observeOn = param
                            .add("gender", currentUser != null ? Integer.valueOf(currentUser.getGender()) : null)
                            .asString()
                            .compose(new IoToMainTransformer<>(ChatActivity.this, ""));

                    Intrinsics.checkExpressionValueIsNotNull(observeOn, "RxHttp.postEncryptJson(A…tils.io2mainDialog(this))");
                    RxExtKt.autoDispose(observeOn, ChatActivity.this).subscribe(new ChatCallObserver(ChatActivity.this));
                }
            }
        });

        ((ChatBaseBinding)getBinding()).emoticonsKeyboard.setEmojiClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                EmoticonsKeyBoardView emoticonsKeyBoardView = ((ChatBaseBinding)getBinding()).emoticonsKeyboard;

                LinearLayout linearLayout = emoticonsKeyBoardView.emojiView;

                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiView");
                    throw null;
                }

                // Toggles between the emoji panel and the soft keyboard so that only one of them
                // shows at a time.
                if (linearLayout.getVisibility() == View.GONE) {
                    ImageView imageView = emoticonsKeyBoardView.ivEmoji;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivEmoji");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.ic_chat_keyboard);
                    LinearLayout emojiView2 = emoticonsKeyBoardView.emojiView;
                    if (emojiView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emojiView");
                        throw null;
                    }
                    emojiView2.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(emoticonsKeyBoardView);

                    EditText editText = emoticonsKeyBoardView.editText;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                    editText.clearFocus();
                } else {
                    ImageView imageView2 = emoticonsKeyBoardView.ivEmoji;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivEmoji");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.ic_chat_emoji);
                    LinearLayout linearLayout2 = emoticonsKeyBoardView.emojiView;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emojiView");
                        throw null;
                    }
                    linearLayout2.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(emoticonsKeyBoardView);

                    EditText editText = emoticonsKeyBoardView.editText;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                    editText.requestFocus();
                }
                ((ChatBaseBinding)getBinding()).refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
            }
        });

        ((ChatBaseBinding)getBinding()).emoticonsKeyboard.setReplyClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                ChatActivity chatActivity = ChatActivity.this;

                String textMgs = ((ChatBaseBinding)getBinding()).emoticonsKeyboard.getTextMgs();

                // The message id is the time in ms followed by the user's rid. The rid
                // becomes the text "null" when no user info is stored.
                StringBuilder sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                UserInfo userInfo = AppPreferences.Companion.getInstance().getUserInfo();
                sb.append(userInfo != null ? userInfo.getRid() : null);

                // Mask 8 forces gid to -1, so the 0 passed as gid is not used.
                ChatActivity.sendMessage(chatActivity, textMgs, sb.toString(), 1, 0, 8);
            }
        });

        LiveEventBus.get("message_content", MessagDetail.class).observe(this, new Observer<MessagDetail>() {
            @Override
            public final void onChanged(MessagDetail it2) {
                // Only pushes from the current peer are shown. The peer's avatar is copied into
                // to_head before formatting.
                if (Intrinsics.areEqual(it2.getFrom_uid(), ChatActivity.readUserId(ChatActivity.this))) {
                    it2.setTo_head(it2.getFrom_head());
                    if (it2.getMessage_type() == 2) {
                        ((ChatBaseBinding)getBinding()).giftLayout.playGift(it2.getGid());
                    }
                    List<MessagDetail> mutableData = CollectionsKt.mutableListOf(it2);
                    // New messages are added at the end. formatMessages compares the first item
                    // against the adapter's current last item to decide on a divider.
                    adapter.addData(adapter.getData().size(), formatMessages(ChatActivity.this, mutableData));
                    ((ChatBaseBinding)getBinding()).refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
                }
            }
        });
        KeyboardUtils.registerSoftInputChangedListener((Activity)this, (KeyboardUtils.OnSoftInputChangedListener) this);
    }

    @Override
    public void onSoftInputChanged(int height) {
        final EmoticonsKeyBoardView emoticonsKeyBoardView = ((ChatBaseBinding)getBinding()).emoticonsKeyboard;

        // When the keyboard is open, the bottom padding pushes the input bar above it and the
        // emoji panel is closed. When it is closed, the padding goes back to 0.
        if (height > 0) {
            EditText editText = emoticonsKeyBoardView.editText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editText");
                throw null;
            }
            editText.requestFocus();
            LinearLayout viewKeyBoard = emoticonsKeyBoardView.viewKeyBoard;
            if (viewKeyBoard == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewKeyBoard");
                throw null;
            }
            viewKeyBoard.setPadding(0, 0, 0, height);

            LinearLayout linearLayout3 = emoticonsKeyBoardView.emojiView;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emojiView");
                throw null;
            }
            linearLayout3.setVisibility(View.GONE);
            ImageView imageView4 = emoticonsKeyBoardView.ivEmoji;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivEmoji");
                throw null;
            }
            imageView4.setImageResource(R.drawable.ic_chat_emoji);
        } else {
            EditText editText2 = emoticonsKeyBoardView.editText;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editText");
                throw null;
            }
            editText2.clearFocus();
            LinearLayout linearLayout2 = emoticonsKeyBoardView.viewKeyBoard;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewKeyBoard");
                throw null;
            }
            linearLayout2.setPadding(0, 0, 0, 0);
        }

        if (height > 0) {
            ((ChatBaseBinding)getBinding()).refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    @Override
    public void onLoadData(@Nullable Bundle savedInstanceState) {
        Observable observeOn = RxHttp.postEncryptJson("/message/message/detail").add("aid", getPeerUid()).add("page", Integer.valueOf(page))
                .asString()
                .compose(new IoToMainTransformer<>(this, ""));
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "RxHttp.postEncryptJson(A…tils.io2mainDialog(this))");
        RxExtKt.autoDispose(observeOn, this).subscribe(new ErrorObserver() {
            @Override
            public void handleErrorInfo(@NotNull ErrorInfo errorInfo) throws Exception {
                if (errorInfo == null) {
                    Intrinsics.throwJavaNpe("errorInfo");
                    throw null;
                }
                super.handleErrorInfo(errorInfo);
                ((ChatBaseBinding)getBinding()).refreshBinding.refreshLayout.finishRefresh();
                // A failed pull gives its page back, so the next pull asks for the same page.
                if (page > initialPage) {
                    page -= 1;
                }
            }

            @Override
            public void onNext(@NotNull Object t) {
                if (t == null) {
                    Intrinsics.throwJavaNpe("t");
                    throw null;
                }
                ((ChatBaseBinding)getBinding()).refreshBinding.refreshLayout.finishRefresh();
                ChatMessagDetail chatMessagDetail = GsonUtils.getGson().fromJson((String) t, ChatMessagDetail.class);
                // The header is bound even when the page is empty, so the title and avatar still
                // appear.
                if (!chatMessagDetail.getData().getList().isEmpty()) {
                    bindHeader(ChatActivity.this, chatMessagDetail.getData().getUser_info());

                    adapter.addData(0, formatMessages(ChatActivity.this, chatMessagDetail.getData().getList()));
                    ((ChatBaseBinding)getBinding()).refreshBinding.refreshLayout.finishRefresh();

                    // Only the first page scrolls to the bottom. Later pages are older history put
                    // in above, so the view stays where it is.
                    if (page == 1) {
                        ((ChatBaseBinding)getBinding()).refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
                    }

                    boolean z = true;
                    // An empty page string from the server is taken as the end of the history, and
                    // refresh is switched off through F.
                    if (chatMessagDetail.getData().getPage().length() <= 0) {
                        z = false;
                    }
                    ((ChatBaseBinding)getBinding()).refreshBinding.refreshLayout.setEnableRefresh(z);
                } else {
                    bindHeader(ChatActivity.this, chatMessagDetail.getData().getUser_info());
                }
            }
        });

        // Cached gifts are added before the network list is loaded. Each call to onLoadData adds
        // the cache again in place of the list, so repeated loads list each gift once.
        GiftListData giftListData = (GiftListData) AppPreferences.Companion.getInstance().giftDataStore.getValue(AppPreferences.propertyRefs[3]);
        if (giftListData != null) {
            gifts.clear();
            gifts.addAll(giftListData.getList());
        }

        Observable giftObservable = RxHttp.postEncryptJson("/gift/gift_list").asResponse(GiftListData.class);
        Intrinsics.checkExpressionValueIsNotNull(giftObservable, "RxHttp.postEncryptJson(A…GiftListData::class.java)");
        RxExtKt.autoDisposeOnMain(giftObservable, this).subscribe(new ChatGiftListObserver(ChatActivity.this));
    }

    // Bit 8 of the mask selects the default gift id -1.
    public static void sendMessage(ChatActivity chatActivity, String msg, String id, int type, int gid, int mask) {
        // Callers pass mask 8 to send gid -1, whatever gid was given.
        if ((mask & 8) != 0) {
            gid = -1;
        }
        Observable<String> observeOn = RxHttp.postEncryptJson("/message/send").add("aid", chatActivity.getPeerUid()).add("context", msg).add("message_id", id).add("send_type", Integer.valueOf(type)).add("gid", Integer.valueOf(gid))
                .asString();
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "RxHttp.postEncryptJson(A…)\n            .asString()");
        RxExtKt.autoDisposeOnMain(observeOn, chatActivity).subscribe(new ChatMessageObserver(chatActivity));
    }

    // Marks messages with their sender type, inserts time-divider items and returns them newest-last.
    @NotNull
    public static final List<MessagDetail> formatMessages(ChatActivity chatActivity, List<MessagDetail> messageData) {
        AppPreferences appPreferences = AppPreferences.Companion.getInstance();

        // The time positions are rebuilt on each call, so dividers from an earlier batch are never
        // inserted again.
        if (!chatActivity.timePositions.isEmpty()) {
            chatActivity.timePositions.clear();
        }

        int i2 = 0;
        for (Object item : messageData) {
            int i3 = i2 + 1;

            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            MessagDetail item2 = (MessagDetail) item;

            // The first item of a batch is compared with the last item already in the adapter.
            // With an empty adapter it is compared with time 0 instead.
            if (i2 == 0) {
                if (!chatActivity.adapter.getData().isEmpty()) {
                    long starTime = chatActivity.adapter.getData().get(chatActivity.adapter.getData().size() - 1).getC_time();
                    Boolean differ = RxExtKt.getDiffer(Long.valueOf(item2.getC_time()), Long.valueOf(starTime));
                    Intrinsics.checkExpressionValueIsNotNull(differ, "getDiffer(item.c_time, starTime)");
                    if (differ) {
                        // Positions are stored as index + 1, so the divider goes after the message
                        // that triggered it, in the list before it is reversed.
                        chatActivity.timePositions.add(i3);
                    }
                } else {
                    Boolean differ2 = RxExtKt.getDiffer(Long.valueOf(0L), Long.valueOf(item2.getC_time()));
                    Intrinsics.checkExpressionValueIsNotNull(differ2, "getDiffer(0, item.c_time)");
                    if (differ2) {
                        chatActivity.timePositions.add(i3);
                    }
                }
            } else {
                Boolean differ3 = RxExtKt.getDiffer(Long.valueOf(messageData.get(i2 - 1).getC_time()), Long.valueOf(item2.getC_time()));
                Intrinsics.checkExpressionValueIsNotNull(differ3, "getDiffer(messageData.c_time, item.c_time)");
                if (differ3) {
                    chatActivity.timePositions.add(i3);
                }
            }

            // Type 1 is mapped to view types 1 (own) or 2 (peer) and type 2 to 3 (own) or 4
            // (peer). Any other type keeps the type it arrived with.
            int message_type = item2.getMessage_type();
            if (message_type != 1) {
                if (message_type == 2) {
                    if (Intrinsics.areEqual(item2.getFrom_uid(), appPreferences.getUid())) {
                        item2.setType(3);
                        MessagInfo messageInfo = chatActivity.messageInfo;
                        if (messageInfo != null) {
                            item2.setFrom_head(messageInfo.getFrom_head());
                        }
                    } else {
                        item2.setType(4);
                        MessagInfo messageInfo = chatActivity.messageInfo;
                        if (messageInfo != null) {
                            item2.setTo_head(messageInfo.getTo_head());
                        }
                    }
                }
            } else if (Intrinsics.areEqual(item2.getFrom_uid(), appPreferences.getUid())) {
                item2.setType(1);
                // Own text messages take the avatar from the stored user info. If messageInfo is
                // set and no user info is stored, this throws.
                if (chatActivity.messageInfo != null) {
                    UserInfo userInfo = appPreferences.getUserInfo();
                    if (userInfo != null) {
                        item2.setFrom_head(userInfo.getHead());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                item2.setType(2);
                MessagInfo messageInfo2 = chatActivity.messageInfo;
                if (messageInfo2 != null) {
                    item2.setTo_head(messageInfo2.getTo_head());
                }
            }

            i2 = i3;
        }

        Iterator it2 = chatActivity.timePositions.iterator();
        int offset = 0;
        while (it2.hasNext()) {
            int index = ((Number) it2.next()).intValue();

            MessagDetail item3 = new MessagDetail();
            item3.setType(0);
            // Each pass shifts later insert points by one, so the divider takes the time of the
            // message just before its slot. Example: inserting at 1 and 3 puts the second one at
            // 4.
            item3.setC_time(messageData.get((index + offset) - 1).getC_time());
            messageData.add(index + offset, item3);
            offset++;
        }

        List<MessagDetail> result;

        // With more than one item the list is reversed. If the server sends newest first, the
        // adapter then sees oldest first and the newest message ends up last.
        if (messageData.size() <= 1) {
            result = CollectionsKt.toList(messageData);
        } else {
            result = CollectionsKt.toMutableList((Iterable<MessagDetail>) messageData);
            Collections.reverse(result);
        }

        return result;
    }

    public static final void bindHeader(ChatActivity chatActivity, MessagInfo messageInfo) {
        try {
            TextView textView = ((ChatBaseBinding)chatActivity.getBinding()).chatToolBarBinding.tvTitle;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.toolbar.tvTitle");
            textView.setText(messageInfo.getTo_user_name());

            String url = messageInfo.getTo_head();

            RoundedImageView roundImage = ((ChatBaseBinding)chatActivity.getBinding()).chatToolBarBinding.ivTitleimg;
            Intrinsics.checkExpressionValueIsNotNull(roundImage, "binding.toolbar.ivTitleimg");

            RxExtKt.loadImg(chatActivity, url, roundImage, R.drawable.ic_avatar_placeholder);

            TextView textView2 = ((ChatBaseBinding)chatActivity.getBinding()).chatToolBarBinding.tvFlag;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.toolbar.tvFlag");
            textView2.setText(messageInfo.getCountry());

            ImageView imageView = ((ChatBaseBinding)chatActivity.getBinding()).chatToolBarBinding.ivFlag;
            CountryLookup countryLookup = CountryLookup.INSTANCE;
            Country country = CountryLookup.findCountry(messageInfo.getCountry());

            if (country != null) {
                Context context = imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                imageView.setImageResource(country.loadFlagByCode(context));
            }

            // messageInfo is set last, so formatMessages only uses avatars after the header has
            // been bound without errors.
            chatActivity.messageInfo = messageInfo;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final class CoinDialogProvider extends Lambda<ChatCoinDialog> implements Function0<ChatCoinDialog> {
        CoinDialogProvider() {
            super(0);
        }

        @Override
        public final ChatCoinDialog invoke() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");

            ChatCoinDialog chatCoinDialog = new ChatCoinDialog();
            chatCoinDialog.setFragmentManager(fragmentManager);

            BaseLDialog.BaseDialogParams baseDialogParams = chatCoinDialog.baseParams;
            baseDialogParams.backgroundDrawableRes = R.drawable.bg_dialog_plain;
            baseDialogParams.widthScale = 0.9f;

            String string = getString(R.string.messages_1_coin);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.messages_1_coin)");

            chatCoinDialog.setSubtitle(string);
            // Built once through the Lazy and reused for every no-coins prompt.
            chatCoinDialog.baseParams.cancelable = false;

            return chatCoinDialog;
        }
    }

    private final class UserIdProvider extends Lambda<String> implements Function0<String> {
        UserIdProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            // A missing extra gives "", so requests then go out with an empty aid.
            String stringExtra = getIntent().getStringExtra("user_id");
            return stringExtra != null ? stringExtra : "";
        }
    }

    public static final void showCoinDialog(ChatActivity chatActivity) {
        chatActivity.trackEvent("User_Call_NoMoney_view_screen");
        // The dialog is shown only if it is not already added and the activity is not finishing,
        // which avoids adding it twice or showing it on a dead activity.
        if ((((ChatCoinDialog) chatActivity.coinDialog.getValue()).isAdded() ^ true) && (chatActivity.isFinishing() ^ true)) {
            ((ChatCoinDialog) chatActivity.coinDialog.getValue()).show();
        }
    }

    public static final void start(@NotNull Context context, @NotNull String aid) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        if (aid == null) {
            Intrinsics.throwJavaNpe("aid");
            throw null;
        }
        // "user_id" is the extra that UserIdProvider reads.
        AnkoInternals.internalStartActivity(context, ChatActivity.class, new Pair[]{new Pair("user_id", aid)});
    }

    public static final String readUserId(ChatActivity chatActivity) {
        return chatActivity.getPeerUid();
    }

    public static final void exitChat(ChatActivity chatActivity) {
        chatActivity.deleteUnread();
    }

    public static final void sendGift(ChatActivity chatActivity, Gift gift) {
        Observable observable = RxHttp.postEncryptJson("/gift/send_gift").add("aid", chatActivity.getPeerUid())
                .add("gid", Integer.valueOf(gift.getGid())).add("opt", "1").asResponse(String.class);

        Observable observeOn = observable.compose(new IoToMainTransformer<>(chatActivity, ""));
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "RxHttp.postEncryptJson(A…tils.io2mainDialog(this))");
        RxExtKt.autoDispose(observeOn, chatActivity).subscribe(new ChatGiftSendObserver(chatActivity, gift));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
