package ggc.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import ggc.network.ServerConnectionUDP;

/** the start of the app: sets up the model, shows the controller and asks for the server */
public class StartActivity extends Activity implements SensorEventListener {

	MyGLView view;

	private SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// MyGLView hands the sprites to its renderer, so they must exist first
		ControllerModel.init();
		CommonGraphics.init(this);

		view = new MyGLView(this);
		setContentView(view);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		new Thread(new Controller(this)).start();

		askForServerAddress();
	}

	/** the Controller loop connects once an address is entered; an empty one is not taken */
	private void askForServerAddress() {
		final EditText addressField = new EditText(this);
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("Address of the game server")
				.setView(addressField)
				.setPositiveButton("OK", null)
				.setCancelable(false)
				.show();

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String address = addressField.getText().toString().trim();
				if (address.length() > 0) {
					ServerConnectionUDP.serverAddress = address;
					ServerConnectionUDP.addressEntered = true;
					dialog.dismiss();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onDestroy() {
		// the Controller loop leaves INITIALIZATION only after it has connected
		if (ControllerModel.state != ControllerModel.State.INITIALIZATION) {
			ConnectionManager.disconnect();
		}
		super.onDestroy();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		HandController controller = ControllerModel.currentController;
		if (controller != null) {
			controller.accelerometerX = event.values[0];
			controller.accelerometerY = event.values[1];
			controller.accelerometerZ = event.values[2];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
