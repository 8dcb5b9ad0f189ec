package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

import java.util.List;

/**
 * The picker's photo grid: square cells, three to a row, marked while their photo is in
 * SessionStore.selected. Taps go to selectionListener.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    public List<FieNeoPhotoBean> photos;
    public Context context;
    public PhotoSelectionListener selectionListener;
    // Turned off by the picker for its single-photo modes: a new pick replaces the earlier one.
    public boolean multiSelect = true;

    public PhotoGridAdapter(List<FieNeoPhotoBean> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    /**
     * Shows another list, all photos or one folder's.
     */
    public void setPhotos(List<FieNeoPhotoBean> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picker_photo, parent, false);
        // A third of the screen width, as the grid has three columns.
        view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 3;
        return new Holder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FieNeoPhotoBean photo = photos.get(position);
        holder.thumbnail.setImageBitmap(decodeThumbnail(photo.key, holder.itemView.getLayoutParams().height));
        holder.mark.setVisibility(SessionStore.selected.contains(photo) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Decodes the image at a power-of-two reduction whose smaller side still covers size pixels,
     * so a full camera photo never sits in memory for a cell.
     */
    public static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Downsampler.getSampleSize(options.outWidth, options.outHeight, size, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PhotoGridAdapter adapter;
        public final ImageView thumbnail;
        public final View mark;

        public Holder(View itemView, PhotoGridAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            thumbnail = itemView.findViewById(R.id.photo_thumbnail);
            mark = itemView.findViewById(R.id.photo_mark);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapter.selectionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.selectionListener.onPhotoClick(getAdapterPosition());
            }
        }
    }
}
