/*
 * A confirm dialog with a title, a message, a left cancel button and a right ok button. create
 * attaches the fragment manager and sets a round background and a 0.9F widthScale. setTitle and
 * setCancelButton fill fields and make their parts visible, and convertView reads all the fields
 * when it binds the layout. titleVisible, buttonVisible and cancelVisible start false, and the
 * right button appears only when a caller sets buttonVisible. Each button runs its own listener,
 * if set, and then dismisses the dialog.
 */
package com.obnotro.jojorlite.views.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obnotro.jojorlite.R;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

public final class TipsDialog extends BaseLDialog<TipsDialog> {
  public CharSequence title = "";
  
  public CharSequence message = "";
  
  /**
   * Label of the cancel button. When empty, it falls back to the cancel string.
   */
  public CharSequence leftText = "";
  
  /**
   * Label of the ok button. When empty, it falls back to the ok string.
   */
  public CharSequence rightText = "";
  
  public boolean titleVisible;
  
  public boolean buttonVisible;
  
  public boolean cancelVisible;
  
  public Integer styleRes = Integer.valueOf(R.style.TipsDialogStyle);
  
  public View.OnClickListener leftListener;
  
  public View.OnClickListener rightListener;
  
  public static final TipsDialog create(FragmentManager fragmentManager) {
    TipsDialog tipsDialog = new TipsDialog();
    tipsDialog.setFragmentManager(fragmentManager);
    tipsDialog.baseParams.backgroundDrawableRes = R.drawable.bg_dialog_round;
    tipsDialog.baseParams.widthScale = 0.9F;
    return tipsDialog;
  }
  
  /**
   * Setting a title also turns on its visibility, so callers need not set titleVisible. Returns
   * this for chaining.
   */
  public final TipsDialog setTitle(CharSequence title) {
    this.titleVisible = true;
    this.title = title;
    return this;
  }
  
  @Override
  public Integer styleRes() {
    return this.styleRes;
  }
  
  @Override
  public int layoutRes() {
    return R.layout.dialog_tips;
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
          tvTitle.setVisibility(TipsDialog.this.titleVisible ? View.VISIBLE : View.GONE);
          tvTitle.setText(TipsDialog.this.title);
          ((TextView)holder.getView(R.id.dialog_tips_message)).setText(TipsDialog.this.message);
          TextView btnCancel = holder.getView(R.id.dialog_tips_cancel);
          btnCancel.setVisibility(TipsDialog.this.cancelVisible ? View.VISIBLE : View.GONE);
          // leftText must be non-null. Empty means the cancel string resource.
          if (TipsDialog.this.leftText.length() == 0) {
            btnCancel.setText(TipsDialog.this.getString(R.string.cancel));
          } else {
            btnCancel.setText(TipsDialog.this.leftText);
          } 
          btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  View.OnClickListener onClickListener = TipsDialog.this.leftListener;
                  if (onClickListener != null)
                    onClickListener.onClick(view);
                  // Runs the left listener first and then dismisses through the dialog passed to
                  // convertView.
                  dialog.dismiss();
                }
              });
          TextView btnOk = holder.getView(R.id.btn_ok);
          btnOk.setVisibility(TipsDialog.this.buttonVisible ? View.VISIBLE : View.GONE);
          // rightText must be non-null. Empty means the ok string resource.
          if (TipsDialog.this.rightText.length() == 0) {
            btnOk.setText(TipsDialog.this.getString(R.string.ok));
          } else {
            btnOk.setText(TipsDialog.this.rightText);
          } 
          btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                  View.OnClickListener onClickListener = TipsDialog.this.rightListener;
                  if (onClickListener != null)
                    onClickListener.onClick(view);
                  // Runs the right listener first and then dismisses the dialog.
                  dialog.dismiss();
                }
              });
        }
      };
  }
  
  // Set bits of defaultMask replace text and listener with their defaults.
  public static TipsDialog setCancelButton(TipsDialog dialog, CharSequence text, View.OnClickListener listener, int defaultMask) {
    // Example: defaultMask 1 keeps the listener but shows the cancel string, and defaultMask 3
    // gives a plain cancel button that only dismisses.
    if ((defaultMask & 1) != 0)
      text = ""; 
    if ((defaultMask & 2) != 0)
      listener = null; 
    // Every call shows the cancel button, whatever the mask holds.
    dialog.cancelVisible = true;
    dialog.leftText = text;
    dialog.leftListener = listener;
    return dialog;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
