/*
 * Feeds a fixed list of fragment pages to a ViewPager2. Each position maps to the fragment at the
 * same index, and the page count is the list size. The convenience constructor nests the pages
 * under a host fragment's child fragment manager and lifecycle.
 */
package app.adapter.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public ReportPagerAdapter(
            FragmentManager fm, Lifecycle lifecycle, List<? extends Fragment> fragments) {
        super(fm, lifecycle);
        // A null argument fails with a NullPointerException that names the parameter.
        if (fm == null) {
            Intrinsics.throwJavaNpe("fragmentManager");
            throw null;
        }
        if (lifecycle == null) {
            Intrinsics.throwJavaNpe("lifecycle");
            throw null;
        }
        if (fragments == null) {
            Intrinsics.throwJavaNpe("fragments");
            throw null;
        }
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one. The position must be between
        // 0 and size minus 1, or get throws.
        Object item = this.fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "fragments[position]");
        return (Fragment) item;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public ReportPagerAdapter(Fragment host, List<? extends Fragment> fragments) {
        this(host.getChildFragmentManager(), host.getLifecycle(), fragments);
    }
}
