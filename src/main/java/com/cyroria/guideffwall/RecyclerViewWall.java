/*
 * Shows wallpaper previews in a list and opens infowall when one is tapped. Each bind has Glide
 * load the item's first image URL into the row's thumbnail. A tap passes the item's second image
 * URL and its source text, read from the item at the holder's current position.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecyclerViewWall extends RecyclerView.Adapter<RecyclerViewWall.MyViewHolder> {

    private Context mContext;
    private List<wall> mData;
    private RequestOptions options;


    public RecyclerViewWall(Context mContext, List<wall> mData) {
        this.mContext = mContext;
        this.mData = mData;

        // There is no override size here, unlike the other adapters, so Glide sizes each image to
        // fit the target ImageView. Disk caching and the placeholder follow the same pattern as
        // the other adapters.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.loading);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadowall, parent, false);

        final MyViewHolder holder = new MyViewHolder(v);
        // Set once per holder. The clicked item comes from the holder's position at click time,
        // not from the position when it was created.
        holder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, infowall.class);
                // The row shows getImage_url_1 while the detail screen receives getImage_url_2, so
                // each item carries two separate URLs: one for the list and one passed on.
                intent.putExtra("img2", mData.get(holder.getAdapterPosition()).getImage_url_2());
                intent.putExtra("fuente", mData.get(holder.getAdapterPosition()).getFuente());

                mContext.startActivity(intent);


            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rebinding a recycled row starts a fresh Glide load that replaces the earlier one for
        // this ImageView.
        Glide.with(mContext).load(mData.get(position).getImage_url_1()).apply(options).into(holder.img_thumbnail);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView fuente;
        LinearLayout view_contenedor;
        ImageView img_thumbnail;
        ImageView img_thumbnail2;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            img_thumbnail2 = itemView.findViewById(R.id.thumbnail2);
            fuente = itemView.findViewById(R.id.fuente);
            // contenedor is the tap target. If the layout lacks it, onCreateViewHolder fails when
            // it sets the listener.
            view_contenedor = itemView.findViewById(R.id.contenedor);

        }

    }

}
