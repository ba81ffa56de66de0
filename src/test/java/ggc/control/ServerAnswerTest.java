/*
 * Plays the server's answers to the controller and checks what the car indicator and the
 * connecting image show. answer sends a packed message whose only int is the car number, cut to
 * the given length. It goes to the address the last awaitMessage saw, so a message must be awaited
 * before the first answer.
 */
package ggc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.RawMessage;

import java.net.DatagramPacket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerAnswerTest extends LaunchedApp {

	void answer(int car, int length) throws Exception {
		RawMessage answer = new RawMessage();
		answer.ints = new int[] { car };
		answer.strings = new String[0];
		answer.floats = new float[0];
		answer.booleans = new boolean[0];
		DatagramPacket packet = answer.getAsDatagramPacket();
		server.send(new DatagramPacket(Arrays.copyOf(packet.getData(), length), length, controllerAddress));
	}

	void answer(int car) throws Exception {
		answer(car, 20);
	}

	@Test
	public void theAnswerHidesConnectingAndShowsTheCarThatItNames() throws Exception {
		enterAddress("127.0.0.1");
		awaitMessage(message -> true);
		final Renderable carIndicator = ControllerModel.currentController.images.get(1);
		final Renderable connecting = ControllerModel.currentController.images.get(2);
		final int f1car3 = CommonGraphics.textureMap.get(R.drawable.f1car3);

		// 23 lies in the range 20 to 39, the F1 cars, so showCar picks the sprite 23 places past
		// RALLYCAR_IMAGE_0, which is f1car3.
		answer(23);
		await(() -> !connecting.visible && carIndicator.visible);
		assertEquals(f1car3, carIndicator.textureName);

		// cut short, and a car that does not exist: the indicator stays
		answer(5, 3);
		answer(45);
		// Nothing should change here, so there is no condition to wait on; the pause gives the
		// receiver time to take both packets.
		Thread.sleep(300);
		assertTrue(carIndicator.visible);
		assertEquals(f1car3, carIndicator.textureName);

		// the receiver goes on, and so does the sender
		answer(5);
		await(() -> carIndicator.textureName == CommonGraphics.textureMap.get(R.drawable.rallycar5));
		awaitMessage(message -> true);
	}
}
