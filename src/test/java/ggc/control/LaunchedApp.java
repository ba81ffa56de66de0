package ggc.control;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import common.RawMessage;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.microedition.khronos.opengles.GL11;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Launches StartActivity under Robolectric and plays the parts that are not the app: the GL device
 * (a mock GL11 that names textures 1, 2, 3, ...) and the game server (UDP 2012 on loopback). The
 * app keeps its state in statics and its Controller loop never ends, so each test class runs in a
 * JVM of its own and launches the app once.
 */
public abstract class LaunchedApp {

	ActivityController<StartActivity> launch;
	StartActivity activity;
	GL11 gl = mock(GL11.class);
	int texturesMade = 0;

	DatagramSocket server;
	SocketAddress controllerAddress;

	@Before
	public void launchApp() throws Exception {
		server = new DatagramSocket(2012, InetAddress.getLoopbackAddress());
		server.setSoTimeout(5000);
		doAnswer(call -> {
			((int[]) call.getArgument(1))[0] = ++texturesMade;
			return null;
		}).when(gl).glGenTextures(eq(1), any(int[].class), eq(0));

		launch = Robolectric.buildActivity(StartActivity.class).setup();
		activity = launch.get();
		// as a phone does right after launch
		activity.view.renderer.onSurfaceCreated(gl, null);
		activity.view.renderer.onSurfaceChanged(gl, 1080, 1920);
	}

	@After
	public void closeServer() {
		server.close();
	}

	AlertDialog addressDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** types the address into the dialog, presses OK and waits for the Controller loop to run the level */
	void enterAddress(String address) {
		((EditText) shadowOf(addressDialog()).getView()).setText(address);
		addressDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ControllerModel.state == ControllerModel.State.RUNNING_LEVEL);
	}

	/** reads the controller's messages until one fits the condition */
	RawMessage awaitMessage(Predicate<RawMessage> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			DatagramPacket packet = new DatagramPacket(new byte[100], 100);
			server.receive(packet);
			controllerAddress = packet.getSocketAddress();
			RawMessage message = new RawMessage();
			message.populateFromByteArray(Arrays.copyOf(packet.getData(), packet.getLength()));
			if (condition.test(message)) return message;
		}
		throw new AssertionError("no such message from the controller");
	}

	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
