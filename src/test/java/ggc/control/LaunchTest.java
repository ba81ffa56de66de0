/*
 * Walks through launch: the address dialog refuses an empty answer and closes on a real one. The
 * Controller loop then builds a type B controller with four buttons placed on a 1080 by 1920
 * screen, and the sending thread starts.
 */
package ggc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import ggc.network.ServerConnectionUDP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends LaunchedApp {

	@Test
	public void asksForTheServerThenConnectsAndPlacesTheButtons() throws Exception {
		AlertDialog dialog = addressDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue("an empty answer is not taken", dialog.isShowing());
		assertFalse(ServerConnectionUDP.addressEntered);

		enterAddress("127.0.0.1");
		assertFalse(dialog.isShowing());
		HandController controller = ControllerModel.currentController;
		assertTrue(controller instanceof HandControllerTypeB);
		assertEquals(4, controller.buttons.size());
		// bottom right, bottom left, top right, top left quarters of 1080 by 1920
		assertEquals(810, controller.buttons.get(0).functionalPosition.x, 0.01);
		// 810 is three quarters of 1080 and 1536 is four fifths of 1920. The top left button sits
		// at a quarter and a fifth, 270 and 384, and is half the screen wide, 540.
		assertEquals(1536, controller.buttons.get(0).functionalPosition.y, 0.01);
		assertEquals(270, controller.buttons.get(3).functionalPosition.x, 0.01);
		assertEquals(384, controller.buttons.get(3).functionalPosition.y, 0.01);
		assertEquals(540, controller.buttons.get(3).functionalWidth, 0.01);

		// the sending thread has started
		awaitMessage(message -> true);
	}
}
