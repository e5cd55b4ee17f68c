// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder: one row view and the adapter position it is bound to.
package b1;

import android.view.View;

public class s1_2 {
    public final View itemView;
    public int position = -1;
    public int viewType;

    public s1_2(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }
}
