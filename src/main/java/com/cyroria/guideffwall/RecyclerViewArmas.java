/*
 * Shows each armas item as an image-only row, loading its first image URL with Glide, and opens
 * infoarmas with the item's fields when a row is tapped. The list is held by reference, so the
 * caller and this adapter share one set of items, and the click handler reads from it at tap time.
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

public class RecyclerViewArmas extends RecyclerView.Adapter<RecyclerViewArmas.MyViewHolder> {

    private Context mContext;
    private List<armas> mData;
    /**
     * Built once in the constructor and shared by every bind. Glide resizes to 628 by 160 pixels,
     * chooses its disk cache strategy automatically and shows the loadingarmas drawable until the
     * image is ready.
     */
    private RequestOptions options;



    public RecyclerViewArmas(Context mContext, List<armas> mData) {
        this.mContext = mContext;
        this.mData = mData;

        //Request options for Glide
        options = new RequestOptions().override(628,160).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.loadingarmas);

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadoarmas,parent,false);
        // The listener is attached once per holder, not on every bind. It asks the holder for its
        // current adapter position at tap time, so a recycled holder opens the item it now shows
        // rather than the one it was created for.
        final MyViewHolder viewHolder = new MyViewHolder(v);
        viewHolder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,infoarmas.class);
                // Each of the fourteen extras is read from the same tapped item. The key strings
                // are how the opened activity finds each value, so renaming one here needs the
                // same change where it is read.
                intent.putExtra("nombre", mData.get(viewHolder.getAdapterPosition()).getNombre());
                intent.putExtra("descripcion", mData.get(viewHolder.getAdapterPosition()).getDescripcion());
                intent.putExtra("img2", mData.get(viewHolder.getAdapterPosition()).getImage_url_2());
                intent.putExtra("dano", mData.get(viewHolder.getAdapterPosition()).getDano());
                intent.putExtra("rango", mData.get(viewHolder.getAdapterPosition()).getRango());
                intent.putExtra("cartucho", mData.get(viewHolder.getAdapterPosition()).getCartucho());
                intent.putExtra("veldisparo", mData.get(viewHolder.getAdapterPosition()).getVeldisparo());
                intent.putExtra("velcarga", mData.get(viewHolder.getAdapterPosition()).getVelcarga());
                intent.putExtra("punteria", mData.get(viewHolder.getAdapterPosition()).getPunteria());
                intent.putExtra("silenciador", mData.get(viewHolder.getAdapterPosition()).getSilenciador());
                intent.putExtra("bocapistola", mData.get(viewHolder.getAdapterPosition()).getBocapistola());
                intent.putExtra("astil", mData.get(viewHolder.getAdapterPosition()).getAstil());
                intent.putExtra("cargador", mData.get(viewHolder.getAdapterPosition()).getCargador());
                intent.putExtra("mira", mData.get(viewHolder.getAdapterPosition()).getMira());

                //transicion entre activities
                mContext.startActivity(intent);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Binding loads only the thumbnail and sets no text per row; the other fields are used in
        // this adapter only when the row is tapped.
        Glide.with(mContext).load(mData.get(position).getImage_url_1()).apply(options).into(holder.img_thumbnail);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the two views each row needs, so findViewById runs once per inflated row rather than
     * on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_thumbnail;
        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            view_contenedor = itemView.findViewById(R.id.contenedor);
        }
    }
}
