/*
 * Checks that a RawMessage packed by getAsDatagramPacket reads back through populateFromByteArray,
 * and how reading treats a count that does not fit and data cut short. sample builds a message
 * with a few values of each kind, and packed takes the bytes of its packet. Each test packs a
 * message, reads the bytes into a fresh RawMessage and compares the two.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class RawMessageTest {

	static RawMessage sample() {
		RawMessage message = new RawMessage();
		message.ints = new int[] { 7, -300 };
		message.strings = new String[] { "player", "car" };
		message.floats = new float[] { 1.5f, -0.25f };
		message.booleans = new boolean[] { true, false, true };
		return message;
	}

	static byte[] packed(RawMessage message) {
		DatagramPacket packet = message.getAsDatagramPacket();
		// Only the first getLength bytes of the packet's data are the message.
		return Arrays.copyOf(packet.getData(), packet.getLength());
	}

	@Test
	public void readsBackWhatWasPacked() {
		RawMessage read = new RawMessage();
		read.populateFromByteArray(packed(sample()));

		// Only the leading entries are compared, so the assertions hold however many slots the
		// read arrays keep.
		assertArrayEquals(new int[] { 7, -300 }, Arrays.copyOf(read.ints, 2));
		assertArrayEquals(new String[] { "player", "car" }, Arrays.copyOf(read.strings, 2));
		assertArrayEquals(new float[] { 1.5f, -0.25f }, Arrays.copyOf(read.floats, 2), 0);
		assertArrayEquals(new boolean[] { true, false, true }, Arrays.copyOf(read.booleans, 3));
	}

	@Test
	public void packsTheTenDefaultSlotsOfEachKindWithTheStringsUnset() {
		RawMessage message = new RawMessage();
		message.booleans[9] = true;
		byte[] data = packed(message);
		// A fresh message keeps ten slots of each kind, and the expected length sums to 396 bytes.
		assertEquals(16 + 10 * 4 + 10 * 25 + 10 * 8 + 10, data.length);

		RawMessage read = new RawMessage();
		read.populateFromByteArray(data);
		assertEquals("", read.strings[9]);
		assertEquals(true, read.booleans[9]);
	}

	@Test
	public void stopsAtACountThatDoesNotFitAndAtDataCutShort() {
		byte[] data = packed(sample());

		// a string count of 11 is more than the ten slots: the ints are read, nothing after them
		RawMessage read = new RawMessage();
		ByteBuffer.wrap(data).putInt(12, 11);
		read.populateFromByteArray(data);
		assertEquals(-300, read.ints[1]);
		// Fields that were not read keep the fresh message's values: null strings and zero floats.
		// A string that was packed unset comes back empty instead, as the test above shows.
		assertEquals(null, read.strings[0]);
		assertEquals(0, read.floats[0], 0);

		// cut inside the floats: the strings are read, the floats and booleans stay as they were
		read = new RawMessage();
		read.populateFromByteArray(Arrays.copyOf(packed(sample()), 12 + 54 + 4 + 4));
		assertEquals("car", read.strings[1]);
		assertEquals(0, read.floats[0], 0);
		assertEquals(false, read.booleans[0]);
	}
}
