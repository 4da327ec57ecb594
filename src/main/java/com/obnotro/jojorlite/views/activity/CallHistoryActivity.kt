/*
 * Shows the user's call history page by page in a refreshable list, with a 0.5dp divider between
 * rows. Tapping a row opens CallDetailsActivity with that row's Call. loadData asks for
 * currentPage, and on success it sets the empty view. It then passes a refresh callback, an append
 * callback and the returned page to refreshOrLoadMore. On an error it calls finishRefreshing after
 * the default error handling.
 */
package com.obnotro.jojorlite.views.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.activity.PagedRefreshActivity
import app.callback.CallHistoryAppendInvoker
import app.callback.CallHistoryRefreshInvoker
import app.databinding2.ToolBarRefreshBaseBinding
import app.network.ErrorObserver
import app.ext.autoDisposeOnMain

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obnotro.jojorlite.entity.Call
import com.obnotro.jojorlite.entity.CallHistory
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.views.adapter.CallHistoryAdapter

import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder

import org.jetbrains.anko.startActivity

import rxhttp.wrapper.param.RxHttp
import com.obnotro.jojorlite.R

class CallHistoryActivity : PagedRefreshActivity<ToolBarRefreshBaseBinding>() {

    private val layoutId = R.layout.activity_call_history
    /**
     * A public field with no getter, so code outside this class can read the adapter directly.
     */
    @JvmField val adapter = CallHistoryAdapter()

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun onInitView(bundle: Bundle?) {
        binding.toolBar.apply {
            tvTitle.run {
                text = getString(R.string.call_history)
                toolBar.setNavigationIcon(R.drawable.ic_toolbar_back)
                toolBar.setNavigationOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        finish()
                    }
                })
            }
        }

        binding.refreshLayout.also {
            it.recyclerView.run {
                val divider = this.context.dividerBuilder()
                    .color(ContextCompat.getColor(
                        context, R.color.list_divider))
                    .size(SizeUtils.dp2px(0.5f))
                    .build()
                divider.addTo(this)
                layoutManager = LinearLayoutManager(context)
                // Inside run, adapter means the RecyclerView's own property, so the activity's
                // adapter must be reached with the qualified this.
                adapter = this@CallHistoryActivity.adapter
                this@CallHistoryActivity.adapter.setOnItemClickListener { _, _, position ->
                    val call = this@CallHistoryActivity.adapter.data[position] as Call
                    // Passed under "call", the key CallDetailsActivity's loader reads.
                    this@CallHistoryActivity.startActivity<CallDetailsActivity>("call" to call)
                }
            }
        }
        
    }

    /**
     * Called for both refresh and load-more; currentPage is sent as the page so the server
     * returns the right page.
     */
    override fun loadData() {
        RxHttp.postEncryptJson("/user/call/history/list")
            .add("page", currentPage)
            .asResponse(CallHistory::class.java)
            .autoDisposeOnMain(this)
            .subscribe(object : ErrorObserver<CallHistory>() {
                override fun onNext(t: CallHistory) {
                    // Inflated against the refresh layout only for layout params and not attached,
                    // because the adapter takes ownership of it as its empty view.
                    val emptyView = layoutInflater.inflate(
                            R.layout.empty_call_history,
                            binding.refreshLayout.refreshLayout, false)
                    adapter.setEmptyView(emptyView)
                    // Both callbacks get this activity and the response; the page returned by the
                    // server is passed on with them.
                    refreshOrLoadMore(
                        CallHistoryRefreshInvoker(this@CallHistoryActivity, t),
                        CallHistoryAppendInvoker(this@CallHistoryActivity, t),
                        t.page)
                }

                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    super.handleErrorInfo(errorInfo)
                    finishRefreshing()
                }

            })
    }


    /**
     * Gives the base class the refresh layout it drives during refresh and load-more.
     */
    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout.refreshLayout
    }

}
