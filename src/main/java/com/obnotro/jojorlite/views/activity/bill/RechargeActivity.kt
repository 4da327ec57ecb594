/*
 * Sells coin packages. It lists them in a two-column grid and runs a Google Play purchase for the
 * package the user taps. onInitView attaches the shared BillingClientLifecycle to this screen's
 * lifecycle and gets a BillingViewModel. onLoadData relies on both being assigned there first. A
 * tap logs a checkout event and asks the view model for a billing flow. The view model's
 * billingParams then reach billingClientLifecycle.launchBillingFlow. Store prices returned for the
 * listed product ids replace each item's currency text. A completed purchase is sent to the server
 * by verifyPurchase, and fetchWallet reloads the balance through WalletTextObserver.
 */
package com.obnotro.jojorlite.views.activity.bill

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.BaseActivity
import app.databinding2.RecyclerToolBarBinding
import app.ext.autoDisposeOnMain
import com.rxjava.rxlife.life
import app.network.ErrorObserver
import app.util.TwoColumnEdgeDividerDecoration
import app.util.IoToMainTransformer
import app.billing.BillingViewModel
import app.bill.callback.RechargePurchaseObserver
import app.bill.callback.WalletTextObserver
import com.blankj.utilcode.util.GsonUtils
import com.facebook.appevents.AppEventsLogger
import com.obnotro.jojorlite.App
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.billing.BillingClientLifecycle
import com.obnotro.jojorlite.entity.Coins
import com.obnotro.jojorlite.entity.CoinsData
import com.obnotro.jojorlite.entity.GPayResult
import com.obnotro.jojorlite.entity.Wallet
import com.obnotro.jojorlite.views.adapter.RechargeAdapter
import rxhttp.wrapper.param.RxHttp

class RechargeActivity : BaseActivity<RecyclerToolBarBinding>() {
    private val layoutId = R.layout.activity_recharge

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Created in onInitView, before any item can be tapped, and used only to log the checkout
     * event.
     */
    lateinit var analytics: AppEventsLogger
    private val adapter = RechargeAdapter()

    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private lateinit var billingViewModel: BillingViewModel

    override fun onInitView(savedInstanceState: Bundle?) {
        analytics = AppEventsLogger.newLogger(this)
        // The billing client comes from the App instance rather than being created here, and is
        // then registered as an observer of this activity's lifecycle.
        billingClientLifecycle = (application as App).billingClientLifecycle
        lifecycle.addObserver(billingClientLifecycle)
        // The view model is scoped to this activity through an AndroidViewModelFactory built from
        // the application.
        billingViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )
            .get(BillingViewModel::class.java)

        binding.toolBar.run {
            tvTitle.text = getString(R.string.pay_method)
            toolBar.setNavigationIcon(R.drawable.ic_back)
            // Both toolbar actions use one listener class, and the integer passed in selects what
            // the click does.
            toolBar.setNavigationOnClickListener(NavigationClickListener(0, this@RechargeActivity))
            tvRight.text = getString(R.string.balance_source)
            tvRight.setOnClickListener(NavigationClickListener(1, this@RechargeActivity))
        }

        binding.recyclerView.run {
            addItemDecoration(
                TwoColumnEdgeDividerDecoration(
                    context, 15f, 15f,
                    ContextCompat.getColor(context, R.color.color_base_bg)
                )
            )
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@RechargeActivity.adapter
            // A tap stores the package in selectedCoins. Its dollars string is logged as
            // fb_currency, and its pid serves as both fb_content_id and the product id for
            // billing.
            this@RechargeActivity.adapter.setOnItemClickListener { _, _, position ->
                selectedCoins = this@RechargeActivity.adapter.data[position]
                val analyBundle = Bundle()
                analyBundle.putString("fb_currency", selectedCoins!!.dollars)
                analyBundle.putString("fb_content_id", selectedCoins!!.pid)
                // The event is logged with a value of 1.0, whatever the package is.
                analytics.logEvent(
                    "fb_mobile_initiated_checkout", 1.0, analyBundle
                )
                // This only asks the view model for a flow. The purchase screen opens when
                // billingParams emits, in the observer set up in onLoadData.
                billingViewModel.launchBillingFlow(selectedCoins!!.pid)
            }
        }
    }

    /**
     * Null until the first tap. The non-null assertions in the click handler hold because the
     * field is assigned just before them.
     */
    @JvmField var selectedCoins: Coins? = null

    override fun onLoadData(savedInstanceState: Bundle?) {
        RxHttp.postEncryptJson("/pay/good/list")
            .asResponse(CoinsData::class.java)
            .autoDisposeOnMain(this)
            .subscribe(object : ErrorObserver<CoinsData>() {
                override fun onNext(data: CoinsData) {
                    // The same response carries the user's coin balance, which is shown in the
                    // title view.
                    binding.titleView.text = data.coins.toString()
                    // Store details are requested for every listed pid. They arrive later through
                    // the skuDetails LiveData observed below.
                    billingClientLifecycle.querySkuDetails(data.product.map { it.pid })
                    adapter.setList(data.product)
                }
            })
        // For each adapter item whose pid has details, the currency text is replaced with the
        // store price, and items without a match keep their server value. If details arrive while
        // the adapter is still empty, no price is applied.
        billingClientLifecycle.skuDetails.observe(this) { skuDetailsMap ->
            adapter.data.forEachIndexed { _, item ->
                skuDetailsMap[item.pid]?.let { details ->
                    item.currency = details.price
                }
                // This sits inside the forEachIndexed loop, so it runs once for every item in the
                // list.
                adapter.notifyDataSetChanged()
            }
        }
        // Only the first purchase in the list is parsed from its original JSON and verified, and
        // an empty list is ignored.
        billingClientLifecycle.purchaseEvent.observe(this) { purchases ->
            if (purchases.isNotEmpty()) verifyPurchase(
                this,
                GsonUtils.fromJson(purchases.first().originalJson, GPayResult::class.java)
            )
        }
        // A null value from billingParams is skipped, so the flow launches only once the view
        // model has built parameters.
        billingViewModel.billingParams.observe(this) { billingFlowParams ->
            billingFlowParams?.let {
                billingClientLifecycle.launchBillingFlow(this, billingFlowParams)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fetchWallet(activity: RechargeActivity) {
            RxHttp.postEncryptJson("/user/coins")
                .asResponse(Wallet::class.java)
                .autoDisposeOnMain(activity)
                .subscribe(WalletTextObserver(activity))
        }

        @JvmStatic
        fun verifyPurchase(activity: RechargeActivity, result: GPayResult) {
            RxHttp.postEncryptJson("/pay/google/verify")
                .add("orderId", result.orderId)
                .add("productId", result.productId)
                .add("purchaseTime", result.purchaseTime)
                .add("purchaseState", result.purchaseState)
                .add("purchaseToken", result.purchaseToken)
                .add("acknowledged", result.acknowledged)
                .asResponse(String::class.java)
                .compose(
                    IoToMainTransformer(
                        activity,
                        ""
                    )
                )
                .life(activity)
                .subscribe(RechargePurchaseObserver(activity, result))
        }
    }

}

// kind 0 closes the screen, kind 1 opens the bill history
class NavigationClickListener(private val kind: Int, private val activity: RechargeActivity) : View.OnClickListener {
    /**
     * Any kind other than 0 or 1 throws as soon as the view is clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            // The bill history screen opens with no extras.
            1 -> activity.openActivity(BillActivity::class.java, null)
            else -> throw NullPointerException()
        }
    }
}
