/*
 * Shows a one-column list of map entries, fetched as a JSON array from a server file that the
 * device locale selects. When the view is created, onViewCreated reads the default locale string,
 * resultado turns it into URL_JASON, and jsoncall sends a Volley request for that URL. The
 * response callback turns each array element into a mapas object in lstMapas, then hands the whole
 * list to setRvadapter, which attaches it to the RecyclerView. The request and its queue are kept
 * in fields so that onDestroyView can cancel and stop them, which relies on jsoncall having run in
 * onViewCreated.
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

public class MapasFragment extends Fragment {

    /**
     * Looked up in onViewCreated, but it only gets a layout manager and adapter once the response
     * has been parsed, so it shows nothing while the request is pending or after a failure.
     */
    private RecyclerView recyclerView;
    /**
     * Filled by the response callback and passed as the same list object to the adapter;
     * onViewCreated recreates it empty, so a new view does not add to an old list.
     */
    private ArrayList<mapas> lstMapas;

    /**
     * Created fresh in each jsoncall and stopped in onDestroyView.
     */
    private RequestQueue requestQueue;
    /**
     * Assigned in jsoncall and kept so that onDestroyView can cancel it.
     */
    private JsonArrayRequest ArrayRequest ;
    //json url
    String URL_JASON;

    /**
     * Holds the Locale.getDefault().toString() form, such as "es_MX" or "zh_TW_#Hant", and is set
     * in onViewCreated before resultado reads it.
     */
    String idioma;

    /**
     * Picks URL_JASON from idioma. Matching is exact on the language_COUNTRY string, so a bare
     * "es", or a locale with a script or variant suffix other than "zh_TW_#Hant", falls through
     * to the English file. idioma must be set first, because a switch on a null String throws
     * NullPointerException.
     */
    private void resultado(){

        // Español
        switch (idioma) {
            // Every Spanish-language locale below maps to the same file, so "es_MX" selects
            // mapasES.json. A Spanish locale not listed, such as "es_SV", gets the English file
            // instead.
            case "es_ES":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_AR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_BO":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_CL":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_CO":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_CR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_CU":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_DO":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_EC":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_CV":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_GQ":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_GT":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_HN":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_MX":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_NI":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_PA":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_PY":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_PE":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_PH":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_PR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_US":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_UY":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;
            case "es_VE":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasES.json";
                break;

            // Arabic-language locales share mapasAR.json, and as in the Spanish block only the
            // exact strings listed match.
            case "ar_AR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_DZ":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_BH":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_TD":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_KM":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_DJ":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_EG":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_ER":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_IQ":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_JO":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_KW":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_LB":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_LY":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_MR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_OM":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_PS":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_QA":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_SA":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_SO":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_SS":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_SD":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_SY":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_TN":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_IL":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_MA":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_AE":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_EH":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;
            case "ar_YE":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasAR.json";
                break;

            //Laosiano
            case "lo_LA":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasLO.json";
                break;

            //Khmer
            case "km_KM":
                // Both "km_KM" and "km_KH" reach the same Khmer file.
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasKM.json";
                break;
            case "km_KH":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasKM.json";
                break;

            //Tailandia
            case "th_TH":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasTH.json";
                break;

            //Viet nam
            case "vi_VN":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasVI.json";
                break;

            //Indio
            case "hi_IN":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasIN.json";
                break;

            //Brasil
            case "pt_BR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasBR.json";
                break;
            // Portugal shares the Brazilian file rather than falling through to English.
            case "pt_PT":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasBR.json";
                break;

            //Indonesia
            case "in_ID":
                // The case string uses the "in" language code, so a locale that reports Indonesian
                // as "id_ID" would not match it and would get the English file.
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasID.json";
                break;

            //Ruso
            case "ru_RU":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasRU.json";
                break;
            //Korea
            case "ko_KR":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasKR.json";
                break;
            //Taiwanese
            case "zh_TW":
            // Locale.toString appends "_#" and the script when one is set, so Traditional-script
            // Taiwan locales arrive as "zh_TW_#Hant". The empty case above falls through, so both
            // strings load the same file.
            case "zh_TW_#Hant":
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasTW.json";
                break;

            //English
            default:
                // Any locale string not matched above, including a bare language code such as
                // "fr", loads the English file.
                URL_JASON = "http://data.guide-app.example/freefire/json/mapasEN.json";
                break;
        }
    }

    /**
     * Only inflates the layout. With attachToRoot false, the fragment framework adds the returned
     * view to the container itself, and all view lookups wait for onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mapas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The order matters: idioma must hold the locale before resultado runs, and resultado must
        // set URL_JASON before jsoncall builds the request with it.
        idioma = Locale.getDefault().toString();
        // Logs the raw locale string at error level under the tag "Locale", which shows the exact
        // value the switch compares against.
        Log.e("Locale", Locale.getDefault().toString());

        resultado();

        recyclerView = view.findViewById(R.id.recyclerview_id);// find the view from xml

        lstMapas = new ArrayList<>();
        // Only starts the request; the list is filled and shown later, in the callback.
        jsoncall();
    }

    private void jsoncall(){

        // Uses the two-listener JsonArrayRequest constructor, which sends a GET and delivers the
        // parsed array to onResponse on the main thread, so the adapter can be set there directly.
        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element is parsed in its own try, so one bad element is skipped without
                // losing the rest. For an array of three where the second lacks "mapa2", getString
                // throws for that one and lstMapas ends with two entries.
                for(int i=0; i<response.length();i++){
                    //call the for loop for all the objects in the Json
                    try {
                        //will receive the exact json object stored at the index i
                        JSONObject jsonObject = response.getJSONObject(i);

                        // The object is added only after all four getString calls succeed, so a
                        // partly filled mapas never reaches the list.
                        mapas mapa = new mapas();
                        mapa.setImage_url_1(jsonObject.getString("img"));
                        mapa.setNombre(jsonObject.getString("nombre"));
                        mapa.setMapa1(jsonObject.getString("mapa1"));
                        mapa.setMapa2(jsonObject.getString("mapa2"));
                        lstMapas.add(mapa);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                // Called once, after the whole loop, so the adapter is built with the complete
                // list. An empty array still attaches an adapter, just with no rows.
                setRvadapter(lstMapas);//call setRvadapter
            }
        }, new Response.ErrorListener() {
            // Nothing happens on a failed request: no adapter is attached and lstMapas stays
            // empty.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // getActivity() is non-null here because jsoncall runs from onViewCreated while the
        // fragment is attached. The queue is given the application context rather than the
        // activity.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        requestQueue.add(ArrayRequest);
    }
    /**
     * Builds a new RecyclerViewMapas over the given list and a GridLayoutManager with span count
     * 1, which lays items out one per row; calling it again replaces both.
     */
    public void setRvadapter(List<mapas> lstMapas){

        // Create adapter passing in the sample user data
        RecyclerViewMapas adapter = new RecyclerViewMapas(getContext(),lstMapas);
        // Set layout manager to position the items
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        // Attach the adapter to the recyclerview to populate items
        recyclerView.setAdapter(adapter);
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
