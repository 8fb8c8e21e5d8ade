/*
 * Shows offer images in a list that has no click handling. The adapter keeps a list from its
 * caller, inflates listadoofertas for each row, and has Glide load that item's image URL into the
 * row's thumbnail. Every bind reuses one set of request options built in the constructor.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecyclerViewOfertas  extends RecyclerView.Adapter<RecyclerViewOfertas.MyViewHolder> {

    private Context mContext ;
    private List<ofertas> mData ;
    private RequestOptions options;



    public RecyclerViewOfertas(Context mContext, List<ofertas> mData) {
        this.mContext = mContext;
        this.mData = mData;

        // Built once and reused on every bind. Glide resizes each image to 500 by 296 pixels,
        // chooses the disk caching mode itself, and shows the loading drawable until the image
        // arrives.
        options = new RequestOptions().override(500,296) //ANCHO,ALTO
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.loadingluck);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView without adding the row to it, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadoofertas,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position).getImagen_url()).apply(options).into(holder.img_thumbnail);

    }

    @Override
    public int getItemCount() {
        // Reads the list size live, so the list must not be null, and changes to the shared list
        // reach the screen only after the adapter is notified.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_thumbnail;
        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            view_contenedor = itemView.findViewById(R.id.contenedor);

        }

    }

}
