/*
 * Hosts the main screen: four tab fragments under a bottom navigation bar, plus app-wide work that
 * starts once a user is in. On first load it fetches the gift list, obtains an RTM token and logs
 * the RTM client in. It also wires LiveEventBus events for recharge tips, the unread-message badge
 * colour and logout from another device. Billing results observed from the App's billing lifecycle
 * are each posted to the server for verification, and purchase queries repeat on every resume. As
 * an RtmBusinessHandler it turns RTM commands into a ringing incoming call, a stopped ring, a
 * posted message or a forced re-login dialog.
 */
package com.obnotro.jojorlite.views.activity

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.activity.BaseActivity
import app.activity.LogoutClickListener
import app.call.ForegroundCallChecker
import app.call.CallRingPlayer
import app.call.RtmJoinCallback
import app.call.RtmManager
import app.databinding2.BottomNavBinding
import app.network.ErrorObserver
import app.callback.GiftDownloadObserver
import app.callback.GiftUnzipConsumer
import app.callback.MainHeartbeatObserver
import app.callback.MainLogoutObserver
import app.callback.MainRetryConsumer
import app.callback.PermissionResultConsumer
import app.callback.ProgressConsumer
import app.callback.PurchaseRemoveObserver
import app.callback.RechargeTipsRunnable
import app.callback.RtmLoginCallback
import app.photo.upload.LeaderBoardContainerFragment
import app.photo.upload.MainTabFragment
import app.photo.upload.MessageListFragment
import app.photo.upload.ProfileFragment
import app.store.AppPreferences
import app.util.BillingUtils
import app.util.IoToMainTransformer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.opensource.svgaplayer.SVGAParser
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.ShapeBadgeItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obnotro.jojorlite.App
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.GPayResult
import com.obnotro.jojorlite.entity.GiftListData
import com.obnotro.jojorlite.entity.GiftMd5
import com.obnotro.jojorlite.entity.MarkeCall
import com.obnotro.jojorlite.entity.MenuInfo
import com.obnotro.jojorlite.entity.MessagDetail
import com.obnotro.jojorlite.entity.downLoadBena
import com.obnotro.jojorlite.views.dialog.AllPermissionDialog
import com.obnotro.jojorlite.views.dialog.SingleTipsDialog
import app.ext.autoDispose
import app.ext.autoDisposeOnMain
import com.blankj.utilcode.util.ColorUtils
import io.agora.rtm.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * Acts as the RtmManager business handler and app status listener; onDestroy detaches it from
 * both, so a destroyed instance stops receiving RTM commands.
 */
class MainActivity : BaseActivity<BottomNavBinding>(), Utils.OnAppStatusChangedListener, RtmManager.RtmBusinessHandler {
    override fun onDestroy() {
        super.onDestroy()
        RtmManager.getInstance(this)!!.removeBusinessHandler(this)
        AppUtils.unregisterAppStatusChangedListener(this)
        // Passing null drops every pending message and callback, so no queued heartbeat check runs
        // against a destroyed activity.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        (application as App).billingClientLifecycle.queryPurchases()
        (application as App).billingClientLifecycle.queryHistoryPurchase()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onInitView, so a recreated activity reopens the tab that was showing.
        outState.putInt("current_index", currentIndex)
    }


