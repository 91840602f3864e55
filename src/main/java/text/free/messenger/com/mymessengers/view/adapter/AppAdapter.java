/*
 * Feeds a RecyclerView with App rows. setItems appends entries to the list, and onCreateViewHolder
 * inflates a row and binds its views. onBindViewHolder fills in the name, open count and icon, and
 * installs a click handler that passes the row's App and position to the registered
 * ItemClickListener. setItems, updateOpenItem and removeLastItem change the list in place, and
 * none of them notifies the RecyclerView, so rows are redrawn only when a caller calls a notify
 * method.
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
import text.free.messenger.com.mymessengers.data.model.App;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<App> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app, parent, false);
        return new AppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        App app = items.get(position);
        AppsViewHolder appsViewHolder = (AppsViewHolder) holder;
        appsViewHolder.txt_name.setText(app.getName());
        // Concatenating with an empty string gives a String, so the CharSequence overload of
        // setText is used rather than one taking an int.
        appsViewHolder.txt_open.setText(""+app.getOpen());

        Uri uri = Uri.parse(app.getIcon());
        appsViewHolder.img_icon.setImageURI(uri);

        appsViewHolder.itemView.setOnClickListener(view -> {
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks; with no listener set, a click does nothing.
            if(itemClickListener == null) return;
            itemClickListener.onItemClick(app, position);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void removeLastItem(){
        if(items.size() > 0)
            items.remove(items.size() - 1);
    }

    /**
     * Appends rather than replaces: after setItems with two apps and then with one more, the list
     * holds three; a null argument is ignored.
     */
    public void setItems(List<App> apps){
        if(apps == null) return;

        if(items == null){
            items = new ArrayList<>();
        }

        for(App app : apps){
            items.add(app);
        }
    }

    public void updateOpenItem(App app, int position){
        // Copies only the open count from app onto the stored entry at position, so position must
        // be a valid index into items.
        items.get(position).setOpen(app.getOpen());
    }

    public static class AppsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        SimpleDraweeView img_icon;

        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.txt_open)
        TextView txt_open;

        public AppsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(App app, int position);
    }
}
