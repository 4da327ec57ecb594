/*
 * Builds a chat input bar with a paged emoji panel. Construction inflates the layout, binds its
 * child views and fills listUnicEmoji with emoji code points. It then cuts that list into pages
 * and hands them to a ViewPager2, whose EmojiPagerAdapter shows each page as a grid with an
 * indicator following the pager. Clicks on the gift, phone and emoji icons and on the text field
 * go through EmoticonClickListener, and the keyboard's send action goes to the reply listener.
 * Each listener must be set before its event fires, or reading it throws. takeText hands the typed
 * text to the caller and empties the field.
 */
package com.obnotro.jojorlite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callback2.ClickListener;

import app.decoration.SpaceItemDecoration;
import app.ext.RxExtKt;
import app.ui.emoticon.EmojiKeyboardClickListener;
import com.blankj.utilcode.util.SizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.adapter.EmojiAdapter;
import com.zhpan.indicator.IndicatorView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class EmoticonsKeyBoardView extends RelativeLayout implements TextView.OnEditorActionListener {
    /**
     * The view fields stay null until initView binds them, and their getters throw rather than
     * return null.
     */
    public EditText editText;
    public ClickListener emojiClickListener;
    public LinearLayout emojiView;
    public ClickListener giftClickListener;
    public IndicatorView indicatorView;
    public ImageView ivEmoji;
    public ImageView ivGift;
    public ImageView ivPhone;
    /**
     * Initialized at declaration, which runs after super() returns and before the constructor body
     * calls initView, so getEmojiList can append to it.
     */
    public ArrayList<Integer> listUnicEmoji = new ArrayList<>();
    public ClickListener phoneClickListener;
    public ClickListener replyClickListener;
    public LinearLayout viewKeyBoard;
    public EmojiPagerAdapter viewPagerAdapter;
    public ViewPager2 viewPager2;

    /**
     * Binds one page of code points per pager item; the pages come from the split done in
     * initView.
     */
    public final class EmojiPagerAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolder> {
        public final EmoticonsKeyBoardView keyBoardView = EmoticonsKeyBoardView.this;

        public EmojiPagerAdapter() {
            super(R.layout.layout_emoji, null);
        }

        @Override
        public void convert(BaseViewHolder holder, List<Integer> list) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(list, "item");
            EmojiAdapter adapter = new EmojiAdapter();
            adapter.setOnItemClickListener(new EmojiKeyboardClickListener(adapter, this));
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            // Pager holders are reused for other pages, so the spacing decoration is added only
            // when none is present; otherwise the spacing would stack on each rebind.
            if (recyclerView.getItemDecorationCount() <= 0) {
                int space4 = SizeUtils.dp2px(4.0f);
                // dp2px results below zero are clamped to 0. The decoration gets 4 dp of vertical
                // spacing and 8 dp of horizontal spacing.
                int verticalSpace = space4 < 0 ? 0 : space4;
                int space8 = SizeUtils.dp2px(8.0f);
                int horizontalSpace = space8 < 0 ? 0 : space8;
                SpaceItemDecoration decoration = new SpaceItemDecoration();
                decoration.horizontalSpace = horizontalSpace;
                decoration.verticalSpace = verticalSpace;
                recyclerView.addItemDecoration(decoration);
            }
            // Eight columns: a full page of 22 emojis plus the two extra items makes 24 items,
            // exactly three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 8);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // the page's emojis followed by the two extra items 10 and 11
            List pageItems = CollectionsKt.toMutableList((Collection) list);
            pageItems.add(10);
            pageItems.add(11);
            adapter.setList(pageItems);
        }
    }

    /**
     * This constructor calls initView directly. The two-argument constructor delegates to the
     * three-argument one, so initView runs once whichever constructor is used.
     */
    public EmoticonsKeyBoardView(Context context) {
        super(context, (AttributeSet) null);
        Intrinsics.checkNotNullParameter(context, "context");
        initView();
    }

    public EmoticonsKeyBoardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EmoticonsKeyBoardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initView();
    }

    /**
     * Returns the icon bound by initView, or throws UninitializedPropertyAccessException when the
     * field is null. The other view getters below follow the same pattern.
     */
    public final ImageView getIv_phone() {
        ImageView imageView = this.ivPhone;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iv_phone");
        throw null;
    }

    /**
     * Setters reject null with an exception from checkNotNullParameter.
     */
    public final void setIv_phone(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivPhone = imageView;
    }

    public final ImageView getIv_gift() {
        ImageView imageView = this.ivGift;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iv_gift");
        throw null;
    }

    public final void setIv_gift(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivGift = imageView;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final ArrayList<Integer> getListUnicEmoji() {
        return this.listUnicEmoji;
    }

    /**
     * Replacing the list after construction leaves the pager's pages as they were, since those
     * were cut from the old list.
     */
    public final void setListUnicEmoji(ArrayList<Integer> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.listUnicEmoji = arrayList;
    }

    public final LinearLayout getViewKeyBoard() {
        LinearLayout linearLayout = this.viewKeyBoard;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewKeyBoard");
        throw null;
    }

    public final void setViewKeyBoard(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.viewKeyBoard = linearLayout;
    }

    public final ViewPager2 getViewPager2() {
        ViewPager2 viewPager = this.viewPager2;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
        throw null;
    }

    public final void setViewPager2(ViewPager2 viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
        this.viewPager2 = viewPager;
    }

    public final LinearLayout getEmojiView() {
        LinearLayout linearLayout = this.emojiView;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emojiView");
        throw null;
    }

    public final void setEmojiView(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.emojiView = linearLayout;
    }

    public final IndicatorView getIndicatorView() {
        IndicatorView indicator = this.indicatorView;
        if (indicator != null) {
            return indicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("indicatorView");
        throw null;
    }

    public final void setIndicatorView(IndicatorView indicator) {
        Intrinsics.checkNotNullParameter(indicator, "<set-?>");
        this.indicatorView = indicator;
    }

    public final EditText getEditText() {
        EditText input = this.editText;
        if (input != null) {
            return input;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editText");
        throw null;
    }

    public final void setEditText(EditText input) {
        Intrinsics.checkNotNullParameter(input, "<set-?>");
        this.editText = input;
    }

    public final ImageView getIvEmoji() {
        ImageView imageView = this.ivEmoji;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivEmoji");
        throw null;
    }

    public final void setIvEmoji(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivEmoji = imageView;
    }

    /**
     * True only when the emoji panel is VISIBLE; INVISIBLE and GONE both give false.
     */
    public final boolean getEmojishow() {
        View view = this.emojiView;
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                return true;
            }
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emojiView");
        throw null;
    }

    /**
     * The gift, emoji, phone and reply listeners have no defaults. Each must be set before its
     * control or the send action is used.
     */
    public final void setGiftClickListener(ClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "giftClickListener");
        this.giftClickListener = clickListener;
    }

    public final void setEmojiClickListener(ClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "emojiClickListener");
        this.emojiClickListener = clickListener;
    }

    public final void setPhoneClickListener(ClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "phoneClickListener");
        this.phoneClickListener = clickListener;
    }

    public final void setReplyClickListener(ClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "replyClickListener");
        this.replyClickListener = clickListener;
    }

    /**
     * Reads the text before clearing it; doing the two steps the other way round would always
     * return an empty string.
     */
    public final String takeText() {
        String text = getEditText().getText().toString();
        getEditText().setText("");
        return text;
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.layout_keyboard_layout, this);
        // Each findViewById result is checked for null, so a layout lacking one of these ids fails
        // here with an exception.
        View findViewById = view.findViewById(R.id.viewKeyBoard);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.viewKeyBoard)");
        this.viewKeyBoard = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.viewPager2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.viewPager2)");
        this.viewPager2 = (ViewPager2) findViewById2;
        View findViewById3 = view.findViewById(R.id.indicatorView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.indicatorView)");
        this.indicatorView = (IndicatorView) findViewById3;
        View findViewById4 = view.findViewById(R.id.emojiView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.emojiView)");
        this.emojiView = (LinearLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_gift);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.iv_gift)");
        this.ivGift = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.editText);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.editText)");
        this.editText = (EditText) findViewById6;
        View findViewById7 = view.findViewById(R.id.iv_emoji);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.iv_emoji)");
        this.ivEmoji = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.iv_phone);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.iv_phone)");
        this.ivPhone = (ImageView) findViewById8;
        // Appends 80 code points to listUnicEmoji. Another call of initView on the same view would
        // append 80 more and cut pages from the longer list.
        getEmojiList();
        // split the emojis into pages of 22
        ArrayList<Integer> emojis = this.listUnicEmoji;
        List<List<Integer>> pageEmojis = new ArrayList<>();
        // An empty list leaves pageEmojis empty, and a list of up to 22 becomes a single page that
        // is the list itself.
        if (emojis != null && !emojis.isEmpty()) {
            if (emojis.size() <= 22) {
                pageEmojis.add(emojis);
            } else {
                int pageCount;
                // The page count is the size divided by 22, rounded up: 80 emojis give 3 full
                // pages plus one, so 4 pages.
                if (emojis.size() % 22 == 0) {
                    pageCount = emojis.size() / 22;
                } else {
                    pageCount = emojis.size() / 22 + 1;
                }
                for (int page = 0; page < pageCount; page++) {
                    // Every page but the last spans 22 entries and the last runs to the end, so
                    // with 80 entries it covers indices 66 to 79, which is 14 emojis.
                    pageEmojis.add(page < pageCount - 1 ? emojis.subList(page * 22, (page + 1) * 22) : emojis.subList(page * 22, emojis.size()));
                }
            }
        }
        this.viewPagerAdapter = new EmojiPagerAdapter();
        EmojiPagerAdapter viewPagerAdapter = this.viewPagerAdapter;
        ViewPager2 viewPager2Temp = this.viewPager2;
        if (viewPager2Temp != null) {
            viewPager2Temp.setAdapter(viewPagerAdapter);
            viewPagerAdapter.setList(pageEmojis);
            IndicatorView indicatorViewTemp = this.indicatorView;
            if (indicatorViewTemp != null) {
                // mirror the indicator for right-to-left locales
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    indicatorViewTemp.setRotation(180.0F);
                }
                indicatorViewTemp.setIndicatorStyle(4);
                indicatorViewTemp.setSliderColor(ContextCompat.getColor(indicatorViewTemp.getContext(), R.color.indicator_normal), ContextCompat.getColor(indicatorViewTemp.getContext(), R.color.indicator_selected));
                // Each dot is 5 dp wide in both its normal and selected state, and 5 dp high.
                indicatorViewTemp.setSliderWidth((float) SizeUtils.dp2px(5.0F), (float) SizeUtils.dp2px(5.0F));
                indicatorViewTemp.setSliderHeight((float) SizeUtils.dp2px(5.0F));
                indicatorViewTemp.setSlideMode(3);
                indicatorViewTemp.setupWithViewPager(this.viewPager2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
        // The code passed to each EmoticonClickListener selects the branch it runs, so changing a
        // code here needs the same change in its switch.
        getIv_gift().setOnClickListener(new EmoticonClickListener(0, this));
        getEditText().setOnClickListener(new EmoticonClickListener(1, this));
        getEditText().setOnEditorActionListener(this);
        getIv_phone().setOnClickListener(new EmoticonClickListener(2, this));
        getIvEmoji().setOnClickListener(new EmoticonClickListener(3, this));
    }

    private final void getEmojiList() {
        // code points of the Unicode emoticons block
        for (int codePoint = 128512; codePoint <= 128591; codePoint++) {
            RxExtKt.getEmojiByUnicode(codePoint);
            this.listUnicEmoji.add(Integer.valueOf(codePoint));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled. Returning false for other actions leaves them to the
        // default handling, while returning true consumes the send. The text is not read here; the
        // reply listener is called instead.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        ClickListener clickListener = this.replyClickListener;
        if (clickListener != null) {
            clickListener.onClick();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("replyClickListener");
        throw null;
    }
}
