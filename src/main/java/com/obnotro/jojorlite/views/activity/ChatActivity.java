/*
 * Runs a one-to-one chat screen with the peer whose id comes from the "user_id" intent extra.
 * onInitView wires the toolbar, the pull-to-refresh history list, the input bar's gift, call,
 * emoji and send actions, and an event-bus observer for incoming messages. onLoadData then fetches
 * a page of history and the gift list. Fetched and incoming messages pass through formatMessages,
 * which tags each with a display type, inserts time dividers and reverses the batch before it goes
 * into the shared ChatAdapter. bindHeader fills the toolbar and stores messageInfo, whose heads
 * formatMessages copies onto messages, so the header must be bound before formatting for avatars
 * to appear.
 */
package com.obnotro.jojorlite.views.activity;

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
import java.util.Objects;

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

/**
 * Implements the soft-input callback itself; onInitView registers this activity with KeyboardUtils
 * as its last step.
 */
public final class ChatActivity extends BaseActivity<ChatBaseBinding> implements KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Read once from the "permission" preferences when the activity is built, with true as the
     * default. Later writes of false in onInitView or by the close button change only the view's
     * visibility, not this field.
     */
    public final boolean chatTipsEnabled = SPUtils.getInstance("permission").getBoolean("chatTips", true);
    /**
     * First history page; page counts up from here as the user pulls to refresh.
     */
    public final int initialPage = 1;
    public final List<Gift> gifts = new ArrayList();
    /**
     * Set by bindHeader and null until the first history response arrives; while it is null,
     * formatMessages fills in no avatar heads.
     */
    public MessagInfo messageInfo;

    /**
     * Page asked for by the next onLoadData call. A refresh adds one before loading and a failed
     * load subtracts one, so after pulls for pages 2 and 3 where 3 fails, it is back at 2.
     */
    public int page = this.initialPage;
    public final ChatAdapter adapter = new ChatAdapter();
    /**
     * Guards the call button: the first tap clears it, so later taps send no further /phone/apply
     * request unless something sets it back to true.
     */
    public boolean callAllowed = true;
    /**
     * Peer id, read from the intent on first use; it is an empty string when the extra is missing.
     */
    public final Lazy userId = BillingUtils.lazy(new UserIdProvider());

    /**
     * Rebuilt by each formatMessages call for the batch it is formatting. Each entry is one past
     * the index of a message after which a time divider goes.
     */
    public ArrayList<Integer> timePositions = new ArrayList<>();

    /**
     * Built on first use, so the coin purchase dialog is created only when the gift menu's coin
     * link is tapped.
     */
    public final Lazy coinsDialog = BillingUtils.lazy(CoinsDialogFactory.INSTANCE);
    /**
     * Built on first use by ChatCoinDialogProvider and then reused, which lets showCoinDialog test
     * isAdded on the same instance.
     */
    public final Lazy chatCoinDialog = BillingUtils.lazy(new ChatCoinDialogProvider());


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Because && binds tighter than ||, this block runs on a down event while the soft
        // keyboard shows, or on any event while the emoji panel shows.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtils.isSoftInputVisible(this) || getBinding().emoticonsKeyboard.getEmojishow()) {
            View v = getCurrentFocus();
            // A touch outside the focused edit text hides the keyboard. The emoji panel closes,
            // and its icon resets, only when the touch is also outside the panel itself.
            if (v != null && TouchUtils.isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
                if (getBinding().emoticonsKeyboard.getEmojishow() && TouchUtils.isTouchOutsideLinearLayout(getBinding().emoticonsKeyboard.getEmojiView(), ev)) {
                    EmoticonsKeyBoardView emoticonsKeyBoardView = getBinding().emoticonsKeyboard;

                    ImageView emojiIcon = emoticonsKeyBoardView.ivEmoji;
                    emojiIcon.setImageResource(R.drawable.ic_chat_emoji);

                    LinearLayout emojiView = emoticonsKeyBoardView.emojiView;
                    emojiView.setVisibility(View.GONE);
                }
            } else if (getBinding().emoticonsKeyboard.getEmojishow()) {
                getBinding().emoticonsKeyboard.getEditText().requestFocus();
            }
        }
        // The event is always passed on, so a tap that closes the keyboard still reaches its
        // target view.
        return super.dispatchTouchEvent(ev);
    }

    public final String getPeerUid() {
        return (String) userId.getValue();
    }

    /**
     * Tells the server the peer's unread messages are read and closes the screen in onNext, once
     * the response arrives. The remove_unread event is posted at once with the peer id, without
     * waiting for that response.
     */
    public final void deleteUnread() {
        Observable request = RxHttp.postEncryptJson("/message/delete/one/unread").add("aid", getPeerUid()).asString()
                .compose(new IoToMainTransformer<>(this, ""));
        RxExtKt.autoDispose(request, this).subscribe(new ErrorObserver() {
            @Override
            public void onNext(@NotNull Object t) {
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
        // Back is not passed to super, so it does not close the screen directly; deleteUnread
        // finishes the screen after the server replies. Returning false for every key leaves all
        // keys unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            deleteUnread();
        }
        return false;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        final ToolBarBaseBinding toolBarBaseBinding = getBinding().chatToolBarBinding;
        toolBarBaseBinding.tvTitle.setTextColor(ColorUtils.getColor(R.color.title_text));
        toolBarBaseBinding.toolBar.setNavigationIcon(R.drawable.ic_toolbar_back);
        // Index 0 leaves through exitChat and index 1 opens the peer's anchor page; see
        // ChatActivityClickListener.
        toolBarBaseBinding.toolBar.setNavigationOnClickListener(new ChatActivityClickListener(0, this));
        toolBarBaseBinding.lvTool.setOnClickListener(new ChatActivityClickListener(1, this));

        // Only pull-down is used, and it loads the next older page: page is raised by one before
        // onLoadData runs.
        getBinding().refreshBinding.refreshLayout.setEnableLoadMore(false);
        getBinding().refreshBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull RefreshLayout layout) {
                page += 1;
                onLoadData(null);
            }
        });
        RecyclerView recyclerView = getBinding().refreshBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // With no item animator, prepending a page or appending a message does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick( @NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, final int index) {
                // The index addresses the adapter's data, which also holds the divider items built
                // by formatMessages.
                if (view.getId() == R.id.rl_root) {
                    // The anchor page opens only when the chat peer is not "jojor000000".
                    if ("jojor000000".equals(readUserId(ChatActivity.this))) {
                        return;
                    }
                    openAnchorPage(ChatActivity.this.adapter.getData().get(index).getFrom_uid());
                }
            }
        });

        LinearLayout coinTips = getBinding().lvCoinTips;
        // Tips show only when the stored flag is set. They are hidden, and the flag is saved as
        // false for later visits, when no user is stored or the user's gender is not 1. For the
        // peer jojor000000 the whole input bar is hidden as well.
        coinTips.setVisibility(!chatTipsEnabled ? View.GONE : View.VISIBLE);

        UserInfo currentUser = AppPreferences.Companion.getInstance().getUserInfo();
        if (currentUser == null || currentUser.getGender() != 1) {
            SPUtils.getInstance("permission").put("chatTips", false);
            coinTips.setVisibility(View.GONE);
        }

        if ("jojor000000".equals(getPeerUid())) {
            RelativeLayout inputBar = getBinding().emoticonsKeyboard;
            inputBar.setVisibility(View.GONE);
            coinTips.setVisibility(View.GONE);
        }

        getBinding().ivClose.setOnClickListener(new ChatActivityClickListener(2, this));
        // Closes the emoji panel and the keyboard first, so the gift menu opens over a collapsed
        // input bar. The menu gets the shared gifts list, sends the chosen gift, and opens the
        // coins dialog, built on first use, from its coin link.
        getBinding().emoticonsKeyboard.setGiftClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                EmoticonsKeyBoardView emoticonsKeyBoardView = getBinding().emoticonsKeyboard;

                LinearLayout emojiView = emoticonsKeyBoardView.emojiView;
                emojiView.setVisibility(View.GONE);

                KeyboardUtils.hideSoftInput(emoticonsKeyBoardView);

                EditText editText = emoticonsKeyBoardView.editText;
                editText.clearFocus();

                final GiftMenuDialog dialog = GiftMenuDialog.newInstance(gifts, new Callback2() {
                    @Override
                    public void onResult(@Nullable Object data) {
                        sendGift(ChatActivity.this, (Gift) data);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ((CoinsDialog) coinsDialog.getValue()).show(getSupportFragmentManager(), "dialog");
                    }
                });

                dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
            }
        });

        getBinding().emoticonsKeyboard.setPhoneClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                // The logged event name depends on gender: gender 1 logs the user event, while any
                // other gender, or no stored user, logs the anchor event.
                if (callAllowed) {
                    UserInfo userInfo = AppPreferences.Companion.getInstance().getUserInfo();
                    if (userInfo != null && userInfo.getGender() == 1) {
                        trackEvent("User_btn_VideoChat_click_event");
                    } else {
                        trackEvent("Anchor_btn_VideoChat_click_event");
                    }

                    // Cleared before the request is sent, so a second tap while it is in flight
                    // does nothing. Gender is sent as null when no user is stored.
                    callAllowed = false;
                    RxHttpJsonParam param = RxHttp.postEncryptJson("/phone/apply").add("aid", getPeerUid());
                    UserInfo currentUser = AppPreferences.Companion.getInstance().getUserInfo();
                    Observable request = param
                            .add("gender", currentUser != null ? Integer.valueOf(currentUser.getGender()) : null)
                            .asString()
                            .compose(new IoToMainTransformer<>(ChatActivity.this, ""));

                    RxExtKt.autoDispose(request, ChatActivity.this).subscribe(new ChatCallObserver(ChatActivity.this));
                }
            }
        });

        getBinding().emoticonsKeyboard.setEmojiClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                EmoticonsKeyBoardView emoticonsKeyBoardView = getBinding().emoticonsKeyboard;

                LinearLayout emojiView = emoticonsKeyBoardView.emojiView;


                // Toggles between panel and keyboard. Opening the panel hides the keyboard and
                // drops focus; closing it shows the keyboard and refocuses the text. The icon
                // always shows the mode the next tap switches to.
                if (emojiView.getVisibility() == View.GONE) {
                    ImageView emojiIcon = emoticonsKeyBoardView.ivEmoji;
                    emojiIcon.setImageResource(R.drawable.ic_chat_keyboard);
                    emojiView.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(emoticonsKeyBoardView);

                    EditText editText = emoticonsKeyBoardView.editText;
                    editText.clearFocus();
                } else {
                    ImageView emojiIcon = emoticonsKeyBoardView.ivEmoji;
                    emojiIcon.setImageResource(R.drawable.ic_chat_emoji);
                    emojiView.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(emoticonsKeyBoardView);

                    EditText editText = emoticonsKeyBoardView.editText;
                    editText.requestFocus();
                }
                // Keeps the newest item in view; with an empty adapter the position passed is -1.
                getBinding().refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
            }
        });

        getBinding().emoticonsKeyboard.setReplyClickListener(new app.callback2.ClickListener() {
            @Override
            public void onClick() {
                String text = getBinding().emoticonsKeyboard.takeText();

                // The message id is the time in ms followed by the user's rid. The rid
                // becomes the text "null" when no user info is stored.
                StringBuilder sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                UserInfo userInfo = AppPreferences.Companion.getInstance().getUserInfo();
                sb.append(userInfo != null ? userInfo.getRid() : null);

                // Sends type 1 with gid 0, but mask 8 makes sendMessage replace the gid with -1.
                ChatActivity.sendMessage(ChatActivity.this, text, sb.toString(), 1, 0, 8);
            }
        });

        LiveEventBus.get("message_content", MessagDetail.class).observe(this, new Observer<MessagDetail>() {
            @Override
            public final void onChanged(MessagDetail message) {
                // Only messages whose sender is the current peer are shown. The sender's head is
                // copied into to_head, the field that received messages use, and a type 2 message
                // also plays its gift animation.
                if (Objects.equals(message.getFrom_uid(), ChatActivity.readUserId(ChatActivity.this))) {
                    message.setTo_head(message.getFrom_head());
                    if (message.getMessage_type() == 2) {
                        getBinding().giftLayout.playGift(message.getGid());
                    }
                    // A one-item list comes back from formatMessages without reversing and is
                    // appended after the existing items.
                    List<MessagDetail> mutableData = CollectionsKt.mutableListOf(message);
                    adapter.addData(adapter.getData().size(), formatMessages(ChatActivity.this, mutableData));
                    getBinding().refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
                }
            }
        });
        // From here on, keyboard height changes reach onSoftInputChanged below.
        KeyboardUtils.registerSoftInputChangedListener(this, this);
    }

    @Override
    public void onSoftInputChanged(int height) {
        final EmoticonsKeyBoardView emoticonsKeyBoardView = getBinding().emoticonsKeyboard;

        // A positive height means the keyboard is open: the input bar is padded by that height so
        // it sits above the keyboard, and the emoji panel closes so only one of the two shows. A
        // height of zero removes the padding and drops focus.
        if (height > 0) {
            EditText editText = emoticonsKeyBoardView.editText;
            editText.requestFocus();
            LinearLayout viewKeyBoard = emoticonsKeyBoardView.viewKeyBoard;
            viewKeyBoard.setPadding(0, 0, 0, height);

            LinearLayout emojiView = emoticonsKeyBoardView.emojiView;
            emojiView.setVisibility(View.GONE);
            ImageView emojiIcon = emoticonsKeyBoardView.ivEmoji;
            emojiIcon.setImageResource(R.drawable.ic_chat_emoji);
        } else {
            EditText editText = emoticonsKeyBoardView.editText;
            editText.clearFocus();
            LinearLayout viewKeyBoard = emoticonsKeyBoardView.viewKeyBoard;
            viewKeyBoard.setPadding(0, 0, 0, 0);
        }

        if (height > 0) {
            getBinding().refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    @Override
    public void onLoadData(@Nullable Bundle savedInstanceState) {
        // Asks for the current page of history with the peer; the response is put above the
        // messages already shown.
        Observable request = RxHttp.postEncryptJson("/message/message/detail").add("aid", getPeerUid()).add("page", Integer.valueOf(page))
                .asString()
                .compose(new IoToMainTransformer<>(this, ""));
        RxExtKt.autoDispose(request, this).subscribe(new ErrorObserver() {
            @Override
            public void handleErrorInfo(@NotNull ErrorInfo errorInfo) throws Exception {
                super.handleErrorInfo(errorInfo);
                // The refresh spinner stops on failure too.
                getBinding().refreshBinding.refreshLayout.finishRefresh();
                // A failed pull gives its page back, so the next pull asks for the same page.
                if (page > initialPage) {
                    page -= 1;
                }
            }

            @Override
            public void onNext(@NotNull Object t) {
                getBinding().refreshBinding.refreshLayout.finishRefresh();
                ChatMessagDetail chatMessagDetail = GsonUtils.getGson().fromJson((String) t, ChatMessagDetail.class);
                // An empty list only binds the header and leaves refresh enabled. page keeps its
                // increment, so the next pull asks for the page after it.
                if (!chatMessagDetail.getData().getList().isEmpty()) {
                    // The header is bound before formatMessages runs, so messageInfo is set and
                    // heads can be filled in.
                    bindHeader(ChatActivity.this, chatMessagDetail.getData().getUser_info());

                    // Formatted history goes in at position 0, above the messages already shown.
                    adapter.addData(0, formatMessages(ChatActivity.this, chatMessagDetail.getData().getList()));
                    getBinding().refreshBinding.refreshLayout.finishRefresh();

                    // Only the first page scrolls to the bottom; loading an older page does not
                    // scroll.
                    if (page == 1) {
                        getBinding().refreshBinding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
                    }

                    boolean hasMore = true;
                    // An empty page string from the server is taken as the end of the history, and
                    // refresh is switched off through hasMore.
                    if (chatMessagDetail.getData().getPage().length() <= 0) {
                        hasMore = false;
                    }
                    getBinding().refreshBinding.refreshLayout.setEnableRefresh(hasMore);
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
        // The gift list is requested on every load, and ChatGiftListObserver receives the
        // response.
        RxExtKt.autoDisposeOnMain(giftObservable, this).subscribe(new ChatGiftListObserver(ChatActivity.this));
    }

    // Bit 8 of the mask selects the default gift id -1.
    public static void sendMessage(ChatActivity chatActivity, String msg, String id, int type, int gid, int mask) {
        if ((mask & 8) != 0) {
            gid = -1;
        }
        // For example, the send button passes type 1, gid 0 and mask 8, so the request carries gid
        // -1; a mask of 0 would send gid 0 as given. The response goes to ChatMessageObserver.
        Observable<String> request = RxHttp.postEncryptJson("/message/send").add("aid", chatActivity.getPeerUid()).add("context", msg).add("message_id", id).add("send_type", Integer.valueOf(type)).add("gid", Integer.valueOf(gid))
                .asString();
        RxExtKt.autoDisposeOnMain(request, chatActivity).subscribe(new ChatMessageObserver(chatActivity));
    }

    // Marks messages with their sender type, inserts time-divider items and returns them newest-last.
    @NotNull
    public static final List<MessagDetail> formatMessages(ChatActivity chatActivity, List<MessagDetail> messageData) {
        AppPreferences appPreferences = AppPreferences.Companion.getInstance();

        // timePositions describes only the messageData of this call.
        if (!chatActivity.timePositions.isEmpty()) {
            chatActivity.timePositions.clear();
        }

        // position is the index of the current message and next is one past it, so a divider
        // recorded as next goes right after that message.
        int position = 0;
        for (Object item : messageData) {
            int next = position + 1;

            MessagDetail message = (MessagDetail) item;

            // The first message is compared with the last adapter item when there is one,
            // otherwise with time 0. So on an empty screen, whether the first message gets a
            // divider depends on getDiffer(0, its time).
            if (position == 0) {
                if (!chatActivity.adapter.getData().isEmpty()) {
                    long starTime = chatActivity.adapter.getData().get(chatActivity.adapter.getData().size() - 1).getC_time();
                    Boolean differ = RxExtKt.getDiffer(Long.valueOf(message.getC_time()), Long.valueOf(starTime));
                    if (differ) {
                        chatActivity.timePositions.add(next);
                    }
                } else {
                    Boolean differ2 = RxExtKt.getDiffer(Long.valueOf(0L), Long.valueOf(message.getC_time()));
                    if (differ2) {
                        chatActivity.timePositions.add(next);
                    }
                }
            } else {
                // Every later message is compared with the message before it in this batch.
                Boolean differ3 = RxExtKt.getDiffer(Long.valueOf(messageData.get(position - 1).getC_time()), Long.valueOf(message.getC_time()));
                if (differ3) {
                    chatActivity.timePositions.add(next);
                }
            }

            // Sets the view type. A text message (1) becomes 1 when sent by the current user and 2
            // when sent by the peer; a gift message (2) becomes 3 from self and 4 from the peer.
            // Other message types keep their type. Heads are copied only once messageInfo is set.
            int message_type = message.getMessage_type();
            if (message_type != 1) {
                if (message_type == 2) {
                    if (Objects.equals(message.getFrom_uid(), appPreferences.getUid())) {
                        message.setType(3);
                        MessagInfo messageInfo = chatActivity.messageInfo;
                        if (messageInfo != null) {
                            message.setFrom_head(messageInfo.getFrom_head());
                        }
                    } else {
                        message.setType(4);
                        MessagInfo messageInfo = chatActivity.messageInfo;
                        if (messageInfo != null) {
                            message.setTo_head(messageInfo.getTo_head());
                        }
                    }
                }
            } else if (Objects.equals(message.getFrom_uid(), appPreferences.getUid())) {
                message.setType(1);
                if (chatActivity.messageInfo != null) {
                    UserInfo userInfo = appPreferences.getUserInfo();
                    if (userInfo != null) {
                        message.setFrom_head(userInfo.getHead());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                message.setType(2);
                MessagInfo messageInfo = chatActivity.messageInfo;
                if (messageInfo != null) {
                    message.setTo_head(messageInfo.getTo_head());
                }
            }

            position = next;
        }

        // Dividers are inserted into messageData itself, so the list passed in must be mutable.
        // offset counts earlier inserts, each of which shifts later positions by one. Example: for
        // [A, B, C] with a time gap before B, 2 is recorded, and the divider D takes B's time at
        // index 2, giving [A, B, D, C].
        Iterator positions = chatActivity.timePositions.iterator();
        int offset = 0;
        while (positions.hasNext()) {
            int index = ((Number) positions.next()).intValue();

            MessagDetail divider = new MessagDetail();
            divider.setType(0);
            divider.setC_time(messageData.get((index + offset) - 1).getC_time());
            messageData.add(index + offset, divider);
            offset++;
        }

        List<MessagDetail> result;

        // Larger batches are reversed: in the example, [A, B, D, C] becomes [C, D, B, A], so each
        // divider sits just before the message whose time it carries. A batch of zero or one item
        // is returned as a copy without reversing.
        if (messageData.size() <= 1) {
            result = CollectionsKt.toList(messageData);
        } else {
            result = CollectionsKt.toMutableList((Iterable<MessagDetail>) messageData);
            Collections.reverse(result);
        }

        return result;
    }

    /**
     * Fills the toolbar with the peer's name, avatar, country text and flag; the flag is set only
     * when CountryLookup finds the country. messageInfo is stored last, so if any step throws it
     * keeps its old value, and the Throwable is rethrown unchanged.
     */
    public static final void bindHeader(ChatActivity chatActivity, MessagInfo messageInfo) {
        try {
            TextView nameText = chatActivity.getBinding().chatToolBarBinding.tvTitle;
            nameText.setText(messageInfo.getTo_user_name());

            String url = messageInfo.getTo_head();

            RoundedImageView roundImage = chatActivity.getBinding().chatToolBarBinding.ivTitleimg;

            RxExtKt.loadImg(chatActivity, url, roundImage, R.drawable.ic_avatar_placeholder);

            TextView countryText = chatActivity.getBinding().chatToolBarBinding.tvFlag;
            countryText.setText(messageInfo.getCountry());

            ImageView flagView = chatActivity.getBinding().chatToolBarBinding.ivFlag;
            Country country = CountryLookup.findCountry(messageInfo.getCountry());

            if (country != null) {
                Context context = flagView.getContext();
                flagView.setImageResource(country.loadFlagByCode(context));
            }

            chatActivity.messageInfo = messageInfo;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the coin dialog with a plain background, width scale 0.9, a subtitle from
     * messages_1_coin and cancelable set to false. It is bound to this activity's fragment
     * manager, which lets showCoinDialog call show() without arguments.
     */
    private final class ChatCoinDialogProvider extends Lambda<ChatCoinDialog> implements Function0<ChatCoinDialog> {
        ChatCoinDialogProvider() {
            super(0);
        }

        @Override
        public final ChatCoinDialog invoke() {
            FragmentManager fragmentManager = getSupportFragmentManager();

            ChatCoinDialog chatCoinDialog = new ChatCoinDialog();
            chatCoinDialog.setFragmentManager(fragmentManager);

            BaseLDialog.BaseDialogParams baseDialogParams = chatCoinDialog.baseParams;
            baseDialogParams.backgroundDrawableRes = R.drawable.bg_dialog_plain;
            baseDialogParams.widthScale = 0.9f;

            String string = getString(R.string.messages_1_coin);

            chatCoinDialog.setSubtitle(string);
            chatCoinDialog.baseParams.cancelable = false;

            return chatCoinDialog;
        }
    }

    /**
     * Supplies userId from the user_id extra that start sets; a missing extra gives an empty
     * string.
     */
    private final class UserIdProvider extends Lambda<String> implements Function0<String> {
        UserIdProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            String stringExtra = getIntent().getStringExtra("user_id");
            return stringExtra != null ? stringExtra : "";
        }
    }

    /**
     * The view event is logged on every call. The dialog shows only if it is not already added and
     * the activity is not finishing, so repeated calls do not add the same fragment twice.
     */
    public static final void showCoinDialog(ChatActivity chatActivity) {
        chatActivity.trackEvent("User_Call_NoMoney_view_screen");
        if (!((ChatCoinDialog) chatActivity.chatCoinDialog.getValue()).isAdded() && !chatActivity.isFinishing()) {
            ((ChatCoinDialog) chatActivity.chatCoinDialog.getValue()).show();
        }
    }

    /**
     * Launches the chat with aid as the user_id extra that UserIdProvider reads.
     */
    public static final void start(@NotNull Context context, @NotNull String aid) {
        AnkoInternals.internalStartActivity(context, ChatActivity.class, new Pair[]{new Pair("user_id", aid)});
    }

    /**
     * Static access to the peer id, used by the anonymous listeners and by
     * ChatActivityClickListener.
     */
    public static final String readUserId(ChatActivity chatActivity) {
        return chatActivity.getPeerUid();
    }

    public static final void exitChat(ChatActivity chatActivity) {
        chatActivity.deleteUnread();
    }

    /**
     * Sends the chosen gift to the peer with opt "1"; ChatGiftSendObserver gets both the activity
     * and the gift to handle the response.
     */
    public static final void sendGift(ChatActivity chatActivity, Gift gift) {
        Observable observable = RxHttp.postEncryptJson("/gift/send_gift").add("aid", chatActivity.getPeerUid())
                .add("gid", Integer.valueOf(gift.getGid())).add("opt", "1").asResponse(String.class);

        Observable request = observable.compose(new IoToMainTransformer<>(chatActivity, ""));
        RxExtKt.autoDispose(request, chatActivity).subscribe(new ChatGiftSendObserver(chatActivity, gift));
    }

    /**
     * Rethrows any Throwable as it is. The cast to T is unchecked and erased, so checked
     * exceptions pass through without wrapping; the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
