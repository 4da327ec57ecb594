package com.obnotro.jojorlite.views.activity

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.common.core.base.BaseListActivity
import app.common.core.databinding.ActivityMyRatingBinding
import app.common.core.http.ResponseObserver
import app.common.core.utils.DialogTransformer

import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.RatingData
import com.obnotro.jojorlite.views.adapter.RatingsAdapter

import d.z.t

import rxhttp.wrapper.param.RxHttp

/**
 * Paged list of the user's ratings, loaded through the base list activity's page handling.
 */
class MyRatingActivity : BaseListActivity<ActivityMyRatingBinding>() {

    override fun layoutResId() = R.layout.activity_my_rating

    private val ratingsAdapter = RatingsAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding().includeToolbar.tvTitle.text = getString(R.string.str_search_rating)
        binding().includeToolbar.toolbar.run {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        }
        val rv = binding().includeList.recyclerView
        // divider: colour, 0.5 size, then attached to the list
        c.m.a.a.a(rv.context).apply {
            a(d.j.b.a.a(rv.context, R.color.divider))
            b(t.c(0.5f))
        }.a().a(rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = ratingsAdapter
    }

    override fun loadData() {
        // The current page goes in the request body, so each refresh or load-more asks for one
        // page.
        val observable = RxHttp.postEncryptJson("/user/get/rating/list").add("page", page)
            .asResponse(RatingData::class.java).compose(DialogTransformer(this, ""))
        c.o.a.c.c.l.u.a.a(observable, this).a(object : ResponseObserver<RatingData>() {
            override fun onFailure(errorInfo: ErrorInfo) {
                super.onFailure(errorInfo)
                // Failure also closes the loading indicator explicitly after the default handling.
                dismissLoading()
            }

            override fun onNext(t: RatingData) {
                // showPage picks replace for a fresh load or append for a later page, using the
                // returned page value.
                showPage({ ratingsAdapter.setNewData(t.list) }, { ratingsAdapter.addData(t.list) }, t.page)
                // The empty view is set again on every response, so an empty first page shows the
                // empty tip.
                ratingsAdapter.setEmptyView(layoutInflater.inflate(
                    R.layout.base_list_empty_layout,
                    binding().includeList.recyclerView,
                    false
                )
                    .apply { findViewById<TextView>(R.id.tv_tips).text = getString(R.string.str_list_empty) })
            }
        })
    }

    override fun refreshLayout() = binding().includeList.refreshLayout
}
