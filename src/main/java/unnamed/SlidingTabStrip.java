/*
 * Draws the tab indicator strip for a horizontal row of tab title views held as this layout's
 * children. Callers report scrolling through setScrollPosition, which stores the selected index
 * and a fractional offset toward the next tab and then requests a redraw. onDraw reads that state
 * and paints three layers in order: a thick colored bar under the selected title that slides and
 * changes color toward the next title as the offset grows, a thin border along the full bottom
 * edge, and short vertical dividers between titles. Colors come from a custom colorizer when one
 * is set, otherwise from the built-in DefaultColorizer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.R;
import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.SlidingTabLayout;

public class SlidingTabStrip extends LinearLayout {

    /**
     * Measured in dips; the constructor multiplies it by screen density and truncates, so density
     * 1.5 gives 3 px.
     */
    private static final float DEFAULT_BOTTOM_BORDER_THICKNESS = 2;
    /**
     * Alpha applied to the theme foreground color to get the bottom border color.
     */
    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 8;
    private static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int indicatorThickness;
    private final Paint indicatorPaint;

    /**
     * Fraction of the view height taken by each divider line; onDraw clamps it to 0..1, so 0.5 on
     * a 48 px strip gives 24 px dividers.
     */
    private final float dividerHeight;
    private final Paint dividerPaint;

    /**
     * When non-null, this replaces defaultColorizer for both indicator and divider colors.
     */
    private SlidingTabLayout.TabColorizer customColorizer;
    private final int borderColor;
    private final DefaultColorizer defaultColorizer;

    /**
     * Child index under the indicator; onDraw calls getChildAt with it, so it must be a valid
     * child index whenever children exist.
     */
    private int selectedPosition;
    /**
     * Fraction of the way from selectedPosition toward the next tab; 0 puts the indicator exactly
     * under the selected title.
     */
    private float positionOffset;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A LinearLayout skips its own onDraw by default, so without this call no indicator,
        // border or divider would ever be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // The resolved attribute's raw data is used directly as an ARGB color, both for the border
        // and for the default divider color.
        context.getTheme().resolveAttribute(R.attr.foregroundColor, outValue, true);
        final int themeForegroundColor = outValue.data;

        borderColor = withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        defaultColorizer = new DefaultColorizer();
        defaultColorizer.setIndicatorColors(0xFF33B5E5);
        defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 0x20));

        bottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);

        // 8 dips scaled to pixels, so density 1.5 gives a 12 px bar.
        indicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        indicatorPaint = new Paint();

        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
    }

    /**
     * Keeps the red, green and blue channels of the color and replaces only its alpha.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * ratio is the weight of color1; with ratio 0.25, reds of 200 and 0 give 50. The result is
     * always fully opaque, since the alpha channel is dropped.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }


    public void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        customColorizer =  tabColorizer;
        invalidate();
    }

    /**
     * Clearing the custom colorizer makes these colors take effect; they repeat in a cycle across
     * tab positions.
     */
    public void setSelectedIndicatorColors(int... colors) {
        customColorizer =  null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;
        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation is skipped for the last tab, which has no next title to move toward.
            if (positionOffset > 0.0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor goes first, so an offset of 0.3 yields 30% of the next tab's color
                    // mixed with 70% of the current one.
                    color = blendColors(nextColor, color, positionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of the edges; a current left of 0, a next left of 100 and
                // an offset of 0.3 give 30.
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);

            }

            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }
        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        // Only the gaps between titles get a divider, so zero or one child draws none; each line
        // sits at a child's right edge, vertically centered.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * Returns colors from arrays by position, repeating them cyclically: with three colors,
     * position 4 uses index 1.
     */
    static class DefaultColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;
        private int[] dividerColors;

        private DefaultColorizer() {}

        @Override
        public final int getIndicatorColor(int position) {
            // At least one color must be set; an empty array makes the modulo divide by zero and
            // throw.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        /**
         * The array is stored as passed, so later writes to it by the caller change what the next
         * draw uses.
         */
        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
