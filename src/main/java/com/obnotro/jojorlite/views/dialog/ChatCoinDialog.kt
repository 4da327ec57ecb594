/*
 * Shows a non-cancellable dialog that loads coin packages from the server, lists them, and on a
 * tap logs a checkout event and starts a billing flow for that package's pid. All setup runs in
 * convertView, which links the app-wide BillingClientLifecycle to this dialog's lifecycle, gets a
 * dialog-scoped BillingViewModel and registers observers for SKU details, purchase events and
 * billing parameters. verifyPurchase in the companion posts a purchase's fields to the server and
 * hands the reply to PurchaseFailObserver. billingClientLifecycle and billingViewModel are only
 * assigned in convertView, so the companion accessor must not run before it.
 */
package com.obnotro.jojorlite.views.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingViewModel
import app.dialog.coin.CoinListObserver
import app.dialog.coin.BillingFlowObserver
import app.dialog.coin.PurchaseFailObserver
import app.dialog.coin.PurchaseTokenObserver
import app.dialog.coin.SkuPriceObserver
import app.ext.autoDisposeOnMain
import com.blankj.utilcode.util.SizeUtils
import com.facebook.appevents.AppEventsLogger
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obnotro.jojorlite.App
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.billing.BillingClientLifecycle
import com.obnotro.jojorlite.entity.Coins
import com.obnotro.jojorlite.entity.CoinsData
import com.obnotro.jojorlite.entity.GPayResult
import com.obnotro.jojorlite.views.adapter.ChatCoinAdapter
import androidx.core.content.ContextCompat
import rxhttp.wrapper.param.RxHttp
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class ChatCoinDialog : BaseLDialog<ChatCoinDialog>() {
    val adapter = ChatCoinAdapter()
    /**
     * Replaced on every row tap with the tapped item, then read as non-null for the event and the
     * billing call.
     */
    var selectedCoin: Coins? = null

    /**
     * Nullable, and styleRes returns it unchanged, so setting null passes null to the base dialog.
     */
    var themeResId: Int? = R.style.LoadingDialog
    override fun styleRes() = themeResId

    override fun layoutRes(): Int = R.layout.dialog_coin
    override fun layoutView(): View? = null

    /**
     * Must contain a ':' before the view is built, because convertView shows split(":")[1] and
     * throws otherwise; for "Coins: 120" the text is " 120", leading space included.
     */
    var subtitle: CharSequence = ""

    var appEventsLogger: AppEventsLogger? = null
    /**
     * Assigned in convertView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle
    lateinit var billingViewModel: BillingViewModel

    override fun viewHandler(): ViewHandlerListener = object : ViewHandlerListener {
        override fun convertView(
            holder: ViewHolder,
            dialogFragment: BaseLDialog<*>
        ) {
            appEventsLogger = AppEventsLogger.newLogger(context)
            billingClientLifecycle = (context?.applicationContext as App).getBillingClientLifecycle()
            // Registering it as an observer lets the shared billing client follow this dialog's
            // lifecycle events.
            lifecycle.addObserver(billingClientLifecycle)

            // Scoped to this dialog as the ViewModelStoreOwner, so each dialog instance gets its
            // own BillingViewModel.
            billingViewModel = ViewModelProvider(
                this@ChatCoinDialog,
                ViewModelProvider.AndroidViewModelFactory(context?.applicationContext as App)
            ).get(BillingViewModel::class.java)

            // Together these stop outside taps and the back key from closing the dialog, leaving
            // closeBtn as the way out.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            holder.getView<ImageView>(R.id.closeBtn).setOnClickListener { (this@ChatCoinDialog).dismiss() }

            // Only the part after the first ':' is shown
            holder.getView<TextView>(R.id.numberTextView)
                .text = subtitle.split(":")[1]

            holder.getView<RecyclerView>(R.id.recyclerView).also {
                // Divider between the coin rows
                RecyclerViewDivider.with(it.context)
                    .inset(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
                    .color(ContextCompat.getColor(it.context, R.color.divider))
                    .size(SizeUtils.dp2px(0.5f))
                    .build()
                    .addTo(it)

                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter
            }
            // position indexes adapter.data, which holds whatever list CoinListObserver loaded.
            adapter.setOnItemClickListener { _, _, position ->
                selectedCoin = adapter.data[position]

                // Report the checkout start before the purchase flow opens
                val params = Bundle().apply {
                    putString("fb_currency", selectedCoin!!.dollars)
                    putString("fb_content_id", selectedCoin!!.pid)
                }
                // Logged with value 1.0 before launchBillingFlow, so the event is sent even if the
                // flow then fails.
                appEventsLogger!!.logEvent("fb_mobile_initiated_checkout", 1.0, params)

                billingViewModel.launchBillingFlow(selectedCoin!!.pid)
            }
            // Sets the DialogFragment's cancelable flag, separate from the Dialog's own flag set
            // above.
            setCancelable(false)
            // The request is only started here; the list is filled later by CoinListObserver.
            getCoins()

            // All three observers use the dialog as LifecycleOwner, so they stop receiving once it
            // is destroyed.
            billingClientLifecycle.skuDetails.observe(
                this@ChatCoinDialog, SkuPriceObserver(this@ChatCoinDialog)
            )
            billingClientLifecycle.purchaseEvent.observe(
                this@ChatCoinDialog, PurchaseTokenObserver(this@ChatCoinDialog)
            )
            billingViewModel.billingParams.observe(
                this@ChatCoinDialog, BillingFlowObserver(this@ChatCoinDialog)
            )
        }
    }

    override fun initView() {}


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getCoins() {
        val observable = RxHttp.postEncryptJson("/pay/good/list")
            .add("opt", 1)
            .asResponse(CoinsData::class.java)
        // Tied to the dialog, so the request is disposed with it and results are delivered on the
        // main thread.
        observable.autoDisposeOnMain(this)
            .subscribe(CoinListObserver(this))
    }

    companion object {
        @JvmStatic
        fun getBillingClientLifecycle(dialog: ChatCoinDialog): BillingClientLifecycle {
            return dialog.billingClientLifecycle
        }

        @JvmStatic
        fun verifyPurchase(
            dialog: ChatCoinDialog,
            result: GPayResult
        ) {
            // Sends every field of the purchase result for server-side verification; the reply is
            // read as a plain String.
            val observable = RxHttp.postEncryptJson("/pay/google/verify")
                .add("orderId", result.orderId)
                .add("productId", result.productId)
                .add("purchaseTime", result.purchaseTime)
                .add("purchaseState", result.purchaseState)
                .add("purchaseToken", result.purchaseToken)
                .add("acknowledged", result.acknowledged)
                .asResponse(String::class.java)
            observable.autoDisposeOnMain(dialog)
                .subscribe(PurchaseFailObserver(dialog, result))
        }
    }
}
