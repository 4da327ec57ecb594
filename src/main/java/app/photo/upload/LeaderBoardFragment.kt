/*
 * Shows one leaderboard: the first three entries fill a header of three slots, and the rest fill a
 * divided vertical list. newInstance stores a board type and a range in the arguments. prepareData
 * reads them back and picks the endpoint from the type, and the type also drives the adapter, the
 * header click and the avatar placeholder. initData posts the range to that endpoint and runs
 * again on every onResume, so the board is fetched each time the fragment returns to the
 * foreground.
 */
package app.photo.upload

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.BaseFragment
import app.databinding2.AppBarRecyclerBaseBinding
import app.network.ErrorObserver
import app.util.IoToMainTransformer
import app.util.svga.SvgaLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.rxjava.rxlife.life
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.LeaderBoardOtherListBean
import com.obnotro.jojorlite.views.adapter.LeaderBoardAdapter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.io.FileInputStream

class LeaderBoardFragment : BaseFragment<AppBarRecyclerBaseBinding>() {

    /**
     * Read from arguments in prepareData. The values 1 and 2 select the two ranking endpoints, and
     * any other value leaves url empty.
     */
    private var boardType: Int = 0
    private var url = ""
    private var range: Int = 0
    private lateinit var leaderBoardAdapter: LeaderBoardAdapter

    override fun getLayoutId() = R.layout.fragment_leader_board_other
    override fun initView(view: View, savedInstanceState: Bundle?) {

        // The adapter is built with boardType, so prepareData must already have run; otherwise the
        // default 0 is used.
        leaderBoardAdapter = LeaderBoardAdapter(boardType)

        binding.recyclerView.apply {

            RecyclerViewDivider.with(context)
                .color(ContextCompat.getColor(context, R.color.color_prev_dots_active))
                .size(SizeUtils.dp2px(0.5f))
                .build()
                .addTo(this)

            layoutManager = LinearLayoutManager(context)
            adapter = leaderBoardAdapter
        }

        // Taps on list rows open the page for the row's aid on every board type, unlike taps on
        // header slots.
        leaderBoardAdapter.setOnItemClickListener { _, _, position ->
            openAnchorPage(leaderBoardAdapter.data[position].aid)
        }
    }

    override fun prepareData() {
        arguments?.run {
            boardType = getInt("leader_board_type")

            url = when (boardType) {
                1 -> "/user/ranking/send"
                2 -> "/user/ranking/rec"
                else -> ""
            }

            range = getInt("leader_board_range")
        }
    }

    override fun onResume() {
        super.onResume()
        initData(null)
    }

