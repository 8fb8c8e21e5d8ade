/*
 * Shows a three-column grid of character entries fetched as one JSON array from a per-language
 * file on a remote server. When the view is created, the device's default locale string picks the
 * file URL, and a Volley request then fetches the array on a queue created for this fragment. The
 * response callback turns each array element into a personajes object and appends it to the shared
 * list. It then hands the whole list to a new RecyclerViewPersonajes adapter. The pending request
 * and its queue are shut down when the view is destroyed.
 */
package com.cyroria.guideffwall;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class PersonajesFragment extends Fragment {

    /**
     * Created fresh in onViewCreated and filled only inside the response callback, so a recreated
     * view starts empty rather than appending to earlier results. The adapter receives this same
     * list object.
     */
    private ArrayList<personajes> lstPersonajes;
    private RecyclerView recyclerView;
    private RequestQueue requestQueue;
    /**
     * Kept in a field so onDestroyView can cancel it; it is set by jsoncall during onViewCreated,
     * before the view can be torn down.
     */
    private JsonArrayRequest ArrayRequest;
    /**
     * Full address of the JSON file, written only by resultado and read by jsoncall, so resultado
     * has to run first or the request would be built with a null URL.
     */
    String URL_JASON;
    /**
     * Default locale as text, such as "es_MX" or "en_US", captured at each view creation; a change
     * of system language takes effect only when the view is created again.
     */
    String idioma;

    //Idiomas
    private void resultado(){
        // Only an exact "language_COUNTRY" string matches. A language-only locale ("es") or one
        // carrying a script or variant suffix, save "zh_TW_#Hant", falls through to the default.
        // Many region codes share one file, so adding a region means adding a case, not a file.
        switch (idioma) {
            // Each es_ case below resolves to the same personajesES.json. idioma must already hold
            // a non-null string here, because a switch on a null String throws
            // NullPointerException.
            case "es_ES":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_AR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_BO":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_CL":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_CO":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_CR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;
            case "es_CU":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_DO":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_EC":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_CV":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_GQ":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_GT":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;
            case "es_HN":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_MX":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_NI":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_PA":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_PY":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;
            case "es_PE":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_PH":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_PR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_US":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            case "es_UY":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;
            case "es_VE":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesES.json";
                break;

            // Each ar_ case through ar_YE resolves to personajesAR.json. The country code only
            // decides whether the string matches at all, so an Arabic locale whose region is not
            // listed gets the English file.
            case "ar_AR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_DZ":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_BH":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_TD":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_KM":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;
            case "ar_DJ":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_EG":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_ER":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_IQ":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_JO":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;
            case "ar_KW":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_LB":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_LY":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_MR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_OM":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_PS":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_QA":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_SA":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;
            case "ar_SO":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;
            case "ar_SS":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_SD":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_SY":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_TN":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_IL":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_MA":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;
            case "ar_AE":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_EH":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            case "ar_YE":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesAR.json";
                break;

            // Lao, Thai, Vietnamese, Hindi, Indonesian, Russian and Korean each have one listed
            // region and their own file, so the same language with another region falls to the
            // default.
            case "lo_LA":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesLO.json";
                break;

            // Two Khmer strings, km_KM and km_KH, both point at personajesKM.json.
            case "km_KM":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesKM.json";
                break;

            case "km_KH":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesKM.json";
                break;

            case "th_TH":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesTH.json";
                break;

            case "vi_VN":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesVI.json";
                break;

            case "hi_IN":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesIN.json";
                break;

            // Both Portuguese regions share personajesBR.json, so pt_PT users get the same file as
            // pt_BR users.
            case "pt_BR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesBR.json";
                break;
            case "pt_PT":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesBR.json";
                break;

            // Java's Locale can report Indonesian under the legacy language code "in", which is
            // the form this case matches; an "id_ID" string would fall to the default.
            case "in_ID":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesID.json";
                break;

            case "ru_RU":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesRU.json";
                break;

            case "ko_KR":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesKR.json";
                break;

            // The two stacked labels share one body, so the plain and the script-tagged Taiwan
            // strings both reach personajesTW.json; other Chinese locales such as "zh_CN" go to
            // the default.
            case "zh_TW":
            case "zh_TW_#Hant":
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesTW.json";
                break;

            // Anything unmatched, for example "en_US", "fr_FR" or "es_419", loads
            // personajesEN.json, so URL_JASON is set on every path through the switch.
            default:
                URL_JASON = "http://www.ffguide.example/freefire/json/"+ "personajesEN.json";
                break;
        }
    }
    //Idiomas End

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), since the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_personajes, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Locale.toString joins language, country and any script or extension with underscores,
        // which is the format the cases in resultado are written in.
        idioma = Locale.getDefault().toString();
        // Logged for inspection only; nothing reads this value back.
        Log.e("Locale", Locale.getDefault().toString() );
        // Must come before jsoncall, which builds the request from URL_JASON.
        resultado();


        // Looked up here but given a layout manager and adapter only in setRvadapter after data
        // arrives, so the grid stays empty while the request is in flight or if it fails.
        recyclerView = view.findViewById(R.id.recyclerview_id);
        lstPersonajes = new ArrayList<>();

        // Starts the asynchronous fetch and returns at once; Volley later delivers the result on
        // the main thread through the response listener.
        jsoncall();

    }

    /**
     * Builds a GET request for the JSON array at URL_JASON and queues it. Parsing and adapter
     * setup happen in the listener, and an error response leaves the grid as it is.
     */
    private void jsoncall() {

        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Each element is parsed on its own. A missing key makes getString throw
                // JSONException before add is reached, so only that element is dropped and the
                // loop moves on. Example: if element 2 of 5 lacks "fnac", elements 0, 1, 3 and 4
                // are shown.
                for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            personajes personaje = new personajes();
                            // The thirteen key strings in these calls each fill one setter, and
                            // the server file's field names must match them exactly.
                            personaje.setNombre(jsonObject.getString("nombre"));
                            personaje.setImage_url_1(jsonObject.getString("img"));

                            personaje.setImage_url_personaje(jsonObject.getString("fotopersonaje"));
                            personaje.setImg_hab_icon(jsonObject.getString("habilidadicon"));
                            personaje.setImage_fondo_personaje(jsonObject.getString("fondopersonaje"));
                            personaje.setTxt_edad(jsonObject.getString("edad"));
                            personaje.setTxt_fnac(jsonObject.getString("fnac"));
                            personaje.setTxt_descripcion(jsonObject.getString("desc"));
                            personaje.setTxt_hab_titulo(jsonObject.getString("habilidadtitulo"));
                            personaje.setTxt_habilidad(jsonObject.getString("habilidad"));
                            personaje.setTxt_hab_desc(jsonObject.getString("habilidaddesc"));
                            personaje.setTxt_combinacion(jsonObject.getString("txtcombinacion"));
                            personaje.setImg_combinacion(jsonObject.getString("imgcombinacion"));

                            lstPersonajes.add(personaje);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs once after the loop, even for an empty array, in which case the grid
                    // gets an adapter with zero items.
                    setRvadapter(lstPersonajes);
                }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Builds a fresh queue on each call from the application context rather than the activity.
        // getActivity() must be non-null here, which holds while onViewCreated is running.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        // Adding the request is enough to send it, because the queue returned by newRequestQueue
        // is already started.
        requestQueue.add(ArrayRequest);
    }

    /**
     * Within this class the caller passes lstPersonajes. Each call builds a new adapter and a new
     * three-column GridLayoutManager, replacing any previous pair.
     */
    public void setRvadapter(List<personajes> lstPersonajes) {
        RecyclerViewPersonajes recyclerviewAdapter = new RecyclerViewPersonajes(getContext(), lstPersonajes);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(recyclerviewAdapter);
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
