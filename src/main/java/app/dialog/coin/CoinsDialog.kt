/*
 * Shows a non-cancelable dialog with a four-column grid of coin packages and the user's coin
 * balance, and starts a Google Play purchase when a package is tapped. onViewCreated does the
 * wiring: it registers the app-wide BillingClientLifecycle as an observer of this dialog's
 * lifecycle, gets a BillingViewModel, sets up the grid, and requests both the package list and the
 * balance from the server. Tapping a package stores it in selectedCoins, logs a checkout event and
 * asks the view model to launch billing for that package's pid. Sku details, purchases and billing
 * parameters are observed through helper observer classes, each handed this dialog.
 * verifyGooglePay sends a purchase result to the server and passes the reply to PaymentSubscriber.
 */
package app.dialog.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.BillingViewModel
import app.databinding2.ImageRecyclerTextBinding
import app.network.ErrorObserver
import app.ui.dialog.BaseDialogFragment
import app.util.EndBottomDividerDecoration
import app.ext.autoDisposeOnMain
import com.facebook.appevents.AppEventsLogger
import com.obnotro.jojorlite.App
import com.obnotro.jojorlite.billing.BillingClientLifecycle
import com.obnotro.jojorlite.entity.Coins
import com.obnotro.jojorlite.entity.CoinsData
import com.obnotro.jojorlite.entity.GPayResult
import com.obnotro.jojorlite.entity.Wallet
import com.obnotro.jojorlite.views.adapter.VideoCoinsAdapter
import rxhttp.wrapper.param.RxHttp
import com.obnotro.jojorlite.R

class CoinsDialog : BaseDialogFragment() {
    /**
     * Taken from the App in onViewCreated, so reading it earlier throws an uninitialized-property
     * error.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Exposed as plain fields with no accessors; selectedCoins stays null until the first tap and
     * then holds the most recently tapped package.
     */
    @JvmField val coinsAdapter = VideoCoinsAdapter()
    private lateinit var billingViewModel: BillingViewModel
    @JvmField var selectedCoins: Coins? = null
    lateinit var analytics: AppEventsLogger
    private lateinit var binding: ImageRecyclerTextBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_coins_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics = AppEventsLogger.newLogger(context)
        // The application context must be an App instance, or this cast throws ClassCastException.
        billingClientLifecycle = (context?.applicationContext as App).billingClientLifecycle
        lifecycle.addObserver(billingClientLifecycle)
        // The provider is scoped to this fragment, so repeated calls for this dialog return the
        // same BillingViewModel.
        billingViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(context?.applicationContext as App)
        ).get(BillingViewModel::class.java)
        binding.recyclerView.run {
            addItemDecoration(
                EndBottomDividerDecoration(context, 8f, 10f,ContextCompat.getColor(context,R.color.item_spacing))
            )
            layoutManager = GridLayoutManager(context,4)
            adapter = coinsAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    selectedCoins = coinsAdapter.data[position]
                    val params = Bundle()
                    // The package's dollars string is sent as the currency parameter, and its pid
                    // as the content id.
                    params.putString("fb_currency", selectedCoins!!.dollars)
                    params.putString(
                        "fb_content_id",
                        selectedCoins!!.pid
                    )
                    analytics.logEvent("fb_mobile_initiated_checkout", 1.0, params)
                    // The same pid that was logged as the content id becomes the product id for
                    // the billing flow.
                    billingViewModel.launchBillingFlow(selectedCoins!!.pid)
                }
            }
        }
        // Back presses and outside touches no longer close the dialog, so the close image below is
        // the visible way out.
        isCancelable = false
        binding.imageView.setOnClickListener { dismiss() }
        // The balance request runs alongside the package-list request, and neither waits for the
        // other.
        CoinsDialog.refreshCoinsOf(this)
            RxHttp.postEncryptJson("/pay/good/list")
                .asResponse(CoinsData::class.java)
            .autoDisposeOnMain(this)
            .subscribe(CoinsSubscriber(this))
        // Each observer receives this dialog so it can act on it, and each is registered with this
        // fragment as the owner.
        billingClientLifecycle.skuDetails.observe(this, SkuPriceObserver2(this))
        billingClientLifecycle.purchases.observe(this, PurchaseObserver(this))
        billingViewModel.billingParams.observe(this, BillingFlowObserver2(this))
    }

    /**
     * Posts to /user/coins and writes the returned coins value into the title view; only onNext is
     * overridden here.
     */
    fun refreshCoins() {
            RxHttp.postEncryptJson("/user/coins")
                .asResponse(Wallet::class.java)
            .autoDisposeOnMain(this)
            .subscribe(object : ErrorObserver<Wallet>() {
                override fun onNext(t: Wallet) {
                    binding.titleView.text = t.coins
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        // Sends the purchase details to the server for verification.
        @JvmStatic
        fun verifyGooglePay(dialog: CoinsDialog,result: GPayResult) {
               RxHttp.postEncryptJson("/pay/google/verify")
                .add("orderId", result.orderId)
                .add("productId", result.productId)
                .add("purchaseTime", result.purchaseTime)
                .add("purchaseState", result.purchaseState)
                .add("purchaseToken", result.purchaseToken)
                .add("acknowledged", result.acknowledged)
                .asResponse(String::class.java)
               .autoDisposeOnMain(dialog)
               .subscribe(PaymentSubscriber(dialog,result))
        }

        /**
         * A static entry point for Java callers that just calls the dialog's refreshCoins.
         */
        @JvmStatic
        fun refreshCoinsOf(dialog: CoinsDialog) {
            dialog.refreshCoins()
        }
    }
}
