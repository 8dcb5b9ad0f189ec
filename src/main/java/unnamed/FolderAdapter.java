/*
 * Binds each MediaScanner.Folder to a row showing its name, its photo count and a thumbnail of its
 * first photo, decoded at the cover view's layout height. setFolders replaces the whole list and
 * redraws every row. Each Holder keeps a reference to its adapter, so a tap reads
 * folderSelectionListener only when it happens; the listener may therefore be set after
 * construction, and taps before then are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The folder list of the picker's panel: cover (the folder's newest photo), name and photo count.
 * Taps go to folderSelectionListener.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    public List<MediaScanner.Folder> folders;
    public Context context;
    public FolderSelectionListener folderSelectionListener;

    public FolderAdapter(List<MediaScanner.Folder> folders, Context context) {
        this.folders = folders;
        this.context = context;
    }

    public void setFolders(List<MediaScanner.Folder> folders) {
        this.folders = folders;
        // The new list carries no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves adding the row to RecyclerView; the parent only supplies layout
        // params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_picker_folder, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaScanner.Folder folder = folders.get(position);
        holder.name.setText(folder.name);
        holder.count.setText(String.valueOf(folder.photos.size()));
        // An empty folder sets a null cover, so a recycled row does not keep the previous folder's
        // image.
        holder.cover.setImageBitmap(folder.photos.isEmpty() ? null
                : PhotoGridAdapter.decodeThumbnail(folder.photos.get(0).key, holder.cover.getLayoutParams().height));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final FolderAdapter adapter;
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        public Holder(View itemView, FolderAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            cover = itemView.findViewById(R.id.folder_cover);
            name = itemView.findViewById(R.id.folder_name);
            count = itemView.findViewById(R.id.folder_count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or the data is being rebound; indexing
            // folders with it would fail.
            if (adapter.folderSelectionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.folderSelectionListener.onFolderClick(getAdapterPosition());
            }
        }
    }
}
