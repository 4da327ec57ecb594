/*
 * Shows the user's coin balance above a paged, refreshable coin history list. It uses the same
 * endpoint as the bill list, but reads the reply as raw text and parses it with Gson into
 * BillListData, taking the page and the coins from its nested data. Each successful page applies a
 * set or add action through refreshOrLoadMore, updates the balance in the header and installs a
 * new empty view. A failed request stops the refresh indicator.
 */
package com.obnotro.jojorlite.views.activity.bill

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.PagedRefreshActivity
import app.databinding2.ToolbarRefreshBinding
import app.ext.autoDisposeOnMain
import com.blankj.utilcode.util.SizeUtils.dp2px
import app.network.ErrorObserver
import app.bill.callback.AddWalletListAction
import app.bill.callback.SetWalletListAction
import com.blankj.utilcode.util.GsonUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.BillBean
import com.obnotro.jojorlite.entity.BillListData
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.views.adapter.BillAdapter
import rxhttp.wrapper.param.RxHttp

class WalletActivity : PagedRefreshActivity<ToolbarRefreshBinding>() {

    private val layoutId = R.layout.activity_wallet

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Exposed as a plain field so the list actions built in loadData can reach the adapter through
     * the observer's activity.
     */
    @JvmField val adapter = BillAdapter()

    /**
     * Assigned from the header in onInitView. While it is null, the balance update in loadData is
     * skipped.
     */
    private var coinsView: TextView? = null

    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout.refreshLayout
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.toolBar.apply {
            tvTitle.text = getString(R.string.my_balance)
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
            adapter = this@WalletActivity.adapter

            this@WalletActivity.adapter.addChildClickViewIds(R.id.avatar)
            // The cast assumes every entry in the adapter data is a BillBean. Only the avatar,
            // registered above, sends its clicks here.
            this@WalletActivity.adapter.setOnItemChildClickListener { _, _, position ->
                val item = this@WalletActivity.adapter.data[position] as BillBean
                openAnchorPage(item.uid)
            }

            // The header is inflated without being attached, with the RecyclerView as parent only
            // for layout params. The adapter then holds it as its header.
            val headerView = layoutInflater.inflate(
                R.layout.header_coins, binding.refreshLayout.recyclerView, false
            )
            // The balance text view is kept in a field so that each response can update it without
            // looking it up again.
            coinsView = headerView.findViewById(R.id.coins_text_view)
            this@WalletActivity.adapter.setHeaderView(headerView)
        }
    }

    override fun loadData() {
        // The reply is read as a String and parsed by hand in onNext, instead of being mapped to a
        // response type by the request.
        RxHttp.postEncryptJson("/user/my/coin/history")
            .add("page", currentPage)
            .asString()
            .autoDisposeOnMain(this)
            .subscribe(object : BillListObserver(this) {
                override fun onNext(data: String) {
                    // The parsed result wraps the page data in a data field, so both the page
                    // number and the balance are read from result.data.
                    val result: BillListData = GsonUtils.getGson().fromJson(
                        data, BillListData::class.java
                    )
                    refreshOrLoadMore(
                        SetWalletListAction(this, result),
                        AddWalletListAction(this, result),
                        result.data.page,
                    )
                    // The balance is rewritten on every successful page, so loading more rows also
                    // refreshes it.
                    coinsView?.text = result.data.coins.toString()

                    // A fresh empty view is inflated on every successful response and replaces the
                    // one set before.
                    val emptyView: View = layoutInflater.inflate(
                        R.layout.empty_coins_source,
                        binding.refreshLayout.recyclerView,
                        false
                    )
                    adapter.setEmptyView(emptyView)
                }

                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    // The default error handling runs first, and then the refresh or load-more
                    // indicator is finished so it does not stay active after a failure.
                    super.handleErrorInfo(errorInfo)
                    finishRefreshing()
                }
            })
    }

    /** Observer of one coin history page; the list actions reach the screen through it. */
    abstract class BillListObserver(@JvmField val activity: WalletActivity) : ErrorObserver<String>()
}
