/*
 * A plain stand-in of the racing game's server, not the game. It listens on UDP port 2012 of this
 * machine, reads each controller message with common.RawMessage, prints the button states and the
 * three tilt values, and answers each controller (told apart by address and port) with a message
 * whose ints[0] is that controller's car number, in the order the controllers first wrote: 0, 1, ...
 *
 * Run after the build: java -cp target/classes stubs/GameServerStandIn.java
 */
import common.RawMessage;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.HashMap;

public class GameServerStandIn {

	public static void main(String[] args) throws Exception {
		DatagramSocket socket = new DatagramSocket(2012);
		HashMap<SocketAddress, Integer> cars = new HashMap<SocketAddress, Integer>();
		byte[] receiveData = new byte[100];

		RawMessage answer = new RawMessage();
		answer.ints = new int[1];
		answer.strings = new String[0];
		answer.floats = new float[0];
		answer.booleans = new boolean[0];

		System.out.println("game server stand-in listening on UDP port 2012");
		while (true) {
			DatagramPacket packet = new DatagramPacket(receiveData, receiveData.length);
			socket.receive(packet);
			RawMessage message = new RawMessage();
			message.populateFromByteArray(Arrays.copyOf(receiveData, packet.getLength()));

			SocketAddress controller = packet.getSocketAddress();
			if (!cars.containsKey(controller)) cars.put(controller, cars.size());
			System.out.println("car " + cars.get(controller) + " buttons " + Arrays.toString(message.booleans)
					+ " tilt " + message.floats[0] + " " + message.floats[1] + " " + message.floats[2]);

			answer.ints[0] = cars.get(controller);
			DatagramPacket answerPacket = answer.getAsDatagramPacket();
			answerPacket.setSocketAddress(controller);
			socket.send(answerPacket);
		}
	}
}
