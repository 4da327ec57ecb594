/*
 * Shows the splash screen. It asks the server for a splash image, which SplashImageObserver
 * handles, and after two seconds opens LoginActivity if no token is stored or MainActivity
 * otherwise, then closes itself.
 */
package com.obnotro.jojorlite.views.activity

import android.os.Bundle
import app.activity.BaseActivity
import app.callback.SplashImageObserver
import app.databinding2.ImageBaseBinding
import app.store.AppPreferences
import app.util.IoToMainTransformer
import app.ext.autoDispose
import com.blankj.utilcode.util.BarUtils
import com.obnotro.jojorlite.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp

class SplashActivity : BaseActivity<ImageBaseBinding>() {
    /**
     * Holds the delayed navigation so that onDestroy can cancel it.
     */
    private var navigation: Job? = null

    override fun onInitView(savedInstanceState: Bundle?) {
        val openShowImage = RxHttp.postEncryptJson("/user/open/show/image").asString()
        openShowImage.compose(
        IoToMainTransformer(this, "")).autoDispose(this).subscribe(
        SplashImageObserver(this)
        )
        // GlobalScope is not tied to this activity, so the delayed navigation is cancelled in
        // onDestroy when the splash is left early.
        navigation = GlobalScope.launch {
            // The image request and this delay run side by side, so the navigation does not wait
            // for the image.
            delay(2000)
            // An empty stored token sends the user to log in. Any other token goes straight to
            // MainActivity.
            if(AppPreferences.instance.token.isEmpty()) {
                openActivity(LoginActivity::class.java, null);

            } else {
                openActivity(MainActivity::class.java, null)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navigation?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun setupStatusBar() {
        BarUtils.transparentStatusBar(this)
    }
}
