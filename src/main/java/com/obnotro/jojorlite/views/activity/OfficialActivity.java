/*
 * Chat-style screen for the official team: a toolbar with title, avatar and a back button that
 * finishes the activity, and a list that ChatAdapter fills once with fixed local messages. The
 * flag icon and text in the toolbar are hidden. Pull-to-refresh only raises the page counter and
 * ends at once; the list is never reloaded.
 */
package com.obnotro.jojorlite.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.databinding2.HeaderBaseBinding;
import app.databinding2.ToolBarBaseBinding;

import com.blankj.utilcode.util.ColorUtils;

import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.views.adapter.ChatAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.collections.CollectionsKt;
import com.obnotro.jojorlite.R;

public final class OfficialActivity extends BaseActivity<HeaderBaseBinding> {

    /**
     * Returned by getLayoutId, so the base activity inflates activity_official.
     */
    public final int layoutId = R.layout.activity_official;

    public final int pageSize = 1;

    /**
     * Starts at 1; each pull-to-refresh adds one, so after two pulls it is 3.
     */
    public int page = 1;

    public final ChatAdapter chatAdapter = new ChatAdapter();

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarBaseBinding binding = getBinding().chatToolBar;

        TextView officialText = binding.tvTitle;
        officialText.setText(getString(R.string.official_team));

        binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.title_text));

        binding.ivTitleimg.setBackgroundResource(R.drawable.ic_official_avatar);

        binding.toolBar.setNavigationIcon(R.drawable.ic_toolbar_back);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OfficialActivity.this.finish();
            }
        });

        ImageView flags = binding.ivFlag;
        flags.setVisibility(TextView.GONE);
        TextView flagText = binding.tvFlag;
        flagText.setVisibility(TextView.GONE);
        // Load-more is off; the refresh listener below raises the page counter.
        getBinding().refreshLayout.refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The counter grows, but no data is loaded, so the refresh ends at once.
                page++;
                refreshLayout.finishRefresh();
            }
        });
        RecyclerView recyclerView = getBinding().refreshLayout.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // With no item animator, rows appear from setList without change animations.
        recyclerView.setItemAnimator( null);
        recyclerView.setAdapter(chatAdapter);

        MessagDetail timeItem = new MessagDetail();
        // Type 0 is a time row; its time is in seconds, e.g. 1,700,000,000,123 ms becomes
        // 1,700,000,000 after integer division by 1000.
        timeItem.setType(0);
        timeItem.setC_time(System.currentTimeMillis() / 1000);
        MessagDetail welcome = new MessagDetail();
        // Type 2 rows carry their text in context.
        welcome.setType(2);
        welcome.setContext("Welcome to Chatopia bala bala some official news here");
        // The same welcome object fills three rows, in the order welcome, time, welcome, welcome,
        // so a change to it shows in all three.
        chatAdapter.setList(CollectionsKt.arrayListOf(new MessagDetail[]{welcome, timeItem, welcome, welcome}));
    }
}
