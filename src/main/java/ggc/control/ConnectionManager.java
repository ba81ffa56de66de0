package ggc.control;

import ggc.network.MessageReceiver;
import ggc.network.ServerConnectionUDP;

public class ConnectionManager {
	private static ServerConnectionUDP serverConnection;
	private static Thread connectionThread;
	
	/** will be true after a connection has been started, false otherwise.
	 * The only function of this boolean is to protect the connectToServer 
	 * function so it doesn't start another connection 
	 */
	private static boolean connected = false;
	
	/** begins the connection to the server. Starts a connection thread and
	 * a message receiver thread
	 */
	public static void connectToServer() {
		 // connected only guards against a second start. After disconnect, another call creates a
		 // new connection and another receiver thread.
		 if (!connected) {
		     serverConnection = new ServerConnectionUDP();
		     connectionThread = new Thread(serverConnection);
		     connectionThread.start();
		     connected = true;
		     
		     
		     MessageReceiver messageReceiver = new MessageReceiver();
			 Thread receiverThread = new Thread(messageReceiver);
			 receiverThread.start();
		 }
	}

	/** stops the connection to the server */
	public static void disconnect() {
		// Requires a prior connectToServer, since serverConnection is null until then.
		serverConnection.closeSocket();
		connected = false;
	}
}
