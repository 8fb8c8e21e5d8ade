/*
 * Shows a list of news items fetched from a JSON feed that is chosen by the device locale. When
 * the view is created, the fragment reads the default locale string, resultado maps it to a feed
 * URL, and jsoncall sends one Volley request for that URL. The response handler turns each array
 * element into a noticias object and appends it to lstNoticias. It then hands the whole list to
 * setRvadapter, which puts a fresh adapter on the RecyclerView. The request and its queue live in
 * fields so onDestroyView can cancel and stop them when the view goes away.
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

public class NoticiasFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Filled only by the response handler and recreated empty on each onViewCreated, so a rebuilt
     * view never shows items from an earlier response.
     */
    private ArrayList<noticias> lstNoticias;

    /**
     * Held as a field, with the queue below, so onDestroyView can cancel exactly the request this
     * view started.
     */
    private JsonArrayRequest ArrayRequest;
    private RequestQueue requestQueue;
    /**
     * Written only by resultado and read once by jsoncall when the request is built.
     */
    String URL_JASON;
    /**
     * The default locale in Locale.toString() form: language and country joined by an underscore,
     * plus "_#" and the script when the locale has one.
     */
    String idioma;

    // Picks the news feed matching the device locale (e.g. "es_MX").
    private void resultado() {

        // Matching is exact and case-sensitive. A language-only locale ("es") or one with a script
        // suffix other than "zh_TW_#Hant" matches no case and gets the English feed.
        switch (idioma){
            case "es_ES":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_AR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_BO":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_CL":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_CO":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_CR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_CU":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_DO":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_EC":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_CV":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_GQ":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_GT":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_HN":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_MX":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_NI":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_PA":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_PY":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_PE":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_PH":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_PR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_US":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_UY":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            case "es_VE":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosES.json";
                break;
            // All the Arabic locales share the AR feed, so for example "ar_EG" and "ar_AE" give
            // the same URL.
            case "ar_AR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_DZ":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_BH":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_TD":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_KM":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_DJ":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_EG":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_ER":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_IQ":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_JO":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_KW":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_LB":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_LY":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_MR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_OM":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_PS":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_QA":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_SA":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_SO":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_SS":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_SD":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_SY":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_TN":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_IL":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_MA":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_AE":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_EH":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "ar_YE":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosAR.json";
                break;
            case "lo_LA":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosLO.json";
                break;
            // Both "km_KM" and "km_KH" resolve to the KM feed.
            case "km_KM":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosKM.json";
                break;
            case "km_KH":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosKM.json";
                break;
            case "th_TH":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosTH.json";
                break;
            case "vi_VN":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosVI.json";
                break;
            case "hi_IN":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosIN.json";
                break;
            // Portuguese for both Brazil and Portugal uses the BR feed, so "pt_PT" gets the same
            // items as "pt_BR".
            case "pt_BR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosBR.json";
                break;
            case "pt_PT":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosBR.json";
                break;
            case "in_ID":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosID.json";
                break;
            case "ru_RU":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosRU.json";
                break;
            case "ko_KR":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosKR.json";
                break;
            // "zh_TW" falls through to the next label, so both strings share the TW feed, while
            // other Chinese locales such as "zh_CN" reach the default and get English.
            case "zh_TW":
            case "zh_TW_#Hant":
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosTW.json";
                break;
            // Any string not listed, for example "en_US", "fr_FR" or "de_DE", lands here, so
            // URL_JASON always has a value after resultado runs.
            default:
                URL_JASON = "http://www.feeds.example/freefire/json/destacadosEN.json";
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment manager attaches the returned view to the container itself, so the view
        // must not be attached during inflation.
        return inflater.inflate(R.layout.fragment_noticias, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Read each time the view is created, so a locale change is picked up the next time this
        // fragment builds its view.
        idioma = Locale.getDefault().toString();
        Log.e("Locale", Locale.getDefault().toString());
        // Must run before jsoncall, which builds its request from the URL_JASON set here.
        resultado();
        // Looked up before the request is sent, because setRvadapter uses this field when the
        // response arrives.
        recyclerView = view.findViewById(R.id.recyclerview_id);
        // The list has to exist before jsoncall, since the response handler appends to it.
        lstNoticias = new ArrayList<>();

        jsoncall();
    }

    /**
     * Builds a GET request for URL_JASON and queues it; the result arrives later through the
     * listeners, not as a return value. Volley passes a body that does not parse as a JSON array
     * to the error listener instead of onResponse. Both listeners run on the main thread, which is
     * why onResponse can touch the RecyclerView directly.
     */
    private void jsoncall() {

        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Each element must be an object with the string fields "nombre", "titulo",
                // "vidainfo", "fecha" and "imagen". getJSONObject or getString throws
                // JSONException when the element is not an object or a key is absent. The catch
                // wraps each element separately, so a bad element is skipped and the loop goes on:
                // a three-element array whose second entry lacks "fecha" yields two items.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        noticias noticia = new noticias();
                        noticia.setNombre(jsonObject.getString("nombre"));
                        noticia.setTitulo(jsonObject.getString("titulo"));
                        noticia.setVidainfo(jsonObject.getString("vidainfo"));
                        noticia.setFecha(jsonObject.getString("fecha"));
                        noticia.setImagen(jsonObject.getString("imagen"));
                        // The add comes after all five reads, so an element that throws partway
                        // never leaves a half-filled noticia in the list.
                        lstNoticias.add(noticia);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Called once, after the loop, with every parsed item; an empty array, or one
                // where every element fails, still sets an adapter, just with no rows.
                setRvadapter(lstNoticias);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Each call makes and starts its own queue, which onDestroyView stops again. The
        // application context is used so the queue holds no reference to the activity.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        // Adding the request is what starts the network call; nothing blocks here.
        requestQueue.add(ArrayRequest);
    }

    /**
     * Builds a new adapter over the given list on every call, replacing whatever adapter the
     * RecyclerView had before.
     */
    public void setRvadapter(List<noticias> lstNoticias) {
        RecyclerViewNoticias recyclerViewAdapter = new RecyclerViewNoticias(getContext(), lstNoticias);
        // A GridLayoutManager with a span count of 1 lays the items out in a single column, one
        // per row.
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