    /**
     * Badge on the message tab; the message_total event switches its colour between green and red.
     */
    private val badgeItem by BillingUtils.lazy {
        ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL).setShapeColor(ColorUtils.getColor(R.color.green))
                .setEdgeMarginInDp(this, 0).setEdgeMarginInPixels(20)
                .setSizeInDp(this, 20, 20).setSizeInPixels(20, 20).setGravity(Gravity.TOP or Gravity.END).setHideOnSelect(false)
    }
    /**
     * Position of the visible tab. It indexes both the navigation items and fragments, which keep
     * the same order: 0 main tab, 1 leaderboard, 2 messages, 3 profile.
     */
    private var currentIndex: Int = 0
    /**
     * Null until onInitView sets it after selectTab; the tab listener does nothing while it is
     * null.
     */
    private var currentFragment: Fragment? = null
    override fun getLayoutId(): Int
        = R.layout.activity_main


    /**
     * Read once at construction from stored preferences; when nothing is stored, the list is
     * empty.
     */
    @JvmField var md5List: List<String> = (AppPreferences.getInstance().giftMd5 as GiftMd5?)?.list
            ?: ArrayList()
    private val fragments = ArrayList<Fragment>()


    override fun onInitView(savedInstanceState: Bundle?) {
        SVGAParser.shareParser().init(this)
        val fragmentManager = supportFragmentManager
        // On recreation the fragment manager already holds the fragments, so they are looked up by
        // the class-name tags they were added with rather than created again, which would stack
        // duplicates in the container.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("current_index", currentIndex)
            val mainTabFragment = fragmentManager.findFragmentByTag(MainTabFragment::class.java.simpleName)
            mainTabFragment?.let { fragments.add(it) }
            val leaderBoardContainerFragment = fragmentManager.findFragmentByTag(LeaderBoardContainerFragment::class.java.simpleName)
            leaderBoardContainerFragment?.let { fragments.add(it) }
            val messageListFragment = fragmentManager.findFragmentByTag(MessageListFragment::class.java.simpleName)
            messageListFragment?.let { fragments.add(it) }
            val profileFragment = fragmentManager.findFragmentByTag(ProfileFragment::class.java.simpleName)
            profileFragment?.let { fragments.add(it) }
            val ft = fragmentManager.beginTransaction()
            // Only the saved tab is shown: with current_index 2 the message list is shown and the
            // other three are hidden.
            for ((i, fragment) in fragments.withIndex()) {
                if (i == currentIndex) {
                    ft.show(fragment)
                } else {
                    ft.hide(fragment)
                }
            }
            ft.commit()
        } else {
            // Fresh start: all four fragments are added at once, under the tags the restore branch
            // looks up, and every one but currentIndex (0 here) is hidden.
            val mainTabFragment = MainTabFragment()
            val leaderBoardContainerFragment = LeaderBoardContainerFragment()
            val messageListFragment = MessageListFragment()
            val profileFragment = ProfileFragment()

            fragments.add(mainTabFragment)
            fragments.add(leaderBoardContainerFragment)
            fragments.add(messageListFragment)
            fragments.add(profileFragment)
            val ft = fragmentManager.beginTransaction()
            ft.add(R.id.container, mainTabFragment, MainTabFragment::class.java.simpleName)
            ft.add(R.id.container, leaderBoardContainerFragment, LeaderBoardContainerFragment::class.java.simpleName)
            ft.add(R.id.container, messageListFragment, MessageListFragment::class.java.simpleName)
            ft.add(R.id.container, profileFragment, ProfileFragment::class.java.simpleName)
            for ((i, fragment) in fragments.withIndex()) {
                if (i != currentIndex) {
                    ft.hide(fragment)
                }
            }
            ft.commit()
        }
        // Item order must match the fragments list, because the selected position indexes it
        // directly.
        binding!!.navigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBarBackgroundColor(R.color.bottom_bg_color).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT)
                .addItem(BottomNavigationItem(R.drawable.ic_menu_hot, getString(R.string.best))
                        .setInactiveIconResource(R.drawable.ic_menu_hot_off).setActiveColor(ColorUtils.getColor(R.color.tab_selected)))
                .addItem(BottomNavigationItem(R.drawable.ic_menu_leadboard, getString(R.string.leadboard))
                        .setInactiveIconResource(R.drawable.ic_menu_leadboard_off).setActiveColor(ColorUtils.getColor(R.color.tab_selected)))
                .addItem(BottomNavigationItem(R.drawable.ic_menu_message, getString(R.string.menu_msg))
                        .setInactiveIconResource(R.drawable.ic_menu_message_off).setActiveColor(ColorUtils.getColor(R.color.tab_selected))
                        .setBadgeItem(badgeItem))
                .addItem(BottomNavigationItem(R.drawable.ic_menu_profile, getString(R.string.menu_me))
                        .setInactiveIconResource(R.drawable.ic_menu_profile_off).setActiveColor(ColorUtils.getColor(R.color.tab_selected))).initialise()
        binding!!.navigationBar.setTabSelectedListener(object : BottomNavigationBar.SimpleOnTabSelectedListener() {
            override fun onTabSelected(position: Int) {
                // Switching hides the old fragment instead of removing it, which keeps its state;
                // selecting the tab already shown is ignored by the inequality check.
                currentFragment?.let {
                    val nextFragment = fragments[position]
                    if (currentFragment != nextFragment) {
                        currentFragment = nextFragment
                        currentIndex = position
                        val fm = supportFragmentManager
                        val ft = fm.beginTransaction()
                        // A fragment not yet in the container is added without a tag, next to the
                        // hidden one.
                        if (!nextFragment.isAdded) {
                            ft.hide(it)
                                    .add(R.id.container, nextFragment)
                                    .commit()
                        } else {
                            // Hide and show leave a fragment's lifecycle state unchanged, so
                            // onResume is called directly to rerun its resume work each time the
                            // tab comes back.
                            nextFragment.onResume()
                            ft.hide(it)
                                    .show(nextFragment)
                                    .commit()
                        }
                    }
                }
            }
        })
        // False keeps the listener from firing, so currentFragment is set by hand just below.
        binding!!.navigationBar.selectTab(currentIndex, false)
        // Guards against a restored list shorter than the saved index, as when a tagged fragment
        // was not found.
        if (currentIndex < fragments.size) {
            currentFragment = fragments[currentIndex]
        }
        // Stored default is true, so the dialog shows until false has been written under
        // permission/allPermission.
        if (allPermission) {
            allPermissionDialog.show()
            SPUtils.getInstance("permission").put("allPermission", false)
        }
    }

    /**
     * Fetches an RTM token after delay seconds and logs in with it; the block is posted on
     * contentFrame, so it runs on the main thread. A delay of 1 waits 1000 ms. Any error
     * reschedules with a delay of 10, that is 10000 ms, so attempts repeat until one succeeds or
     * the request is disposed with the activity.
     */
    fun requestRtmToken(delay: Long) {
        binding!!.contentFrame.postDelayed({
            val request = RxHttp.postEncryptJson("/user/gen/rtm/token").asResponse(String::class.java)
            request.autoDisposeOnMain(this).subscribe(object : ErrorObserver<String>() {
                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    super.handleErrorInfo(errorInfo)
                    requestRtmToken(10)
                }

                override fun onNext(body: String) {
                    val json = JSONObject(body)
                    loginRtm(json.optString("rtm_token"))
                }
            })
        }, delay * 1000)

    }

    override fun onLoadData(savedInstanceState: Bundle?) {
        trackEvent("Homepage_view_screen")
        //礼物更新检测
        var request = RxHttp.postEncryptJson("/gift/gift_list").asResponse(GiftListData::class.java)
        request.autoDisposeOnMain(this).subscribe(GiftDownloadObserver(this))
        //登录RTM
        requestRtmToken(1)
        LiveEventBus.get("video_recharge", Int::class.java).observe(this, Observer {
            // The runnable is posted 2000 ms after each video_recharge event; the event's value is
            // not used.
            binding!!.navigationBar.postDelayed(RechargeTipsRunnable.INSTANCE, 2000)
        })
        LiveEventBus.get("message_total", Int::class.java).observe(this, Observer {
            // Example: a total of 3 turns the badge red; 0 turns it green.
            if (it > 0) {
                badgeItem.setShapeColor(ColorUtils.getColor(R.color.red))
            }else{
                badgeItem.setShapeColor(ColorUtils.getColor(R.color.green))
            }
        })
        LiveEventBus.get("logged_device", Int::class.java).observe(this, Observer {
            // A logged_device event calls the logout endpoint, and MainLogoutObserver handles the
            // reply.
            RxHttp.postEncryptJson("/user/logout").asString().compose(IoToMainTransformer<String>(this, "")).autoDispose(this).subscribe(MainLogoutObserver(this))
        })

        //订阅支付成功
        var billing = (application as App).billingClientLifecycle
        // Lets the billing lifecycle receive this activity's lifecycle callbacks.
        this.lifecycle.addObserver(billing)
        billing.purchases.observe(this, Observer<List<Purchase>> { purchases ->
            LogUtils.d("purchase:${purchases.size}")
            // Each purchase's originalJson is parsed into GPayResult and verified separately, so a
            // list of three sends three requests.
            for (purchase in purchases) {
                verifyGooglePay(GsonUtils.fromJson(purchase.originalJson, GPayResult::class.java))
            }
        })
        //订阅支付历史成功
        billing.purchaseHistoryEvent.observe(this, Observer<List<PurchaseHistoryRecord>> { purchaseHistory ->
            LogUtils.d("purchaseHistory:${purchaseHistory.size}")
            for (purchase in purchaseHistory) {
                // History records go through the same verification as current purchases.
                verifyGooglePay(GsonUtils.fromJson(purchase.originalJson, GPayResult::class.java))
            }
        })
    }

    /**
     * Every message, whatever its what value, triggers one heartbeat request; pending messages are
     * cleared in onDestroy.
     */
    @JvmField var handler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            checkLoginStatus()
        }
    }

    /**
     * 心跳
     */
    private fun checkLoginStatus() {
        RxHttp.postEncryptJson("/user/login_check_status").asResponse(String::class.java).
                autoDisposeOnMain(this@MainActivity).
                subscribe(MainHeartbeatObserver(this))
    }

    /**
     * google支付凭证校验
     */
    private fun verifyGooglePay(info: GPayResult) {
        // All six purchase fields are posted, and PurchaseRemoveObserver is given the same info
        // object to act on with the reply.
        RxHttp.postEncryptJson("/pay/google/verify")
                .add("orderId", info.orderId)
                .add("productId", info.productId)
                .add("purchaseTime", info.purchaseTime)
                .add("purchaseState", info.purchaseState)
                .add("purchaseToken", info.purchaseToken)
                .add("acknowledged", info.acknowledged)
                .asResponse(String::class.java).
                autoDisposeOnMain(this).
                subscribe(PurchaseRemoveObserver(info))

    }

    private fun requestPermissions() {
        // requestEach emits one result per permission, so PermissionResultConsumer is called five
        // times, once for each listed permission, on the main thread.
        RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PermissionResultConsumer(this))
    }

    fun getPermissionName(name: String): String {
        // Maps the five requested permissions to display labels; any other name falls back to an
        // empty string.
        return when (name) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> getString(R.string.storage)
            Manifest.permission.ACCESS_COARSE_LOCATION -> getString(R.string.location)
            Manifest.permission.CALL_PHONE -> getString(R.string.phone)
            Manifest.permission.CAMERA -> getString(R.string.camera)
            Manifest.permission.RECORD_AUDIO -> getString(R.string.microphone)
            else -> ""
        }
    }

    fun downloadGift(downloadList: List<downLoadBena>, index: Int) {
        // Downloads the entry at index to its destPath with decoding and assembly turned off,
        // reporting progress on the main thread. The success and retry consumers both receive the
        // list and index. An index at or past the end, such as 3 for a list of three, returns
        // without a request.
        if (index >= downloadList.size) return
        val request = RxHttp.get(downloadList[index].downloadUrl)
                .setDecoderEnabled(false).setAssemblyEnabled(false)
                .asDownload(downloadList[index].destPath, ProgressConsumer.instance, AndroidSchedulers.mainThread())
        request.autoDisposeOnMain(this).subscribe(GiftUnzipConsumer(this, downloadList, index),
                MainRetryConsumer(this, downloadList, index), Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    /**
     * With a null manager nothing happens. When the client has already joined, the callback is run
     * as a success straight away, so RtmLoginCallback's post-login work still runs. Otherwise the
     * client logs in with the token and stored uid, and RtmJoinCallback wraps the callback.
     */
    private fun loginRtm(token: String) {
        val rtmManager = RtmManager.getInstance(this)
        if (rtmManager != null) {
            val userId = AppPreferences.getInstance().getUid()
            val callback: ResultCallback<Void> = RtmLoginCallback(this, rtmManager)
            LogUtils.d("login rtm:$userId")
            if (rtmManager.joined) {
                callback.onSuccess(null)
            } else {
                rtmManager.client?.login(token, userId, RtmJoinCallback(rtmManager, callback))
            }
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK finishes every activity in the task, leaving MainActivity
            // as its only one; NEW_TASK also lets a non-activity context start it.
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(starter)
        }
    }

    override fun onForeground(activity: Activity) {
    }

    override fun onBackground(activity: Activity) {
    }

    override fun onMessage(cmdId: Int, message: String) {
        LogUtils.log(LogUtils.I, "message", "cmdId:$cmdId = message:$message")
        when (cmdId) {
            // Incoming call: the payload is parsed as MarkeCall. Ringing starts only when the top
            // activity is a BaseActivity, CallActivity is not on top and the ring is not already
            // playing.
            10005 -> {
                val response = GsonUtils.getGson().fromJson(message, MarkeCall::class.java)
                //打开通话详情页
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity is BaseActivity<*>) {
                    if (!BillingUtils.isActivityTop(topActivity, "CallActivity")) {
                        val ring = CallRingPlayer.getInstance(topActivity)!!
                        if (!ring.playing) {
                            // The asset descriptor is closed once setDataSource has taken its
                            // offset and length; prepare then runs synchronously before looping
                            // playback starts.
                            val descriptor = ring.activity.assets.openFd("call_bell.mp3")
                            ring.mediaPlayer = MediaPlayer()
                            ring.mediaPlayer!!.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                            descriptor.close()
                            ring.mediaPlayer!!.prepare()
                            ring.mediaPlayer!!.isLooping = true
                            ring.mediaPlayer!!.start()
                            // Marking the ring as playing keeps a repeated call command from
                            // starting a second player.
                            ring.playing = true
                            val context = ring.activity
                            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                            var allowed = false
                            try {
                                // hidden AppOpsManager.checkOp; 0 means the operation is allowed
                                val checkOp = appOpsManager.javaClass.getDeclaredMethod("checkOp",
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                                checkOp.isAccessible = true
                                // Any exception from the reflection leaves allowed false, which
                                // sends the call down the timer path.
                                if (checkOp.invoke(appOpsManager, 10021, Binder.getCallingUid(), context.packageName) as Int == 0) {
                                    allowed = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // When the check passes, the call screen opens at once; otherwise the
                            // ring's timer runs ForegroundCallChecker with the call data.
                            if (allowed) {
                                CallActivity.start(ring.activity, response)
                            } else {
                                ring.timer.start(ForegroundCallChecker(ring, response))
                            }
                            topActivity.trackEvent("Passive_RingTone_success_event")
                            val userInfo = AppPreferences.getInstance().getUserInfo()
                            // Gender 1 logs the user event; any other gender, or no stored user
                            // info, logs the anchor event.
                            if (userInfo != null && userInfo.gender == 1) {
                                topActivity.trackEvent("User_Passive_RingTone_success_event")
                            } else {
                                topActivity.trackEvent("Anchor_Passive_RingTone_success_event")
                            }
                        }
                    }
                }
            }
            10009 -> {
                // While CallActivity is on top, this command leaves the ring untouched.
                if (!BillingUtils.isActivityTop(this, "CallActivity")) {
                    CallRingPlayer.getInstance(this)!!.stop()
                }
            }
            10017 -> {
                //新留言
                val response = GsonUtils.getGson().fromJson(message, MessagDetail::class.java)
                // Observers of message_content receive the parsed message.
                LiveEventBus.get("message_content", MessagDetail::class.java).post(response)
            }
            10027 -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity is BaseActivity<*>) {
                    // The dialog is built on the current top activity and set not cancelable, so
                    // its way out is the button handled by LogoutClickListener.
                    val dialog = SingleTipsDialog()
                    dialog.setFragmentManager(topActivity.supportFragmentManager)
                    val params = dialog.baseParams
                    params.backgroundDrawableRes = R.drawable.bg_dialog_tips
                    params.widthScale = 0.9f
                    dialog.titleVisible = true
                    dialog.title = topActivity.getString(R.string.you_become_anchor)
                    dialog.buttonVisible = true
                    dialog.buttonText = topActivity.getString(R.string.log_in_again)
                    dialog.confirmListener = LogoutClickListener(topActivity)
                    dialog.baseParams.cancelable = false
                    dialog.show()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Built on first access. It is only shown when allPermission is true, and that flag is read
     * once per instance, so on that path every entry gets status 0. Status 1 or 2 is chosen from
     * the granted check only when the flag is false.
     */
    val allPermissionDialog by BillingUtils.lazy {
        val dialog = AllPermissionDialog()
        dialog.setFragmentManager(supportFragmentManager)
        val params = dialog.baseParams
        params.backgroundDrawableRes = R.drawable.bg_dialog_basic
        params.widthScale = 0.9f
        dialog.title = getString(R.string.all_permissions_message)
        dialog.buttonText = getString(R.string.click_allow)
        dialog.confirmListener = View.OnClickListener {
            // The button requests all five permissions, and their results go to
            // PermissionResultConsumer.
            requestPermissions()
        }
        dialog.menuAdapter.setList(arrayListOf(
                MenuInfo(getString(R.string.camera), R.drawable.ic_camera, if (allPermission)
                    0 else if (RxPermissions(this).isGranted(Manifest.permission.CAMERA)) 1 else 2),
                MenuInfo(getString(R.string.phone), R.drawable.ic_phone, if (allPermission)
                    0 else if (RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE)) 1 else 2),
                MenuInfo(getString(R.string.location), R.drawable.ic_location, if (allPermission)
                    0 else if (RxPermissions(this).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) 1 else 2),
                MenuInfo(getString(R.string.microphone), R.drawable.ic_microphone, if (allPermission)
                    0 else if (RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)) 1 else 2),
                MenuInfo(getString(R.string.storage), R.drawable.ic_storage, if (allPermission)
                    0 else if (RxPermissions(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) 1 else 2)))
        dialog
    }
    /**
     * Read once when the activity is constructed; writing false in onInitView does not change this
     * instance's value.
     */
    private val allPermission = SPUtils.getInstance("permission").getBoolean("allPermission", true)
}
