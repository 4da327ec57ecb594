/*
 * Shows a dialog of gifts split into swipeable pages of eight, each page a four-column grid, with
 * a page indicator and a coin balance header. newInstance stores the gifts in the arguments bundle
 * and keeps both listeners in fields. onCreateView inflates the binding, and onViewCreated slices
 * the gift list into pages and hands them to GiftPagerAdapter on the ViewPager2. Each page bind
 * builds its own grid adapter, wires the gift tap and the submitting button, and requests the
 * wallet so WalletSubscriber can write the balance into the header.
 */
package app.dialog.coin;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callback2.Callback2;
import app.databinding2.IndicatorPagerBinding;
import app.store.AppPreferences;
import app.decoration.SpaceItemDecoration;
import app.ext.RxExtKt;
import app.ui.dialog.BaseDialogFragment;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.Gift;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.entity.Wallet;
import com.obnotro.jojorlite.views.adapter.GiftStoreAdapter;
import com.zhpan.indicator.IndicatorView;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

public final class GiftMenuDialog extends BaseDialogFragment {
    /**
     * Page size for the pager; onViewCreated cuts the gift list into slices of this many gifts.
     */
    private static final int SPACE_COUNT = 8;
    /**
     * Set in onCreateView. onViewCreated, each page bind and WalletSubscriber all read it and
     * throw if it is still unset.
     */
    public IndicatorPagerBinding binding;
    /**
     * Kept only in this instance's field, not in the arguments bundle, so a fragment recreated
     * from its arguments has null here and the button tap does nothing.
     */
    public View.OnClickListener onClickListener;
    /**
     * Receives the gift tapped in a page grid; handed to GiftPagerAdapter in onViewCreated.
     */
    public Callback2<Gift> sendGiftClickListener;
    public GiftPagerAdapter viewPagerAdapter;

    /**
     * Pager adapter whose items are whole pages: each item is one page's list of gifts, bound into
     * item_gift_page, which holds a RecyclerView grid.
     */
    public final class GiftPagerAdapter extends BaseQuickAdapter<List<Gift>, BaseViewHolder> {
        public Callback2<Gift> sendGiftListener;

