/*
 * Hosts a three-page swipe screen whose ViewPager holds, in index order, a DecorationFragment, a
 * NumberFragment and an EmoticonFragment. Three text tabs each jump to one page and hide the soft
 * keyboard. onCreate looks up the views and loads a banner ad into the small frame. It then fills
 * the adapter before attaching it and registers back and page-change listeners that receive this
 * activity. Window setup and tab-bar sizing run last.
 */
package com.calbedor.directchatforwa.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.fragments.DecorationFragment;
import com.calbedor.directchatforwa.fragments.EmoticonFragment;
import com.calbedor.directchatforwa.fragments.NumberFragment;

import ads.NativeAdHelper;

import app.listeners.BackClickListener;
import app.listeners.TabPageChangeListener;

import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class TextMagicActivity extends AppCompatActivity {
    public ImageView backButton;
    public ViewPager viewPager;
    public static final int DEFAULT_TAB = 0;
    /**
     * Looked up from l1, l2 and l3 in onCreate and kept public next to the tab TextViews; the
     * activity itself is what TabPageChangeListener receives.
     */
    public RelativeLayout firstTabLayout, secondTabLayout, thirdTabLayout;




    public TextView emoticonTab, numberTab, decorativeTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_magic);
        emoticonTab = findViewById(R.id.tvEmotic);
        numberTab =  findViewById(R.id.tvNumber);
        decorativeTab = findViewById(R.id.tvDecorativ);

        firstTabLayout =    findViewById(R.id.l1);
        secondTabLayout =  findViewById(R.id.l2);
        thirdTabLayout =   findViewById(R.id.l3);

        FrameLayout frm1 = findViewById(R.id.framSmall);
        RelativeLayout cardBannar = findViewById(R.id.rlBanner);
        // The ad is placed in frm1 within the rlBanner container; the trailing 1 is passed to
        // NativeAdHelper as given.
        NativeAdHelper.loadBannerAd(this, frm1, cardBannar, 1);

        viewPager = findViewById(R.id.viewpager);
        backButton = findViewById(R.id.back);
        LinearLayout linear = findViewById(R.id.linear);

        backButton.setOnClickListener(new BackClickListener(this));

        // Page order fixes the tab mapping used by the click handlers below: 0 is decoration, 1 is
        // number, 2 is emoticon. Each fragment is added with an empty title, so getPageTitle
        // returns "" for every page, and the visible labels are the three TextViews.
        ViewPager vp = viewPager;
        TextMagicPagerAdapter adapter = new TextMagicPagerAdapter(getSupportFragmentManager());
        DecorationFragment d = new DecorationFragment();
        adapter.fragments.add(d);
        adapter.titles.add("");
        NumberFragment n = new NumberFragment();
        adapter.fragments.add(n);
        adapter.titles.add("");
        EmoticonFragment e = new EmoticonFragment();
        adapter.fragments.add(e);
        adapter.titles.add("");
        vp.setAdapter(adapter);
        // With exactly three pages, a limit of 3 keeps every page alive once created, so switching
        // tabs never destroys a page's view or its state.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // Each tab handler selects its page and then hides the keyboard through the clicked tab's
        // window token, with flag 0 meaning no hide condition. For example, tapping decorativeTab
        // shows page 0, the DecorationFragment.
        decorativeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(decorativeTab.getWindowToken(), 0);

            }
        });
        numberTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(numberTab.getWindowToken(), 0);
            }
        });
        emoticonTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(emoticonTab.getWindowToken(), 0);

            }
        });

        // Window setup runs only after all views and listeners are wired. The tab bar is then
        // resized through ActivityUtils with the values 974 and 130.
        ActivityUtils.setupWindow(this);
        ActivityUtils.resizeView(findViewById(R.id.tabLayout), 974, 130, true);
    }

    /**
     * Serves pages straight from the fragments list, so the list must be filled before setAdapter
     * is called. getPageTitle reads titles by the same index, so both lists must grow together or
     * a title lookup goes out of range.
     */
    public class TextMagicPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments=new ArrayList<>();
        public final List<String> titles=new ArrayList<>();

        public TextMagicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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

    /**
     * Finishes directly without calling super, so the base class's own back handling does not run.
     */
    @Override
    public void onBackPressed() {
        TextMagicActivity.this.finish();
    }
}
