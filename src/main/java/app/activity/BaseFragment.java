/*
 * Base fragment that inflates the data-binding layout named by getLayoutId and runs subclass hooks
 * in lifecycle order: prepareData in onCreate, initView in onViewCreated once the binding has a
 * lifecycle owner, initData in onActivityCreated once hostActivity is set, and releaseResources in
 * onDestroyView. A single lazily built loading dialog is shown in the child fragment manager under
 * the tag "loading" and removed before state is saved. The context field is held only between
 * onAttach and onDetach.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.dialog.coin.LoadingDialogFragment;
import app.util.BillingUtils;

import com.obnotro.jojorlite.views.activity.AnchorPageActivity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements FragmentView {
    /**
     * Null until onActivityCreated runs; showLoading shows nothing while it is null.
     */
    public FragmentActivity hostActivity;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public Context context;

    /**
     * 视图绑定
     */
    public V binding;

    /**
     * 显示、隐藏加载界面
     */
    public final Lazy loadingDialog = BillingUtils.lazy(LoadingDialogFactory.INSTANCE);

    /**
     * 对布局内的控件进行初始化
     *
     * @param view             视图view
     * @param savedInstanceState Bundle参数
     */
    public void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * 打开主播主页
     *
     * @param aid 主播id
     */
    public final void openAnchorPage(@NotNull String aid) {
        // Reads getContext() rather than the context field; when detached it is null and nothing
        // opens.
        Context context = getContext();
        if (context != null) {
            AnchorPageActivity.start(context, aid);
        }
    }

    /**
     * 页面跳转
     */
    public void openActivity(Class<?> activityClass, @Nullable Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Toast展示消息
     */
    public void showToast(@NotNull String message) {
        // 提示：Toast
        ToastUtils.showShort(message);
    }

    /**
     * 显示加载对话框
     *
     * @param message 提示消息
     */
    public void showLoading(@NotNull String message) {
        // An empty message keeps the dialog's previous text. The text is set before the dialog is
        // shown, so it is already in place on first display.
        if (message.length() > 0) {
            getLoadingDialog().showMessage(message);
        }
        // The isAdded check stops a second show of the same dialog. showNow commits at once, so a
        // call made right after sees isAdded as true. Before onActivityCreated, or while the host
        // is finishing, only the text is updated.
        if (!getLoadingDialog().isAdded()) {
            if (hostActivity != null && !hostActivity.isFinishing()) {
                getLoadingDialog().showNow(getChildFragmentManager(), "loading");
            }
        }
    }

    /**
     * 取消加载对话框
     */
    public void dismissLoading() {
        getLoadingDialog().dismiss();
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState Bundle参数
     */
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 释放资源
     */
    public void releaseResources() {

    }

    /**
     * Each call returns the same dialog instance, created on first use by the lazy holder.
     */
    @NotNull
    public LoadingDialogFragment getLoadingDialog() {
        return (LoadingDialogFragment) loadingDialog.getValue();
    }

    public final V getBinding() {
        return binding;
    }

    public void prepareData() {
    }

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareData();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity = getActivity();
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root is not attached to the container; the fragment framework adds the returned view
        // itself.
        binding = (V) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Set before initView so that LiveData bound in the layout is observed from the start,
        // with this fragment as the owner.
        binding.setLifecycleOwner(this);
        initView(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after the superclass has torn down the view, on every view destruction, not just
        // the final one.
        releaseResources();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so the fragment keeps no reference to the context once detached.
        context = null;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // The loading dialog is removed before super.onSaveInstanceState so it is not part of the
        // saved fragment state. The commit comes first because committing after state is saved is
        // not allowed.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("loading");

        if (fragment != null) {
            FragmentManager manager = getChildFragmentManager();

            FragmentTransaction fragmentTransaction = manager.beginTransaction();

            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
