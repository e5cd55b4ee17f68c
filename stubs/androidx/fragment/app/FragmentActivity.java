// Stand-in for androidx.fragment's FragmentActivity: an activity whose content is one container of fragments that follow its lifecycle, and the registry of its activity results.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    FragmentManager fragments;
    final ArrayList<Object[]> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Unlike androidx, the content is set to the fragment container here, so a subclass's own
        // setContentView leaves the fragments' views off screen.
        setContentView(container);
        fragments = new FragmentManager(this, container);
        if (savedInstanceState != null) {
            fragments.restore(savedInstanceState.getParcelableArrayList("fragments"));
        }
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(7);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(5);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(-1);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("fragments", fragments.save());
    }

    /** Registers a contract and the callback of its result; the request code returned launches it. */
    public final int register(ActivityResultContracts.OpenDocument contract, ActivityResultCallback callback) {
        results.add(new Object[] {contract, callback});
        // Codes are indexes counting from 0 and are never removed, where androidx's registry draws
        // random codes.
        return results.size() - 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 0 || requestCode >= results.size()) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Object[] registration = results.get(requestCode);
        ((ActivityResultCallback) registration[1]).onActivityResult(((ActivityResultContracts.OpenDocument) registration[0]).parseResult(resultCode, data));
    }
}
