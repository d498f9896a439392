/*
 * The four screens are checked on the main looper's simulated clock, moved forward by idle, so
 * timing tests need no real sleeps. BMI and volume are checked on exact derived numbers. Stopwatch
 * and clock are checked on what they show after a given time has passed.
 */
package com.ralverel.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BMI, volume conversion, stopwatch and the clock screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private static void idle(long ms) {
        // idleFor moves the simulated clock forward and runs every main-looper task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void bmiShowsValueCategoryAndIdealRange() {
        BmiCalculatorActivity a = Robolectric.buildActivity(BmiCalculatorActivity.class).setup().get();
        // The default range 53.5–69.4 kg equals BMI 18.5–24 at 1.70 m (1.70² ≈ 2.89), and 22.5
        // matches about 65 kg at that height.
        assertEquals("22.5", a.binding.bmiValue.getText().toString());
        assertEquals("体重状况：正常", a.binding.bmiCategory.getText().toString());
        assertTrue(a.binding.idealWeight.getText().toString().endsWith("53.5 kg - 69.4 kg"));

        a.binding.weightSlider.setValue(80f);
        // Moving the weight slider alone does not recompute the BMI; only the button does.
        assertEquals("22.5", a.binding.bmiValue.getText().toString());
        a.binding.calculateButton.performClick();
        // 80 / 2.89 ≈ 27.68, which rounds to 27.7 and falls in the overweight band.
        assertEquals("27.7", a.binding.bmiValue.getText().toString());
        assertEquals("体重状况：超重", a.binding.bmiCategory.getText().toString());

        a.binding.heightSlider.setValue(180f);
        // The ideal range follows the height slider at once: 1.8² = 3.24, 18.5 × 3.24 ≈ 59.9 and
        // 24 × 3.24 ≈ 77.8.
        assertTrue(a.binding.idealWeight.getText().toString().endsWith("59.9 kg - 77.8 kg"));
    }

    @Test
    public void volumeConvertsFromTheTouchedFieldAndIgnoresAnEmptyOne() {
        VolumeActivity a = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        a.binding.mEdit.setText("1");
        assertEquals("1000.0", a.binding.dmEdit.getText().toString());
        // One cubic metre gives 1000 dm³, 1e6 ml and 1e9 mm³. Double.toString switches to E
        // notation from 1e7 up, hence "1.0E9".
        assertEquals("1.0E9", a.binding.mmEdit.getText().toString());
        assertEquals("1000000.0", a.binding.mlEdit.getText().toString());

        // Touching the litre field makes it the conversion source; without the touch, its text
        // change would not drive the others.
        a.binding.lEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        a.binding.lEdit.setText("2");
        // 2 litres is 0.002 m³ and 2000 cm³.
        assertEquals("0.002", a.binding.mEdit.getText().toString());
        assertEquals("2000.0", a.binding.cmEdit.getText().toString());

        a.binding.lEdit.setText("");
        // Clearing the source field leaves the other fields as they were rather than zeroing them.
        assertEquals("0.002", a.binding.mEdit.getText().toString());
    }

    @Test
    public void stopwatchStartsPausesResumesAndResets() {
        StopwatchActivity a = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        a.binding.btnStart.performClick();
        assertEquals("暂停", a.binding.btnStart.getText().toString());
        idle(1500);
        // After 1.5 s the display shows whole seconds only, so it reads 00:00:01.
        assertEquals("00:00:01", a.binding.tvStopwatchTime.getText().toString());

        a.binding.btnStart.performClick();
        assertEquals("继续", a.binding.btnStart.getText().toString());
        idle(2000);
        // While paused, 2 s pass with no change, and the button now offers to resume.
        assertEquals("00:00:01", a.binding.tvStopwatchTime.getText().toString());

        a.binding.btnStart.performClick();
        idle(1000);
        // Resuming continues from 1.5 s; one more second gives 2.5 s, shown as 00:00:02, so paused
        // time is not counted.
        assertEquals("00:00:02", a.binding.tvStopwatchTime.getText().toString());

        a.binding.btnReset.performClick();
        assertEquals("00:00:00", a.binding.tvStopwatchTime.getText().toString());
        assertEquals(".00", a.binding.tvMilliseconds.getText().toString());
        // Reset clears the seconds, the hundredths and the button label back to the start state.
        assertEquals("开始", a.binding.btnStart.getText().toString());
    }

    @Test
    public void timeScreenTicksAndHidesItsTitleBar() {
        TimeScreenActivity a = Robolectric.buildActivity(TimeScreenActivity.class).setup().get();
        String first = a.binding.tvTime.getText().toString();
        // The clock shows two-digit hours, minutes and seconds; the text itself is the failure
        // message.
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        idle(3500);
        // After 3.5 s without interaction the title bar is hidden.
        assertEquals(View.GONE, a.binding.titleBar.getVisibility());

        a.binding.tvTime.performClick();
        // Tapping the time brings the title bar back.
        assertEquals(View.VISIBLE, a.binding.titleBar.getVisibility());
    }
}
