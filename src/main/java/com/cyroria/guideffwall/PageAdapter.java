/*
 * Supplies the fragments for a tabbed pager: getItem creates a new fragment for each position from
 * 0 to 10, and getCount reports the tab count given to the constructor.
 */
package com.cyroria.guideffwall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PageAdapter extends FragmentPagerAdapter {
    private int numOfTabs;
    PageAdapter(FragmentManager fm, int numOfTabs) {
        // With this behaviour only the fragment on screen is resumed; the others go no further
        // than started.
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new wallFragment();
            case 1:
                return new PersonajesFragment();
            case 2:
                return new ArmasFragment();
            case 3:
                return new OfertasFragment();
            case 4:
                return new NoticiasFragment();
            case 5:
                return new TipsFragment();
            case 6:
                return new ClanesFragment();
            case 7:
                return new NickNameFragment();
            case 8:
                return new MapasFragment();
            case 9:
                return new VehiculosFragment();
            case 10:
                return new BienvenidosFragment();
            // Only positions 0 to 10 have a fragment, so numOfTabs must stay at most 11 for every
            // page to get one.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
