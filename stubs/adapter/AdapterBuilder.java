// Stand-in for the multi-type adapter's builder: collects the holder classes, with their callbacks, that show the items of one list.
package adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AdapterBuilder {
    final List list;
    final LinkedHashMap<Class, BindCallback> holders = new LinkedHashMap<>();

    public AdapterBuilder(List list) {
        this.list = list;
    }

    public AdapterBuilder register(Class holderClass, BindCallback callback) {
        holders.put(holderClass, callback);
        return this;
    }

    public HolderAdapter build() {
        return new HolderAdapter(list, new ArrayList<>(holders.keySet()), holders);
    }
}
