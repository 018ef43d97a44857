/*
 * Drives SlidingTabStrip through a measured SlidingTabLayout and inspects what the strip draws on
 * a Robolectric shadow canvas. Rectangles are drawn for the selection indicator and the bottom
 * border, and lines for the separators between tabs. The tests cover selection by tap, blending
 * while an offset moves toward the next tab, and switching between a custom colorizer and fixed
 * indicator colors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;

import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.R;
import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabStripTest {

    private static final int WIDTH = 600;
    private static final int HEIGHT = 48;
    private static final int FOREGROUND = 0xFF424242;

    private SlidingTabStrip strip;

    @Before
    public void setUp() {
        SlidingTabLayout tabs = new SlidingTabLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        tabs.setTitles("One", "Two", "Three");
        // An exact 600 x 48 measure and layout gives each tab real left and right bounds for the
        // drawing assertions.
        tabs.measure(MeasureSpec.makeMeasureSpec(WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(HEIGHT, MeasureSpec.EXACTLY));
        tabs.layout(0, 0, WIDTH, HEIGHT);
        strip = (SlidingTabStrip) tabs.getChildAt(0);
    }

    private ShadowCanvas draw() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        strip.draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * The indicator is expected to be the first rectangle drawn and to span the bottom 8 px, from
     * top 40 to bottom 48 at this height.
     */
    private static void assertIndicator(ShadowCanvas canvas, float left, float right, int color) {
        ShadowCanvas.RectPaintHistoryEvent indicator = canvas.getDrawnRect(0);
        assertEquals(left, indicator.left, 0f);
        assertEquals(right, indicator.right, 0f);
        assertEquals(HEIGHT - 8, indicator.top, 0f);
        assertEquals(HEIGHT, indicator.bottom, 0f);
        assertEquals(color, indicator.paint.getColor());
    }

    @Test
    public void tapOnTabDrawsIndicatorUnderItWithThemedBorderAndSeparators() {
        assertEquals(3, strip.getChildCount());
        View second = strip.getChildAt(1);
        // The click listener set by setTitles moves the selection to index 1 with offset 0.
        second.performClick();

        ShadowCanvas canvas = draw();
        // Two rectangles are drawn: the indicator first, then the full-width border.
        assertEquals(2, canvas.getRectPaintHistoryCount());
        assertIndicator(canvas, second.getLeft(), second.getRight(), 0xFF33B5E5);

        ShadowCanvas.RectPaintHistoryEvent border = canvas.getDrawnRect(1);
        assertEquals(0, border.left, 0f);
        assertEquals(WIDTH, border.right, 0f);
        assertEquals(HEIGHT - 2, border.top, 0f);
        // The border keeps FOREGROUND's RGB and replaces its alpha with 0x26; the separators below
        // use alpha 0x20.
        assertEquals((FOREGROUND & 0xFFFFFF) | 0x26000000, border.paint.getColor());

        // Three tabs give two separators, one at the right edge of each tab except the last,
        // running from y 12 to 36.
        assertEquals(2, canvas.getLinePaintHistoryCount());
        for (int i = 0; i < 2; i++) {
            ShadowCanvas.LinePaintHistoryEvent separator = canvas.getDrawnLine(i);
            assertEquals(strip.getChildAt(i).getRight(), separator.startX, 0f);
            assertEquals(12, separator.startY, 0f);
            assertEquals(36, separator.stopY, 0f);
            assertEquals((FOREGROUND & 0xFFFFFF) | 0x20000000, separator.paint.getColor());
        }
    }

    @Test
    public void offsetSlidesAndBlendsIndicatorExceptAtLastTab() {
        strip.setSelectedIndicatorColors(Color.RED, Color.BLUE);
        View first = strip.getChildAt(0);
        View second = strip.getChildAt(1);

        // With offset 0.25, the indicator edges sit a quarter of the way from tab 0 to tab 1,
        // truncated to int. The color mixes 0.75 of RED with 0.25 of BLUE: red 255 × 0.75 = 191.25
        // → 191, and blue 255 × 0.25 = 63.75 → 63.
        strip.setScrollPosition(0, 0.25f);
        assertIndicator(draw(),
                (int) (0.25f * second.getLeft() + 0.75f * first.getLeft()),
                (int) (0.25f * second.getRight() + 0.75f * first.getRight()),
                Color.rgb(191, 0, 63));

        View last = strip.getChildAt(2);
        // Tab 2 has no next tab, so the offset is ignored and the indicator stays on it. Its color
        // is RED, because the two colors cycle and index 2 mod 2 = 0.
        strip.setScrollPosition(2, 0.5f);
        assertIndicator(draw(), last.getLeft(), last.getRight(), Color.RED);
    }

    @Test
    public void selectedIndicatorColorsCycleAndReplaceCustomColorizer() {
        View last = strip.getChildAt(2);
        strip.setScrollPosition(2, 0f);
        strip.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return Color.GREEN;
            }

            @Override
            public int getDividerColor(int position) {
                return Color.YELLOW;
            }
        });
        ShadowCanvas custom = draw();
        assertIndicator(custom, last.getLeft(), last.getRight(), Color.GREEN);
        assertEquals(Color.YELLOW, custom.getDrawnLine(0).paint.getColor());

        // Setting fixed colors discards the custom colorizer, so the indicator turns RED again.
        strip.setSelectedIndicatorColors(Color.RED, Color.BLUE);
        assertIndicator(draw(), last.getLeft(), last.getRight(), Color.RED);
    }
}
