/*
 * Shows the signed-in user's profile and a menu whose rows depend on gender. initView builds the
 * menu from the user cached in AppPreferences, wires the click listeners and the online switch,
 * and draws the cached profile. onResume then fetches a fresh profile, stores it back and redraws
 * it through showUserInfo. The online switch posts to the server through changeOnlineStatus, and
 * HiddenOnlineObserver handles the reply. Menu rows and their click positions both come from the
 * user read in initView, so they stay matched until the view is rebuilt.
 */
package app.photo.upload;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseFragment;
import app.callback2.Callback2;
import app.databinding2.UserInfoBinding;
import app.ext.RxExtKt;
import app.network.ErrorObserver;
import app.store.AppPreferences;
import com.blankj.utilcode.util.SizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MenuInfo;
import com.obnotro.jojorlite.entity.MyUserInfo;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.CallHistoryActivity;
import com.obnotro.jojorlite.views.activity.UploadPhotosActivity;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;
import com.obnotro.jojorlite.views.activity.bill.WalletActivity;
import com.obnotro.jojorlite.views.activity.settings.SettingsActivity;
import com.obnotro.jojorlite.views.adapter.MenuAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

import rxhttp.wrapper.param.RxHttp;

public final class ProfileFragment extends BaseFragment<UserInfoBinding> {
    /**
     * Holds the rows set in initView; showUserInfo also sets its badge count and switch state.
     */
    public final MenuAdapter menuAdapter = new MenuAdapter();
    public ArrayList<MenuInfo> menuInfos = new ArrayList<>();

