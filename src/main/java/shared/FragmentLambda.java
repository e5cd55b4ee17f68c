package shared;

import app.launcher.LauncherFragment;

import filemodel.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 2: the remove icon of a history row, which deletes that record.
 */
public final class FragmentLambda implements Function2 {
    public final LauncherFragment fragment;

    public FragmentLambda(LauncherFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /**
     * position is ignored. The Uri alone picks the record, so a stale position does no harm.
     */
    @Override
    public Object invoke(Object item, Object position) {
        fragment.getPreviousViewModel().deleteFile(((FileItem) item).uri);
        return Unit.INSTANCE;
    }
}
