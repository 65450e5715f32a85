/*
 * Shows tracks as cards in a RecyclerView. Each row gets the trimmed track title and a YouTube
 * thumbnail that Picasso loads, using the track id as the video id, with the app icon shown while
 * loading and on error. One shared click listener goes on each row view when its holder is
 * created, and the holder is stored as the view's tag so the listener can find the clicked row.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class bottomadapter extends RecyclerView.Adapter<bottomadapter.ViewHolder> {
    private ArrayList<trackItem> mData;
    private Context mContext;
    private View.OnClickListener mOnItemClickListener;
    /**
     * Reused by every bind, so it only holds the URL from the most recent bind.
     */
    String  img_url=null;

    public bottomadapter(Context mContext, ArrayList<trackItem> list) {

        this.mContext = mContext;
        this.mData = list;
    }

    @Override
    public bottomadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardviewbottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //To set text
        holder.video_title_id.setText(mData.get(position).getTrackTitle().trim());

        //  To set Image

        img_url="http://img.youtube.com/vi/"+mData.get(position).getTrackId()+"/mqdefault.jpg";
        // Picasso cancels any earlier request aimed at the same ImageView, so a recycled row does
        // not end up with the previous track's thumbnail.
        Picasso.get()
                .load(img_url)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(holder.video_img_id);



    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView video_title_id;
        ImageView video_img_id;
        CardView cardView;


        public ViewHolder(View view) {
            super(view);
            video_title_id = view.findViewById(R.id.trackTitle);
            video_img_id = view.findViewById(R.id.trackthumbnail);
            cardView = view.findViewById(R.id.cardviewbottom);

            // The tag lets the shared listener map the clicked view back to its holder and adapter
            // position.
            view.setTag(this);
            // The field is read when the holder is built, so setOnItemClickListener must be called
            // before rows are created; rows built earlier keep the earlier listener, which may be
            // null.
            view.setOnClickListener(mOnItemClickListener);
        }
    }
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

}
