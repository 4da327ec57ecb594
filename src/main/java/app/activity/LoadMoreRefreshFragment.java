/*
 * Links a refresh layout's pull-to-refresh and load-more gestures to a page counter for fragments.
 * onViewCreated registers this fragment as the layout's listener, initData fetches the first page,
 * and each gesture adjusts currentPage before calling the subclass's loadData. When a page
 * arrives, the subclass passes callbacks to refreshOrLoadMore. It chooses replace or append by
 * page, stops the matching indicator, and enables load-more only while a next URL exists.
 */
package app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment counterpart of the paging base: currentPage is the page number, starting at 1, reset
 * on refresh and incremented on load-more before loadData.
 */
public abstract class LoadMoreRefreshFragment<V extends ViewDataBinding> extends BaseFragment<V> implements OnRefreshLoadMoreListener {
    public final int firstPage = 1;

    /**
     * 当前页数
     */
    public int currentPage = firstPage;

    @Override
    public void initData(Bundle savedInstanceState) {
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
        // The indicator is chosen by page: on page 1 the refresh indicator stops, and on page 3,
        // for example, the load-more indicator stops.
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
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Registered before super.onViewCreated, so gestures are wired before initView runs. The
        // binding already exists here, so getRefreshLayout may read from it. A null layout leaves
        // the fragment without gestures.
        RefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    public final void refreshOrLoadMore(
            @NotNull Function0<Unit> refreshData,
            @NotNull Function0<Unit> loadMoreData,
            @NotNull String nextUrl
    ) {
        // With currentPage at 1, refreshData runs, for example to replace the list. With
        // currentPage at 2 after one load-more, loadMoreData runs, for example to append to it.
        if (currentPage == firstPage) {
            refreshData.invoke();
        } else {
            loadMoreData.invoke();
        }

        finishRefreshing();

        RefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            // Any non-empty nextUrl keeps load-more enabled; an empty one turns it off, so the
            // last page offers no further gesture.
            boolean hasMore = nextUrl.length() > 0;
            refreshLayout.setEnableLoadMore(hasMore);
        }
    }
}
