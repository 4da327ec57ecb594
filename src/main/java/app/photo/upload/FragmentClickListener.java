/*
 * Click listener that opens the anchor page for the leaderboard entry it was built with.
 */
package app.photo.upload;

import android.view.View;

import com.obnotro.jojorlite.entity.LeaderBoardOtherBean;

public final class FragmentClickListener implements View.OnClickListener {
    public final LeaderBoardFragment fragment;
    public final LeaderBoardOtherBean bean;

    @Override
    public final void onClick(View it) {
    	// The aid is read from the captured bean each time the view is clicked.
    	fragment.openAnchorPage(bean.getAid());
    }

    public FragmentClickListener(LeaderBoardFragment fragment, int position, LeaderBoardOtherBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
}
