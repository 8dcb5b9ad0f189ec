// Stand-in for the adapter library's BaseQuickAdapter, whose served builds lack the members this
// app calls: a plain RecyclerView adapter over one item layout and a list, with its item-click
// listener and the load-more state RetryClickListener reads.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseQuickAdapter.ViewHolder> {
    public final int layoutResId;
    public final List<T> data;
    // The item-click listener.
    public OnItemClickListener onItemClickListener;
    public final LoadMoreView loadMoreView = new LoadMoreView();
    // Whether a tap on the footer after loading ended asks for more.
    public boolean enableLoadMoreEndClick;
    public RequestLoadMoreListener requestLoadMoreListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
    }

    /** The load-more view. */
    public static LoadMoreView getLoadMoreView(BaseQuickAdapter adapter) {
        return adapter.loadMoreView;
    }

    /** Whether a tap on the ended footer loads more. */
    public static boolean isEnableLoadMoreEndClick(BaseQuickAdapter adapter) {
        return adapter.enableLoadMoreEndClick;
    }

    /** Back to loading, asking for more. */
    public void notifyLoadMoreToLoading() {
        loadMoreView.loadMoreStatus = LoadMoreView.STATUS_LOADING;
        if (requestLoadMoreListener != null) {
            requestLoadMoreListener.onLoadMoreRequested();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class LoadMoreView {
        public static final int STATUS_DEFAULT = 1;
        public static final int STATUS_LOADING = 2;
        // The status: 1 default, 2 loading, 3 failed, 4 ended.
        public int loadMoreStatus = STATUS_DEFAULT;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
