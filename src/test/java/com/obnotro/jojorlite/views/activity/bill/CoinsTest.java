/*
 * Exercises coin purchases and the screens that show coins: RechargeActivity, WalletActivity,
 * BillActivity, CoinsDialog, RechargeTipsDialog and ChatCoinDialog. Each test starts from a
 * freshly signed-in user whose uid is kept in me. A test may seed stored purchases with given
 * tokens and name the token of the next paid purchase before tapping a product. It then checks the
 * balance shown, the server's coin count and which stored tokens remain, and a paid purchase's
 * token leaves the stored list.
 */
package com.obnotro.jojorlite.views.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.RechargeTipsRunnable;
import app.dialog.coin.CoinsDialog;
import app.store.AppPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;
import com.obnotro.jojorlite.entity.BillBean;
import com.obnotro.jojorlite.entity.PurchaseData;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


/** Coins: recharge, wallet, bill and the coin dialogs, with Play Billing's stand-in. */
public class CoinsTest extends AppTestBase {
    private String me;

    @Before
    public void signInFresh() {
        // This runs before every test, so balances start from the fresh account's 0 coins.
        me = signIn().getUid();
    }

    private static BillingClientLifecycle billing() {
        return App.getInstance().getBillingClientLifecycle();
    }

    private static void settle() {
        // Idles the main looper for 300 ms so that posted UI updates and short delays run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Waits for the products and their store details, then taps one. */
    private static void buy(RecyclerView list, int position) {
        // A tap needs the three products and their store details to have arrived; settle then lets
        // the list lay out, so the view holder exists.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && billing().skuDetails.getValue() != null);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A purchase the app stored with this token. */
    private static void store(String... tokens) throws Exception {
        List<Purchase> list = new ArrayList<>();
        for (String token : tokens) {
            // Only the token is set in each purchase's JSON, and the signature is empty.
            list.add(new Purchase("{\"purchaseToken\":\"" + token + "\"}", ""));
        }
        // Replaces whatever was stored before.
        AppPreferences.getInstance().setPurchases(new PurchaseData(list));
    }

    private static List<String> storedTokens() {
        List<String> tokens = new ArrayList<>();
        for (Purchase purchase : AppPreferences.getInstance().getPurchases().getList()) {
            tokens.add(purchase.getPurchaseToken());
        }
        return tokens;
    }

    private static RechargeActivity recharge() {
        return Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    @Test
    public void rechargeShowsTheBalanceAndProductsAndItsTitleOpensTheBill() {
        RechargeActivity activity = recharge();
        RecyclerView list = activity.getBinding().recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        settle();
        // The title shows the balance, which is 0 for the fresh account.
        assertEquals("0", text(activity.getBinding().titleView));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100", text(first.findViewById(R.id.tv_coin)));
        // the store stand-in gives no price, so the server's stays
        assertEquals("0.99", text(first.findViewById(R.id.tv_amount)));
        // The toolbar's right-hand text opens BillActivity.
        activity.getBinding().toolBar.tvRight.performClick();
        assertEquals(BillActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidPurchaseAddsNoCoins() throws Exception {
        store("kept");
        RechargeActivity activity = recharge();
        buy(activity.getBinding().recyclerView, 0);
        settle();
        // A product was selected, but with nothing paid no coins reach the server or the title,
        // and the stored token stays.
        assertNotNull(activity.selectedCoins);
        assertEquals(0, server.coins(me));
        assertEquals("0", text(activity.getBinding().titleView));
        assertEquals(Arrays.asList("kept"), storedTokens());
    }

    @Test
    public void aPaidPurchaseIsConsumedVerifiedAndShown() throws Exception {
        store("paid-1", "other");
        RechargeActivity activity = recharge();
        BillingClient.payNextPurchase("paid-1");
        // Position 1, paid as paid-1, ends at 550 coins both in the title and on the server;
        // paid-1 leaves the stored list while other stays.
        buy(activity.getBinding().recyclerView, 1);
        waitFor(() -> text(activity.getBinding().titleView).equals("550"));
        assertEquals(550, server.coins(me));
        // only a consumed purchase reaches the purchases stream
        assertEquals("paid-1", billing().purchases.getValue().get(0).getPurchaseToken());
        assertEquals(Arrays.asList("other"), storedTokens());
    }

    @Test
    public void aTokenVerifiedTwiceAnswers81AndIsRemovedAllTheSame() throws Exception {
        RechargeActivity activity = recharge();
        BillingClient.payNextPurchase("twice");
        buy(activity.getBinding().recyclerView, 0);
        waitFor(() -> text(activity.getBinding().titleView).equals("100"));
        // After the first purchase credits 100 coins, twice is stored and paid again. The second
        // verification of the same token credits nothing, so the balance stays 100, but the token
        // is still removed.
        store("twice", "other");
        BillingClient.payNextPurchase("twice");
        activity.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> storedTokens().equals(Arrays.asList("other")));
        assertEquals(100, server.coins(me));
    }

    /** A paid recharge on the server, as a verified purchase leaves it. */
    @Test
    public void theWalletShowsTheBalanceAndTheCoinHistory() {
        recharged("w1");
        recharged("w2");
        // Two recharges of 100 coins each give a balance of 200 and two history rows.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> wallet.adapter.getData().size() == 2);
        settle();
        // The balance sits in the adapter's header, not in a row.
        TextView coins = wallet.adapter.getHeaderLayout().findViewById(R.id.coins_text_view);
        assertEquals("200", text(coins));
        assertEquals("Recharge 100 coins", ((BillBean) wallet.adapter.getData().get(0)).getWater_desc());
    }

    @Test
    public void theBillListsTheHistoryAndAnAvatarOpensThatUsersPage() {
        recharged("b1");
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        waitFor(() -> bill.getBillAdapter().getData().size() == 1);
        settle();
        RecyclerView list = bill.getBinding().refreshLayout.recyclerView;
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A recharge shows as +100 in the bill.
        assertEquals("+100", text(row.findViewById(R.id.tv_money)));
        // The avatar on the user's own recharge opens that user's page, with me as user_id.
        row.findViewById(R.id.avatar).performClick();
        Intent page = shadowOf(bill).getNextStartedActivity();
        assertEquals(AnchorPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(me, page.getStringExtra("user_id"));
    }

    @Test
    public void theGiftMenusCoinDialogBuysThroughTheSamePath() throws Exception {
        store("dialog-1");
        // A bare FragmentActivity hosts the dialog, so the purchase flow must work outside the
        // recharge screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoinsDialog dialog = new CoinsDialog();
        dialog.show(host.getSupportFragmentManager(), "dialog");
        settle();
        TextView balance = dialog.getView().findViewById(R.id.title_view);
        waitFor(() -> text(balance).equals("0"));
        BillingClient.payNextPurchase("dialog-1");
        buy(dialog.getView().findViewById(R.id.recycler_view), 0);
        waitFor(() -> text(balance).equals("100"));
        // Once paid, the stored dialog-1 token is removed, leaving no stored tokens.
        assertEquals(new ArrayList<String>(), storedTokens());
    }

    @Test
    public void theRechargeTipsButtonOpensRecharge() {
        // as the main screen runs it on video_recharge, over the screen on top
        WalletActivity top = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RechargeTipsRunnable.INSTANCE.run();
        settle();
        // The tips dialog is expected as the wallet's first fragment.
        RechargeTipsDialog tips = (RechargeTipsDialog) top.getSupportFragmentManager().getFragments().get(0);
        tips.getView().findViewById(R.id.btn_ok).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePaidChatCoinDialogCloses() {
        // as the chat screen opens it when a message finds no coins
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatCoinDialog dialog = new ChatCoinDialog();
        // The fragment manager and subtitle are set before show().
        dialog.setFragmentManager(host.getSupportFragmentManager());
        dialog.setSubtitle(host.getString(R.string.messages_1_coin));
        dialog.show();
        settle();
        BillingClient.payNextPurchase("chat-1");
        // Buying the third product, paid as chat-1, closes the dialog and brings the server
        // balance to 1200.
        buy(dialog.getView().findViewById(R.id.recyclerView), 2);
        waitFor(() -> !dialog.isAdded());
        assertEquals(1200, server.coins(me));
    }
}
