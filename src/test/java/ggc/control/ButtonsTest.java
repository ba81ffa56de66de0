/*
 * Drives the running controller with two-finger touches and checks, through the messages the test
 * server receives, that pushed buttons are sent and that a lifted finger releases its own button.
 * It then checks that a touch area moves its marker under the finger on it. twoFingers builds the
 * events, and each button is picked by the screen quarter its finger is in.
 */
package ggc.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest extends LaunchedApp {

	/** a touch of two fingers, the second one at index 1 going down or up */
	static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
		PointerProperties[] properties = { new PointerProperties(), new PointerProperties() };
		PointerCoords[] coords = { new PointerCoords(), new PointerCoords() };
		properties[1].id = 1;
		coords[0].x = x0;
		coords[0].y = y0;
		coords[1].x = x1;
		coords[1].y = y1;
		// Setting the pointer index to 1 makes the down or up action refer to the second finger,
		// while the first stays down throughout.
		return MotionEvent.obtain(0, 0, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2,
				properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	@Test
	public void pushedButtonsGoToTheServerAndALiftedFingerReleasesItsButton() throws Exception {
		enterAddress("127.0.0.1");
		final boolean[] bottomRightAndTopLeft = { true, false, false, true };
		final boolean[] bottomRight = { true, false, false, false };

		// bottom right and top left quarters of 1080 by 1920
		activity.view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN, 900, 1700, 100, 200));
		// The sender writes every 16 ms, so earlier messages may still show nothing pushed;
		// waiting for both flags skips past them.
		assertArrayEquals(bottomRightAndTopLeft, Arrays.copyOf(
				awaitMessage(m -> m.booleans[0] && m.booleans[3]).booleans, 4));

		activity.view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP, 900, 1700, 100, 200));
		assertArrayEquals(bottomRight, Arrays.copyOf(
				awaitMessage(m -> !m.booleans[3]).booleans, 4));

		// a touch area, which no controller has yet, puts its marker under the finger on it
		TouchArea area = new TouchArea();
		area.pos = new Position(540, 960);
		area.width = 200;
		area.fingerMarker = new FingerMarker(new Position(540, 960), 0, 40, 40, 0);
		ControllerModel.currentController.touchAreas.add(area);
		// The point 560, 980 is 20 pixels right of and below the centre, a squared distance of
		// 800, well within the squared radius of 100 * 100 = 10000.
		activity.view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN, 900, 1700, 560, 980));
		assertTrue(area.pushed);
		assertEquals(560, area.fingerMarker.pos.x, 0.01);
		assertEquals(980, area.fingerMarker.pos.y, 0.01);
	}
}
