package common;

import java.net.DatagramPacket;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Packs four fixed-capacity arrays into one big-endian byte layout for UDP and reads the same
 * layout back. Each section is a 4-byte count followed by its items.
 */
public class RawMessage {

	// messageFormat _______________________________
	// ____________________________________________
	// |___1_|___2___|_____3_____|_______4________|
	// 
	// 1 intArray
	// 2 stringArray
	// 3 floatArray
	// 4 booleanArray
	// every array is preceded by its size (int)
	
///////////////////////////////////////////////////	
	public String[] strings = new String[10];
	public int[] ints = new int[10];
	public boolean[] booleans = new boolean[10];
	public float[] floats = new float[10];
	
	public byte[] sendData = new byte[100]; // grows in getAsDatagramPacket when a message needs more
	
	public boolean isIPhoneMessage = false;

	
	byte[] buttonBytes = null;
	byte[] touchAreaBytes = null;

	
	/** buffers */
	ByteBuffer vectorXbytesBuffer = ByteBuffer.allocate(8);
	ByteBuffer vectorYbytesBuffer = ByteBuffer.allocate(8);
	ByteBuffer buttonStatesLengthBuffer = ByteBuffer.allocate(4);
	ByteBuffer intBuffer = ByteBuffer.allocate(4);
	ByteBuffer floatBuffer = ByteBuffer.allocate(8);
	ByteBuffer arraySizeByteBuffer = ByteBuffer.allocate(4);
	
	
	/*	  byte offset members */
	byte[] arraySizeAsByteArray = new byte[4];
	byte[] tempArray = null;
	byte[] stringAsByteArray = new byte[25];
	byte[] floatAsByteArray = new byte[8];
		
