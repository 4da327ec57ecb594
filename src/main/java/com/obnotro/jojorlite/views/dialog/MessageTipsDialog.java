/*
 * Shows a message with an optional title and an optional single button, using public fields that
 * convertView reads when it binds the layout. titleVisible and buttonVisible start false, so a
 * caller must turn on the title and the button to show them. The button shows the ok string when
 * buttonText is empty and uses buttonColor for its text. A press runs confirmListener, if one is
 * set, and then dismisses the dialog.
 */
package com.obnotro.jojorlite.views.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnotro.jojorlite.R;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

public final class MessageTipsDialog extends BaseLDialog<MessageTipsDialog> {
  public CharSequence title = "";
  
  public CharSequence message = "";
  
  public CharSequence buttonText = "";
  
  /**
   * Default button text color, parsed from an ARGB hex string for each instance.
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
    return R.layout.dialog_message_tips;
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
          tvTitle.setVisibility(MessageTipsDialog.this.titleVisible ? View.VISIBLE : View.GONE);
          tvTitle.setText(MessageTipsDialog.this.title);
          ((TextView)holder.getView(R.id.dialog_tips_message)).setText(MessageTipsDialog.this.message);
          Button btnOk = holder.getView(R.id.btn_ok);
          btnOk.setVisibility(MessageTipsDialog.this.buttonVisible ? View.VISIBLE : View.GONE);
          // buttonText must be non-null. The empty default falls back to the ok string resource.
          if (MessageTipsDialog.this.buttonText.length() == 0) {
            btnOk.setText(MessageTipsDialog.this.getString(R.string.ok));
          } else {
            btnOk.setText(MessageTipsDialog.this.buttonText);
          } 
          btnOk.setTextColor(MessageTipsDialog.this.buttonColor);
          btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  View.OnClickListener onClickListener = MessageTipsDialog.this.confirmListener;
                  if (onClickListener != null)
                    onClickListener.onClick(view);
                  // Dismisses through the dialog passed to convertView, and only after the
                  // listener returns, so the listener runs while the dialog is still showing.
                  dialog.dismiss();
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
