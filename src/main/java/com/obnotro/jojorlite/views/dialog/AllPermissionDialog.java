/*
 * Shows a titled list of menu entries in a dialog whose single button acts in two stages. The base
 * dialog library asks for the style, the layout resource and a view handler. convertView then
 * binds the title, the button and the list from the public fields, so callers fill those fields
 * and menuAdapter before the view is built. While the button text differs from the ok string, a
 * press runs confirmListener and relabels the button to ok. A press on the ok label only
 * dismisses. setMenuType changes entries in the shared adapter and refreshes the list.
 */
package com.obnotro.jojorlite.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MenuInfo;
import com.obnotro.jojorlite.views.adapter.AllPermissionAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import top.limuyang2.ldialog.base.ViewHolder;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;

public final class AllPermissionDialog extends BaseLDialog<AllPermissionDialog> {
  /**
   * Returned as is by styleRes(); it defaults to the shared tips style.
   */
  public Integer styleRes = Integer.valueOf(R.style.TipsDialogStyle);
  
  public CharSequence title = "";
  
  public CharSequence buttonText = "";
  
  /**
   * Created together with the dialog, so callers can fill it before any view exists; convertView
   * attaches this same instance to the list.
   */
  public final AllPermissionAdapter menuAdapter = new AllPermissionAdapter();
  
  public View.OnClickListener confirmListener;
  
  @Override
  public Integer styleRes() {
    return this.styleRes;
  }
  
  @Override
  public int layoutRes() {
    return R.layout.dialog_all_permission;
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
          ((TextView)holder.getView(R.id.dialog_tips_message)).setText(AllPermissionDialog.this.title);
          final TextView btnOk = holder.getView(R.id.dialog_single_ok);
          btnOk.setText(AllPermissionDialog.this.buttonText);
          btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  // The button label doubles as the state flag: once it reads the ok string, a
                  // press only closes the dialog. Example: with any other text, the first press
                  // runs the listener and relabels the button to ok, and the second press
                  // dismisses.
                  if (Objects.equals(AllPermissionDialog.this.buttonText, AllPermissionDialog.this.getString(R.string.ok))) {
                    AllPermissionDialog.this.dismiss();
                    return;
                  } 
                  View.OnClickListener onClickListener = AllPermissionDialog.this.confirmListener;
                  if (onClickListener != null) {
                    onClickListener.onClick(view);
                  }
                  // The dialog stays open after the listener runs. Both the field and the view get
                  // the ok text, so the next press takes the dismiss branch above and a rebound
                  // view shows the same label.
                  AllPermissionDialog permissionDialog = AllPermissionDialog.this;
                  String okText = permissionDialog.getString(R.string.ok);
                  permissionDialog.buttonText = okText;
                  btnOk.setText(AllPermissionDialog.this.buttonText);
                }
              });
          RecyclerView recyclerView = holder.getView(R.id.rv_menu);
          Context context = recyclerView.getContext();
          // Divider between the menu items
          RecyclerViewDivider.Builder dividerBuilder = RecyclerViewDivider.with(context);
          dividerBuilder.color(ContextCompat.getColor(recyclerView.getContext(), R.color.item_spacing));
          // The gap between items is 10 dp, converted to pixels for the current screen density.
          dividerBuilder.size(SizeUtils.dp2px(10.0F));
          dividerBuilder.build().addTo(recyclerView);
          recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
          recyclerView.setAdapter(AllPermissionDialog.this.menuAdapter);
        }
      };
  }
  
  /**
   * Sets the type of each entry whose menu name equals name, and returns this for chaining.
   * Objects.equals makes a null name match entries with a null name. If nothing matches, the data
   * and the list stay untouched.
   */
  public final AllPermissionDialog setMenuType(String name, int type) {
    Iterable iterable = this.menuAdapter.getData();
    int index = 0;
    for (Object item : iterable) {
      // index follows the position of item, so the matching entry can be fetched back from the
      // adapter's list by position.
      int next = index + 1;
      if (Objects.equals(((MenuInfo)item).getMenuName(), name)) {
        ((MenuInfo)this.menuAdapter.getData().get(index)).setType(type);
        // Refreshes the whole list once for each matching entry.
        this.menuAdapter.notifyDataSetChanged();
      } 
      index = next;
    } 
    return this;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
