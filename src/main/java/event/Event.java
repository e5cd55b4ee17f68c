package event;

/**
 * Something a screen is told through an EventStream or the bus.
 */
public abstract class Event {
}
