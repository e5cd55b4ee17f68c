// Stand-in for the multi-type adapter's view injection: fills a holder's view fields from its row view.
package inject;

import android.view.View;

import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public interface InjectDelegate {
    void inject(BaseHolder holder, View view);
}
