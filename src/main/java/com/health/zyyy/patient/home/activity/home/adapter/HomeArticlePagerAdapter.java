/*
 * Fragment pager that makes one page per article title. Position 0 is a special-list fragment, and
 * each other position is an article list fragment for that title's id. The page count, page names
 * and tab labels all come from the same titles list. Each fragment made in getItem is recorded, so
 * setFragments can remove them all in one committed transaction before it swaps in a new list and
 * notifies the pager.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;
import com.health.zyyy.patient.subscribe.activity.article.ArticleMultiListFragment;
import com.health.zyyy.patient.subscribe.activity.article.SpecialListFragment;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticleTitle;

import java.util.ArrayList;

public class HomeArticlePagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.ArticleTabProvider {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentManager fragmentManager;

    ArrayList<ListItemArticleTitle> titles;

    public HomeArticlePagerAdapter(FragmentManager fragmentManager, ArrayList<ListItemArticleTitle> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = SpecialListFragment.initItems();
                break;
            default:
                // Positions index straight into titles, so titles needs at least getCount()
                // entries. The entry at position 0 never builds a fragment.
                fragment = ArticleMultiListFragment.newInstance(titles.get(position).id);
                break;
        }
        // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet, so
        // this list collects every fragment that this adapter creates.
        fragments.add(fragment);
        return fragment;
    }

    public void setFragments(ArrayList<Fragment> fg) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Running the removals at once means the old pages are gone from the fragment manager
            // before notifyDataSetChanged makes the pager ask for pages again.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fg;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).name;
    }

    @Override
    public String getTabTitle(int position) {
        // The tab strip reads each title's is_new string here, separately from the page name shown
        // by getPageTitle.
        return titles.get(position).is_new;
    }

    public ListItemArticleTitle getTitle(int position) {
        return titles.get(position);
    }
}
