/*
 * Builds a permission prompt with a title, a message and one button. create attaches the fragment
 * manager and sets a plain background and a 0.9F widthScale. The caller then fills the text fields
 * and confirmListener, which convertView copies into the layout. A press on the button runs
 * confirmListener, if one is set, and then dismisses the dialog.
 */
package com.obnotro.jojorlite.views.dialog;

import android.view.View;
import android.widget.TextView;

import com.obnotro.jojorlite.R;

import androidx.fragment.app.FragmentManager;

import top.limuyang2.ldialog.base.ViewHolder;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;

public final class PermissionDialog extends BaseLDialog<PermissionDialog> {
  public Integer styleRes = Integer.valueOf(R.style.TipsDialogStyle);
  
  public CharSequence title = "";
  
  public CharSequence message = "";
  
  public CharSequence buttonText = "";
  
  public View.OnClickListener confirmListener;
  
  /**
   * Factory method. Callers set title, message, buttonText and confirmListener on the returned
   * instance before it is shown.
   */
  public static final PermissionDialog create(FragmentManager fragmentManager) {
    PermissionDialog permissionDialog = new PermissionDialog();
    permissionDialog.setFragmentManager(fragmentManager);
    permissionDialog.baseParams.backgroundDrawableRes = R.drawable.bg_dialog_plain;
    // The other factories in this package use the same 0.9F widthScale.
    permissionDialog.baseParams.widthScale = 0.9F;
    return permissionDialog;
  }
  
  @Override
  public Integer styleRes() {
    return this.styleRes;
  }
  
  @Override
  public int layoutRes() {
    return R.layout.dialog_permission;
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
          ((TextView)holder.getView(R.id.tv_tips)).setText(PermissionDialog.this.title);
          ((TextView)holder.getView(R.id.dialog_tips_message)).setText(PermissionDialog.this.message);
          TextView tvOk = holder.getView(R.id.dialog_single_ok);
          // Unlike the tips dialogs, this one shows an empty buttonText as is and does not fall
          // back to the ok string.
          tvOk.setText(PermissionDialog.this.buttonText);
          tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  View.OnClickListener onClickListener = PermissionDialog.this.confirmListener;
                  if (onClickListener != null)
                    onClickListener.onClick(view);
                  // Dismisses after the optional listener, so the listener sees the dialog still
                  // open.
                  PermissionDialog.this.dismiss();
                }
              });
        }
      };
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
