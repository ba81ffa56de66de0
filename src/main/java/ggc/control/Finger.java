package ggc.control;

/** represents a finger touching the screen at the given position */
public class Finger {
	/**
	 * Holds the given Position itself, not a copy.
	 */
	public Position pos;
	
	public Finger(Position position) {
		pos = position;
	}
	
}
