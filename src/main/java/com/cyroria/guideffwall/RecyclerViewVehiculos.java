/*
 * Lists vehicles, each row showing a name and an image, and opens infovehiculos when a row is
 * tapped. The binder sets the name and has Glide load the item's image URL. The click handler,
 * attached once per holder, sends seven fields of the item at the holder's current position as
 * extras, including that same image URL. As a result, the tile and the img extra point to the same
 * picture.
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

public class RecyclerViewVehiculos extends RecyclerView.Adapter<RecyclerViewVehiculos.MyViewHolder> {

    private Context mContext ;
    private List<vehiculos> mData ;
    private RequestOptions options;



    public RecyclerViewVehiculos(Context mContext, List<vehiculos> mData) {
        this.mContext = mContext;
        this.mData = mData;


        // Images are resized to 244 by 202 pixels, and the vehicle placeholder shows until each
        // image arrives.
        options = new RequestOptions().override(244,202) //ANCHO, ALTO
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.loadingvehiculos);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadovehiculos,parent,false);

        final MyViewHolder holder = new MyViewHolder(v);
        // Attached once when the holder is created. The position is read at click time because the
        // holder moves between items as the list scrolls.
        holder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, infovehiculos.class);
                // Seven extras are sent: the image URL, the name, the description and four stat
                // values. Each one re-reads the item at the click-time position.
                intent.putExtra("img", mData.get(holder.getAdapterPosition()).getImage_url());
                intent.putExtra("nombre", mData.get(holder.getAdapterPosition()).getNombre());
                intent.putExtra("descripcion", mData.get(holder.getAdapterPosition()).getDescripcion());
                intent.putExtra("resistencia", mData.get(holder.getAdapterPosition()).getResistencia());
                intent.putExtra("velocidad", mData.get(holder.getAdapterPosition()).getVelocidad());
                intent.putExtra("torque", mData.get(holder.getAdapterPosition()).getTorque());
                intent.putExtra("angulo", mData.get(holder.getAdapterPosition()).getAngulo());

                mContext.startActivity(intent);


            }
        });
        return  holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The text and the image are both reset on every bind. Glide's into also replaces any load
        // still pending for this ImageView, so a fast scroll does not paint an earlier item's
        // image into a reused row.
        holder.nombre.setText(mData.get(position).getNombre());
        Glide.with(mContext).load(mData.get(position).getImage_url()).apply(options).into(holder.img_thumbnail);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_thumbnail;
        TextView nombre;
        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            // The listadovehiculos layout must hold these three ids. A missing one leaves a null
            // field, and binding or click setup then fails on it.
            nombre = itemView.findViewById(R.id.nombre);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            view_contenedor = itemView.findViewById(R.id.contenedor);

        }

    }

}
