/*
 * Builds a horizontally scrollable row of tabs. The constructor places one SlidingTabStrip as the
 * scroll view's only child. setTitles then adds a centred, padded TextView for each title, and a
 * click on one passes its index to the strip's setScrollPosition.
 */
package com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import unnamed.SlidingTabStrip;

/**
 * The row of tabs: holds a SlidingTabStrip with one tab view per title, and a tap on a tab
 * selects it in the strip.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TAB_PADDING_DIPS = 16;

    /**
     * Lets a caller choose indicator and divider colors per tab position, as SlidingTabStripTest
     * does through setCustomTabColorizer.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private final SlidingTabStrip tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the view's width when the tabs together
        // are narrower than it.
        setFillViewport(true);

        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setTitles(CharSequence... titles) {
        // Converts dips to pixels, truncating the result; at density 2.0 that is 32 px on each
        // side.
        final int padding = (int) (TAB_PADDING_DIPS * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // A final copy made on each pass, so every click listener keeps its own index.
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(titles[i]);
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padding, 0, padding, 0);
            tabView.setOnClickListener(v -> tabStrip.setScrollPosition(position, 0f));
            // Tabs are appended after any already in the strip.
            tabStrip.addView(tabView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
    }
}
