/*
 * Same tap handling as EmojiKeyboardClickListener, for another emoji grid. The tapped int from
 * EmojiAdapter selects a delete key event, the keyboard view's reply listener, or insertion of the
 * matching emoji into the keyboard view's EditText.
 */
package app.ui.emoticon;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obnotro.jojorlite.views.adapter.EmojiAdapter;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;

import app.callback2.ClickListener;
import app.ext.RxExtKt;

public final class EmojiVideoClickListener implements OnItemClickListener {

	@Override
	public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
		EmojiAdapter adapter = this.adapter;
		EmoticonsKeyBoardView.EmojiPagerAdapter pagerAdapter = this.pagerAdapter;
		// The adapter value at position is converted to its emoji string with
		// RxExtKt.getEmojiByUnicode before the branch picks an action.
		String emoji = RxExtKt.getEmojiByUnicode(adapter.getData().get(position).intValue());
		int intValue = adapter.getData().get(position).intValue();
		// 10 is the delete key, 11 the reply key, everything else an emoji
		if (intValue != 10) {
			if (intValue != 11) {
				EmoticonsKeyBoardView emojiVideoView = pagerAdapter.keyBoardView;
				EditText editText = emojiVideoView.getEditText();
				int selectionStart = editText.getSelectionStart();
				// The emoji is inserted at the selection start without replacing a selection, and
				// any text after that point moves right.
				editText.getText().insert(selectionStart, emoji);
			} else {
				ClickListener replyClickListener = pagerAdapter.keyBoardView.replyClickListener;
				// The reply listener is read from the keyboard view at tap time, so it must be set
				// before a reply item can be handled.
				replyClickListener.onClick();
			}
		} else {
			EditText editText = pagerAdapter.keyBoardView.getEditText();
			// A delete key-down event, so the edit text deletes as for a hardware key.
			editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		}
	}

	public EmojiVideoClickListener(EmojiAdapter adapter, EmoticonsKeyBoardView.EmojiPagerAdapter pagerAdapter) {
		this.adapter = adapter;
		this.pagerAdapter = pagerAdapter;
	}
	public final EmojiAdapter adapter;
	public final EmoticonsKeyBoardView.EmojiPagerAdapter pagerAdapter;
}
