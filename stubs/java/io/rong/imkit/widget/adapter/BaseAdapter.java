// Stand-in for RongCloud's IM SDK (io.rong.imkit.widget.adapter.BaseAdapter): a RecyclerView adapter whose rows are drawn by providers.
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Each item is drawn by the first provider that accepts it; callers pass only items some provider accepts. */
public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<IViewProvider<T>> providers;
    private final IViewProviderListener<T> listener;
    private List<T> data = new ArrayList<>();

    public BaseAdapter(List<IViewProvider<T>> providers, IViewProviderListener<T> listener) {
        this.providers = providers;
        this.listener = listener;
    }

    public void setDataCollection(List<T> items) {
        data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public int getProviderIndex(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return getProviderIndex(data.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        providers.get(getItemViewType(position)).bindViewHolder(holder, data.get(position), position, data, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
