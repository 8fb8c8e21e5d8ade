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

/**
 * Fragment that lists clans read from a JSON file chosen by the device locale.
 */
public class ClanesFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Keeps the order of the JSON array. It is created fresh in onViewCreated, so each load starts
     * empty.
     */
    private ArrayList<clanes> lstClanes;
    private JsonArrayRequest ArrayRequest;
    private RequestQueue requestQueue;
    /**
     * Set only by resultado(), which runs each time the view is created, so a locale change takes
     * effect on the next view.
     */
    String URL_JASON;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_clanes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // obtenemos el código del idioma conjuntamente con el país
        idioma = Locale.getDefault().toString();
        // Logs the same string resultado() matches, so the exact key a device produces can be read
        // from the log before adding a case.
        Log.e("Locale", Locale.getDefault().toString());

        // Must run before jsoncall(), because the request reads URL_JASON at the moment it is
        // built. Called after it, the request would be built without the URL for this locale.
        resultado();

        // iniciamos el recyclerview donde se va a insertar el conjunto de datos obtenidos por el JSON
        recyclerView = view.findViewById(R.id.recyclerview_id);

        // se inicia una arraylist
        lstClanes = new ArrayList<>();

        // se ejecuta el metodo con el conjunto de datos obtenidos por la url JSON
        jsoncall();

    }

    /**
     * Fetches the array at URL_JASON and appends every readable element to lstClanes. Needs
     * resultado() to have run and lstClanes to exist. On a failed request no adapter is set, so the
     * list stays blank.
     */
    private void jsoncall() {
        // petición con Volley del array JSON de la url seleccionada
        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {

            // Volley delivers this on the main thread, so the adapter can be set here directly. An
            // empty array still sets an adapter, just with no rows.
            @Override
            public void onResponse(JSONArray response) {

                // Tamaño de la array json
                for (int i = 0; i < response.length(); i++) {
                    // A JSONException skips only this element and the rest of the array is still
                    // read. An element missing any of the five keys is dropped whole, because the
                    // add comes after all five getString calls.
                    try {

                        //Obtenemos los datos por separado
                        JSONObject jsonObject= response.getJSONObject(i);

                        clanes clan= new clanes();
                        // getString throws when the key is absent, but turns non-string values
                        // into text, so "lvl": 5 arrives as "5".
                        clan.setNombre(jsonObject.getString("nombre"));
                        clan.setLvl(jsonObject.getString("lvl"));
                        clan.setRegion(jsonObject.getString("region"));
                        clan.setId(jsonObject.getString("id"));
                        clan.setDescripcion(jsonObject.getString("descripcion"));

                        // Agregamos los datos (POJO) a la arraylist
                        lstClanes.add(clan);


                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }

                // establecemos el la arraylist como un conjunto de datos cada uno por separado para ser mostrados en un recyclerview
                setRvadapter(lstClanes);

            }

        }, new Response.ErrorListener() {

            // los errores de la petición se ignoran
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // creamos la cola de peticiones y añadimos la petición json
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        // getActivity() has to be non-null here, so this must run while the fragment is attached.
        // Each call builds a new queue from the application context.
        requestQueue.add(ArrayRequest);

    }

    // creamos el metodo para mostrar los datos en el recyclerview
    public void setRvadapter(List<clanes> lstClanes) {
        // Called once per successful response and replaces any earlier adapter and layout manager.
        // A span count of 1 gives a single column, so the grid behaves like a vertical list.
        RecyclerViewClanes myadapter = new RecyclerViewClanes(getContext(), lstClanes);

        // definimos el tipo de recyclerview formato
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // establecemos el recyclerview
        recyclerView.setAdapter(myadapter);
    }

    /**
     * Holds Locale.getDefault().toString(), for example "pt_BR". It is set in onViewCreated and
     * read only by resultado().
     */
    String idioma;

    /**
     * Maps the full locale string to one JSON file. The match is exact and case-sensitive on
     * language plus country. "es_MX" hits a case, but a language-only locale such as "es", or one
     * with a script such as "sr_RS_#Latn", falls to the English default; "zh_TW_#Hant" has its own
     * case. Several locales share one file: every es_ case loads the ES file, every ar_ case the AR
     * file, pt_PT the BR file, and km_KM and km_KH the KM file.
     */
    private void resultado() {

        // puede ser es_ES o en_EN o zh_CHS u otro
        switch (idioma) {

            case ("es_ES") : // International Spanish
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_AR") : //Argentina
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_BO") : //Bolivia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_CL") : //Chile
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_CO") : //Colombia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_CR") : //Costa Rica
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_CU") : //Cuba
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_DO") : //Dominicana
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_EC") : //Ecuador
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_CV") : //Cabo Verde
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_GQ") : //Equatorial Guinea
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_GT") : //Guatemala
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_HN") : //Honduras
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_MX") : //Mexico
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_NI") : //Nicaragua
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_PA") : //Panamá
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_PY") : //Paraguay
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_PE") : //Perú
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_PH") : //Filipinas
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_PR") : //Puerto Rico
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_US") : //Estados Unidos
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_UY") : //Uruguay
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("es_VE") : //Venezuela
                URL_JASON = "http://www.app-host.example/freefire/json/clanesES.json";
                break;

            case ("ar_AR") : // Árabe
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_DZ") : // Argelia|Algeria
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_BH") : // Bahrain
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_TD") : // Chad
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_KM") : // Comores
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_DJ") : // Djibouti
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_EG") : // Egypt
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_ER") : // Eritrea
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_IQ") : // Iraq
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_JO") : // Jordan
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_KW") : // Kuwait
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_LB") : // Lebanon
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_LY") : // Libia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_MR") : // Mauritania
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_OM") : // Oman
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_PS") : // Palestine
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_QA") : // Qatar
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_SA") : // Saudi Arabia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_SO") : // Somalia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_SS") : // South Sudan
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_SD") : // Sudan
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_SY") : // Syria
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_TN") : // Tunisia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_IL") : // Israel
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_MA") : // Morocco
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_AE") : // United Arab Emirates
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_EH") : // Western Sahara
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("ar_YE") : // Yemen
                URL_JASON = "http://www.app-host.example/freefire/json/clanesAR.json";
                break;

            case ("lo_LA") : // Laos
                URL_JASON = "http://www.app-host.example/freefire/json/clanesLO.json";
                break;

            case ("km_KM") : // Cambodia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesKM.json";
                break;

            case ("km_KH") : // Cambodia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesKM.json";
                break;

            case ("th_TH") : // Tailandia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesTH.json";
                break;

            case ("vi_VN") : // Vietnam
                URL_JASON = "http://www.app-host.example/freefire/json/clanesVI.json";
                break;

            case ("hi_IN") : //India
                URL_JASON = "http://www.app-host.example/freefire/json/clanesIN.json";
                break;

            case ("pt_BR") : //Brasil
                URL_JASON = "http://www.app-host.example/freefire/json/clanesBR.json";
                break;

            case ("pt_PT") : //Portugal
                URL_JASON = "http://www.app-host.example/freefire/json/clanesBR.json";
                break;

            case ("in_ID") : //Indonesia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesID.json";
                break;

            case ("ru_RU") : //Rusia
                URL_JASON = "http://www.app-host.example/freefire/json/clanesRU.json";
                break;

            case ("ko_KR") : //Corea del Sur
                URL_JASON = "http://www.app-host.example/freefire/json/clanesKR.json";
                break;

            case ("zh_TW") : // chino
            case ("zh_TW_#Hant") : // chino, with the script that newer systems add
                URL_JASON = "http://www.app-host.example/freefire/json/clanesTW.json";
                break;

            // Inglés por defecto
            default:
                // This is the last branch, so the missing break changes nothing. Any locale not
                // listed above lands here.
                URL_JASON = "http://www.app-host.example/freefire/json/clanesEN.json";

        }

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
