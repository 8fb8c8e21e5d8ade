/*
 * Downloads a JSON array whose URL is picked from the device's default locale, turns each object
 * into an armas item, and shows the items in a RecyclerView. onViewCreated runs the steps in
 * order: resultado sets URL_JASON, the list is reset, and jsoncall queues a Volley request. Its
 * response fills lstArmas and installs the adapter. The request and queue are kept in fields so
 * onDestroyView can cancel and stop them.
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

public class ArmasFragment extends Fragment {
    private RecyclerView recyclerView;
    private RequestQueue requestQueue;
    /**
     * Kept as a field so onDestroyView can cancel the request that jsoncall queued.
     */
    private JsonArrayRequest ArrayRequest;
    /**
     * Recreated empty on each onViewCreated and appended to only by the response callback, then
     * passed as-is to the adapter.
     */
    private ArrayList<armas> lstArmas;
    /**
     * Written by resultado and read once by jsoncall when it builds the request, so it must be set
     * first.
     */
    String URL_JASON;
    String  idioma;
    /**
     * Maps the default locale string (language_COUNTRY, as Locale.toString() gives it) to a JSON
     * file. Matching is exact, so a bare language like "es" or a locale with a script or variant
     * suffix other than "zh_TW_#Hant" gets the English file. URL_JASON must be set before jsoncall
     * builds its request.
     */
    private void resultado() {
        switch (idioma) {
            case "es_ES":
            case "es_AR":
            case "es_BO":
            case "es_DO":
            case "es_CL":
            case "es_CO":
            case "es_CR":
            case "es_CU":
            case "es_EC":
            case "es_GQ":
            case "es_CV":
            case "es_HN":
            case "es_MX":
            case "es_NI":
            case "es_PA":
            case "es_PY":
            case "es_GT":
            case "es_PE":
            case "es_PH":
            case "es_PR":
            case "es_US":
            case "es_UY":
            case "es_VE":
            URL_JASON ="http://media.example/freefire/json/armasES.json";

            break;
            case "ar_AR":
            case "ar_AE":
            case "ar_QA":
            case "ar_MA":
            case "ar_JO":
            case "ar_IQ":
            case "ar_TN":
            case "ar_EG":
            case "ar_TD":
            case "ar_KW":
            case "ar_SA":
            case "ar_DZ":
            case "ar_LB":
            case "ar_DJ":
            case "ar_SY":
            case "ar_SO":
            case "ar_MR":
            case "ar_KM":
            case "ar_EH":
            case "ar_YE":
            case "ar_IL":
            case "ar_SD":
            case "ar_OM":
            case "ar_BH":
            case "ar_SS":
            case "ar_ER":
            case "ar_PS":
            case "ar_LY":
            URL_JASON ="http://media.example/freefire/json/armasAR.json";
            break;
            case "lo_LA":
            URL_JASON ="http://media.example/freefire/json/armasLO.json";
            break;
            case "km_KM":
            case "km_KH":
            URL_JASON ="http://media.example/freefire/json/armasKM.json";
            break;
            case "th_TH":
            URL_JASON ="http://media.example/freefire/json/armasTH.json";
            break;
            case "vi_VN":
            URL_JASON ="http://media.example/freefire/json/armasVI.json";
            break;
            case "hi_IN":
            URL_JASON ="http://media.example/freefire/json/armasIN.json";
            break;
            case "pt_BR":
            case "pt_PT":
            URL_JASON ="http://media.example/freefire/json/armasBR.json";
            break;
            case "in_ID":
            URL_JASON ="http://media.example/freefire/json/armasID.json";
            break;
            case "ru_RU":
            URL_JASON ="http://media.example/freefire/json/armasRU.json";
            break;
            case "ko_KR":
            URL_JASON ="http://media.example/freefire/json/armasKR.json";
            break;

            case "zh_TW":
            case "zh_TW_#Hant":
            URL_JASON ="http://media.example/freefire/json/armasTW.json";
            break;
            default:
            URL_JASON ="http://media.example/freefire/json/armasEN.json";


            break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_armas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Locale.toString gives language_COUNTRY, plus a script part when one is set. For example,
        // Portuguese in Portugal gives "pt_PT", which resultado maps to the BR file.
        idioma = Locale.getDefault().toString();
        Log.e("Locale", Locale.getDefault().toString());

        // Must come before jsoncall, whose request constructor reads URL_JASON.
        resultado();

        // Looked up before the request is sent, because the response callback passes recyclerView
        // to setRvadapter.
        recyclerView = view.findViewById(R.id.recyclerview_id);
        lstArmas = new ArrayList<>();
        jsoncall();

    }

    private void jsoncall() {
        // A JsonArrayRequest given only a URL is a GET. Volley delivers both listeners on the main
        // thread, so the callback can touch views directly.
        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    // The try sits inside the loop, so a bad element skips only itself. getString
                    // throws JSONException when a key is missing, and add is the last step, so a
                    // half-filled item is never kept. Example: with 3 elements where the second
                    // lacks "mira", the list ends with 2 items.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        armas arma = new armas();
                        arma.setImage_url_1(jsonObject.getString("img"));
                        arma.setImage_url_2(jsonObject.getString("img2"));
                        arma.setNombre(jsonObject.getString("nombre"));
                        arma.setDescripcion(jsonObject.getString("descripcion"));
                        arma.setDano(jsonObject.getString("dano"));
                        arma.setRango(jsonObject.getString("rango"));
                        arma.setCartucho(jsonObject.getString("cartucho"));
                        arma.setVeldisparo(jsonObject.getString("veldisparo"));
                        arma.setVelcarga(jsonObject.getString("velcarga"));
                        arma.setPunteria(jsonObject.getString("punteria"));
                        arma.setSilenciador(jsonObject.getString("silenciador"));
                        arma.setBocapistola(jsonObject.getString("bocapistola"));
                        arma.setAstil(jsonObject.getString("astil"));
                        arma.setCargador(jsonObject.getString("cargador"));
                        arma.setMira(jsonObject.getString("mira"));
                        lstArmas.add(arma);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                // Runs even when every element failed or the array was empty, giving the adapter
                // an empty list.
                setRvadapter(lstArmas);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Volley.newRequestQueue creates and starts a new queue on each call, using the
        // application context. getActivity() is non-null here because this runs from
        // onViewCreated.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

        requestQueue.add(ArrayRequest);
    }

    /**
     * Builds a fresh adapter and layout manager on each call, replacing any earlier ones.
     */
    public void setRvadapter(List<armas> lstArmas) {
        RecyclerViewArmas rvadapter = new RecyclerViewArmas(getContext(), lstArmas);
        // A span count of 1 puts one item per row, so the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        recyclerView.setAdapter(rvadapter);

    }

    /**
     * Both fields are non-null here, because onDestroyView only follows a created view and
     * onViewCreated always calls jsoncall.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request and queue that this view started end with it, so no dispatcher threads are
        // left running and no response reaches a view that is gone.
        ArrayRequest.cancel();
        requestQueue.stop();
    }
}
