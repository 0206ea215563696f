package demo.bass.booster.equalizer.fragments.LocalMusicFragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.models.SongGroup;

import java.util.List;

/**
 * Adapter class for a RecyclerView which displays {@link SongGroup}s in card layouts. Used for
 * displaying albums.
 */
public class GroupCardAdapter extends RecyclerView.Adapter<GroupCardAdapter.CardViewHolder> {

    /**
     * Holds the caller's list itself, so outside changes appear after notifyDataSetChanged.
     */
    List<SongGroup> groups;
    Context context;
    ImageLoader imageLoader;

    /**
     * Class constructor
     * @param groups    The ArrayList of {@link SongGroup}s
     * @param context   Context which to create views
     */
    public GroupCardAdapter(List<SongGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
        imageLoader = new ImageLoader(context);
    }

    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        // Get and inflate the card layout and pass it into the viewholder
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_layout3, parent, false);
        return new CardViewHolder(v);
    }

    public void bindCardViewHolder(CardViewHolder holder, int position) {
        // Set the text fields and load the artwork for the card
        SongGroup group = groups.get(position);
        holder.title.setText(group.getName());
        // Counts of 0 and 1 both use the singular "Song"; 2 or more give e.g. "2 Songs".
        if (group.getSongs().size() > 1)
            holder.subtitle.setText(group.getSongs().size()+ " Songs");
        else
            holder.subtitle.setText(group.getSongs().size()+ " Song");

        // Retrieve art image for the group - get art from the first track in the group
        imageLoader.displayImage(group.getSongs().get(0).getPath(), holder.image);
    }

    /**
     * Class which describes the card views which respective Song Groups will be displayed
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView title;
        TextView subtitle;
        LinearLayout bottomHolder;

        public CardViewHolder(View itemView) {
            super(itemView);
            image = (CircleImageView) itemView.findViewById(R.id.backImage);
                    title = (TextView) itemView.findViewById(R.id.card_title);
            subtitle = (TextView) itemView.findViewById(R.id.card_artist);
            bottomHolder = (LinearLayout) itemView.findViewById(R.id.bottomHolder);
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        bindCardViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

}
