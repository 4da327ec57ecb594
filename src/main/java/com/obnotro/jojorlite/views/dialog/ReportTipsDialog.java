/*
 * Lets the user choose a report reason from a list and confirm it. create attaches the fragment
 * manager and sets a plain background and a 0.9F widthScale. convertView binds a close icon, a
 * confirm button labelled with title, and a list backed by adapter. On confirm, selectListener, if
 * set, gets the adapter's selected position plus one, and then the dialog dismisses. The close
 * icon dismisses the dialog without reporting anything.
 */
package com.obnotro.jojorlite.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.adapter.ReportAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.blankj.utilcode.util.SizeUtils;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

public final class ReportTipsDialog extends BaseLDialog<ReportTipsDialog> {
  public Integer styleRes = Integer.valueOf(R.style.TipsDialogStyle);
  
  /**
   * Created together with the dialog. Its selectedPosition is read at confirm time, so it holds
   * whatever row the list last marked.
   */
  public final ReportAdapter adapter = new ReportAdapter();
  
  public CharSequence title = "";
  
  public OnReportSelectedListener selectListener;
  
  public static final ReportTipsDialog create(FragmentManager fragmentManager) {
    ReportTipsDialog reportTipsDialog = new ReportTipsDialog();
    reportTipsDialog.setFragmentManager(fragmentManager);
    reportTipsDialog.baseParams.backgroundDrawableRes = R.drawable.bg_dialog_plain;
    reportTipsDialog.baseParams.widthScale = 0.9F;
    return reportTipsDialog;
  }
  
  @Override
  public Integer styleRes() {
    return this.styleRes;
  }
  
  @Override
  public int layoutRes() {
    return R.layout.dialog_report_tips;
  }
  
  @Override
  public View layoutView() {
    return null;
  }
  
  @Override
  public void initView() {}
  
  @Override
  public ViewHandlerListener viewHandler() {
    return new ViewHandlerListener() {
        @Override
        public void convertView(ViewHolder holder, BaseLDialog<?> dialog) {
          ((ImageView)holder.getView(R.id.dialog_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  ReportTipsDialog.this.dismiss();
                }
              });
          TextView reportOK = holder.getView(R.id.dialog_single_ok);
          // Here title is the label of the confirm button, not a heading.
          reportOK.setText(ReportTipsDialog.this.title);
          reportOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  ReportTipsDialog reportTipsDialog = ReportTipsDialog.this;
                  ReportTipsDialog.OnReportSelectedListener onReportSelectedListener = reportTipsDialog.selectListener;
                  if (onReportSelectedListener != null)
                    onReportSelectedListener.onReportSelected(reportTipsDialog.adapter.selectedPosition + 1); 
                  // The dialog dismisses whether or not a listener is set.
                  reportTipsDialog.dismiss();
                }
              });
          RecyclerView recyclerView = holder.getView(R.id.rv_menu);
          Context context = recyclerView.getContext();
          // Divider between the report items
          RecyclerViewDivider.Builder dividerBuilder = RecyclerViewDivider.with(context);
          dividerBuilder.color(ContextCompat.getColor(recyclerView.getContext(), R.color.list_divider));
          // A 0.5 dp line converted to pixels, far thinner than the 10 dp gap in the permission
          // list.
          dividerBuilder.size(SizeUtils.dp2px(0.5F));
          dividerBuilder.build().addTo(recyclerView);
          recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
          recyclerView.setAdapter(ReportTipsDialog.this.adapter);
        }
      };
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
  
  /**
   * Callback for the confirm button. reportType is the adapter's selected position plus one.
   */
  public interface OnReportSelectedListener {
    void onReportSelected(int reportType);
  }
}
