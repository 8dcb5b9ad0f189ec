/*
 * Each row shows a filter's name and is marked selected when its position equals selectedPosition.
 * Taps go to onItemClickListener together with the row's current position. Nothing here changes
 * selectedPosition or rebinds rows, so the listener must do both for the mark to move.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The filter strip: one row per filter, the row at selectedPosition marked as selected.
 */
public class PhotoItemBinder extends RecyclerView.Adapter<PhotoItemBinder.Holder> {
    public final List<FilterEntity> items;
    /**
     * Starts at 0, so the first row is marked until it is set; a value outside the list marks no
     * row.
     */
    public int selectedPosition;
    public OnItemClickListener onItemClickListener;

    public PhotoItemBinder(List<FilterEntity> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ep_fil_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(items.get(position).name);
        holder.itemView.setSelected(position == selectedPosition);
        // Each bind replaces the row's click listener, so a recycled row never reports the item it
        // held before.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows moves; it can be NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.filter_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PhotoItemBinder adapter, View view, int position);
    }
}
