/*
 * Shows a user's profile page, or the signed-in user's own page when no user id is passed, and
 * offers call, follow, chat and report actions on it. onInitView wires up the views and click
 * handlers, and onLoadData then starts two requests in parallel. The profile response goes through
 * bindUserInfo, which fills the banner, the video preview, the status badge, the country and the
 * bottom bar, and sets followState and videoUrl for the click handlers to use later. The gift list
 * response and the call, follow and report responses go to observer classes that receive this
 * activity.
 */
package com.obnotro.jojorlite.views.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.GiftData
import com.obnotro.jojorlite.entity.MyUserInfo
import com.obnotro.jojorlite.entity.UserInfo
import com.obnotro.jojorlite.views.adapter.HomePagGiftAdapter
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog
import com.obnotro.jojorlite.views.dialog.ReportTipsDialog
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.callback.FollowToggleObserver
import app.callback.GiftListObserver
import app.callback.RechargeClickListener
import app.callback.AnchorPageResponseObserver
import app.callback.AnchorPageObserver
import app.activity.BaseActivity
import app.databinding2.HomepageBinding
import app.store.AppPreferences
import app.network.ErrorObserver
import app.util.CountryLookup
import app.util.IoToMainTransformer
import com.blankj.utilcode.util.FileUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import app.ext.autoDispose
import app.ext.autoDisposeOnMain
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import java.io.FileInputStream
import java.util.Locale
import kotlin.math.abs
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

class AnchorPageActivity : BaseActivity<HomepageBinding>() {

    /**
     * Read once from the "user_id" extra that start() puts in. An empty value means the page shows
     * the signed-in user, and onLoadData and the report-icon check both branch on that.
     */
    private val userId: String by lazy {
        intent.getStringExtra("user_id") ?: ""
    }

    /**
     * Filled only in bindUserInfo when the profile carries a video preview; the ivVideo click
     * handler reads it.
     */
    private var videoUrl: String? = null
    @JvmField var followState = 0
    /**
     * Guards the call button against repeated taps. The click handler sets it to false before
     * sending the request, and nothing in this class sets it back to true.
     */
    @JvmField var callAllowed = true
    @JvmField val giftListAdapter = HomePagGiftAdapter()