    /**
     * Static entry used by the profile request's observer in onResume; it only forwards to
     * showUserInfo.
     */
    public static final void updateUserInfo(ProfileFragment profileFragment, UserInfo userInfo) {
        profileFragment.showUserInfo(userInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppPreferences preferences = AppPreferences.getInstance();
        // Cached user, which may be null; this one value picks both the menu rows and the click
        // mapping below.
        UserInfo userInfo = preferences.getUserInfo();
        this.getBinding().ivAvatar.setOnClickListener(new ProfileClickListener(0, this));
        this.getBinding().lvFollowing.setOnClickListener(new ProfileClickListener(1, this));
        this.getBinding().lvFans.setOnClickListener(new ProfileClickListener(2, this));
        this.getBinding().tvEdit.setOnClickListener(new ProfileClickListener(3, this));

        this.getBinding().tvLogin.setOnClickListener(new ProfileClickListener(4, this));
        this.menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The menu differs by gender, so positions map to different screens
                if(userInfo != null && userInfo.getGender() == 2) {
                    // Gender 2 rows are wallet, upload photos, online, call history and settings.
                    // Position 2, the online row, is left out here because its switch reports
                    // through checkListener instead.
                    switch (position) {
                        case 0:
                            openActivity(WalletActivity.class, null);
                            break;
                        case 1:
                            openActivity(UploadPhotosActivity.class, null);
                            break;
                        case 3:
                            openActivity(CallHistoryActivity.class, null);
                            break;
                        case 4:
                            openActivity(SettingsActivity.class, null);
                            break;
                        default:
                            break;
                    }
                        } else {
                    // Other users get recharge, call history and settings at positions 0 to 2.
                    switch (position) {
                        case 0:
                            openActivity(RechargeActivity.class, null);
                            break;
                        case 1:
                            openActivity(CallHistoryActivity.class, null);
                            break;
                        case 2:
                            openActivity(SettingsActivity.class, null);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        RecyclerView listView = this.getBinding().recyclerView;
        DividerBuilder dividerBuilder = DividerDecoration.builder(listView.getContext());
        dividerBuilder.color(ContextCompat.getColor(listView.getContext(), R.color.menu_divider));
        // Dividers are half a density-independent pixel, converted to pixels for this screen.
        dividerBuilder.size(SizeUtils.dp2px(0.5f));
        BaseDividerItemDecoration divider = dividerBuilder.build();

        divider.addTo(listView);
        Context context = listView.getContext();
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        listView.setAdapter(this.menuAdapter);
        // A rebuilt view starts the rows again, so they are not appended twice.
        this.menuInfos.clear();
        // Both lists put the wallet icon in row 0, the row that showUserInfo refreshes with the
        // coin badge.
        if(userInfo != null && userInfo.getGender() == 2) {
                this.menuInfos.addAll(CollectionsKt.mutableListOf(new MenuInfo[]{
                    new MenuInfo(this.getString(R.string.wallet), R.drawable.ic_menu_wallet, 1),
                        new MenuInfo(this.getString(R.string.upload_photos), R.drawable.ic_menu_upload, 0),
                        new MenuInfo(this.getString(R.string.online), R.drawable.ic_menu_online, 2),
                        new MenuInfo(this.getString(R.string.call_history), R.drawable.ic_menu_call_history, 0),
                        new MenuInfo(this.getString(R.string.settings), R.drawable.ic_menu_settings, 0)}));
                        } else {
                this.menuInfos.addAll(CollectionsKt.mutableListOf(new MenuInfo[]{
                        new MenuInfo(this.getString(R.string.recharge), R.drawable.ic_menu_wallet, 1),
                        new MenuInfo(this.getString(R.string.call_history), R.drawable.ic_menu_call_history, 0),
                        new MenuInfo(this.getString(R.string.settings), R.drawable.ic_menu_settings, 0)}));
        }

        this.menuAdapter.setList(this.menuInfos);
        // The switch reports a boolean, which is sent to the server as the new online state.
        this.menuAdapter.checkListener = new Callback2() {
            @Override
            public void onResult(Object obj) {
                boolean status = (boolean) obj;
                changeOnlineStatus(ProfileFragment.this, status);
            }
        };
        // A missing cached user stops initView here with a NullPointerException, after the menu
        // has already been set up.
        if(userInfo == null) {
            throw new NullPointerException();
        }
        this.showUserInfo(userInfo);
    }

    /**
     * Sends opt 1 to hide and opt 0 to show, the inverse of the toggle: online true gives opt 0.
     */
    public static final void changeOnlineStatus(ProfileFragment profileFragment, boolean online) {
        RxExtKt.showLoading(profileFragment);
        Observable<String> observable = RxHttp.postEncryptJson("/user/show_or_hidden_online").add("opt", Integer.valueOf(!online ? 1 : 0)).asString();
        // HiddenOnlineObserver receives the reply together with the requested state.
        RxExtKt.autoDisposeOnMain(observable, profileFragment).subscribe(new HiddenOnlineObserver(profileFragment, online));
    }

    public final void showUserInfo(UserInfo userInfo) {
        RxExtKt.loadImg(requireContext(), userInfo.getHead(), this.getBinding().ivAvatar, R.drawable.ic_avatar_placeholder);
        this.getBinding().tvNickName.setText(userInfo.getName());
        this.getBinding().tvFollowingCount.setText(String.valueOf(userInfo.getFollow_num()));
        this.getBinding().tvFansCount.setText(String.valueOf(userInfo.getFans_nums()));
        TextView ridView = this.getBinding().tvRid;
        // Builds the ID line as the id_label string, a space, then the rid; rid 12345 gives the
        // label followed by " 12345".
        StringBuilder builder = new StringBuilder();
        builder.append(this.getString(R.string.id_label));
        builder.append(' ');
        builder.append(userInfo.getRid());
        ridView.setText(builder.toString());
        TextView loginView = this.getBinding().tvLogin;
        // Only visitor logins (flag 1) see the login button; everyone else has it hidden.
        boolean visitorLogin = userInfo.is_visitor_login() == 1;
        int visibility = visitorLogin ? View.VISIBLE : View.GONE;
        loginView.setVisibility(visibility);
        // The coin count becomes the badge of row 0, and only that row is redrawn.
        this.menuAdapter.badgeCount = userInfo.getCoins();
        this.menuAdapter.notifyItemChanged(0);
        // A hidden_online of 0 checks the switch, meaning online is shown; any other value
        // unchecks it.
        this.menuAdapter.setSwitchChecked(userInfo.getHidden_online() == 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is fetched again each time the screen returns to
        // the foreground.
        Observable observable = RxHttp.postEncryptJson("/user/my/profile").asResponse(MyUserInfo.class);
        RxExtKt.autoDisposeOnMain(observable, this).subscribe(new ErrorObserver() {
            @Override
            public void onNext(Object t) {
                // The fresh user is cached first, so the next initView builds its menu from it,
                // and then the screen is redrawn.
                AppPreferences.getInstance().setUserInfo(((MyUserInfo)t).getUser_info());
                ProfileFragment.updateUserInfo(ProfileFragment.this, ((MyUserInfo)t).getUser_info());
            }
        });
    }
}
