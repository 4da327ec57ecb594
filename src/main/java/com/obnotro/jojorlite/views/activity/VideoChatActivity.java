/*
 * Runs the call screen for the MarkeCall passed in the intent. onInitView wires the buttons, the
 * message keyboard and the peer's pushed messages, then asks for permissions. startCall and
 * initCall start a timeout on the shared TickTimer and post /phone/join. A successful join
 * restarts that timer as the call clock and triggers balance checks through checkBalance with
 * different observers. hangUp posts /phone/close for EndCallObserver. releaseCall stops the ring
 * and the timer, both from onDestroy and from onCallEnded, which opens the rating or settlement
 * screen.
 */
package com.obnotro.jojorlite.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.BaseActivity;
import app.call.CallRingPlayer;
import app.callback.EndCallObserver;
import app.callback.PermissionDeniedConsumer;
import app.callback.PermissionsGrantedAction;
import app.callback.SendGiftObserver;
import app.callback.SendMessageObserver;
import app.callback.VideoChatBalanceObserver;
import app.callback.VideoChatClickListener;
import app.callback.VideoChatGiftObserver;
import app.callback.VideoChatInitRunnable;
import app.callback.VideoChatMuteObserver;
import app.callback.VideoChatWalletObserver;
import app.callback.CallTimeoutListener;
import app.callback2.Callback2;
import app.callback2.ClickListener;
import app.databinding2.GiftPanelBinding;
import app.dialog.coin.CoinsDialog;
import app.dialog.coin.GiftMenuDialog;
import app.ext.RxExtKt;
import app.network.ErrorObserver;
import app.store.AppPreferences;
import app.util.IoToMainTransformer;
import app.util.TickTimer;

import com.blankj.utilcode.util.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.Gift;
import com.obnotro.jojorlite.entity.GiftListData;
import com.obnotro.jojorlite.entity.MarkeCall;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.entity.Wallet;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;
import com.obnotro.jojorlite.views.adapter.VideoMessageAdapter;
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import rxhttp.wrapper.param.RxHttp;

/**
 * The call itself, opened on both sides once a call is accepted (extra "marke_call", whose aid is
 * the peer). No video engine is driven: the server says when the call is on. Starts once camera,
 * microphone and storage are granted, then counts the call time, checks the balance every minute,
 * carries messages, emoji and gifts, mutes the microphone and ends the call.
 */
public final class VideoChatActivity extends BaseActivity<GiftPanelBinding> {
    /**
     * Holds the chat rows shown during the call, including the peer's pushed messages and gifts.
     */
    public final VideoMessageAdapter adapter = new VideoMessageAdapter();
    /**
     * The list GiftMenuDialog shows. The same instance is passed each time the menu opens.
     */
    public final List<Gift> giftList = new ArrayList<>();
    /**
     * One timer serves both phases: first the join timeout, then the call clock. initCall stops it
     * between the two.
     */
    public final TickTimer timer = new TickTimer();
    public CallRingPlayer ringPlayer;
    /**
     * Sent as opt with the mute request, 1 while true and 0 while false. VideoChatMuteObserver
     * receives the value from before the request.
     */
    public boolean micEnabled = true;
    /** Set once the call can no longer be paid for, or has timed out: no more balance checks. */
    public boolean timerFinished;
    /**
     * Read from the intent in onInitView. Every request on this screen uses its aid or phone_id.
     */
    private MarkeCall markeCall;
    /**
     * Created on first use and then reused, so repeated taps show a single dialog.
     */
    private CoinsDialog coinsDialog;

