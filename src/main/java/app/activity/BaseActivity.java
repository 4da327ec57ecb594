/*
 * Base activity for data-bound screens. onCreate sets the layout from getLayoutId, binds its root
 * to V, styles the status bar and sets up an optional toolbar, then calls onInitView and
 * onLoadData in that order. A LoadingDialogFragment created on first use, tagged "loading", backs
 * showLoading and dismissLoading, and it is removed before state is saved. Other helpers cover
 * navigation, toasts, analytics events and a permission dialog that opens app settings. Logout
 * sends a network request and passes the result to DelayedNavigationObserver, which signs the user
 * out and returns to login.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.store.AppPreferences;
import app.dialog.coin.LoadingDialogFragment;
import app.ext.RxExtKt;
import app.util.AnalyticsHolder;
import app.util.BillingUtils;
import app.util.IoToMainTransformer;
import app.util.LocaleWrapper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.extenstions.LifecycleCoroutineObserver;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.dialog.PermissionDialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import rxhttp.wrapper.param.RxHttp;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements ActivityView, CoroutineScope {

	/**
	 * Replaces the override with the base context's current configuration.
	 */
	@Override
	public void applyOverrideConfiguration(Configuration configuration) {
		// A null configuration skips the copy and reaches super as null.
		if (configuration != null) {
			// setTo overwrites every field of the incoming configuration, so values the caller put
			// in it are lost.
			configuration.setTo(getBaseContext().getResources().getConfiguration());
		}
		super.applyOverrideConfiguration(configuration);
	}

	@Override
	public void attachBaseContext(Context base) {
		// The activity attaches the context returned by LocaleWrapper.wrap instead of the raw
		// base, so its resources come from the wrapped context.
		super.attachBaseContext(LocaleWrapper.wrap(base));
	}

	@Override
	public void showLoading(String message) {
		// message must not be null. An empty string keeps the dialog's current text but still
		// shows the dialog.
		if (message.length() > 0) {
			getLoadingDialog().showMessage(message);
		}

		// showNow commits at once, so isAdded becomes true and a repeated call does not add the
		// fragment twice. A finishing activity never gets the dialog.
		if (!getLoadingDialog().isAdded() && !isFinishing()) {
			getLoadingDialog().showNow(getSupportFragmentManager(), "loading");
		}
	}

	/**
	 * Event打点。
	 */
	public final void trackEvent(String event) {
		// Every event carries the same set of string fields, with event_time in epoch
		// milliseconds.
		Bundle bundle = new Bundle();
		bundle.putString("uid", AppPreferences.Companion.getInstance().getUid());
		bundle.putString("event", event);
		bundle.putString("event_time", String.valueOf(System.currentTimeMillis()));
		bundle.putString("device_info", Build.BRAND);
		bundle.putString("device_model", Build.MODEL);
		bundle.putString("app_version", AppUtils.getAppVersionName());
		bundle.putString("package_name", getPackageName());
		bundle.putString("os", "Android");
		bundle.putString("os_version", Build.VERSION.RELEASE);
		bundle.putString("manufacturer", Build.BRAND);
		bundle.putString("carrier", Build.BRAND);
		bundle.putString("network_type", String.valueOf(NetworkUtils.getNetworkType()));
		// AnalyticsHolder.instance is created on first use, then the bundle is logged through
		// AnalyticsHolder.analytics under the event name.
		if (AnalyticsHolder.instance == null) {
			AnalyticsHolder.instance = new AnalyticsHolder();
		}
		if (AnalyticsHolder.instance != null) {
			AnalyticsHolder.analytics.logEvent(event, bundle);
		} else {
			throw null;
		}
	}

	public void showToast(String message) {
		ToastUtils.showShort(message);
	}
	/**
	 * Null until onCreate binds the layout. setupStatusBar and onDestroy rely on it being set.
	 */
	public V binding;

	/**
	 * 返回当前View的DataBinding。
	 */
	public final V getBinding() {
		return binding;
	}

	/**
	 * Hook run last in onCreate, after onInitView; empty by default.
	 */
	public void onLoadData(Bundle savedInstanceState) {
	}

	/**
	 * Hook run in onCreate once the binding and toolbar are ready and before onLoadData; empty by
	 * default.
	 */
	public void onInitView(Bundle savedInstanceState) {
	}

	@Override
	public void openActivity(Class<?> destinationClass, Bundle bundle) {
		// A null bundle starts the activity with no extras.
		Intent intent = new Intent(this, destinationClass);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public final void openAnchorPage(String aid) {
		AnchorPageActivity.start(this, aid);
	}

	public void setupStatusBar() {
		// Makes the status bar transparent and gives it the status_bar_bg background, with light
		// mode turned off.
		BarUtils.setStatusBarColor(this, Color.TRANSPARENT).setBackgroundResource(R.color.status_bar_bg);
		BarUtils.setStatusBarLightMode(this, false);
		// Adds the status bar height as top margin to the root, so content sits below the
		// transparent bar. This needs binding to be set already.
		BarUtils.addMarginTopEqualStatusBarHeight(binding.getRoot());
	}

	@Override public CoroutineContext getCoroutineContext() {
		// Each call builds a new context from the main dispatcher plus a new Job, and registers a
		// LifecycleCoroutineObserver holding that Job on this activity's lifecycle.
		CoroutineContext dispatcher = Dispatchers.getMain();
		Job job = BillingUtils.createJob(null, 1, null);
		CoroutineContext context = dispatcher.plus(job);
		getLifecycle().addObserver(new LifecycleCoroutineObserver(this, job));
		return context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int layoutId = getLayoutId();
		DataBindingComponent component = DataBindingUtil.getDefaultComponent();
		
		setContentView(layoutId);
		// After setContentView the inflated layout is the first child of android.R.id.content, so
		// binding that child yields the ViewDataBinding that is cast to V.
		ViewDataBinding bound = DataBindingUtil
				.bind(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0), component);
		binding = (V) bound;
		// Lets LiveData used in the layout follow this activity's lifecycle.
		binding.setLifecycleOwner(this);
		setupStatusBar();
		// The isInitToolbar extra marks toolbar setup as done for this intent, and onDestroy
		// removes it.
		if (!getIntent().getBooleanExtra("isInitToolbar", false)) {
			getIntent().putExtra("isInitToolbar", true);
			Toolbar toolbar = findViewById(R.id.toolbar);
			// Layouts without an R.id.toolbar view skip all toolbar setup.
			if (toolbar != null) {
				setSupportActionBar(toolbar);
				ActionBar supportActionBar = getSupportActionBar();
				if (supportActionBar != null) {
					supportActionBar.setDisplayHomeAsUpEnabled(true);
					supportActionBar.setHomeButtonEnabled(true);
					// The action bar title is blanked, so the activity title appears only in the
					// toolbar_title TextView when the toolbar has one.
					supportActionBar.setTitle("");
				}
				toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
				TextView textView = toolbarTitle;
				if (textView != null) {
					textView.setText(getTitle());
				}
				toolbar.setNavigationIcon(R.drawable.ic_nav_back);
				toolbar.setNavigationOnClickListener(new BackClickListener(this));
			}
		}
		onInitView(savedInstanceState);
		onLoadData(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The binding is released after super.onDestroy, and the extra is cleared so the intent no
		// longer marks the toolbar as set up.
		binding.unbind();
		getIntent().removeExtra("isInitToolbar");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Looks up the dialog by the same tag that showLoading uses.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("loading");
		if (fragment != null) {
			FragmentManager supportFragmentManager = getSupportFragmentManager();
			if (supportFragmentManager != null) {
				// The removal is committed before super saves state, so the loading dialog is not
				// among the saved fragments.
				FragmentTransaction transaction = supportFragmentManager.beginTransaction();
				transaction.remove(fragment);
				transaction.commit();
			} else {
				throw null;
			}
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public final void showPermissionDialog(String name) {
		String title;
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		PermissionDialog dialog = PermissionDialog.create(supportFragmentManager);
		// The hash test only narrows the choice and equals decides. RECORD_AUDIO and CAMERA each
		// get their own title, and any other name leaves the title empty.
		int hashCode = name.hashCode();
		String message = "";
		if (hashCode != 463403621) {
			if (hashCode == 1831139720 && name.equals("android.permission.RECORD_AUDIO")) {
				title = getString(R.string.microphone);
			} else {
				title = message;
			}
		} else if (name.equals("android.permission.CAMERA")) {
			title = getString(R.string.camera);
		} else {
			title = message;
		}
		dialog.title = title;
		// Same selection for the message; names that match neither permission keep the empty
		// message.
		int hashCode2 = name.hashCode();
		if (hashCode2 != 463403621) {
			if (hashCode2 == 1831139720 && name.equals("android.permission.RECORD_AUDIO")) {
				message = getString(R.string.permission_microphone_message);
			}
		} else if (name.equals("android.permission.CAMERA")) {
			message = getString(R.string.permission_camera_message);
		}
		dialog.message = message;
		String buttonText = getString(R.string.open_settings);
		View.OnClickListener settingsClickListener = new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// Opens this app's details page in system settings, identified by a package URI
				// built from getPackageName.
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				startActivity(intent);
			}
		};
		dialog.buttonText = buttonText;
		dialog.confirmListener = settingsClickListener;
		dialog.show();
	}

	@Override
	public void dismissLoading() {
		getLoadingDialog().dismiss();
	}

	public LoadingDialogFragment getLoadingDialog() {
		// The Lazy holder builds the dialog through LoadingDialogFactory on first access. Later
		// calls, including those from showLoading and dismissLoading, get that same instance.
		return (LoadingDialogFragment) loadingDialog.getValue();
	}
	/**
	 * Set in onCreate only when the toolbar contains toolbar_title; otherwise it stays null.
	 */
	public TextView toolbarTitle;
	public final Lazy loadingDialog = BillingUtils.lazy(LoadingDialogFactory.INSTANCE);

	public static final void logout(BaseActivity activity) {
		if (activity == null) {
			throw null;
		}
		// Posts to /user/logout as an encrypted JSON request through RxHttp and reads the reply as
		// a string.
		Observable asString = RxHttp.postEncryptJson("/user/logout").asString();
		Observable compose = asString.compose(new IoToMainTransformer(activity, ""));
		// autoDispose ties the subscription to the activity, and DelayedNavigationObserver handles
		// the response.
		RxExtKt.autoDispose(compose, activity).subscribe(new DelayedNavigationObserver(activity));
	}
}
