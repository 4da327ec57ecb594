/*
 * Shows a paged two-column grid of users from /phone/list, filtered by the stored user's gender,
 * and opens a user's page on tap. loadData sends the current page each time the base class asks
 * for data. A success passes the result to refreshOrLoadMore and installs a new empty view. That
 * view's text and button are kept in fields so a later failure can switch it to a network-error
 * message.
 */
package app.photo.upload

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.LoadMoreRefreshFragment
import app.databinding2.RefreshBaseBinding
import app.network.ErrorObserver
import app.store.AppPreferences
import app.util.TwoColumnDividerDecoration
import app.util.IoToMainTransformer
import com.rxjava.rxlife.life
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.FansData
import com.obnotro.jojorlite.views.adapter.RoomAdapter
import rxhttp.wrapper.param.RxHttp

class PhoneListFragment : LoadMoreRefreshFragment<RefreshBaseBinding>() {

    override fun getLayoutId() = R.layout.fragment_user

    @JvmField val adapter = RoomAdapter()

    /**
     * Null until the first successful response; each success replaces them with the views of a
     * newly inflated empty view.
     */
    @JvmField var emptyText: TextView? = null
    @JvmField var emptyButton: TextView? = null

    override fun getRefreshLayout() = binding.refreshLayout.refreshLayout


    override fun initView(view: View, savedInstanceState: Bundle?) {

        with(binding.refreshLayout.recyclerView){
            this.layoutManager = GridLayoutManager(context,2)
            this.addItemDecoration(TwoColumnDividerDecoration(
                context,
                4f,
                5f,
                ContextCompat.getColor(this.context, R.color._5C5869)
            ))
            this.adapter = this@PhoneListFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val user = adapter.data[position]
            openAnchorPage(user.uid)
        }
    }

    override fun loadData() {
        RxHttp.postEncryptJson("/phone/list")
            .add("page",currentPage)
            .add("gender",AppPreferences.instance.userInfo?.gender)
            .asResponse(FansData::class.java)
            .compose(IoToMainTransformer(this, ""))
            .life(this)
            .subscribe(object : ErrorObserver<FansData>() {
                // Only acts on an existing empty view; a failure before any success just ends the
                // refresh.
                override fun handleErrorInfo(error: ErrorInfo) {
                    super.handleErrorInfo(error)
                    emptyButton?.visibility = View.VISIBLE
                    emptyText?.text = getString(R.string.toast_network_error)
                    finishRefreshing()
                }

                override fun onNext(t: FansData) {
                    // Both actions are built from the same response and passed with t.page to
                    // refreshOrLoadMore.
                    refreshOrLoadMore(
                        SetFansListHolderAction(this@PhoneListFragment, t),
                        AddFansDataHolderAction(this@PhoneListFragment, t),
                        t.page)

                    val emptyView =
                        layoutInflater.inflate(R.layout.empty_view, binding.refreshLayout.recyclerView, false)
                    emptyText = emptyView.findViewById(R.id.empty_text)
                    emptyText?.text = getString(R.string.no_records)
                    // Unlike the error path, a success does not set the button's visibility, so
                    // the new button appears as the empty_view layout defines it.
                    emptyButton = emptyView.findViewById(R.id.empty_button)
                    emptyButton?.setOnClickListener(
                        HostResetClickListener(this@PhoneListFragment)
                    )
                    adapter.setEmptyView(emptyView)
                }
            })
    }

    override fun releaseResources() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