        public GiftPagerAdapter(Callback2<Gift> sendGiftListener) {
            super(R.layout.item_gift_page, null);
            this.sendGiftListener = sendGiftListener;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, List<Gift> list) {
            if (baseViewHolder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            if (list == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
            // A fresh grid adapter is built on each bind, so the tap handler below reads positions
            // from this page's slice only, not from the full gift list.
            final GiftStoreAdapter adapter = new GiftStoreAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                 @Override
                 public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                     if (baseQuickAdapter == null) {
                         Intrinsics.throwJavaNpe("adapter");
                         throw null;
                     }
                     if (view == null) {
                         Intrinsics.throwJavaNpe("view");
                         throw null;
                     }
                     // Only a saved user whose gender value is 1 passes the gift on; a missing
                     // user or any other value gets the anchor_cannot_send_gifts toast instead.
                     // The dialog closes in both cases.
                     UserInfo userInfo = AppPreferences.Companion.getInstance().getUserInfo();
                     if (userInfo != null && userInfo.getGender() == 1) {
                         // The position is relative to this page: the third gift on page two is
                         // index 2 here but index 10 in the full list.
                         Gift gift = (Gift) adapter.getData().get(position);
                         Callback2<Gift> listener = sendGiftListener;
                         if (listener != null) {
                             listener.onResult(gift);
                         }
                     } else {
                         ToastUtils.showLong(GiftMenuDialog.this.getString(R.string.anchor_cannot_send_gifts));
                     }
                     GiftMenuDialog.this.dismiss();
                 }
             });
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerview);
            // Page views are recycled, so spacing is added only on the first bind of a
            // RecyclerView; adding it on every bind would stack the gaps.
            if (recyclerView.getItemDecorationCount() <= 0) {
                int verticalSpace = SizeUtils.dp2px(8.0f);
                // Negative pixel values are clamped to zero before being used as spacing.
                if (verticalSpace < 0) {
                    verticalSpace = 0;
                }
                int horizontalPx = SizeUtils.dp2px(8.0f);
                int horizontalSpace = horizontalPx >= 0 ? horizontalPx : 0;
                SpaceItemDecoration spacing = new SpaceItemDecoration();
                spacing.horizontalSpace = horizontalSpace;
                spacing.verticalSpace = verticalSpace;
                recyclerView.addItemDecoration(spacing);
            }
            // Four columns, so a full page of eight gifts fills two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 4);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            IndicatorPagerBinding indicatorPagerBinding = GiftMenuDialog.this.binding;
            if (indicatorPagerBinding == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                 throw null;
            }
            // The submitting button belongs to the dialog binding, not to the page, so every page
            // bind sets its listener again. Each listener only forwards the click to
            // onClickListener.
            indicatorPagerBinding.submitting.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public final void onClick(View view) {
                     View.OnClickListener listener = GiftMenuDialog.this.onClickListener;
                     if (listener != null) {
                         listener.onClick(view);
                     }
                 }
             });
            adapter.setList(list);
            // Refresh the coin balance shown in the menu header
            Observable observable = RxHttp.postEncryptJson("/user/coins").asResponse(Wallet.class);
            // The request is sent on every page bind, so binding another page fetches the balance
            // again. The result goes to WalletSubscriber, which writes it into the dialog header.
            RxExtKt.autoDisposeOnMain(observable, GiftMenuDialog.this).subscribe(new WalletSubscriber(GiftMenuDialog.this));
        }
    }

    /**
     * Rejects null arguments. The gifts are copied into a new ArrayList so they can be stored as a
     * parcelable list under gift_list. Both listeners are kept only in fields.
     */
    public static final GiftMenuDialog newInstance(List<Gift> giftArray, Callback2<Gift> sendGiftClickListener, View.OnClickListener onClickListener) {
        if (giftArray == null) {
            Intrinsics.throwJavaNpe("giftArray");
            throw null;
        }
        if (sendGiftClickListener == null) {
            Intrinsics.throwJavaNpe("sendGiftClickListener");
            throw null;
        }
        if (onClickListener == null) {
            Intrinsics.throwJavaNpe("onClickListener");
            throw null;
        }
        GiftMenuDialog giftMenuDialog = new GiftMenuDialog();
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList();
        CollectionsKt.toCollection(giftArray, arrayList);
        bundle.putParcelableArrayList("gift_list", arrayList);
        giftMenuDialog.setArguments(bundle);
        giftMenuDialog.sendGiftClickListener = sendGiftClickListener;
        giftMenuDialog.onClickListener = onClickListener;
        return giftMenuDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // The inflated layout is cast to IndicatorPagerBinding, so dialog_video_gift_menu's
        // generated binding must be that type.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_video_gift_menu, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026t_menu, container, false)");
        this.binding = (IndicatorPagerBinding) inflate;
        IndicatorPagerBinding indicatorPagerBinding = this.binding;
        if (indicatorPagerBinding != null) {
            return indicatorPagerBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        Bundle arguments = getArguments();
        // Without arguments nothing is set up, and the pager keeps no adapter.
        if (arguments != null) {
            List gifts = arguments.getParcelableArrayList("gift_list");
            if (gifts == null) {
                // A missing list becomes empty, which yields zero pages.
                gifts = Collections.emptyList();
            }
            ArrayList<List<Gift>> pages = new ArrayList<>();
            if (gifts != null && (!gifts.isEmpty())) {
                // A list of up to eight gifts becomes a single page as it is.
                if (gifts.size() <= SPACE_COUNT) {
                    pages.add(gifts);
                } else {
                    int size = gifts.size();
                    int pageSize = SPACE_COUNT;
                    // This is ceiling division. For 20 gifts, 20 % 8 = 4, so 20 / 8 + 1 = 3 pages;
                    // for 16 gifts it gives exactly 2 pages.
                    int pageCount = size % pageSize == 0 ? size / pageSize : (size / pageSize) + 1;
                    for (int page = 0; page < pageCount; page++) {
                        // Every page but the last takes a full slice; the last page runs to the
                        // end of the list. For 20 gifts the slices are 0–8, 8–16 and 16–20.
                        // subList returns views backed by the argument list, not copies.
                        pages.add(page < pageCount - 1 ? gifts.subList(page * pageSize, (page + 1) * pageSize) : gifts.subList(page * pageSize, gifts.size()));
                    }
                }
            }
            // sendGiftClickListener can be null in a recreated fragment; the tap handler checks
            // for null before using it.
            this.viewPagerAdapter = new GiftPagerAdapter(this.sendGiftClickListener);
            IndicatorPagerBinding indicatorPagerBinding = this.binding;
            if (indicatorPagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager2 viewPager2 = indicatorPagerBinding.pager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager2");
            GiftPagerAdapter giftPagerAdapter = this.viewPagerAdapter;
            if (giftPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            viewPager2.setAdapter(giftPagerAdapter);
            GiftPagerAdapter giftPagerAdapter2 = this.viewPagerAdapter;
            if (giftPagerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            giftPagerAdapter2.setList(pages);
            UserInfo userInfo = AppPreferences.Companion.getInstance().getUserInfo();
            // Users whose gender value is 2 get the coin panel removed from the layout.
            if (userInfo != null && userInfo.getGender() == 2) {
                IndicatorPagerBinding indicatorPagerBinding2 = this.binding;
                if (indicatorPagerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup coinLayout = indicatorPagerBinding2.indicatorPanel;
                Intrinsics.checkNotNullExpressionValue(coinLayout, "binding.lvCoin");
                coinLayout.setVisibility(View.GONE);
            }
            IndicatorPagerBinding indicatorPagerBinding3 = this.binding;
            if (indicatorPagerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            boolean isRtl;
            IndicatorView indicatorView = indicatorPagerBinding3.indicator;
            // Under a right-to-left default locale, the indicator is rotated 180 degrees to mirror
            // its direction.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            if (isRtl) {
                indicatorView.setRotation(180.0f);
            }
            // Style 4 and slide mode 3 are passed to IndicatorView as they stand. Sliders are 5 dp
            // wide with 5 dp gaps, using the title_text colour and the indicator_selected colour.
            indicatorView.setIndicatorStyle(4);
            indicatorView.setSliderColor(ContextCompat.getColor(indicatorView.getContext(), R.color.title_text), ContextCompat.getColor(indicatorView.getContext(), R.color.indicator_selected));
            indicatorView.setSliderWidth((float) SizeUtils.dp2px(5.0f), (float) SizeUtils.dp2px(5.0f));
            float spacing = (float) SizeUtils.dp2px(5.0f);
            indicatorView.setSliderGap(spacing);
            indicatorView.setSlideMode(3);
            IndicatorPagerBinding indicatorPagerBinding4 = this.binding;
            if (indicatorPagerBinding4 != null) {
                ViewPager2 viewPager22 = indicatorPagerBinding4.pager;
                Intrinsics.checkNotNullExpressionValue(viewPager22, "binding.viewPager2");
                // Hooked to the pager last, once its adapter and pages are in place.
                indicatorView.setupWithViewPager(viewPager22);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
