/*
 * Builds the licence screen as a RecyclerView made in code, with no layout inflated. The list
 * holds a ToolbarItem spacer first, then one LicenseItem per library, each bound by the holder
 * class registered for it. The close icon and title are set once the view exists.
 */
package licenses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterBuilder;

import base.BaseFragment;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.ToolbarHolder;
import io.github.fensalio.loglog.module.license.holder.LicenseHolder;
import io.github.fensalio.loglog.widget.recycler.FixLinearLayoutManager;

import item.ToolbarItem;

import java.util.ArrayList;
import java.util.Arrays;

import licensemodel.LicenseItem;

/**
 * The libraries the app ships and their licences.
 */
public final class LicensesFragment extends BaseFragment {
    /**
     * Every entry below points at this same licence text.
     */
    static final String APACHE_2 = "https://www.apache.org/licenses/LICENSE-2.0";
    static final String APACHE_2_LABEL = "Apache License 2.0";

    @Override
    public View onCreateView(LayoutInflater inflater, ConstraintLayout parent) {
        // Raw list, so it can hold both ToolbarItem and LicenseItem elements.
        ArrayList list = new ArrayList();
        // The spacer goes first so the first licence row starts below the toolbar and is not
        // hidden under it.
        list.add(new ToolbarItem());
        list.addAll(Arrays.asList(
                new LicenseItem("AndroidX Annotation", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("AndroidX Arch Core", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("AndroidX Collection", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("AndroidX Lifecycle", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("Aho-Corasick (org.ahocorasick)", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("FlatBuffers", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("JetBrains Java Annotations", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("Kotlin Standard Library", APACHE_2_LABEL, APACHE_2),
                new LicenseItem("kotlinx.coroutines", APACHE_2_LABEL, APACHE_2)));
        RecyclerView recycler = new RecyclerView(getContextNonNull());
        recycler.setLayoutManager(new FixLinearLayoutManager(getContextNonNull()));
        // One holder class is registered for each kind of element the list holds, ToolbarHolder
        // for the spacer and LicenseHolder for the licences.
        recycler.setAdapter(new AdapterBuilder(list).register(ToolbarHolder.class, null).register(LicenseHolder.class, null).build());
        return recycler;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Done here rather than in onCreateView, after the fragment's view has been created.
        showCloseIcon();
        getToolbar().setTitle(R.string.text_licenses);
    }
}
