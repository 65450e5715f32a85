/*
 * Binds a list of trackItem objects to grid cards, each showing its title and a thumbnail that
 * Picasso fetches from a URL built from the track id. Tapping a card starts youtubeplayer and
 * passes the tapped track's id, title and position along with the whole list.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class trackadapter extends RecyclerView.Adapter<trackadapter.ViewHolder> {


    private Context mContext;
    private ArrayList<trackItem> mData;
    /**
     * This one field is overwritten on every bind, so it only ever holds the URL of the row bound
     * most recently.
     */
    String img_url=null;



    public trackadapter(Context context, ArrayList<trackItem> trackitem) {


        mContext=context;
        mData=trackitem;



    }
    @Override
    public trackadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cardvideotrack, parent, false);
        return new trackadapter.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        holder.trackTitle.setText(mData.get(position).getTrackTitle());

        img_url="http://img.youtube.com/vi/"+mData.get(position).getTrackId()+"/0.jpg";
        Picasso.get().load(img_url)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(holder.trackThumbnail);
        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, youtubeplayer.class);

                // position is the index captured when the row was bound. The list travels as a
                // parcelable extra, which requires trackItem to implement Parcelable.
                mIntent.putExtra("Ids", mData.get(position).getTrackId());
                mIntent.putExtra("Title", mData.get(position).getTrackTitle());
                mIntent.putExtra("Position",position);
                mIntent.putParcelableArrayListExtra("arr",mData);

                mContext.startActivity(mIntent);



            }

        });
    }



    @Override
    public int getItemCount() {
        // A null list, which ReadFromPreferences can pass in, is treated as empty.
        return mData!=null ? mData.size():0;
    }

    /**
     * Looks up the card's three views once when the card is inflated, so binding a row does not
     * search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView trackTitle;
        ImageView trackThumbnail;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            trackTitle = itemView.findViewById(R.id.trackTitle);
            trackThumbnail=itemView.findViewById(R.id.trackthumbnail);
            cardView=itemView.findViewById(R.id.cardvideotrack);

        }
    }
}
