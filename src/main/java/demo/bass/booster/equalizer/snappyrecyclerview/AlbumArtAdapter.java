package demo.bass.booster.equalizer.snappyrecyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.MediaItem;

import java.util.List;

/**
 * Binds one album art cell per track; the list is held by reference, so changes to it need an
 * adapter notify.
 */
public class AlbumArtAdapter extends RecyclerView.Adapter {

	/*The Context*/
	Context context;
	/*The RecyclerView which holds the album arts*/
	SnappyRecyclerView recyclerView;

	/*MediaItems of the queue are the Items for the adapter*/

	List<MediaItem> items;

	/*The Image Loader*/

	ImageLoader artLoader;


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindAlbumArt((AlbumArtHolder) viewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createAlbumArtHolder(viewGroup, viewType);
	}

	public AlbumArtAdapter(
			Context context,
			SnappyRecyclerView recyclerView,
			List<MediaItem> items){
	/*Instanciate all the objects*/
		this.context = context;
		this.recyclerView = recyclerView;
		this.items = items;
		artLoader = new ImageLoader(context);


	}

	public AlbumArtHolder createAlbumArtHolder(ViewGroup parent,int viewType){
		 /*Inflate the View*/
		View rootView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.custom_visualizer_element,parent,false);

		AlbumArtHolder holder = new AlbumArtHolder(rootView);
		return holder;
	}

	/**
	 * Items that are not local have no artwork and show the default layout, as local ones without
	 * artwork do.
	 */
	public void bindAlbumArt(AlbumArtHolder holder, int position){
		/*get the current Song*/
		MediaItem item = items.get(position);

		/*check for a local file*/

		if(item.isLocal()){
			String trackPath = item.getSong().getPath();
			// Decodes on the calling thread for every bind, so large embedded pictures slow
			// scrolling.
			Bitmap artBitmap = loadAlbumArt(trackPath);

			/*If there is album art*/
			if(artBitmap != null){
				// Hiding the placeholder and showing the image must happen together so exactly one
				// of the two is visible.
				holder.defaultLayout.setVisibility(View.GONE);
				/*hide the default layout*/
				holder.albumArt.setVisibility(View.VISIBLE);

				/*show the albumart*/
				holder.albumArt.setScaleType(ImageView.ScaleType.FIT_XY);

				/*fill the width of the layout*/
				holder.albumArt.setImageBitmap(artBitmap);

			}/*Else if there is not artwork*/
			else{

				holder.defaultLayout.setVisibility(View.VISIBLE);
				holder.albumArt.setVisibility(View.GONE);
				/*Show the default layouot*/
			}
		}else{
			holder.defaultLayout.setVisibility(View.VISIBLE);
			holder.albumArt.setVisibility(View.GONE);
		}




	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Decodes through the image loader's decoder, on the calling thread.
	 */
	public Bitmap loadAlbumArt(String path){
		return ImageLoader.decode(path);
	}
	public class AlbumArtHolder extends RecyclerView.ViewHolder {
		public ImageView albumArt;
		RelativeLayout defaultLayout;

		public AlbumArtHolder(View itemView) {
			super(itemView);
			albumArt = (ImageView) itemView.findViewById(R.id.album_art_container_v);
			defaultLayout = (RelativeLayout) itemView.findViewById(R.id.layout_defaultmusic_player);


		}
	}
}
