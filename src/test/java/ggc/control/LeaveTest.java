/*
 * Checks that destroying the activity, once it has connected, ends both network loops.
 */
package ggc.control;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends LaunchedApp {

	/**
	 * A class counts as running while any frame of any thread's stack belongs to it, as happens
	 * while its run loop is going.
	 */
	static boolean running(String className) {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(className)) return true;
			}
		}
		return false;
	}

	@Test
	public void leavingClosesTheSocketAndEndsTheNetworkThreads() throws Exception {
		enterAddress("127.0.0.1");
		awaitMessage(message -> true);
		assertTrue(running("ggc.network.ServerConnectionUDP"));
		assertTrue(running("ggc.network.MessageReceiver"));

		launch.pause().stop().destroy();
		// onDestroy disconnects only once the state has left INITIALIZATION, which enterAddress
		// waited for.
		await(() -> !running("ggc.network.ServerConnectionUDP") && !running("ggc.network.MessageReceiver"));
	}
}
