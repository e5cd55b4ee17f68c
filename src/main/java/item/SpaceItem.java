package item;

/**
 * The room a list leaves at its end.
 */
public final class SpaceItem {
}
