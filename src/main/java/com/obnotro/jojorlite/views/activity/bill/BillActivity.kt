package com.obnotro.jojorlite.views.activity.bill

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.PagedRefreshFragment
import app.databinding2.RefreshToolBaseBinding
import app.core.common.ext.dp2px
import app.core.common.ext.lifeOnMain
import app.network.ErrorObserver
import app.bill.callback.AddBillListAction
import app.bill.callback.SetBillListAction
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.BillData
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.views.adapter.BillAdapter
import rxhttp.wrapper.param.RxHttp

/**
 * Paged list of coin history; the refresh base supplies the page number and decides whether a
 * response replaces or extends the list.
 */
class BillActivity : PagedRefreshFragment<RefreshToolBaseBinding>() {
    private val layoutId = R.layout.refresh_tool_base

    override fun getLayoutId(): Int {
        return layoutId
    }

    private val billAdapter = BillAdapter()

    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout.toolBar
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.toolBar.apply {
            tvTitle.text = getString(R.string.balance_source)
            toolBar.setNavigationIcon(R.drawable.ic_back)
            toolBar.setNavigationOnClickListener {
                finish()
            }
        }
        // Despite its name, refreshLayout here is the RecyclerView; the refresh container is
        // toolBar, as getRefreshLayout returns.
        binding.refreshLayout.refreshLayout.apply {
            val decor = DividerDecoration.builder(context)
                .color(ContextCompat.getColor(context, R.color.color_divider))
                .size(dp2px(0.5f))
                .build()
            decor.addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = billAdapter
            // Only taps on the avatar view are delivered to the child click listener below; a tap
            // elsewhere on the row does nothing.
            billAdapter.addChildClickViewIds(R.id.avatar)
            billAdapter.setOnItemChildClickListener { _, _, position ->
                val item = billAdapter.data[position]
                openAnchorPage(item.uid)
            }

            // Parent is passed only for layout params; attachToRoot is false because the adapter
            // owns the empty view.
            val view: View = layoutInflater.inflate(
                R.layout.empty_coins_source,
                binding.refreshLayout.toolBar,
                false
            )
            billAdapter.setEmptyView(view)
        }
    }

    override fun loadData() {
        RxHttp.postEncryptJson("/user/my/coin/history")
            .add("page", refreshState)
            .asResponse(BillData::class.java)
            .lifeOnMain(this)
            .subscribe(object : ErrorObserver<BillData>() {
                override fun onNext(data: BillData) {
                    // The page field of the response, not the page requested, tells the base which
                    // action to apply.
                    refreshOrLoadMore(
                        action = SetBillListAction(this, data),
                        action2 = AddBillListAction(this, data),
                        page = data.page,
                    )
                }

                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    super.handleErrorInfo(errorInfo)
                    // Without this the refresh or load-more spinner would keep running after a
                    // failed request.
                    finishRefreshing()
                }
            })
    }
}
