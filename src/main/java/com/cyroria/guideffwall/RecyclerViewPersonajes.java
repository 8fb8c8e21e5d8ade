/*
 * Lists characters as image tiles and opens a detail screen when one is tapped. The binder has
 * Glide load each item's first image into the row. The click listener is attached once per created
 * holder. At click time it reads the holder's current adapter position and copies twelve of that
 * item's fields into Intent extras for infopersonajes. The list and the holders are the only state
 * that binding and clicking share.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.content.Intent;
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

public class RecyclerViewPersonajes extends RecyclerView.Adapter<RecyclerViewPersonajes.MyViewHolder> {

    private Context mContext ;
    private List<personajes> mData ;
    private RequestOptions options;



    public RecyclerViewPersonajes(Context mContext, List<personajes> mData) {
        this.mContext = mContext;
        this.mData = mData;

        // Thumbnails are resized to 250 by 313 pixels, and the character placeholder shows until
        // the load ends.
        options = new RequestOptions().override(250,313) //ANCHO, ALTO
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.loadingpersonaje);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadopersonajes,parent,false);

        final MyViewHolder holder = new MyViewHolder(v);
        // The listener is set when the holder is created, not on each bind, so a recycled holder
        // keeps exactly one listener. Because that holder is later rebound to other items, the
        // item is looked up by position on each click instead of being captured here.
        holder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, infopersonajes.class);
                // These key strings are what the receiving screen must use to read each value
                // back, so renaming a key changes that contract.
                intent.putExtra("nombre", mData.get(holder.getAdapterPosition()).getNombre());
                intent.putExtra("fotopersonaje", mData.get(holder.getAdapterPosition()).getImage_url_personaje());
                intent.putExtra("habilidadicon", mData.get(holder.getAdapterPosition()).getImg_hab_icon());
                intent.putExtra("fondopersonaje", mData.get(holder.getAdapterPosition()).getImage_fondo_personaje());
                intent.putExtra("edad", mData.get(holder.getAdapterPosition()).getTxt_edad());
                intent.putExtra("fnac", mData.get(holder.getAdapterPosition()).getTxt_fnac());
                intent.putExtra("desc", mData.get(holder.getAdapterPosition()).getTxt_descripcion());
                intent.putExtra("habilidadtitulo", mData.get(holder.getAdapterPosition()).getTxt_hab_titulo());
                intent.putExtra("habilidad", mData.get(holder.getAdapterPosition()).getTxt_habilidad());
                intent.putExtra("habilidaddesc", mData.get(holder.getAdapterPosition()).getTxt_hab_desc());
                intent.putExtra("txtcombinacion", mData.get(holder.getAdapterPosition()).getTxt_combinacion());
                intent.putExtra("imgcombinacion", mData.get(holder.getAdapterPosition()).getImg_combinacion());

                // mContext has to be able to start an activity without extra Intent flags, as an
                // Activity context can.
                mContext.startActivity(intent);


            }
        });
        return  holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The tile uses getImage_url_1, which is a different field from the fotopersonaje image
        // sent on click.
        Glide.with(mContext).load(mData.get(position).getImage_url_1()).apply(options).into(holder.img_thumbnail);

    }

    @Override
    public int getItemCount() {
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
