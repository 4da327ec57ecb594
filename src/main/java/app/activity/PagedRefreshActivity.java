/*
 * Same page-counter scheme for activities. After super.onCreate, onCreate makes this activity the
 * refresh layout's listener, and onLoadData fetches the first page through loadData.
 * Pull-to-refresh resets currentPage, and load-more increments it before loadData runs.
 * refreshOrLoadMore then chooses the replace or append callback by page, stops the matching
 * indicator, and allows load-more only while the server supplies a next URL.
 */
package app.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Paging base for activities; currentPage is the current page, reset to 1 by pull-to-refresh and
 * incremented by load-more before loadData runs.
 */
public abstract class PagedRefreshActivity<V extends ViewDataBinding> extends BaseActivity<V> implements OnRefreshLoadMoreListener {
    public final int firstPage = 1;

    /**
     * 当前页数
     */
    public int currentPage = firstPage;

    @Override
    public void onLoadData(Bundle savedInstanceState) {
        loadData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        currentPage = firstPage;
        loadData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        currentPage++;
        loadData();
    }

    public final void finishRefreshing() {
        // Page 1 always means a refresh just ran. Any higher page means a load-more, so the other
        // indicator is stopped.
        if (currentPage == firstPage) {
            RefreshLayout refreshLayout = getRefreshLayout();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            RefreshLayout refreshLayout = getRefreshLayout();
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    public abstract RefreshLayout getRefreshLayout();

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so getRefreshLayout must already return the layout at
        // this point. If it returns null, no gestures are wired.
        RefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public final void refreshOrLoadMore(
            @NotNull Function0<Unit> refreshData,
            @NotNull Function0<Unit> loadMoreData,
            @NotNull String nextUrl
    ) {
        // For example, currentPage 1 calls refreshData, while currentPage 4 calls loadMoreData.
        if (currentPage == firstPage) {
            refreshData.invoke();
        } else {
            loadMoreData.invoke();
        }

        finishRefreshing();

        RefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            // An empty nextUrl disables load-more, which keeps the counter from advancing past the
            // last page.
            boolean hasMore = nextUrl.length() > 0;
            refreshLayout.setEnableLoadMore(hasMore);
        }
    }
}
