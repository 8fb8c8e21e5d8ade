/*
 * Shows each mapas item as a name and a Glide-loaded thumbnail, and on tap opens infomapas with
 * the item's two map values.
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

public class RecyclerViewMapas extends RecyclerView.Adapter<RecyclerViewMapas.MyViewHolder>{

    private Context mContext;
    private List<mapas> mData;
    /**
     * Shared by every bind. Images are resized to 300 by 347 pixels, cached on disk by Glide's
     * automatic strategy and replaced by the loadingmapas drawable until loaded.
     */
    private RequestOptions options;

    public RecyclerViewMapas(Context mContext, List<mapas> mData) {
        this.mContext = mContext;
        this.mData = mData;

        //Request options for Glide
        options = new RequestOptions().override(300, 347).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.loadingmapas);

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadomapas,parent,false);
        final MyViewHolder viewHolder = new MyViewHolder(v);
        // Attached once per holder. The tapped item is looked up by the holder's adapter position
        // at click time, so recycling does not send another row's data.
        viewHolder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,infomapas.class);
                // Only mapa1 and mapa2 travel in the intent; the name and thumbnail URL are not
                // sent.
                intent.putExtra("mapa1", mData.get(viewHolder.getAdapterPosition()).getMapa1());
                intent.putExtra("mapa2", mData.get(viewHolder.getAdapterPosition()).getMapa2());

                //transicion entre activities
                mContext.startActivity(intent);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.nombre.setText(mData.get(position).getNombre());
        // Glide ties the load to mContext and replaces any earlier request on the same ImageView,
        // so a recycled row does not end up with the previous item's image.
        Glide.with(mContext).load(mData.get(position).getImage_url_1()).apply(options).into(holder.img_thumbnail);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nombre;
        ImageView img_thumbnail;
        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nombre = itemView.findViewById(R.id.nombre);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            view_contenedor = itemView.findViewById(R.id.contenedor);
        }
    }
}
