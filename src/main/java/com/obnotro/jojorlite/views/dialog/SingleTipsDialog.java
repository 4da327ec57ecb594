/*
 * Shows a single text line as its title, with an optional button below it. convertView reads the
 * public fields when it binds the layout. titleVisible and buttonVisible start false, so a caller
 * must turn each part on. The button falls back to the ok string when its text is empty, uses
 * buttonColor, and runs confirmListener before it dismisses. Binding also makes the dialog
 * non-cancelable.
 */
package com.obnotro.jojorlite.views.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnotro.jojorlite.R;

import top.limuyang2.ldialog.base.ViewHolder;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;

public final class SingleTipsDialog extends BaseLDialog<SingleTipsDialog> {
  public CharSequence title = "";
  
  public CharSequence buttonText = "";
  
  /**
   * Default button text color, parsed from an ARGB hex string.
   */
  public int buttonColor = Color.parseColor("#ff333333");
  
  public boolean titleVisible;
  
  public boolean buttonVisible;
  
  public Integer styleRes = Integer.valueOf(R.style.TipsDialogStyle);
  
  public View.OnClickListener confirmListener;
  
  @Override
  public Integer styleRes() {
    return this.styleRes;
  }
  
  @Override
  public int layoutRes() {
    return R.layout.dialog_single_tips;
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
          TextView tvTitle = holder.getView(R.id.dialog_tips_title);
          tvTitle.setVisibility(SingleTipsDialog.this.titleVisible ? View.VISIBLE : View.GONE);
          tvTitle.setText(SingleTipsDialog.this.title);
          Button btnOk = holder.getView(R.id.btn_ok);
          btnOk.setVisibility(SingleTipsDialog.this.buttonVisible ? View.VISIBLE : View.GONE);
          // buttonText must be non-null. The empty default shows the ok string.
          if (SingleTipsDialog.this.buttonText.length() == 0) {
            btnOk.setText(SingleTipsDialog.this.getString(R.string.ok));
          } else {
            btnOk.setText(SingleTipsDialog.this.buttonText);
          } 
          btnOk.setTextColor(SingleTipsDialog.this.buttonColor);
          btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  View.OnClickListener onClickListener = SingleTipsDialog.this.confirmListener;
                  if (onClickListener != null)
                    onClickListener.onClick(view);
                  // Dismisses through the dialog passed to convertView after the optional listener
                  // returns.
                  dialog.dismiss();
                }
              });
          // setCancelable(false) stops the user from cancelling the dialog, so the button's
          // dismiss is the way to close it.
          SingleTipsDialog.this.setCancelable(false);
        }
      };
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
