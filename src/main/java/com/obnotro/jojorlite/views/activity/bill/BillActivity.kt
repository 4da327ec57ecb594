/*
 * Shows the user's coin history as a paged list with pull-to-refresh, loading each page from the
 * server. onInitView sets up the toolbar back button, a thin divider, the adapter, avatar taps and
 * an empty-list view. loadData posts the current page number. On success it gives
 * refreshOrLoadMore two list actions and the page from the response, so the base class chooses
 * whether to replace or append rows. On an error it stops the refresh indicator.
 */
package com.obnotro.jojorlite.views.activity.bill

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.PagedRefreshActivity
import app.databinding2.RefreshToolBaseBinding
import app.ext.autoDisposeOnMain
import com.blankj.utilcode.util.SizeUtils.dp2px
import app.network.ErrorObserver
import app.bill.callback.AddBillListAction
import app.bill.callback.SetBillListAction
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.BillBean
import com.obnotro.jojorlite.entity.BillData
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.views.adapter.BillAdapter
import rxhttp.wrapper.param.RxHttp

class BillActivity : PagedRefreshActivity<RefreshToolBaseBinding>() {
    private val layoutId = R.layout.activity_bill

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Used both by the list setup and by the avatar click handler, which reads the tapped row back
     * from the adapter's data by its position.
     */
    val billAdapter = BillAdapter()

    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout.refreshLayout
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.toolBar.apply {
            tvTitle.text = getString(R.string.balance_source)
            toolBar.setNavigationIcon(R.drawable.ic_back)
            toolBar.setNavigationOnClickListener {
                finish()
            }
        }
        binding.refreshLayout.recyclerView.apply {
            val decor = context.dividerBuilder()
                .color(ContextCompat.getColor(context, R.color.color_divider))
                .size(dp2px(0.5f))
                .build()
            decor.addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = billAdapter
            // Only child views registered here send their clicks to the child-click listener, so
            // only the avatar in each row reacts.
            billAdapter.addChildClickViewIds(R.id.avatar)
            // The cast assumes every entry in the adapter data is a BillBean, and the tapped row's
            // uid opens that user's page.
            billAdapter.setOnItemChildClickListener { _, _, position ->
                val item = billAdapter.data[position] as BillBean
                openAnchorPage(item.uid)
            }

            // The empty view is inflated with attachToRoot false, so the refresh layout only
            // supplies layout params and the adapter decides when to show it.
            val view: View = layoutInflater.inflate(
                R.layout.empty_coins_source,
                binding.refreshLayout.refreshLayout,
                false
            )
            billAdapter.setEmptyView(view)
        }
    }

    override fun loadData() {
        // currentPage is sent as the "page" field, so the same request serves both a refresh and a
        // load-more.
        RxHttp.postEncryptJson("/user/my/coin/history")
            .add("page", currentPage)
            .asResponse(BillData::class.java)
            .autoDisposeOnMain(this)
            .subscribe(object : BillObserver(this) {
                override fun onNext(data: BillData) {
                    // Both the set action and the add action are built for every response, and
                    // data.page is passed along so refreshOrLoadMore can choose between them.
                    refreshOrLoadMore(
                        SetBillListAction(this, data),
                        AddBillListAction(this, data),
                        data.page,
                    )
                }

                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    // The default error handling runs first, and then the refresh or load-more
                    // indicator is finished so it does not keep spinning after a failed request.
                    super.handleErrorInfo(errorInfo)
                    finishRefreshing()
                }
            })
    }

    /** Observer of one bill page; the list actions reach the screen through it. */
    abstract class BillObserver(@JvmField val activity: BillActivity) : ErrorObserver<BillData>()
}