    private lateinit var bannerView: BannerViewPager<String, BannerItemHolder>
    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_page
    }

    /**
     * Configures the toolbar, gift strip, click handlers, app bar fade and banner. It only sets up
     * views, so the handlers that read followState or videoUrl depend on bindUserInfo having run
     * first.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        binding.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        binding.toolBar.setNavigationOnClickListener { v: View? -> onBackPressed() }

        //状态栏兼容
        binding.toolBar.post(Runnable {
            val layoutParams = binding.toolBar.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = BarUtils.getStatusBarHeight()
            binding.toolBar.layoutParams = layoutParams
        })
        // Turned off so that the horizontal gift strip does not take part in the app bar's nested
        // scrolling.
        binding.recyclerViewGift.isNestedScrollingEnabled = false

        //图片列表分割线
        val divider = RecyclerViewDivider.with(binding.recyclerViewGift.context).color(ContextCompat.getColor(binding.recyclerViewGift.context, R.color.color_F0F0F0)).size(SizeUtils.dp2px(12f)).build()
        divider.addTo(binding.recyclerViewGift)

        //gift图片
        binding.recyclerViewGift.layoutManager = LinearLayoutManager(binding.recyclerViewGift.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewGift.adapter = giftListAdapter

        //视频通话
        binding.bottomMenu.lvCall.setOnClickListener { v: View? ->
            if (callAllowed) {
                callAllowed = false
                val userInfo = AppPreferences.getInstance().userInfo

                //视频通话点击埋点
                if (userInfo != null && userInfo.gender == 1) {
                    trackEvent("User_btn_VideoChat_click_event")
                } else {
                    trackEvent("Anchor_btn_VideoChat_click_event")
                }
                // The peer id and the caller's gender go to /phone/apply, and AnchorPageObserver
                // receives the string response. autoDispose ties the subscription to this
                // activity.
                val observable = RxHttp.postEncryptJson("/phone/apply")
                        .add("aid", userId)
                        .add("gender", AppPreferences.getInstance().userInfo?.gender)
                        .asString()
                        .compose(IoToMainTransformer<String>(this, ""))
                observable.autoDispose(this)
                        .subscribe(AnchorPageObserver(this))
            }
        }

        //播放视频
        binding.ivVideo.setOnClickListener { v: View? -> VideoActivity.start(this, videoUrl!!) }

        //关注
        binding.bottomMenu.lvFollow.setOnClickListener { v: View? ->
            val state = followState
            // A followState other than 0 or 1 leaves followUrl empty, and that empty path is still
            // posted.
            var followUrl = ""
            // followState 0 selects follow and 1 selects cancel. The captured state is passed to
            // FollowToggleObserver so it can tell which action this response answers.
            if (state == 0) followUrl = "/user/follow/user" else if (state == 1) followUrl = "/user/follow/cancel"
            val observable = RxHttp.postEncryptJson(followUrl)
                    .add("aid", userId)
                    .asString()
                    .compose(IoToMainTransformer<String>(this, ""))
            observable.autoDispose(this)
                    .subscribe(FollowToggleObserver(this, state))
        }

        //聊天
        binding.bottomMenu.lvChat.setOnClickListener { v: View? -> ChatActivity.start(this, userId) }

        //是否显示flag
        if (TextUtils.isEmpty(userId) ||
                userId == AppPreferences.getInstance().uid) binding.ivTool.visibility = View.GONE

        //举报
        binding.ivTool.setOnClickListener { v: View? ->
            val dialog = ReportTipsDialog.create(supportFragmentManager)
            dialog.title = getString(R.string.report)
            dialog.selectListener = object : ReportTipsDialog.OnReportSelectedListener {
                override fun onReportSelected(selectId: Int) {
                    reportUser(this@AnchorPageActivity, selectId)
                }
            }
            val adapter = dialog.adapter
            // The reasons are shown in this order, and the dialog's selectId is sent unchanged as
            // the "reason" field by reportUser.
            val list = arrayListOf(getString(R.string.incorrect_information), getString(R.string.sexual_content),
                    getString(R.string.harassment), getString(R.string.un_demands))
            adapter.setList(list)
            dialog.show()
        }

        //appbar渐变
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, offSet: Int ->
            val offsetF = abs(offSet * 1.0f)
            val process = offsetF / appBarLayout.totalScrollRange
            binding.toolBar.setBackgroundColor(
                    blendColor(ColorUtils.getColor(R.color.colorPrimaryDark),
                            process))
            binding.statusBar.setBackgroundColor(
                    blendColor(ColorUtils.getColor(R.color.colorPrimaryDark),
                            process))
        })
        // The banner is looked up by id instead of through binding. Its type parameters must match
        // BannerAdapter and BannerItemHolder.
        bannerView = findViewById<BannerViewPager<String, BannerItemHolder>>(R.id.banner_view)!!
        bannerView.setCanLoop(true)
        bannerView.setAutoPlay(true)

        //banner指示器设置
        bannerView.setIndicatorSlideMode(4)
        bannerView.setPageStyle(0)
        val normalColor = ContextCompat.getColor(this, R.color.color_FFFFFF)
        val checkedColor = ContextCompat.getColor(this, R.color.color_FF8C01)
        bannerView.setIndicatorSliderColor(normalColor, checkedColor)
        bannerView.setIndicatorSliderWidth(SizeUtils.dp2px(5f), SizeUtils.dp2px(13f))
        bannerView.setIndicatorSliderGap(SizeUtils.dp2px(5f))
        bannerView.setIndicatorHeight(SizeUtils.dp2px(5f))
        bannerView.setAdapter(BannerAdapter())
        // create() is called last because it builds the pager from the settings and the adapter
        // set above. Data arrives later through refreshData in bindUserInfo.
        bannerView.create()
    }

    /**
     * Sends the profile and gift requests at the same time. With no userId, the own-profile
     * endpoint is used and aid falls back to the stored uid, and the gift list does the same.
     */
    override fun onLoadData(savedInstanceState: Bundle?) {
        val userInfoUrl = if (TextUtils.isEmpty(userId)) "/user/my/profile" else "/user/other/profile"
        val profileObservable = RxHttp.postEncryptJson(userInfoUrl)
                .add(
                        "aid",
                        if (TextUtils.isEmpty(userId)) AppPreferences.getInstance().uid else userId
                )
                .asResponse(MyUserInfo::class.java)
                .compose(IoToMainTransformer<MyUserInfo>(this, ""))
        profileObservable.autoDispose(this)
                .subscribe(object : ErrorObserver<MyUserInfo>() {
                    override fun onNext(response: MyUserInfo) {
                        bindUserInfo(response.user_info)
                    }
                })
        // This request is not composed with IoToMainTransformer. It uses autoDisposeOnMain
        // instead, and GiftListObserver takes the result.
        val giftObservable = RxHttp.postEncryptJson("/user/gift/list")
                .add(
                        "aid",
                        if (TextUtils.isEmpty(userId)) AppPreferences.getInstance().uid else userId
                )
                .asResponse(GiftData::class.java)
        giftObservable.autoDisposeOnMain(this)
                .subscribe(GiftListObserver(this))
    }

    override fun setupStatusBar() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)
    }

    /**
     * Posts the chosen reason for userId and hands the string response to
     * AnchorPageResponseObserver. Disposal is bound to the activity argument, which the only
     * caller passes as this activity.
     */
    private fun reportUser(activity: AnchorPageActivity, selectId: Int) {
        val observable = RxHttp.postEncryptJson("/user/report")
                .add("aid", userId)
                .add("reason", selectId)
                .asString()
                .compose(IoToMainTransformer<String>(activity, ""))
        observable.autoDispose(activity)
                .subscribe(AnchorPageResponseObserver(activity))
    }

    /**
     * 根据透明度混合color
     */
    private fun blendColor(color: Int, offset: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val newAlpha = (Color.alpha(color) * offset).toInt()
        return Color.argb(newAlpha, red, green, blue)
    }

    /**
     * Applies one profile to the views. It expects a non-null userInfo and fails on null.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        // For gender 1 the gifts label is replaced with the follow_her string; otherwise the
        // layout's text stays.
        if (userInfo!!.gender == 1) binding.tvGifts.text = getString(R.string.follow_her)

        //昵称
        binding.tvName.text = userInfo.name

        //banner
        val photos = userInfo.banner
        // With no banner photos, the head image is shown as a one-item banner list, so the banner
        // never receives an empty list from here.
        if (photos == null || photos.isNullOrEmpty()) {
            val head = userInfo.head
            val strings = arrayListOf(head)
            bannerView.refreshData(strings)
        } else bannerView.refreshData(photos)
        // A price of 0 hides the coin row. Otherwise it reads like "30/" followed by the minute
        // string.
        if (userInfo.coin_price == 0) {
            binding.lvCoins.visibility = View.GONE
        } else binding.tvCoins.text =
                "${userInfo.coin_price.toString()}/${getString(R.string.minute)}"

        //视频
        val videoInfo = userInfo.video_info
        if (videoInfo != null && videoInfo.preview != null) {
            binding.lvVideoView.visibility = View.VISIBLE
            val source = userInfo.video_info!!.preview
            val target: ImageView = binding.ivVideo
            // Only a source ending in ".svga" shown in an SVGAImageView takes the SVGA path. Any
            // other case loads the source as a URI through Fresco when the view is a
            // SimpleDraweeView, or through Glide with a placeholder.
            if (!source.endsWith(".svga") || target !is SVGAImageView) {
                if (target is SimpleDraweeView) {
                    val controller = Fresco.newDraweeControllerBuilder()
                    controller.setUri(source)
                    controller.setAutoPlayAnimations(true)
                    target.controller = controller.build()
                } else Glide.with(this@AnchorPageActivity)
                        .load(source)
                        .apply(RequestOptions.placeholderOf(R.drawable.icon_video_placeholder))
                        .into(target)
            } else {
                // The SVGA branch treats the preview as a local file path and opens it with
                // FileInputStream, which throws if the file is missing. A parse error leaves the
                // view empty because onError does nothing.
                val inputStream = FileInputStream(FileUtils.getFileByPath(source))
                SVGAParser.shareParser().decodeFromInputStream(inputStream, source,
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                target.setVideoItem(videoItem)
                                target.startAnimation()
                            }

                            override fun onError() {
                            }
                        }, true)
            }
            videoUrl = userInfo.video_info!!.video
        }

        //状态
        val drawable: Drawable?
        when (userInfo.status) {
            0 -> {
                drawable = ContextCompat.getDrawable(
                        binding.tvOffic.context, R.drawable.icon_status_online
                )
                binding.tvOffic.setText(R.string.online)
            }
            1 -> {
                drawable = ContextCompat.getDrawable(
                        binding.tvOffic.context, R.drawable.icon_status_video
                )
                binding.tvOffic.setText(R.string.video)
            }
            2 -> {
                drawable = ContextCompat.getDrawable(
                        binding.tvOffic.context, R.drawable.offline
                )
                binding.tvOffic.setText(R.string.offline)
            }
            else -> drawable = null
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
        // from its minimum size.
        drawable?.setBounds(
                0, 0, drawable.minimumWidth, drawable.minimumHeight
        )
        val currentLocale = Locale.getDefault()
        val directionality = TextUtilsCompat.getLayoutDirectionFromLocale(
                currentLocale
        )
        // In a right-to-left locale the badge goes on the right, otherwise on the left, so it
        // always comes before the text in reading order.
        if (directionality == ViewCompat.LAYOUT_DIRECTION_RTL)
            binding.tvOffic.setCompoundDrawables(
                    null, null, drawable, null
            )
        else binding.tvOffic.setCompoundDrawables(
                drawable, null, null, null
        )

        //地域
        val country = CountryLookup.findCountryByCode(userInfo.country)
        if (country != null) {
            binding.tvCountry.text = country.getName(this)
        } else binding.tvCountry.visibility = View.GONE

        //年龄
        binding.genderView.setGenderAndAge(userInfo.gender, userInfo.age)

        //粉丝数
        binding.tvFansCount.text = userInfo.fans_nums.toString()

        //简介
        binding.tvAboutMe.text =
                if (userInfo.desc.isNotEmpty()) userInfo.desc else getString(R.string.nodescription)

        //底部栏
        if (!TextUtils.isEmpty(userId) && userInfo.gender != AppPreferences.getInstance().userInfo?.gender) {
            binding.bottomMenu.rootLayout.visibility = View.VISIBLE
        }
        // Only isFollow 1 changes the icon. followState takes the raw value, so the next follow
        // tap sends a cancel when it is 1 and a follow when it is 0.
        if (userInfo.isFollow == 1) binding.bottomMenu.ivFollow.setImageResource(R.drawable.ic_following)
        followState = userInfo.isFollow
        // Status 0 gives the themed call button and 2 the offline style with its own text, color
        // and icon. Status 1 and other values keep the layout's default button.
        when (userInfo.status) {
            0 -> binding.bottomMenu.lvCall.background =
                    ContextCompat.getDrawable(this, R.drawable.theme_btn)
            2 -> {
                binding.bottomMenu.lvCall.background =
                        ContextCompat.getDrawable(this, R.drawable.offline_btn)
                binding.bottomMenu.tvCall.text = getString(R.string.offline_video_call)
                binding.bottomMenu.tvCall.setTextColor(ColorUtils.getColor(R.color.color_FF8C01))
                binding.bottomMenu.ivCall.setImageResource(R.drawable.offline_logo)
            }
        }
    }

    /**
     * Logs a screen event, then shows a recharge dialog whose button uses RechargeClickListener
     * with this activity. The two numeric arguments are passed to setButton unchanged.
     */
    fun showRechargeTips() {
        trackEvent("User_Call_NoMoney_view_screen")
        val tipsDialog = RechargeTipsDialog.create(supportFragmentManager)
        tipsDialog.title = getString(R.string.tips)
        tipsDialog.message = getString(R.string.no_coins_recharge)
        RechargeTipsDialog.setButton(tipsDialog,
                getString(R.string.recharge),
                RechargeClickListener(this), 0, 4)
        tipsDialog.show()
    }

    /**
     * Each banner item is an image URL string, loaded by Glide into the bannerImage view of
     * cardview_banner with a placeholder.
     */
    internal inner class BannerAdapter : BaseBannerAdapter<String, BannerItemHolder>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.cardview_banner
        }

        override fun createViewHolder(itemView: View, viewType: Int): BannerItemHolder {
            return BannerItemHolder(itemView)
        }

        override fun onBind(
                holder: BannerItemHolder,
                bean: String,
                position: Int,
                pageSize: Int
        ) {
            val banner = holder.findViewById<ImageView>(R.id.bannerImage)
            Glide.with(holder.itemView.context)
                    .load(bean)
                    .apply(RequestOptions.placeholderOf(R.drawable.icon_image_placeholder))
                    .into(banner)
        }
    }

    /**
     * Adds nothing to BaseViewHolder and only fixes its item type to String.
     */
    internal class BannerItemHolder(itemView: View) : BaseViewHolder<String>(itemView)

    companion object {
        @JvmStatic
        fun start(context: Context, aid: String) {
            context.startActivity<AnchorPageActivity>("user_id" to aid)
        }
    }
}
