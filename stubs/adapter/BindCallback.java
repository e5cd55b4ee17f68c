// Stand-in for the multi-type adapter's holder callback: gets each holder of its class once the holder is made.
package adapter;

import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public interface BindCallback {
    void onBind(BaseHolder holder);
}
