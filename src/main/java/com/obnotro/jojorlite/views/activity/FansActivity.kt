/*
 * Shows either the list of followed users (type 0) or the list of fans (any other type), page by
 * page in a refreshable list. The type comes from the intent extra "type", which launch sets; it
 * is read lazily and defaults to 0. loadData picks the endpoint from the type, asks for
 * currentPage and hands the response to refreshOrLoadMore with a refresh callback and an append
 * callback. It then sets a "no records" empty view. Each row's follow button posts a follow or
 * unfollow request chosen by that row's is_follow, and tapping a row opens the user's anchor page.
 */
package com.obnotro.jojorlite.views.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.activity.PagedRefreshActivity
import app.callback.FansDataAppendAction
import app.callback.FansFollowObserver
import app.callback.FansListRefreshInvoker
import app.databinding2.ToolBarRefreshBaseBinding2
import app.ext.autoDispose
import app.network.ErrorObserver
import app.util.IoToMainTransformer

import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.FansData
import com.obnotro.jojorlite.views.adapter.FansAdapter

import org.jetbrains.anko.startActivity

import rxhttp.wrapper.param.RxHttp

class FansActivity : PagedRefreshActivity<ToolBarRefreshBaseBinding2>() {

    private val layoutId = R.layout.activity_fans
    @JvmField val adapter = FansAdapter()
    /**
     * Read from the intent on first access; a missing extra gives 0, which selects the followed
     * list.
     */
    private val listType by lazy(FansTypeReader())

    companion object {
        // Starts this screen with the list type as the "type" extra, for example 0 for followed
        // users and 1 for fans.
        @JvmStatic fun launch(context: Context, type: Int) {
            context.startActivity<FansActivity>("type" to type)
        }
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun onInitView(bundle: Bundle?) {
        binding.toolBar.apply {
            tvTitle.run {
                text = getString(if(listType == 0) {
                    R.string.followed
                } else {
                    R.string.fans
                })
                toolBar.setNavigationIcon(R.drawable.ic_toolbar_back)
                toolBar.setNavigationOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        finish()
                    }
                })
            }
        }
        binding.refreshLayout.recyclerView.run {
            val divider = context.dividerBuilder()
                .color(ContextCompat.getColor(context, R.color.list_divider))
                .size(SizeUtils.dp2px(0.5f))
                .build()
            divider.addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FansActivity.adapter
            // The adapter only sends child clicks for registered view ids, so without this the
            // follow button would do nothing.
            this@FansActivity.adapter.addChildClickViewIds(R.id.followButton)
            this@FansActivity.adapter.setOnItemChildClickListener { _, _, position ->
                val path = when (this@FansActivity.adapter.data[position].is_follow) {
                    0 -> {
                        "/user/follow/user"
                    }
                    1 -> {
                        "/user/follow/cancel"
                    }
                    else -> ""
                }
                // The row's uid is sent as aid, and FansFollowObserver gets the tapped position
                // along with the activity.
                RxHttp.postEncryptJson(path)
                    .add("aid", this@FansActivity.adapter.data[position].uid)
                    .asString()
                    .compose(IoToMainTransformer(this@FansActivity, ""))
                    .autoDispose(this@FansActivity)
                    .subscribe(FansFollowObserver(this@FansActivity, position))
            }
            // A tap elsewhere on the row opens that user's anchor page by uid.
            this@FansActivity.adapter.setOnItemClickListener { _, _, position ->
                this@FansActivity.openAnchorPage(this@FansActivity.adapter.data[position].uid)
            }
        }
    }

    override fun loadData() {
        // For example, type 1 requests the fans list and type 0 requests the follow list.
        val path = if (listType == 0) "/user/follow/list" else "/user/fans/list"
        RxHttp.postEncryptJson(path)
            .add("page", currentPage)
            .asResponse(FansData::class.java)
            .compose(IoToMainTransformer(this, ""))
            .autoDispose(this)
            .subscribe(object : ErrorObserver<FansData>() {
                override fun onNext(t: FansData) {
                    // The data is handed to refreshOrLoadMore first, with the page the server
                    // returned.
                    refreshOrLoadMore(
                        FansListRefreshInvoker(this@FansActivity, t),
                        FansDataAppendAction(this@FansActivity, t),
                        t.page
                    )
                    // Inflated with the RecyclerView as parent only for layout params and not
                    // attached, because the adapter holds it as its empty view.
                    val emptyView = layoutInflater.inflate(
                        R.layout.empty_fans,
                        this@FansActivity.binding.refreshLayout.recyclerView, false)
                    // The safe call skips the text when the layout has no tv_tips view.
                    emptyView.findViewById<TextView>(R.id.tv_tips)?.apply {
                        text = getString(R.string.no_records)
                    }
                    adapter.setEmptyView(emptyView)
                }

                // After the default error handling, finishRefreshing is called so the refresh
                // state is closed even on failure.
                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    super.handleErrorInfo(errorInfo)
                    finishRefreshing()
                }

            })
    }

    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout.refreshLayout
    }

    private inner class FansTypeReader : () -> Int {
        override fun invoke(): Int {
            // Defaults to 0, the followed list, when the extra is absent.
            return (intent.getIntExtra("type", 0))
        }

    }

}
