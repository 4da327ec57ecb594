package com.obnotro.jojorlite.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.adapter.ReportAdapter;

import d.o.a.o;
import d.z.t;

import m.a.a.a.a;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;

/**
 * Report dialog: the user picks an item from the list, then confirms with the bottom button.
 */
public final class ReportTipsDialog extends BaseLDialog<ReportTipsDialog> {
  public Integer styleRes = Integer.valueOf(2131886845);
  
  public final ReportAdapter adapter = new ReportAdapter();
  
  public CharSequence title = "";
  
  public OnReportSelectedListener selectListener;
  
  public static final ReportTipsDialog create(o fragmentManager) {
    ReportTipsDialog reportTipsDialog = new ReportTipsDialog();
    reportTipsDialog.a(fragmentManager);
    reportTipsDialog.e.s = 2131165830;
    reportTipsDialog.e.h = 0.9F;
    return reportTipsDialog;
  }
  
  @Override
  public Integer e() {
    return this.styleRes;
  }
  
  @Override
  public int f() {
    return 2131427418;
  }
  
  @Override
  public View g() {
    return (View)null;
  }
  
  @Override
  public void d() {}
  
  @Override
  public ViewHandlerListener i() {
    return new ViewHandlerListener() {
        @Override
        public void convertView(a holder, BaseLDialog<?> dialog) {
          ((ImageView)holder.a(R.id.dialog_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  ReportTipsDialog.this.dismiss();
                }
              });
          TextView reportOK = (TextView)holder.a(R.id.dialog_single_ok);
          // The bottom button shows title, not a separate button text.
          reportOK.setText(ReportTipsDialog.this.title);
          reportOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  ReportTipsDialog reportTipsDialog = ReportTipsDialog.this;
                  ReportTipsDialog.OnReportSelectedListener onReportSelectedListener = reportTipsDialog.selectListener;
                  if (onReportSelectedListener != null)
                    onReportSelectedListener.onReportSelected(reportTipsDialog.adapter.selectedPosition + 1); 
                  // Dismisses whether or not a listener is set.
                  reportTipsDialog.dismiss();
                }
              });
          RecyclerView recyclerView = (RecyclerView)holder.a(R.id.rv_menu);
          c.m.a.a dividerDecoration = c.m.a.a.h;
          Context context = recyclerView.getContext();
          // Divider between the report items
          c.m.a.a.a_2 dividerBuilder = c.m.a.a.a(context);
          dividerBuilder.a(d.j.b.a.a(recyclerView.getContext(), 2131034448));
          dividerBuilder.b(t.c(0.5F));
          dividerBuilder.a().a(recyclerView);
          recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(recyclerView.getContext()));
          recyclerView.setAdapter((RecyclerView.Adapter)ReportTipsDialog.this.adapter);
        }
      };
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
  
  /**
   * Receives the 1-based index of the chosen report row.
   */
  public interface OnReportSelectedListener {
    void onReportSelected(int reportType);
  }
}
