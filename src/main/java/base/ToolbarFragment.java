package base;

import diff.ListDiff;

import item.SpaceItem;

import java.util.ArrayList;

/**
 * A screen whose list starts under the toolbar and ends with room to spare.
 */
public abstract class ToolbarFragment extends BaseFragment {
    public static ListDiff calculateDiff(ArrayList oldList, ArrayList newList) {
        // Lists are compared whole by equals. The result holds only whether they differ.
        return new ListDiff(!oldList.equals(newList));
    }

    public final Object spaceItem() {
        return new SpaceItem();
    }
}
