/*
 * Fetches a JSON array of offers and shows one image URL per element in a single-column
 * RecyclerView. It follows the same path as the news screen: read the locale, choose the URL, send
 * one Volley request, build the list in the response handler and install a new adapter. Every
 * locale, "es_ES" included, resolves to the same offers URL. The request and queue are kept in
 * fields so onDestroyView can cancel and stop them.
 */
package com.cyroria.guideffwall;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfertasFragment extends Fragment {

    private RecyclerView recyclerView;
    private ArrayList<ofertas> lstOfertas;

    private JsonArrayRequest ArrayRequest;
    private RequestQueue requestQueue;
    String URL_JASON;
    String idioma;

    private void resultado() {

        switch (idioma) {
            case "es_ES":
                URL_JASON = "http://www.feeds.example/freefire/json/ofertas.json";
                break;
            default:
                URL_JASON = "http://www.feeds.example/freefire/json/ofertas.json";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ofertas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Kept for resultado, which must run before jsoncall builds its request from URL_JASON.
        idioma = Locale.getDefault().toString();
        Log.e("Locale", Locale.getDefault().toString());
        resultado();
        recyclerView = view.findViewById(R.id.recyclerview_id);
        lstOfertas = new ArrayList<>();

        jsoncall();
    }

    private void jsoncall() {

        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // An element without an "images" key makes getString throw, and the catch drops
                // just that element, so an array of four with one such entry gives three offers.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        ofertas oferta = new ofertas();

                        // The feed's "images" field supplies the image URL; no other field is
                        // read.
                        oferta.setImagen_url(jsonObject.getString("images"));

                        lstOfertas.add(oferta);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Set after the loop even when nothing parsed, which leaves the list with no rows.
                setRvadapter(lstOfertas);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A new queue per view, stopped in onDestroyView and built on the application context
        // rather than the activity.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        requestQueue.add(ArrayRequest);
    }

    public void setRvadapter(List<ofertas> lstOfertas) {
        RecyclerViewOfertas recyclerViewAdapter = new RecyclerViewOfertas(getContext(), lstOfertas);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request and queue that this view started end with it, so no dispatcher threads are
        // left running and no response reaches a view that is gone.
        ArrayRequest.cancel();
        requestQueue.stop();
    }
}
