/*
 * Shows the rating list as a paged, refreshable RecyclerView. onInitView gives the toolbar a title
 * and a back action that finishes the activity, then attaches a thin divider, a vertical
 * LinearLayoutManager and the shared RatingsAdapter to the list. loadData posts currentPage to the
 * rating list endpoint, binds the request to this activity through autoDispose and passes each
 * RatingData result to refreshOrLoadMore, which chooses between replacing and appending rows.
 * getRefreshLayout exposes the refresh layout to the paging base class.
 */
package com.obnotro.jojorlite.views.activity

import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.activity.PagedRefreshActivity
import app.databinding2.ToolBarRefreshBaseBinding
import app.ext.autoDispose
import app.network.ErrorObserver
import app.util.IoToMainTransformer

import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.RatingData
import com.obnotro.jojorlite.views.adapter.RatingsAdapter

import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder

import rxhttp.wrapper.param.RxHttp

class MyRatingActivity : PagedRefreshActivity<ToolBarRefreshBaseBinding>() {

    override fun getLayoutId() = R.layout.activity_my_rating

    /**
     * Created once with the activity, so appended pages add to the rows it already holds.
     */
    private val ratingsAdapter = RatingsAdapter()

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.toolBar.tvTitle.text = getString(R.string.str_search_rating)
        binding.toolBar.toolBar.run {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        }
        val rv = binding.refreshLayout.recyclerView
        // divider: colour, 0.5 size, then attached to the list
        rv.context.dividerBuilder().apply {
            color(ContextCompat.getColor(rv.context, R.color.divider))
            // Converted from 0.5 dp to pixels so the line keeps its size across screen densities.
            size(SizeUtils.dp2px(0.5f))
        }.build().addTo(rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = ratingsAdapter
    }

    override fun loadData() {
        val observable = RxHttp.postEncryptJson("/user/get/rating/list").add("page", currentPage)
            .asResponse(RatingData::class.java).compose(IoToMainTransformer(this, ""))
        observable.autoDispose(this).subscribe(object : ErrorObserver<RatingData>() {
            override fun handleErrorInfo(errorInfo: ErrorInfo) {
                super.handleErrorInfo(errorInfo)
                // Runs after the base error handling so a loading indicator left from the request
                // is hidden.
                dismissLoading()
            }

            override fun onNext(t: RatingData) {
                // refreshOrLoadMore picks replace for a fresh load or append for a later page,
                // using the returned page value.
                refreshOrLoadMore({ ratingsAdapter.setList(t.list) }, { ratingsAdapter.addData(t.list) }, t.page)
                // Inflated with attach false because the adapter places the view itself; set again
                // on each successful page.
                ratingsAdapter.setEmptyView(layoutInflater.inflate(
                    R.layout.base_list_empty_layout,
                    binding.refreshLayout.recyclerView,
                    false
                )
                    .apply { findViewById<TextView>(R.id.tv_tips)!!.text = getString(R.string.str_list_empty) })
            }
        })
    }

    override fun getRefreshLayout() = binding.refreshLayout.refreshLayout
}
