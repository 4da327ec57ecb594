/*
 * Contract shared by activity and fragment screens: supply a layout resource id, open another
 * activity with optional extras, and show or dismiss a loading dialog.
 */
package app.activity;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseView {
    /**
     * 获取加载布局
     */
    int getLayoutId();

    /**
     * 页面跳转
     */
    void openActivity(Class<?> activityClass, @Nullable Bundle bundle);

    /**
     * 显示加载对话框
     *
     * @param message 提示消息
     */
    void showLoading(@NotNull String message);

    /**
     * 取消加载对话框
     */
    void dismissLoading();
}
