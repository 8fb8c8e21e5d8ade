/*
 * Shows a two-column grid of vehicle entries that it downloads as a JSON array, using a file
 * chosen by the device locale. When the view is created, onViewCreated reads the locale into
 * idioma, then resultado turns it into URL_JASON, and jsoncall queues a Volley request for that
 * address. The response callback turns each array element into a vehiculos object in lstVehiculos
 * and then hands the list to setRvadapter, which attaches the adapter to recyclerView. idioma,
 * recyclerView and the list must all be set before jsoncall runs, because the callback reads them.
 * onDestroyView cancels the request and stops the queue that jsoncall created.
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

public class VehiculosFragment extends Fragment {



    /**
     * Filled only by the response callback and given as-is to the adapter; onViewCreated replaces
     * it with a new empty list before each request.
     */
    private ArrayList<vehiculos> lstVehiculos;
    private RecyclerView recyclerView;
    /**
     * Created anew in each jsoncall and kept here so onDestroyView can stop it.
     */
    private RequestQueue requestQueue;
    /**
     * Kept in a field so onDestroyView can cancel it.
     */
    private JsonArrayRequest ArrayRequest;


//direccion del json
    String URL_JASON;
    /**
     * Holds Locale.getDefault().toString(), which has the form language_country, for example
     * "es_MX"; set in onViewCreated just before resultado reads it.
     */
    String idioma;
     /**
      * Maps the locale string to the JSON file for that language. The match is exact on the whole
      * string, so a bare language ("es") or any extra suffix after the country, save
      * "zh_TW_#Hant", falls through to the English file. idioma must be set first: a switch on a
      * null string throws NullPointerException.
      */
     private void resultado() {
        // Each case only assigns URL_JASON, and many locales share one file: every Spanish region
        // listed here, such as "es_MX" or "es_AR", gets the ES file.
        switch (idioma) {
            case "es_ES":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_AR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_BO":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_CL":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_CO":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_CR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_CU":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_DO":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_EC":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_CV":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_GQ":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_GT":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_HN":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_MX":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_NI":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_PA":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_PY":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_PE":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_PH":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_PR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_US":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_UY":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;
            case "es_VE":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosES.json";
                break;

            // Every Arabic-language locale listed here maps to the same AR file.
            case "ar_AR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_DZ":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_BH":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_TD":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_KM":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_DJ":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_EG":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_ER":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_IQ":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_JO":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_KW":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_LB":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_LY":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_MR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_OM":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_PS":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_QA":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_SA":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_SO":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_SS":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_SD":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_SY":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_TN":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_IL":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_MA":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_AE":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_EH":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            case "ar_YE":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosAR.json";
                break;
            // From here each language has its own file, though "pt_PT" still shares the BR file
            // with "pt_BR", and "km_KM" and "km_KH" share KM.
            case "lo_LA":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosLO.json";
                break;
            case "km_KM":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosKM.json";
                break;
            case "km_KH":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosKM.json";
                break;
            case "th_TH":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosTH.json";
                break;
            case "vi_VN":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosVI.json";
                break;
            case "hi_IN":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosIN.json";
                break;
            case "pt_BR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosBR.json";
                break;
            case "pt_PT":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosBR.json";
                break;
            case "in_ID":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosID.json";
                break;
            case "ru_RU":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosRU.json";
                break;
            case "ko_KR":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosKR.json";
                break;
            // The two labels fall through to one assignment: Locale.toString() appends "_#" and
            // the script when the locale has one, so the plain form and the script-tagged form
            // both reach the TW file.
            case "zh_TW":
            case "zh_TW_#Hant":
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosTW.json";
                break;
            // Any string not listed, such as "en_US", "fr_FR" or "zh_CN", gets the English file.
            default:
                URL_JASON = "http://www.guide-data.example/freefire/json/vehiculosEN.json";
                break;

        }
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one has to
     * stay public and empty of required arguments.
     */
    public VehiculosFragment(){
        }

    //cargante el fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_vehiculos, container, false);
    }
    //despues de que el fragment haya sido cargado




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The locale is read each time the view is created, so a changed device language takes
        // effect when the view is rebuilt.
        idioma = Locale.getDefault().toString();
        // Logs the exact locale string, which shows which switch case in resultado will match.
        Log.e("Locale", Locale.getDefault().toString());

        //devuelve la url del json  por el idioma.
        resultado();
        // Must be found before jsoncall, because the response callback sets the adapter and layout
        // manager on this view.
        recyclerView = view.findViewById(R.id.recyclerview_id);
        // A fresh list means a rebuilt view starts empty instead of appending to entries from an
        // earlier response.
        lstVehiculos = new ArrayList<>();
        jsoncall();
    }


    /**
     * Builds a GET request for the JSON array at URL_JASON and queues it. Volley delivers the
     * listener on the main thread, which is why the callback can touch the RecyclerView directly.
     */
    private void jsoncall() {

        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Each element is parsed on its own, so one bad element is skipped while the rest
                // are still shown.
                for (int i = 0; i < response.length(); i++) {

                    try {

                        // getJSONObject throws if the element is not an object, and getString
                        // throws if a key is missing; either drops only this element.
                        JSONObject jsonObject = response.getJSONObject(i);

                        // The seven JSON keys "img", "nombre", "descripcion", "resistencia",
                        // "velocidad", "torque" and "angulo" feed the matching setters in this
                        // order.
                        vehiculos vehiculo = new vehiculos();
                        vehiculo.setImage_url(jsonObject.getString("img"));
                        vehiculo.setNombre(jsonObject.getString("nombre"));
                        vehiculo.setDescripcion(jsonObject.getString("descripcion"));
                        vehiculo.setResistencia(jsonObject.getString("resistencia"));
                        vehiculo.setVelocidad(jsonObject.getString("velocidad"));
                        vehiculo.setTorque(jsonObject.getString("torque"));
                        vehiculo.setAngulo(jsonObject.getString("angulo"));



                        // Reached only after all seven reads have succeeded, so a partially filled
                        // vehicle is never added.
                        lstVehiculos.add(vehiculo);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs once, after the loop; an empty array still sets an adapter, which shows an
                // empty grid.
                setRvadapter(lstVehiculos);
            }
        }, new Response.ErrorListener() {
            // Nothing is done on a network or HTTP error, so no adapter is set and the grid stays
            // blank.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Volley.newRequestQueue starts its own dispatcher threads; it uses the application
        // context, so the queue does not hold the activity.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        // Adding the request starts it, and the result comes back later through the listeners
        // above.
        requestQueue.add(ArrayRequest);
    }

    /**
     * Creates a new adapter and layout manager on each call, so calling it again replaces what is
     * shown rather than adding to it.
     */
    public void setRvadapter(List<vehiculos> lstVehiculos) {
        RecyclerViewVehiculos adapter = new RecyclerViewVehiculos(getContext(), lstVehiculos);
        // A span count of 2 lays the items out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, then the request and queue from jsoncall are released.
        super.onDestroyView();
        // The request and queue that this view started end with it, so no dispatcher threads are
        // left running and no response reaches a view that is gone.
        ArrayRequest.cancel();
        requestQueue.stop();
    }
}