	int byteCount;
	
	
	/**
	 * The destination address is null here, so it has to be set before this packet is sent.
	 */
	DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, null, 2012);
	
	
	/**
	 * Puts the data from booleans, strings, floats and ints into a single byte array
	 *
     * @return a datagram packet with the created byte array
	 */
	public DatagramPacket getAsDatagramPacket() {
	
		byteCount = 0;  // writing starts at index 0 of sendData
		// four counts of 4 bytes, then 4 bytes an int, 25 a string, 8 a float and 1 a boolean
		int messageSize = 16 + ints.length * 4 + strings.length * 25 + floats.length * 8 + booleans.length;
		if (sendData.length < messageSize) sendData = new byte[messageSize];

		/* concatenate all int members to sendData, if any */
		((Buffer) arraySizeByteBuffer).clear();
		// clear() resets the position, because a second putInt on this 4-byte buffer would throw
		// BufferOverflowException. The cast to Buffer keeps the call bound to Buffer.clear() on
		// runtimes before Java 9. array() returns the buffer's own backing array.
		arraySizeAsByteArray = arraySizeByteBuffer.putInt(ints.length).array();
		byteCount = concat(sendData, arraySizeAsByteArray, byteCount);
		// With the default 10 ints this section is 4 + 10 * 4 = 44 bytes.
		for (int i = 0; i < ints.length; i ++) {
			((Buffer) intBuffer).clear();
			tempArray = intBuffer.putInt(ints[i]).array();
			byteCount = concat(sendData, tempArray, byteCount);
		}

		/*  concatenate all String members to sendData, if any */
		((Buffer) arraySizeByteBuffer).clear();
		arraySizeAsByteArray = arraySizeByteBuffer.putInt(strings.length).array();
		byteCount = concat(sendData, arraySizeAsByteArray, byteCount);
		for (int i = 0; i < strings.length; i ++) {
			// Each string fills a fixed 25-byte slot, zero-padded, as populateFromByteArray reads it;
			// an unset (null) string goes out as an empty slot.
			byte[] currentStringAsByteArray = strings[i] == null ? new byte[25]
					: java.util.Arrays.copyOf(strings[i].getBytes(), 25);
			byteCount = concat(sendData, currentStringAsByteArray, byteCount);
		}

		/*  concatenate all float members to sendData, if any */
		((Buffer) arraySizeByteBuffer).clear();
		arraySizeAsByteArray = arraySizeByteBuffer.putInt(floats.length).array();
		byteCount = concat(sendData, arraySizeAsByteArray, byteCount);
		for (int i = 0; i < floats.length; i ++) {
			((Buffer) floatBuffer).clear();
			// Each float is widened and written as an 8-byte double, which matches the 8-byte
			// reads in populateFromByteArray.
			tempArray = floatBuffer.putDouble(floats[i]).array();
			byteCount = concat(sendData, tempArray, byteCount);
		}
		
		/*  concatenate all boolean members to sendData, if any */
		((Buffer) arraySizeByteBuffer).clear();
		arraySizeAsByteArray = arraySizeByteBuffer.putInt(booleans.length).array();
		byteCount = concat(sendData, arraySizeAsByteArray, byteCount);
		
		// Booleans take one byte each: 1 for true and 0 for false.
		byte[] booleansAsByteArray = new byte[booleans.length];
		for (int i = 0; i < booleans.length; i ++) {
			if (booleans[i]) booleansAsByteArray[i] = 1;
			else booleansAsByteArray[i] = 0;
		}
		byteCount = concat(sendData, booleansAsByteArray, byteCount);

		
		
		sendPacket.setData(sendData);
		System.out.println(sendData);

		// setData resets the length to the whole array, so setLength must come after it. This way
		// only the byteCount bytes written are sent.
		sendPacket.setLength(byteCount);
		
		return sendPacket;
	}
	
	/**
	* Takes a byteArray from a message, changes it into the base types
	*/
	public void populateFromByteArray(byte[] receiveData) {
		/* determine state; is it IPhone or android? */
		if (receiveData.length > 99 && receiveData[99] == 1) isIPhoneMessage = true;
		
		// If a fits check fails, the method returns early. Sections already decoded keep their new
		// values and later ones keep their old values. isIPhoneMessage is only ever set to true
		// here, so once set it stays true for this object.
		int currentIndex = 0;
		// At least 4 bytes are needed for the int count.
		if (!fits(receiveData, currentIndex, 1, 4, 1)) return;
		
		/* get the first 4 bytes (the size of the int array) */	
		for(int i = 0; i < 4; i++) {
			arraySizeAsByteArray[i] = receiveData[i];	
		}
		currentIndex += 4;
		int nrOfInts = toInt(arraySizeAsByteArray);
		// A count above the array capacity, or one that runs past the end of the data, stops
		// decoding before any item is written.
		if (!fits(receiveData, currentIndex, nrOfInts, 4, ints.length)) return;
	    /* and then get the following int array items */
	    for (int i = 0; i < nrOfInts; i++) {
		    for (int j = currentIndex; j < currentIndex + 4; j++) {
		    	arraySizeAsByteArray[j - currentIndex] = receiveData[j];	
		    }
		    currentIndex += 4;	
		    ints[i] = toInt(arraySizeAsByteArray);
	    }
	    if (!fits(receiveData, currentIndex, 1, 4, 1)) return;
	    
	    for (int i = 0; i < 4; i++) {
			arraySizeAsByteArray[i] = receiveData[i + currentIndex];	
		}
	    currentIndex += 4;
	    int nrOfStrings = toInt(arraySizeAsByteArray);
	    // Strings are fixed 25-byte slots. With 10 ints they start at offset 48, so ten strings
	    // need the data to reach 298 bytes.
	    if (!fits(receiveData, currentIndex, nrOfStrings, 25, strings.length)) return;
	    for (int i = 0; i < nrOfStrings; i++) {
		    for (int j = currentIndex; j < currentIndex + 25; j++) {
		    	stringAsByteArray[j - currentIndex] = receiveData[j];	
		    }
		    currentIndex += 25;	
		    // The bytes are decoded with the platform default charset. trim() also strips zero
		    // padding, since it removes every char up to U+0020.
		    strings[i] = new String(stringAsByteArray).trim(); // trim() removes leading and trailing white space 
	    }
	    if (!fits(receiveData, currentIndex, 1, 4, 1)) return;
	    
	    /* get the floats array*/	    

	    for (int i = 0; i < 4; i++) {
			arraySizeAsByteArray[i] = receiveData[i + currentIndex];	
		}
	    currentIndex += 4;
	    
	    int nrOfFloats = toInt(arraySizeAsByteArray);
	    if (!fits(receiveData, currentIndex, nrOfFloats, 8, floats.length)) return;

	    for (int i = 0; i < nrOfFloats; i++) {
		    for (int j = currentIndex; j < currentIndex + 8; j++) { //double is 64 bit = 8 bytes
		    	floatAsByteArray[j - currentIndex] = receiveData[j];
		    }
		    currentIndex += 8;	
		    // The value is read as a double and narrowed to float.
		    floats[i] = (float) toDouble(floatAsByteArray);
	    }
	    if (!fits(receiveData, currentIndex, 1, 4, 1)) return;
	    
	    /* get the booleans array */
	    for (int i = 0; i < 4; i++) {
			arraySizeAsByteArray[i] = receiveData[i + currentIndex];	
		}
	    currentIndex += 4;
	    
	    int nrOfBooleans = toInt(arraySizeAsByteArray);
	    if (!fits(receiveData, currentIndex, nrOfBooleans, 1, booleans.length)) return;

	    for (int i = 0; i < nrOfBooleans; i++) {
		    	// Only the byte value 1 reads as true; any other value reads as false.
		    	if (receiveData[currentIndex] == 1) booleans[i] = true;
		    	else booleans[i] = false;
		    	currentIndex += 1;	
	    }
	    
	}
	
	/**
	 * Reads the first 8 bytes in big-endian order and throws BufferUnderflowException if fewer are
	 * given.
	 */
	public static double toDouble(byte[] bytes) {
	    return ByteBuffer.wrap(bytes).getDouble();
	}
	
	/**
	 * Reads the first 4 bytes in big-endian order and throws BufferUnderflowException if fewer are
	 * given.
	 */
	public static int toInt(byte[] bytes) {
	    return ByteBuffer.wrap(bytes).getInt();
	}
	
	/** true if count items of itemSize bytes starting at index lie within data and count fits capacity */
	private static boolean fits(byte[] data, int index, int count, int itemSize, int capacity) {
		if (count < 0 || count > capacity) return false;
		// The product is computed in long so that a large count times itemSize cannot overflow int
		// and pass the check.
		return (long) index + (long) count * itemSize <= data.length;
	}
	
	/**
	 * Copies all of source into target at byteCount and returns the offset just past it. Throws
	 * IndexOutOfBoundsException if target is too short.
	 */
	int concat(byte[] target, byte[] source, int byteCount) {
		 System.arraycopy(source, 0, target, byteCount, source.length);
		 return byteCount + source.length;
	}
	
}
