/*
 * Shows a list of FreeApp entries in a RecyclerView. setItems appends apps to freeApps, and each
 * row is inflated from the item layout and bound to a FreeAppViewHolder. onBindViewHolder sets the
 * name and icon and attaches a click handler that reports the app and its position to the
 * ItemClickListener, if one is set. The adapter only ever appends to its list, and the item count
 * always equals freeApps.size().
 */
package text.free.messenger.com.mymessengers.view.adapter;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.data.model.FreeApp;

public class FreeAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FreeApp> freeApps = new ArrayList<>();

    /**
     * A null list is ignored; otherwise every entry is added after the existing ones, so two calls
     * with two apps each leave four rows.
     */
    public void setItems(List<FreeApp> apps){
        if(apps == null) return;

        for(FreeApp app : apps){
            freeApps.add(app);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_freeapp, parent, false);
        return new FreeAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FreeApp app = freeApps.get(position);
        FreeAppViewHolder freeAppViewHolder = (FreeAppViewHolder)holder;
        freeAppViewHolder.txt_name.setText(app.getName());

        // The icon string is parsed as a URI and handed to the drawee view, which loads the image
        // itself.
        Uri uri = Uri.parse(app.getIcon());
        freeAppViewHolder.img_icon.setImageURI(uri);

        freeAppViewHolder.itemView.setOnClickListener(view -> {
            if(itemClickListener == null) return;
            itemClickListener.onItemClick(app, position);
        });
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return freeApps.size();
    }

    public static class FreeAppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        SimpleDraweeView img_icon;

        @BindView(R.id.txt_name)
        TextView txt_name;

        public FreeAppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener{
        void onItemClick(FreeApp app, int position);
    }
}
