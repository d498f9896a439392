/*
 * Walks one simulated call from start to finish under Robolectric. The setup activity's start
 * button produces an intent, and the test builds the call-UI activity from that same intent. It
 * then checks the ringing vibration, answering with a running timer, and hang-up. The caller name
 * and number typed on the first screen can only reach the second screen's labels through that
 * intent's extras.
 */
package com.ralverel.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallSimulationTest {

    @Test
    public void setUpStartsACallThatRingsAnswersWithATimerAndHangsUp() throws InterruptedException {
        CallSimulationActivity setup = Robolectric.buildActivity(CallSimulationActivity.class).setup().get();
        setup.binding.etCallerName.setText("妈妈");
        setup.binding.etCallerNumber.setText("13800138000");
        setup.binding.switchVibration.setChecked(true);
        setup.binding.btnStartSimulation.performClick();
        // getNextStartedActivity only records the launch, so the call screen does not exist until
        // it is built from this intent below.
        Intent call = shadowOf(setup).getNextStartedActivity();
        assertEquals(CallSimulationCallUiActivity.class.getName(), call.getComponent().getClassName());

        CallSimulationCallUiActivity ui = Robolectric.buildActivity(CallSimulationCallUiActivity.class, call).setup().get();
        assertEquals("妈妈", ui.binding.tvCallerName.getText().toString());
        assertEquals("13800138000", ui.binding.tvCallerNumber.getText().toString());
        Vibrator vibrator = (Vibrator) ui.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration switch was checked on the setup screen, so the incoming call must already
        // be vibrating when its activity is set up.
        assertTrue(shadowOf(vibrator).isVibrating());

        ui.binding.btnAnswer.performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(View.VISIBLE, ui.binding.tvTime.getVisibility());
        Thread.sleep(2100); // the call timer reads the wall clock
        // After the real 2.1 s sleep, idling the main looper one simulated second runs the UI
        // update that is due, so the label reads two whole seconds, 00:02, rather than 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("00:02", ui.binding.tvTime.getText().toString());

        // On the answered call this second reject button acts as the hang-up, and it must finish
        // the activity.
        ui.binding.btnReject2.performClick();
        assertTrue(ui.isFinishing());
    }
}
