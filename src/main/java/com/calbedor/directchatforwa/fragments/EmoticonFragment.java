/*
 * Builds a scrollable tab strip over a ViewPager of 24 emoticon categories, titled from a fixed
 * list added in order. Each page is an EmoticonPage created by the adapter for its index. That
 * index travels in the "POS" argument and decides which string array the page loads. The tab
 * strip's height is scaled to the screen width, and the pager uses the child fragment manager
 * because it lives inside this fragment.
 */
package com.calbedor.directchatforwa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EmoticonFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout root;
    public int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (LinearLayout) inflater.inflate(com.calbedor.directchatforwa.R.layout.scrollable_tab, container, false);
        tabLayout = root.findViewById(com.calbedor.directchatforwa.R.id.tabScrollable);

        viewPager = root.findViewById(com.calbedor.directchatforwa.R.id.vpNews);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        // The height scales as 125 pixels per 1080 of screen width. On a 720-pixel-wide screen,
        // (125 * 720) / 1080 = 83, with integer division dropping the 0.33.
        tabLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (125 * screenWidth) / 1080));

        // Pages hosted inside a fragment need the child fragment manager so their lifecycle
        // follows this fragment.
        EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(getChildFragmentManager());
        EmoticonFragment happy = new EmoticonFragment();
        EmoticonFragment love = new EmoticonFragment();
        EmoticonFragment music = new EmoticonFragment();
        EmoticonFragment animals = new EmoticonFragment();
        EmoticonFragment flag = new EmoticonFragment();
        EmoticonFragment newYear = new EmoticonFragment();
        EmoticonFragment weapon = new EmoticonFragment();
        EmoticonFragment sad = new EmoticonFragment();
        EmoticonFragment dance = new EmoticonFragment();
        EmoticonFragment scared = new EmoticonFragment();
        EmoticonFragment surprised = new EmoticonFragment();
        EmoticonFragment failure = new EmoticonFragment();
        EmoticonFragment evil = new EmoticonFragment();
        EmoticonFragment smug = new EmoticonFragment();
        EmoticonFragment number = new EmoticonFragment();
        EmoticonFragment sorry = new EmoticonFragment();
        EmoticonFragment confused = new EmoticonFragment();
        EmoticonFragment shy = new EmoticonFragment();
        EmoticonFragment angry = new EmoticonFragment();
        EmoticonFragment wink = new EmoticonFragment();
        EmoticonFragment tired = new EmoticonFragment();
        EmoticonFragment kiss = new EmoticonFragment();
        EmoticonFragment bye = new EmoticonFragment();
        EmoticonFragment other = new EmoticonFragment();

        // Each fragment and its title are added together so that titles[i] names page i. The order
        // also fixes which resource each tab shows: "Animals" is position 3, so its page reads
        // EmoticonCategories.ARRAY_IDS[3].
        adapter.fragments.add(happy);
        adapter.titles.add("Happy");

        adapter.fragments.add(love);
        adapter.titles.add("Love");

        adapter.fragments.add(music);
        adapter.titles.add("Sing & Music");

        adapter.fragments.add(animals);
        adapter.titles.add("Animals");

        adapter.fragments.add(flag);
        adapter.titles.add("Flag");

        adapter.fragments.add(newYear);
        adapter.titles.add("New Year");

        adapter.fragments.add(weapon);
        adapter.titles.add("Weapon");

        adapter.fragments.add(sad);
        adapter.titles.add("Sad");

        adapter.fragments.add(dance);
        adapter.titles.add("Dance");

        adapter.fragments.add(scared);
        adapter.titles.add("Scared");

        adapter.fragments.add(surprised);
        adapter.titles.add("Surprised");

        adapter.fragments.add(failure);
        adapter.titles.add("Failure");

        adapter.fragments.add(evil);
        adapter.titles.add("Evil");

        adapter.fragments.add(smug);
        adapter.titles.add("Smug");

        adapter.fragments.add(number);
        adapter.titles.add("Number");

        adapter.fragments.add(sorry);
        adapter.titles.add("Sorry");

        adapter.fragments.add(confused);
        adapter.titles.add("Confused");

        adapter.fragments.add(shy);
        adapter.titles.add("Shy");

        adapter.fragments.add(angry);
        adapter.titles.add("Angry");

        adapter.fragments.add(wink);
        adapter.titles.add("Wink");

        adapter.fragments.add(tired);
        adapter.titles.add("Tired");

        adapter.fragments.add(kiss);
        adapter.titles.add("Kiss");

        adapter.fragments.add(bye);
        adapter.titles.add("Bye");

        adapter.fragments.add(other);
        adapter.titles.add("Other");

        // Scrollable mode lets the 24 tabs keep their natural width and scroll sideways instead of
        // being squeezed into the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setAdapter(adapter);
        // Keeps 12 pages on each side of the current one. With 24 pages, distant pages are still
        // destroyed and later rebuilt through getItem.
        viewPager.setOffscreenPageLimit(12);
        // Called after setAdapter so the tabs are built from the adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    /**
     * Count and titles come from the two lists, which must stay the same length because getPageTitle reads
     * titles by the same position.
     */
    public class EmoticonPagerAdapter extends FragmentPagerAdapter {

        /**
         * Public and mutable, and read by the pager through getCount. Both lists must be filled
         * before setAdapter.
         */
        public List<Fragment> fragments = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        public EmoticonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // The list above only sets the page count; each page is built here for its position.
        @Override
        public Fragment getItem(int position) {
            // A new page is made on each call. The index is stored both in the field and in the
            // "POS" argument, because arguments survive when the system recreates the fragment but
            // plain fields do not.
            EmoticonPage page = new EmoticonPage();
            page.position = position;
            Bundle args = new Bundle();
            args.putInt("POS", position);
            page.setArguments(args);
            return page;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
