/*
 * Shows one region's page of the phone list in a two-column grid with pull to refresh and load
 * more. prepareData reads the region argument that newInstance stores. initView sets up the grid
 * and row taps. loadData posts the current page, the stored user's gender and the region, and
 * DataCallback passes each reply to refreshOrLoadMore and ends refreshing when a request fails.
 */
package app.photo.upload

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.LoadMoreRefreshFragment
import app.databinding2.RefreshFrameBinding
import app.network.ErrorObserver
import app.store.AppPreferences
import app.util.TwoColumnDividerDecoration
import app.util.IoToMainTransformer
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.FansData
import com.obnotro.jojorlite.views.adapter.RoomAdapter
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

/**
 * One region page of RegionRankFragment: a paged two-column grid from the phone list, the region
 * (1 all, 2 English, 3 Arabic, 4 Asia, 5 Europe) sent as opt.
 */
class FansFragment2 : LoadMoreRefreshFragment<RefreshFrameBinding>() {

    /**
     * A plain field so that DataCallback can read it to set the empty view.
     */
    @JvmField val fansAdapter = RoomAdapter()

    private var region = 0

    override fun getLayoutId() = R.layout.fragment_room

    override fun getRefreshLayout() = binding.refreshLayout.refreshLayout

    override fun prepareData() {
        // With no arguments, or no "region" key, region stays 0, and 0 is then sent as opt.
        region = arguments?.getInt("region") ?: 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding.refreshLayout.recyclerView) {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(TwoColumnDividerDecoration(context, 4f, 5f, ContextCompat.getColor(context, R.color._5C5869)))
            adapter = fansAdapter
        }
        // Opens the page of the uid in the tapped row.
        fansAdapter.setOnItemClickListener { _, _, position -> openAnchorPage(fansAdapter.data[position].uid) }
    }

    override fun loadData() {
        // gender is null when no user info is stored. The reply is parsed as FansData, and
        // life(this) ties the request to this fragment.
        RxHttp.postEncryptJson("/phone/list")
            .add("page", currentPage)
            .add("gender", AppPreferences.instance.userInfo?.gender)
            .add("opt", region)
            .asResponse(FansData::class.java)
            .compose(IoToMainTransformer(this, ""))
            .life(this)
            .subscribe(DataCallback(this))
    }

    /** Fills the page: a first page replaces the list, a later one is appended. */
    class DataCallback(@JvmField val owner: FansFragment2) : ErrorObserver<FansData>() {
        override fun handleErrorInfo(errorInfo: ErrorInfo) {
            super.handleErrorInfo(errorInfo)
            // After the base error handling, the refresh or load-more state ends, so a failed page
            // does not leave the indicator running.
            owner.finishRefreshing()
        }

        override fun onNext(t: FansData) {
            // Both actions are built for every reply, and refreshOrLoadMore uses the page in the
            // reply to pick one of them.
            owner.refreshOrLoadMore(FansSetListAction(this, t), FansAppendAction(this, t), t.page)
            // Set again on every successful reply, after the rows have been handed over.
            owner.fansAdapter.setEmptyView(R.layout.empty_view)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(region: Int) = FansFragment2().apply {
            arguments = Bundle().apply { putInt("region", region) }
        }
    }
}
