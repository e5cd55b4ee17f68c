package util.atomic;

/** A future's listener; TOMBSTONE marks a listener list that is closed to new entries. */
public final class Listener {
	/**
	 * This is compared by identity, as one shared instance.
	 */
	public static final Listener TOMBSTONE = new Listener();
}
