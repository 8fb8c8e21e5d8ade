/*
 * Lists noticias items as three text fields and, when a row is tapped, opens infonoticias with the
 * item's vidainfo and imagen values. No image is loaded here; imagen is only forwarded.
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

public class RecyclerViewNoticias extends RecyclerView.Adapter<RecyclerViewNoticias.MyViewHolder>{

    private Context mContext;
    private List<noticias> mData;
    private RequestOptions options;



    public RecyclerViewNoticias(Context mContext, List<noticias> mData) {
        this.mContext = mContext;
        this.mData = mData;


    }


    @NonNull
    @Override
    public RecyclerViewNoticias.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadonoticias,parent,false);
        final RecyclerViewNoticias.MyViewHolder viewHolder = new RecyclerViewNoticias.MyViewHolder(v);
        // Set once per holder. The item is fetched by adapter position at tap time, so recycled
        // rows open the item they currently display.
        viewHolder.view_contenedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,infonoticias.class);
                // These two extras are not shown in the row itself, and the row's three text
                // fields are not sent.
                intent.putExtra("vidainfo", mData.get(viewHolder.getAdapterPosition()).getVidainfo());
                intent.putExtra("imagen", mData.get(viewHolder.getAdapterPosition()).getImagen());

                //transicion entre activities
                mContext.startActivity(intent);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewNoticias.MyViewHolder holder, int position) {
        // Every bind sets all three texts, so nothing from a holder's previous item remains.
        holder.nombre.setText(mData.get(position).getNombre());
        holder.titulo.setText(mData.get(position).getTitulo());
        holder.fecha.setText(mData.get(position).getFecha());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nombre, titulo, fecha;

        /**
         * Tap target for the whole row; its listener is set in onCreateViewHolder.
         */
        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nombre = itemView.findViewById(R.id.nombre);
            titulo = itemView.findViewById(R.id.titulo);
            fecha = itemView.findViewById(R.id.fecha);
            view_contenedor = itemView.findViewById(R.id.contenedor);
        }
    }
}
