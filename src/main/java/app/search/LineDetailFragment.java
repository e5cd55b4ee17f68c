/*
 * Fills its views only from the arguments. The text goes in during onCreateView. The toolbar gets
 * the line number and the file's display name in onViewCreated, because BaseFragment adds the
 * toolbar only after the content view is built.
 */
package app.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;

import io.github.fensalio.loglog.R;

import util.AppUtils;

/**
 * One line of a file, whole: its number in the title, the file's name under it, its text below.
 */
public final class LineDetailFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ConstraintLayout parent) {
        View view = inflater.inflate(R.layout.fragment_line_detail, parent, false);
        ((TextView) view.findViewById(R.id.line)).setText(getArgumentsNonNull().getString("extra_line_text"));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArgumentsNonNull();
        showCloseIcon();
        // The line index from the arguments is formatted into the text_line_number string for the
        // title.
        getToolbar().setTitle(getString(R.string.text_line_number, arguments.getInt("extra_line_index")));
        getToolbar().setSubtitle(AppUtils.getDisplayName(getContextNonNull(), (Uri) AppUtils.getFileUriExtra(arguments)));
    }
}
