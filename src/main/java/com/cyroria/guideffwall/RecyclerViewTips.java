/*
 * Lists tips as text-only rows. Each bind fills the name, title and date from the item. A tap
 * opens infotips with those three fields plus the testimony, all read from the item at the
 * holder's current position when the click happens.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecyclerViewTips extends RecyclerView.Adapter<RecyclerViewTips.MyViewHolder> {

    private Context mContext ;
    private List<tips> mData ;
    private RequestOptions options;



    public RecyclerViewTips(Context mContext, List<tips> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadotips,parent,false);

        final MyViewHolder holder = new MyViewHolder(v);
        // Registered once per holder. The item is found by position at click time, because the
        // same holder is rebound to other items while scrolling.
        holder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, infotips.class);
                // The testimony is never shown in the list row and is only passed on to the detail
                // screen.
                intent.putExtra("testimonio", mData.get(holder.getAdapterPosition()).getTestimonio());
                intent.putExtra("nombre", mData.get(holder.getAdapterPosition()).getNombre());
                intent.putExtra("fecha", mData.get(holder.getAdapterPosition()).getFecha());
                intent.putExtra("titulo", mData.get(holder.getAdapterPosition()).getTitulo());

                mContext.startActivity(intent);


            }
        });
        return  holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // All three texts are overwritten on every bind, so a recycled row never keeps text from
        // its previous item.
        holder.nombre.setText(mData.get(position).getNombre());
        holder.titulo.setText(mData.get(position).getTitulo());
        holder.fecha.setText(mData.get(position).getFecha());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nombre;
        TextView fecha;
        TextView titulo;
        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

             // The listadotips layout must contain all four ids. A missing id leaves its field
             // null, and the first setText or setOnClickListener call on it then fails.
             titulo = itemView.findViewById(R.id.titulo);
            nombre = itemView.findViewById(R.id.nombre);
            fecha = itemView.findViewById(R.id.fecha);
            view_contenedor = itemView.findViewById(R.id.contenedor);

        }

    }

}
