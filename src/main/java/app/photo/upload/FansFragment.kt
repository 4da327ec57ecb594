/*
 * Shows a paged two-column grid of users from the follow-list endpoint, where a switch selects the
 * opt value sent with each request. loadData and the switch both call loadFans, which posts the
 * current page and the switch state. A success hands the result to refreshOrLoadMore and installs
 * a fresh empty view. That view's text and button are kept in fields so that a later failed
 * request can turn them into a network-error message with a visible button.
 */
package app.photo.upload

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.LoadMoreRefreshFragment
import app.databinding2.SwitchBinding
import app.network.ErrorObserver
import app.util.TwoColumnDividerDecoration
import app.util.IoToMainTransformer
import com.rxjava.rxlife.life
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.FansData
import com.obnotro.jojorlite.views.adapter.RoomAdapter
import rxhttp.wrapper.param.RxHttp

class FansFragment : LoadMoreRefreshFragment<SwitchBinding>() {

    override fun getLayoutId() = R.layout.fragment_followed

    @JvmField val adapter = RoomAdapter()

    /**
     * Both point into the empty view made by the latest successful response. They stay null until
     * the first onNext, so a failure before then only ends the refresh.
     */
    @JvmField var emptyText: TextView? = null
    @JvmField var emptyButton: TextView? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
          with(binding.refreshLayout.recyclerView){
              this.layoutManager = GridLayoutManager(context,2)
              this.addItemDecoration(TwoColumnDividerDecoration(
                  context,
                  4f,
                  5f,
                  ContextCompat.getColor(this.context, R.color._5C5869)
              ))
              this.adapter = this@FansFragment.adapter
          }
        adapter.setOnItemClickListener { _, _, position ->
            val fans = adapter.data[position]
            openAnchorPage(fans.uid)
        }
        // Each toggle requests again with the new state, using whatever currentPage holds at that
        // moment.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            loadFans(isChecked)
        }
    }

    override fun getRefreshLayout() = binding.refreshLayout.refreshLayout


    override fun loadData() {
        // Reads the switch state here instead of storing it, so a refresh repeats the list
        // currently selected.
        loadFans(binding.toggle.isChecked)
    }

     /**
      * Called on first load, on refresh and on each switch toggle; page comes from currentPage,
      * and opt is 1 when the switch is on, 0 when off.
      */
     fun loadFans(isChecked: Boolean) {
         RxHttp.postEncryptJson("/user/follow/list")
             .add("page",currentPage)
             .add("opt",if(isChecked) 1 else 0)
             .asResponse(FansData::class.java)
             .compose(IoToMainTransformer(this, ""))
             .life(this)
             .subscribe(object : ErrorObserver<FansData>() {
                 // Turns the most recent empty view into an error state with its button visible.
                 // The safe calls do nothing if no empty view exists yet.
                 override fun handleErrorInfo(error: ErrorInfo) {
                     super.handleErrorInfo(error)
                     emptyText?.text = getString(R.string.toast_network_error)
                     emptyButton?.visibility = View.VISIBLE
                     finishRefreshing()
                 }

                 override fun onNext(t: FansData) {

                     // Both actions are built from the same response and passed with t.page to
                     // refreshOrLoadMore, which decides which one to apply.
                     refreshOrLoadMore(SetFansListAction(this@FansFragment, t), AddFansDataAction(this@FansFragment, t), t.page)

                     // A new empty view is inflated on every success and replaces the adapter's
                     // previous one. It shows the no-records text with the button hidden, which
                     // undoes any error state left by an earlier failure.
                     val emptyView =
                         layoutInflater.inflate(R.layout.empty_view, binding.refreshLayout.recyclerView, false)
                     emptyText = emptyView.findViewById(R.id.empty_text)
                     emptyText?.text = getString(R.string.no_records)
                     emptyButton = emptyView.findViewById(R.id.empty_button)
                     emptyButton?.visibility = View.GONE
                     emptyButton?.setOnClickListener(
                     DialogResetClickListener(
                         this@FansFragment,
                     )
                     )
                     adapter.setEmptyView(emptyView)
                 }
             })
    }

    override fun releaseResources() {

    }

    override fun onDestroyView() {super.onDestroyView()}
}
