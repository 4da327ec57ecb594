package com.obnotro.jojorlite.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MenuInfo;
import com.obnotro.jojorlite.views.adapter.AllPermissionAdapter;

import d.z.t;

import kotlin.jvm.internal.Intrinsics;

import m.a.a.a.a;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;

/**
 * Dialog listing permission menu items in a divided list, with a single button whose role changes
 * after the first tap.
 */
public final class AllPermissionDialog extends BaseLDialog<AllPermissionDialog> {
  public Integer styleRes = Integer.valueOf(2131886845);
  
  public CharSequence title = "";
  
  public CharSequence buttonText = "";
  
  public final AllPermissionAdapter menuAdapter = new AllPermissionAdapter();
  
  public View.OnClickListener confirmListener;
  
  @Override
  public Integer e() {
    return this.styleRes;
  }
  
  @Override
  public int f() {
    return 2131427412;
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
          ((TextView)holder.a(R.id.dialog_tips_message)).setText(AllPermissionDialog.this.title);
          final TextView btnOk = (TextView)holder.a(R.id.dialog_single_ok);
          btnOk.setText(AllPermissionDialog.this.buttonText);
          btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  // Once the button text equals the localized ok string, a tap only closes the
                  // dialog; comparison is by content, so any caller text equal to ok skips the
                  // confirm listener.
                  if (Intrinsics.areEqual((Object)AllPermissionDialog.this.buttonText, (Object)AllPermissionDialog.this.getString(R.string.ok))) {
                    AllPermissionDialog.this.dismiss();
                    return;
                  } 
                  if (AllPermissionDialog.this.confirmListener != null) {
                    View.OnClickListener onClickListener = AllPermissionDialog.this.confirmListener;
                    if (onClickListener != null) {
                      onClickListener.onClick(view);
                    } 
                  } 
                  // After the first tap the button is relabelled ok, so the second tap takes the
                  // dismiss branch above and the dialog stays open in between.
                  AllPermissionDialog permissionDialog = AllPermissionDialog.this;
                  String str = permissionDialog.getString(R.string.ok);
                  permissionDialog.buttonText = str;
                  btnOk.setText(AllPermissionDialog.this.buttonText);
                }
              });
          RecyclerView recyclerView = (RecyclerView)holder.a(R.id.rv_menu);
          c.m.a.a dividerDecoration = c.m.a.a.h;
          Context context = recyclerView.getContext();
          // Divider between the menu items
          c.m.a.a.a_2 dividerBuilder = c.m.a.a.a(context);
          dividerBuilder.a(d.j.b.a.a(recyclerView.getContext(), 2131034420));
          dividerBuilder.b(t.c(10.0F));
          dividerBuilder.a().a(recyclerView);
          recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(recyclerView.getContext()));
          recyclerView.setAdapter((RecyclerView.Adapter)AllPermissionDialog.this.menuAdapter);
        }
      };
  }
  
  /**
   * Sets the type on every item whose menu name equals name, not just the first; no match leaves
   * the list untouched.
   */
  public final AllPermissionDialog setMenuType(String name, int type) {
    Iterable iterable = this.menuAdapter.getData();
    int i = 0;
    for (Object obj : iterable) {
      int j = i + 1;
      if (Intrinsics.areEqual((Object)((MenuInfo)obj).getMenuName(), (Object)name)) {
        ((MenuInfo)this.menuAdapter.getData().get(i)).setType(type);
        // Redraws the whole list for each match, so two matching items trigger two refreshes.
        this.menuAdapter.notifyDataSetChanged();
      } 
      i = j;
    } 
    return this;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
