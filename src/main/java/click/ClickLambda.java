package click;

import android.view.View;

import app.launcher.LauncherFragment;

/**
 * Kind 4: the open button, which starts the document picker for any kind of file.
 */
public final class ClickLambda implements View.OnClickListener {
    public final LauncherFragment fragment;

    public ClickLambda(int kind, LauncherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resultLauncher.launch(new String[] {"*/*"});
    }
}
