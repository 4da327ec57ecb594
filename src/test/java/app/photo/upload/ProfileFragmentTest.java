/*
 * Checks MainActivity's profile tab for an anchor and for a visitor, signing in through MeTestBase
 * and opening the tab with openMeTab. The anchor test follows the profile load from the server,
 * the online-time switch, the avatar tap and a detach and attach of the fragment. The visitor test
 * checks the shorter menu and that the login button clears the stored token and starts
 * LoginActivity.
 */
package app.photo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.MeTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.databinding2.UserInfoBinding;
import app.store.AppPreferences;

public class ProfileFragmentTest extends MeTestBase {

    /**
     * Builds a new MainActivity on each call; selecting tab 3 brings up the ProfileFragment, which
     * is then found by its tag.
     */
    private ProfileFragment openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
    }

    @Test
    public void anchorSeesProfileAndFiveRowMenuAndHidesHerself() {
        UserInfo me = signIn(2, "fb-anchor", true);
        ProfileFragment profile = openMeTab();
        UserInfoBinding binding = profile.getBinding();
        // the profile from the server replaces the stored user before the switch is used
        waitFor(() -> AppPreferences.getInstance().getUserInfo() != me);
        assertEquals(me.getName(), binding.tvNickName.getText().toString());
        assertTrue(binding.tvRid.getText().toString().endsWith(" " + me.getRid()));
        assertEquals("0", binding.tvFollowingCount.getText().toString());
        assertEquals("0", binding.tvFansCount.getText().toString());
        assertEquals(View.GONE, binding.tvLogin.getVisibility());
        // An anchor's menu holds five rows; the visitor test below expects three.
        assertEquals(5, profile.menuAdapter.getData().size());
        assertEquals(2, AppPreferences.getInstance().getUserInfo().getGender());

        // The switch lives in the row at position 2, which exists only after the list has laid it
        // out.
        waitFor(() -> binding.recyclerView.findViewHolderForAdapterPosition(2) != null);
        Switch online = binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switch_online_time);
        assertTrue(online.isChecked());
        online.performClick();
        // Tapping the checked switch sets hidden_online to 1 on the stored user, and the switch
        // turns unchecked.
        waitFor(() -> AppPreferences.getInstance().getUserInfo().getHidden_online() == 1);
        assertFalse(online.isChecked());

        // the avatar opens her own page
        shadowOf(profile.requireActivity()).clearNextStartedActivities();
        binding.ivAvatar.performClick();
        Intent page = shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(AnchorPageActivity.class.getName(), page.getComponent().getClassName());
        // On one's own page the user_id extra is the empty string rather than a uid.
        assertEquals("", page.getStringExtra("user_id"));

        // a view rebuilt on the kept fragment lists the five rows once
        FragmentManager manager = profile.getParentFragmentManager();
        // Detaching and attaching the same fragment rebuilds its view; the count staying 5, not
        // 10, shows the rows are not added a second time.
        manager.beginTransaction().detach(profile).commitNow();
        manager.beginTransaction().attach(profile).commitNow();
        assertEquals(5, profile.menuAdapter.getData().size());
    }

    @Test
    public void visitorLogsInFromTheMeTab() {
        signIn(7, "device-1", false);
        ProfileFragment profile = openMeTab();
        TextView login = profile.getBinding().tvLogin;
        // The login button turns visible once the visitor's profile has been handled.
        waitFor(() -> login.getVisibility() == View.VISIBLE);
        assertEquals(3, profile.menuAdapter.getData().size());
        assertEquals(App.getContext().getString(R.string.recharge), profile.menuAdapter.getData().get(0).getMenuName());

        shadowOf(profile.requireActivity()).clearNextStartedActivities();
        login.performClick();
        // The token is cleared at the same time as LoginActivity is started.
        assertEquals("", AppPreferences.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(profile.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
