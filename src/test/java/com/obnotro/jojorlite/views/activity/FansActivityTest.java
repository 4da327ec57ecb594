/*
 * Checks the screen FansActivity opens for list 0. A signed-in user who has followed one user
 * through the API sees that user listed as followed. The row's follow button unfollows them, and
 * tapping the row opens their page.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.MeTestBase;
import com.obnotro.jojorlite.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import rxhttp.wrapper.param.RxHttp;

public class FansActivityTest extends MeTestBase {

    @Test
    public void followingListUnfollowsAndOpensTheUsersPage() {
        signIn(2, "fb-fan", false);
        String amira = server.userId("Amira");
        // Follows Amira directly over RxHttp and blocks until the reply, so the list opened below
        // should hold exactly that one user.
        RxHttp.postEncryptJson("/user/follow/user").add("aid", amira).asString().blockingFirst();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only asks the host to start the screen, so the intent it sent is taken from the
        // host's shadow and used to build FansActivity.
        FansActivity.launch(host, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, open).setup().get();
        waitFor(() -> fans.adapter.getData().size() == 1);
        assertEquals(amira, fans.adapter.getData().get(0).getUid());
        assertEquals(1, fans.adapter.getData().get(0).is_follow());

        RecyclerView list = fans.findViewById(R.id.recyclerView);
        tapRow(list, 0, R.id.followButton);
        waitFor(() -> fans.adapter.getData().get(0).is_follow() == 0);

        tapRow(list, 0, 0);
        Intent page = shadowOf(fans).getNextStartedActivity();
        assertEquals(AnchorPageActivity.class.getName(), page.getComponent().getClassName());
    }
}
