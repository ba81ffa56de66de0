package ggc.network;

import common.RawMessage;
import ggc.control.CommonGraphics;
import ggc.control.ControllerModel;
import ggc.control.GLSprite;
import ggc.control.Renderable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.util.Arrays;

/** reads the answers of the game server and shows them on the current controller */
public class MessageReceiver implements Runnable {

	/** kept from message to message: a message cut short changes only what it holds */
	private RawMessage message = new RawMessage();

	private byte[] receiveData = new byte[100];

	@Override
	public void run() {
		DatagramPacket packet = new DatagramPacket(receiveData, receiveData.length);
		while (!ServerConnectionUDP.socket.isClosed()) {
			try {
				packet.setLength(receiveData.length);
				ServerConnectionUDP.socket.receive(packet);
			} catch (IOException e) {
				// the socket was closed
				continue;
			}
			message.populateFromByteArray(Arrays.copyOf(receiveData, packet.getLength()));
			showCar(message.ints[0]);
		}
	}

	/** hides the "connecting" image and shows the car of the player, 0 to 19 rally cars, 20 to 39 F1 cars */
	private void showCar(int car) {
		// images: 0 the background, 1 the car indicator, 2 "connecting"
		ControllerModel.currentController.images.get(2).visible = false;
		if (car < 0 || car >= 40) return;

		GLSprite sprite = ControllerModel.mSprites[CommonGraphics.Textures.RALLYCAR_IMAGE_0.ordinal() + car];
		Renderable carImage = ControllerModel.currentController.images.get(1);
		carImage.textureName = CommonGraphics.textureMap.get(sprite.getResourceId());
		carImage.visible = true;
	}
}
