/*
 * Lists clanes entries as five text fields and copies a clan's id to the clipboard when its id
 * text is tapped, confirming with a short toast. The copy reads the text currently shown in the id
 * view, which onBindViewHolder sets from the item, so it matches the row on screen.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecyclerViewClanes extends RecyclerView.Adapter<RecyclerViewClanes.MyViewHolder>{

    private Context mContext;
    private List<clanes> mData;
    private RequestOptions options;



    public RecyclerViewClanes(Context mContext, List<clanes> mData) {
        this.mContext = mContext;
        this.mData = mData;


    }


    @NonNull
    @Override
    public RecyclerViewClanes.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listadoclanes,parent,false);
        final RecyclerViewClanes.MyViewHolder viewHolder = new RecyclerViewClanes.MyViewHolder(v);
        // Only the id view gets the listener, so taps elsewhere on the row do nothing here.
        viewHolder.id.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    String idClan = viewHolder.id.getText().toString();
                 // Devices below Honeycomb lack ClipData, so they use the older text-only
                 // clipboard API. Newer ones wrap the id in a plain-text ClipData under the label
                 // "text". Both branches show the same idclan string as confirmation.
                 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(idClan);

                Toast.makeText(mContext,
                    mContext.getResources().getString(R.string.idclan),
                    Toast.LENGTH_SHORT).show();
                    }else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("text", idClan);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.idclan),
                                Toast.LENGTH_SHORT).show();
                }

            }


        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewClanes.MyViewHolder holder, int position) {
        // Each bind overwrites all five fields, so a recycled holder shows nothing left over from
        // its previous item.
        holder.nombre.setText(mData.get(position).getNombre());
        holder.id.setText(mData.get(position).getId());
        holder.region.setText(mData.get(position).getRegion());
        holder.lvl.setText(mData.get(position).getLvl());
        holder.descripcion.setText(mData.get(position).getDescripcion());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read by both the bind step and the click listener; id also serves as the source of the
         * copied text.
         */
        TextView nombre, id, region, lvl, descripcion;

        LinearLayout view_contenedor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nombre = itemView.findViewById(R.id.nombre);
            id = itemView.findViewById(R.id.id);
            region = itemView.findViewById(R.id.region);
            view_contenedor = itemView.findViewById(R.id.contenedor);
            lvl = itemView.findViewById(R.id.lvl);
            descripcion = itemView.findViewById(R.id.descripcion);
        }
    }
}
