// Stand-in for the multi-type adapter: shows each item with the holder class whose type argument is the item's class, or the one a dispatcher picks; makes holders from their @Layout and fills them through <Holder>$InjectDelegateImpl.
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.module.base.holder.BaseHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HolderAdapter extends RecyclerView.Adapter {
    /** Picks the holder class for an item. */
    public interface Dispatcher {
        Class dispatch(Object item);
    }

    public final List list;
    /** Dispatchers by item class. */
    public final HashMap f = new HashMap();
    final ArrayList<Class> holderClasses;
    final Map<Class, BindCallback> callbacks;
    final HashMap<Class, Class> holderByItem = new HashMap<>();

    HolderAdapter(List list, ArrayList<Class> holderClasses, Map<Class, BindCallback> callbacks) {
        this.list = list;
        this.holderClasses = holderClasses;
        this.callbacks = callbacks;
        for (Class holderClass : holderClasses) {
            Type type = holderClass.getGenericSuperclass();
            while (!(type instanceof ParameterizedType)) {
                type = ((Class) type).getGenericSuperclass();
            }
            holderByItem.put((Class) ((ParameterizedType) type).getActualTypeArguments()[0], holderClass);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        Dispatcher dispatcher = (Dispatcher) f.get(item.getClass());
        return holderClasses.indexOf(dispatcher != null ? dispatcher.dispatch(item) : holderByItem.get(item.getClass()));
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        Class holderClass = holderClasses.get(viewType);
        Layout layout = (Layout) holderClass.getAnnotation(Layout.class);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout.value(), parent, false);
        try {
            BaseHolder holder = (BaseHolder) holderClass.getConstructor(View.class).newInstance(view);
            // Superclasses first, so a subclass's own delegate has the last word.
            ArrayList<Class> classes = new ArrayList<>();
            for (Class c = holderClass; c != BaseHolder.class; c = c.getSuperclass()) {
                classes.add(0, c);
            }
            for (Class c : classes) {
                try {
                    ((InjectDelegate) Class.forName(c.getName() + "$InjectDelegateImpl").getConstructor().newInstance()).inject(holder, view);
                } catch (ClassNotFoundException noDelegate) {
                    // This class declares no views of its own.
                }
            }
            BindCallback callback = callbacks.get(holderClass);
            if (callback != null) {
                callback.onBind(holder);
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + holderClass, e);
        }
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder) holder).bind(list.get(position));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((BaseHolder) holder).onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((BaseHolder) holder).onDetach();
    }
}
