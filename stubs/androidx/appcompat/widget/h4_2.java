// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener: the platform toolbar's menu listener.
package androidx.appcompat.widget;

import android.widget.Toolbar;

public interface h4_2 extends Toolbar.OnMenuItemClickListener {
}
