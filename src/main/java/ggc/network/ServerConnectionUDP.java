package ggc.network;

import common.RawMessage;
import ggc.control.Controller;
import ggc.control.ControllerModel;
import ggc.control.HandController;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/** sends the state of the current controller to the game server, about once a frame */
public class ServerConnectionUDP implements Runnable {

	/** true once the player has entered the address of the server; volatile, as the Controller loop spins on it */
	public static volatile boolean addressEntered = false;

	/** the address of the server, as the player entered it */
	public static String serverAddress;

	/** the messages go out and the answers come in on this one socket */
	static DatagramSocket socket;

	private RawMessage message = new RawMessage();

	public ServerConnectionUDP() {
		try {
			socket = new DatagramSocket();
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// only the button states and the accelerometer values are sent
		message.ints = new int[0];
		message.strings = new String[0];
		message.floats = new float[3];
	}

	@Override
	public void run() {
		try {
			InetAddress server = InetAddress.getByName(serverAddress);
			while (!socket.isClosed()) {
				// nothing is sent before the buttons exist
				if (Controller.buttonStates != null) {
					HandController controller = ControllerModel.currentController;
					for (int i = 0; i < Controller.buttonStates.length; i++) {
						Controller.buttonStates[i] = controller.buttons.get(i).pushed;
					}
					message.booleans = Controller.buttonStates;
					message.floats[0] = controller.accelerometerX;
					message.floats[1] = controller.accelerometerY;
					message.floats[2] = controller.accelerometerZ;

					DatagramPacket packet = message.getAsDatagramPacket();
					packet.setAddress(server);
					socket.send(packet);
				}
				// about once a frame
				Thread.sleep(16);
			}
		} catch (IOException e) {
			// the socket was closed, or the address or the network failed: nothing more is sent
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** closes the socket, which ends both the sending and the receiving loop */
	public void closeSocket() {
		socket.close();
	}
}
