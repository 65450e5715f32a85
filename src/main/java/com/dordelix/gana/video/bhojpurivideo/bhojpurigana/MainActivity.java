/*
 * Shows two swipeable pages, songs and favourites, under titles taken from string resources. Each
 * page is built anew from a name and the string "track".
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The list screen that start opens: the bundled songs and the saved favourites, one page each.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tab and favtab keep their arguments only in fields, so restored copies would come back
        // empty: the pages are built afresh on every create.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        final String[] titles = {getString(R.string.songs), getString(R.string.favourites)};
        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed and the
        // other is held at started. Work a page does on resume therefore runs again each time it
        // becomes current.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the favourites page. getCount keeps the position
                // at 0 or 1, so titles and pages stay in step.
                return position == 0 ? new tab("songs", "track") : new favtab("Favorite", "track");
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