    public static void start(Context context, MarkeCall call) {
        // Stored as a Serializable extra under "marke_call", the key that onInitView reads.
        AnkoInternals.internalStartActivity(context, VideoChatActivity.class,
                new Pair[]{new Pair<>("marke_call", call)});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_chat;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        markeCall = (MarkeCall) getIntent().getSerializableExtra("marke_call");
        ringPlayer = CallRingPlayer.getInstance(this);
        GiftPanelBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(new VideoChatClickListener(this));
        binding.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxExtKt.autoDispose(RxHttp.postEncryptJson("/phone/mute")
                        .add("phone_id", markeCall.getPhone_id()).add("opt", micEnabled ? 1 : 0).asString()
                        .compose(new IoToMainTransformer<>(VideoChatActivity.this, "")), VideoChatActivity.this)
                        .subscribe(new VideoChatMuteObserver(VideoChatActivity.this, micEnabled));
            }
        });
        binding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGiftMenu();
            }
        });
        binding.ivPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCoinsDialog();
            }
        });
        EmoticonsKeyBoardView keyboard = binding.emoticonsView;
        // The keyboard starts hidden, with its phone button removed, and the message button
        // toggles it.
        keyboard.setVisibility(View.GONE);
        keyboard.getIv_phone().setVisibility(View.GONE);
        binding.ivMessag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboard.setVisibility(keyboard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        keyboard.setGiftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                showGiftMenu();
            }
        });
        keyboard.setEmojiClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The emoji panel's visibility flips according to the keyboard's emojishow flag.
                keyboard.getEmojiView().setVisibility(keyboard.getEmojishow() ? View.GONE : View.VISIBLE);
            }
        });
        keyboard.setReplyClickListener(new ClickListener() {
            @Override
            public void onClick() {
                String message = keyboard.takeText();
                // An empty text sends nothing.
                if (!message.isEmpty()) {
                    // message_id joins the current milliseconds and the own uid as text. For
                    // example, time 1000 and uid "42" give "100042".
                    RxExtKt.autoDispose(RxHttp.postEncryptJson("/message/send").add("aid", markeCall.getAid())
                            .add("context", message)
                            .add("message_id", System.currentTimeMillis() + AppPreferences.getInstance().getUid())
                            .add("send_type", 1).add("gid", -1).asString()
                            .compose(new IoToMainTransformer<>(VideoChatActivity.this, "")), VideoChatActivity.this)
                            .subscribe(new SendMessageObserver(VideoChatActivity.this, message));
                }
            }
        });
        // Messages and gifts the peer sends during the call (push 10017).
        LiveEventBus.get("message_content", MessagDetail.class).observe(this, new Observer<MessagDetail>() {
            @Override
            public void onChanged(MessagDetail message) {
                // Only messages from this call's peer are shown here.
                if (message.getFrom_uid().equals(markeCall.getAid())) {
                    // message_type 2 plays the gift animation and becomes row type 2. Every other
                    // type becomes row type 0.
                    if (message.getMessage_type() == 2) {
                        binding.giftLayout.playGift(message.getGid());
                    }
                    message.setType(message.getMessage_type() == 2 ? 2 : 0);
                    adapter.addData(message);
                    // Scrolls to the newly added last row.
                    binding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
                }
            }
        });
        // requestEach emits one result per permission to PermissionDeniedConsumer.
        // PermissionsGrantedAction runs as the completion action once all results have been
        // emitted.
        new RxPermissions(this).requestEach("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionDeniedConsumer(this),
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        error.printStackTrace();
                    }
                }, new PermissionsGrantedAction(this));
    }

    @Override
    public void onLoadData(Bundle savedInstanceState) {
        // The gift list is requested whether or not permissions are granted. Replies arrive on the
        // main thread and are disposed with this screen.
        RxExtKt.autoDisposeOnMain(RxHttp.postEncryptJson("/gift/gift_list").asResponse(GiftListData.class), this)
                .subscribe(new VideoChatGiftObserver(this));
    }

    @Override
    public void onBackPressed() {
        // Back ends the call through the server instead of closing the screen directly.
        hangUp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ring and the timer even when the screen closes without hangUp.
        releaseCall();
    }

    public static UserInfo getUserInfo(VideoChatActivity activity) {
        return AppPreferences.getInstance().getUserInfo();
    }

    public static MarkeCall getCallData(VideoChatActivity activity) {
        return activity.markeCall;
    }

    /** Runs once every permission is granted: prepares the screen, then joins the call. */
    public static void startCall(VideoChatActivity activity) {
        // Posted on the root so that the init runs after the work already queued on the main
        // thread.
        activity.getBinding().getRoot().post(new VideoChatInitRunnable(activity));
    }

    /**
     * Joins the call on the server. Until it answers that the call is on, the timer counts the
     * attempt, which CallTimeoutListener ends after 10 ticks; then the timer counts the call time.
     */
    public static void initCall(VideoChatActivity activity) {
        // The timer starts before the request, so the timeout counts from the join attempt.
        activity.timer.start(new CallTimeoutListener(activity));
        RxExtKt.autoDispose(RxHttp.postEncryptJson("/phone/join").add("phone_id", activity.markeCall.getPhone_id())
                .asString().compose(new IoToMainTransformer<>(activity, "")), activity)
                .subscribe(new ErrorObserver<String>() {
            @Override
            public void onNext(String t) {
                Response response = GsonUtils.getGson().fromJson(t, Response.class);
                // A non-zero code shows the message and leaves the timeout timer and the ring
                // running.
                if (response.getCode() != 0) {
                    activity.showToast(response.getMsg());
                    return;
                }
                // Ends the timeout phase and the ring, then restarts the same timer with the call
                // clock listener.
                activity.timer.stop();
                activity.ringPlayer.stop();
                activity.timer.start(new TickTimer.TickListener() {
                    @Override
                    public void onTick(long tick) {
                        // Each tick is shown as a second. For example, tick 125 prints 02:05, and
                        // minutes are not capped at 59, so tick 3600 prints 60:00.
                        activity.getBinding().tvTime.setText(
                                String.format(Locale.US, "%02d:%02d", tick / 60, tick % 60));
                        // Each new minute is charged, so the balance is checked before it.
                        if (tick > 0 && tick % 60 == 0 && !activity.timerFinished) {
                            // Ticks 60, 120 and so on trigger a check, tick 0 does not, and none
                            // trigger once timerFinished is set.
                            activity.checkBalance(new VideoChatBalanceObserver(activity));
                        }
                    }
                });
                // A first check as soon as the call is on, using a different observer from the
                // per-minute one.
                activity.checkBalance(new VideoChatWalletObserver(activity));
            }
        });
    }

    private void checkBalance(ErrorObserver<Wallet> observer) {
        // The reply is observed on the main thread and disposed with this screen.
        RxExtKt.autoDisposeOnMain(RxHttp.postEncryptJson("/user/coins").asResponse(Wallet.class), this)
                .subscribe(observer);
    }

    /** The end-call button. */
    public static void onViewClicked(VideoChatActivity activity) {
        activity.hangUp();
    }

    /** Ends the call on the server; EndCallObserver closes the screen. */
    public void hangUp() {
        // Both aid and phone_id are sent to identify the call to close.
        RxExtKt.autoDispose(RxHttp.postEncryptJson("/phone/close").add("aid", markeCall.getAid())
                .add("phone_id", markeCall.getPhone_id()).asString()
                .compose(new IoToMainTransformer<>(this, "")), this).subscribe(new EndCallObserver(this));
    }

    /** Stops what runs for the call: the ring and the timer. */
    public void releaseCall() {
        ringPlayer.stop();
        timer.stop();
    }

    /** After the call the anchor sees what it earned and the user rates the call. */
    public static void onCallEnded(VideoChatActivity activity) {
        // Stops the ring and the timer before leaving; onDestroy calls releaseCall again later.
        activity.releaseCall();
        UserInfo userInfo = getUserInfo(activity);
        // Gender 1 opens UserEvaluationActivity. Any other value, or missing user info, opens
        // SettlementActivity. Both receive the same marke_call extra.
        AnkoInternals.internalStartActivity(activity,
                userInfo != null && userInfo.getGender() == 1 ? UserEvaluationActivity.class : SettlementActivity.class,
                new Pair[]{new Pair<>("marke_call", activity.markeCall)});
    }

    public static void onCallTimeout(VideoChatActivity activity) {
        // Only sets the flag, which stops the per-minute balance checks in the tick listener.
        activity.timerFinished = true;
    }

    /** The balance no longer covers the next minute. */
    public static void onTimerFinished(VideoChatActivity activity) {
        showRechargeTips(activity, activity.getString(R.string.no_coins_recharge));
    }

    public static void showRechargeTips(VideoChatActivity activity, String message) {
        RechargeTipsDialog dialog = RechargeTipsDialog.create(activity.getSupportFragmentManager());
        dialog.title = activity.getString(R.string.tips);
        dialog.message = message;
        RechargeTipsDialog.setButton(dialog, activity.getString(R.string.recharge), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's button opens RechargeActivity on top of the call.
                activity.openActivity(RechargeActivity.class, null);
            }
        }, 0, 4);
        dialog.show();
    }

    public static void showLowBalanceTips(VideoChatActivity activity) {
        activity.showToast(activity.getString(R.string.low_balance_tips));
    }

    private void showGiftMenu() {
        GiftMenuDialog.newInstance(giftList, new Callback2<Gift>() {
            @Override
            public void onResult(Gift gift) {
                // opt is sent as the string "2", and SendGiftObserver receives the chosen gift to
                // handle the reply.
                RxExtKt.autoDispose(RxHttp.postEncryptJson("/gift/send_gift")
                        .add("aid", markeCall.getAid()).add("gid", gift.getGid()).add("opt", "2").asString()
                        .compose(new IoToMainTransformer<>(VideoChatActivity.this, "")), VideoChatActivity.this)
                        .subscribe(new SendGiftObserver(VideoChatActivity.this, gift));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu's other button opens the same coins dialog as the pack button.
                showCoinsDialog();
            }
        }).show(getSupportFragmentManager(), "dialog");
    }

    private void showCoinsDialog() {
        if (coinsDialog == null) {
            coinsDialog = new CoinsDialog();
        }
        // isAdded keeps an already shown instance from being shown again, which FragmentManager
        // rejects.
        if (!coinsDialog.isAdded()) {
            coinsDialog.show(getSupportFragmentManager(), "coins");
        }
    }
}
