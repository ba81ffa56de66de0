/*
 * Sends one accelerometer reading through Robolectric's sensor manager. It checks that the reading
 * lands on the current controller and then in a message to the server.
 */
package ggc.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import common.RawMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TiltTest extends LaunchedApp {

	@Test
	public void accelerometerReadingsGoToTheControllerAndTheServer() throws Exception {
		enterAddress("127.0.0.1");

		// The activity registers itself for the accelerometer in onResume, which setup has run, so
		// it receives this event.
		shadowOf(activity.getSystemService(SensorManager.class)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder()
						.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
						.setValues(new float[] { 1.5f, -2.25f, 9.75f })
						.build());
		HandController controller = ControllerModel.currentController;
		assertEquals(1.5f, controller.accelerometerX, 0);
		assertEquals(-2.25f, controller.accelerometerY, 0);
		assertEquals(9.75f, controller.accelerometerZ, 0);

		// Messages sent before the reading carry older values, so the test waits for the first
		// message that holds it.
		RawMessage message = awaitMessage(m -> m.floats[0] == 1.5f);
		assertEquals(-2.25f, message.floats[1], 0);
		assertEquals(9.75f, message.floats[2], 0);
	}
}
