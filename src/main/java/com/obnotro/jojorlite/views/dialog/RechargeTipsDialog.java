/*
 * Shows a recharge tip with a title, a message, an optional subtitle, an optional button and a
 * close icon. Callers get an instance from create and then fill the public fields, or use
 * setButton for the button. convertView reads these fields when it binds the layout.
 * subtitleVisible and buttonVisible start false. The button runs confirmListener and then
 * dismisses the dialog. The close icon dismisses the dialog without calling the listener.
 */
package com.obnotro.jojorlite.views.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotro.jojorlite.R;

import androidx.fragment.app.FragmentManager;

import top.limuyang2.ldialog.base.ViewHolder;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;

public final class RechargeTipsDialog extends BaseLDialog<RechargeTipsDialog> {
  public CharSequence title = "";
  
  public CharSequence message = "";
  
  public CharSequence subtitle = "";
  
  public CharSequence buttonText = "";
  
  public boolean buttonVisible;
  
  public boolean subtitleVisible;
  
  /**
   * Default button text color, parsed from an ARGB hex string. setButton keeps it when mask bit 4
   * is set.
   */
  public int buttonColor = Color.parseColor("#ff333333");
  
  public Integer styleRes = Integer.valueOf(R.style.TipsDialogStyle);
  
  public View.OnClickListener confirmListener;
  
  // Set bits of defaultMask replace text, listener and color with their defaults.
  public static RechargeTipsDialog setButton(RechargeTipsDialog dialog, CharSequence text, View.OnClickListener listener, int color, int defaultMask) {
    // Example: defaultMask 3 clears the text and the listener, so the button shows the ok string
    // and only dismisses, while the passed color is still applied.
    if ((defaultMask & 1) != 0)
      text = ""; 
    if ((defaultMask & 2) != 0)
      listener = null; 
    // Bit 4 keeps the current buttonColor and ignores the passed color.
    if ((defaultMask & 4) != 0)
      color = dialog.buttonColor; 
    // Every call makes the button visible, whatever the mask holds.
    dialog.buttonVisible = true;
    dialog.buttonText = text;
    dialog.confirmListener = listener;
    dialog.buttonColor = color;
    return dialog;
  }
  
  public static final RechargeTipsDialog create(FragmentManager fragmentManager) {
    RechargeTipsDialog rechargeTipsDialog = new RechargeTipsDialog();
    rechargeTipsDialog.setFragmentManager(fragmentManager);
    // Round background, where the permission and report dialogs use the plain one.
    rechargeTipsDialog.baseParams.backgroundDrawableRes = R.drawable.bg_dialog_round;
    rechargeTipsDialog.baseParams.widthScale = 0.9F;
    return rechargeTipsDialog;
  }
  
  @Override
  public Integer styleRes() {
    return this.styleRes;
  }
  
  @Override
  public int layoutRes() {
    return R.layout.dialog_recharge_tips;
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
          ((TextView)holder.getView(R.id.tv_tisp)).setText(RechargeTipsDialog.this.title);
          ((TextView)holder.getView(R.id.dialog_tips_message)).setText(RechargeTipsDialog.this.message);
          TextView tipsSubtitle = holder.getView(R.id.dialog_tips_subtitle);
          // GONE removes the subtitle from the layout, so a hidden subtitle takes no space.
          tipsSubtitle.setVisibility(RechargeTipsDialog.this.subtitleVisible ? View.VISIBLE : View.GONE);
          tipsSubtitle.setText(RechargeTipsDialog.this.subtitle);
          Button btnOk = holder.getView(R.id.btn_ok);
          btnOk.setVisibility(RechargeTipsDialog.this.buttonVisible ? View.VISIBLE : View.GONE);
          // An empty buttonText falls back to the ok string; buttonText must be non-null.
          if (RechargeTipsDialog.this.buttonText.length() == 0) {
            btnOk.setText(RechargeTipsDialog.this.getString(R.string.ok));
          } else {
            btnOk.setText(RechargeTipsDialog.this.buttonText);
          } 
          btnOk.setTextColor(RechargeTipsDialog.this.buttonColor);
          btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  View.OnClickListener onClickListener = RechargeTipsDialog.this.confirmListener;
                  if (onClickListener != null)
                    onClickListener.onClick(view);
                  // Runs the listener first and then dismisses through the dialog passed to
                  // convertView.
                  dialog.dismiss();
                }
              });
          ImageView closeIcon = holder.getView(R.id.dialog_close);
          closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  // The close icon bypasses confirmListener, so closing the dialog this way
                  // triggers no confirm action.
                  RechargeTipsDialog.this.dismiss();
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