    override fun initData(savedInstanceState: Bundle?) {

        RxHttp.postEncryptJson(url)
            .add("ttype", range)
            .asResponse(LeaderBoardOtherListBean::class.java)
            .compose(IoToMainTransformer(this, ""))
            .life(this)
            .subscribe(object : ErrorObserver<LeaderBoardOtherListBean>() {
                override fun onNext(t: LeaderBoardOtherListBean) {

                    // The empty view is installed before the list is checked. When the response
                    // has no entries, this is the only change, and the header and list keep
                    // whatever an earlier response put there.
                    val emptyView =
                        layoutInflater.inflate(R.layout.empty_view, binding.recyclerView, false)
                    leaderBoardAdapter.setEmptyView(emptyView)

                    if (t.list.isNotEmpty()) {
                        val topList = t.list.toMutableList()
                        val slots = listOf(
                            binding.leaderHead.firstHead,
                            binding.leaderHead.secondHead,
                            binding.leaderHead.thirdHead
                        )
                        // take(3) caps the header at three slots, so index never exceeds 2 and
                        // slots[index] stays in range; with two entries only the first two
                        // slots are filled.
                        val tops = topList.take(3)

                        // This branch only runs with a non-empty list, so tops has at least one
                        // entry and the bar is always shown here.
                        binding.appBar.visibility = if (tops.isNotEmpty()) View.VISIBLE else View.GONE

                        tops.forEachIndexed { index, bean ->

                            val slot = slots[index]

                            // Called once per filled slot, so it repeats up to three times per
                            // response.
                            leaderBoardAdapter.removeEmptyView()

                            // The three branches cover every index that take(3) allows, so the
                            // else branch is never reached.
                            slot.leftIcon.setImageResource(
                                when (index) {
                                    0 -> R.drawable.ic_top_one_left
                                    1 -> R.drawable.ic_top_two_left
                                    2 -> R.drawable.ic_top_three_left
                                    else -> R.drawable.ic_top_one_left
                                }
                            )

                            slot.rightIcon.setImageResource(
                                when (index) {
                                    0 -> R.drawable.ic_top_one_right
                                    1 -> R.drawable.ic_top_two_right
                                    2 -> R.drawable.ic_top_three_right
                                    else -> R.drawable.ic_top_one_right
                                }
                            )

                            // The first place gets a larger frame and avatar
                            if (index == 0) {
                                // The frame becomes 84 by 105 dp and the avatar 76 by 76 dp, both
                                // converted to pixels. Slots 1 and 2 keep the sizes from their
                                // layout.
                                slot.leftIcon.layoutParams =
                                    slot.leftIcon.layoutParams.apply {
                                        height = SizeUtils.dp2px(105.0f)
                                        width = SizeUtils.dp2px(84.0f)
                                    }
                                slot.avatar.layoutParams =
                                    slot.avatar.layoutParams.apply {
                                        height = SizeUtils.dp2px(76.0f)
                                        width = SizeUtils.dp2px(76.0f)
                                    }
                            }

                            slot.container.visibility = View.VISIBLE

                            // Header taps open the entry's page only on board type 1; on other
                            // types the listener does nothing.
                            slot.container.setOnClickListener {
                                when (boardType) {
                                    1 -> openAnchorPage(bean.aid)
                                }
                            }

                            // head is typed as Any? and follows one of three paths, chosen by its
                            // runtime type and by the avatar view's class.
                            val head: Any? = bean.head

                            val userAvatar: ImageView = slot.avatar

                            // A String ending in .svga is opened as a file at that path and
                            // decoded into the SVGAImageView through SvgaLoadCallback.
                            if (head is String && head.endsWith(".svga") && userAvatar is SVGAImageView) {

                                SVGAParser.shareParser().decodeFromInputStream(
                                    FileInputStream(
                                        FileUtils.getFileByPath(head)
                                    ), head, SvgaLoadCallback(userAvatar), true
                                )
                            } else {
                                if (userAvatar is SimpleDraweeView) {
                                    val avatar = when (head) {
                                        !is String -> {
                                            when (head) {
                                                is File -> "file://${head.path}"
                                                is Int -> "res://app.example/$head"
                                                else -> head.toString()
                                            }
                                        }
                                        else -> head
                                    }

                                    // setAutoPlayAnimations(true) lets animated images start
                                    // playing as soon as they load.
                                    val set = Fresco.newDraweeControllerBuilder()
                                        .setUri(avatar)
                                        .setAutoPlayAnimations(true)
                                        .build()
                                    userAvatar.controller = set
                                } else {
                                    // Glide receives head unconverted. The placeholder shows while
                                    // it loads: male for board type 1, female otherwise.
                                    val avatar = head

                                    val request = Glide.with(this@LeaderBoardFragment).load(avatar)

                                    val options = RequestOptions()

                                    options.placeholder(if (boardType == 1) R.drawable.male else R.drawable.female)

                                    request.apply(options).into(userAvatar)
                                }

                            }

                            slot.nameText.text = bean.name
                            slot.scoreText.text = bean.total
                        }

                        // With five entries, entries 0 to 2 went to the header and entries 3 and 4
                        // become the list. With three or fewer entries, the list is set empty.
                        val otherList = topList.drop(3)

                        leaderBoardAdapter.setList(otherList)
                    }
                }
            })
    }

    override fun releaseResources() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, range: Int) = LeaderBoardFragment().apply {
            arguments = Bundle().apply {
                putInt("leader_board_type", type)
                putInt("leader_board_range", range)
            }
        }
    }
}
