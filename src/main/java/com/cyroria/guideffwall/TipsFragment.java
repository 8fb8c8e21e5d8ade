/*
 * Downloads a list of tips in the device language and shows it in a one-column list. onViewCreated
 * reads the default locale, resultado maps it to a JSON file address in URL_JASON, and jsoncall
 * sends a Volley request. The success callback parses each array element into a tips object, then
 * installs a RecyclerViewTips adapter over the filled list. These steps must run in that order,
 * since the request reads URL_JASON and the callback fills lstTips and uses recyclerView.
 * onDestroyView ends what jsoncall started.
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

public class TipsFragment extends Fragment {


    private RecyclerView recyclerView;
    /**
     * Filled only by the response callback. It is created anew in each onViewCreated, so a
     * recreated view does not keep the previous rows.
     */
    private ArrayList<tips> lstTips;
    private RequestQueue requestQueue;
    /**
     * Assigned in jsoncall and read in onDestroyView, so onDestroyView depends on jsoncall having
     * run for the current view.
     */
    private JsonArrayRequest ArrayRequest;
    /**
     * Written by resultado from idioma, and it must hold a value before jsoncall builds the
     * request.
     */
    String URL_JASON;
    String idioma;


    // Picks the tips JSON file matching the device locale
    private void resultado() {


        // Matching uses the full Locale.toString form, language and country joined by an
        // underscore, such as "pt_PT". A language-only locale, or one with a script or variant
        // other than "zh_TW_#Hant", falls through to the default file. Several cases share one
        // file, e.g. es_US and es_ES.
        switch (idioma){

            case "es_US":
                URL_JASON = "http://www.content.example/freefire/json/tipsES.json";
                break;

            // Both Khmer keys lead to one file, as do the three ar_ cases and pt_BR together with
            // pt_PT.
            case "km_KM":
                URL_JASON = "http://www.content.example/freefire/json/tipsKM.json";
                break;

            case "km_KH":
                URL_JASON = "http://www.content.example/freefire/json/tipsKM.json";
                break;


            case "th_TH":
                URL_JASON = "http://www.content.example/freefire/json/tipsTH.json";
                break;

            case "vi_VN":
                URL_JASON = "http://www.content.example/freefire/json/tipsVI.json";
                break;

            case "ar_AR":
                URL_JASON = "http://www.content.example/freefire/json/tipsAR.json";
                break;

            case "ar_IL":
                URL_JASON = "http://www.content.example/freefire/json/tipsAR.json";
                break;

            case "ar_MA":
                URL_JASON = "http://www.content.example/freefire/json/tipsAR.json";
                break;

            case "es_ES":
                URL_JASON = "http://www.content.example/freefire/json/tipsES.json";
                break;

            case "hi_IN":
                URL_JASON = "http://www.content.example/freefire/json/tipsIN.json";
                break;

            case "pt_BR":
                URL_JASON = "http://www.content.example/freefire/json/tipsBR.json";
                break;

            case "pt_PT":
                URL_JASON = "http://www.content.example/freefire/json/tipsBR.json";
                break;

            case "in_ID":
                URL_JASON = "http://www.content.example/freefire/json/tipsID.json";
                break;

            case "ru_RU":
                URL_JASON = "http://www.content.example/freefire/json/tipsRU.json";
                break;

            case "ko_KR":
                URL_JASON = "http://www.content.example/freefire/json/tipsKR.json";
                break;

            // Locale.toString writes a Taiwan locale carrying the Hant script as zh_TW_#Hant, so
            // listing both forms sends either one to the same file.
            case "zh_TW":
            case "zh_TW_#Hant":
                URL_JASON = "http://www.content.example/freefire/json/tipsTW.json";
                break;

            // Any unlisted locale, such as en_US or fr_FR, gets the English file.
            default:
                URL_JASON = "http://www.content.example/freefire/json/tipsEN.json";
                break;

        }



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This only inflates the layout. List setup waits for onViewCreated, when the view
        // hierarchy exists.
        return inflater.inflate(R.layout.fragment_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Read once each time the view is created, so a language change takes effect only when the
        // view is recreated.
        idioma = Locale.getDefault().toString();
        Log.e("Locale", Locale.getDefault().toString());


        resultado();
        recyclerView = view.findViewById(R.id.recyclerview_id);
        // Created before jsoncall, because the response callback appends to this list.
        lstTips = new ArrayList<>();
        jsoncall();


    }

    private void jsoncall() {

        // A JsonArrayRequest given only a URL sends a GET and parses the body as a JSON array.
        // Volley runs both listeners on the main thread, so they can touch the RecyclerView
        // directly.
        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                //CONVERTIR JSON A ARRAY LIST
                for (int i = 0; i < response.length(); i++) {

                    // A missing key or a non-object element throws JSONException, which skips only
                    // that element. The tip is added only after all four setters succeed, so no
                    // half-filled item enters the list. For example, three elements where the
                    // second lacks fecha give two rows.
                    try {

                        JSONObject jsonObject = response.getJSONObject(i);
                        tips tip = new tips();


                        tip.setNombre(jsonObject.getString("nombre"));
                        tip.setTitulo(jsonObject.getString("titulo"));
                        tip.setTestimonio(jsonObject.getString("testimonio"));
                        tip.setFecha(jsonObject.getString("fecha"));



                        lstTips.add(tip);


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
                // Runs once per response, after the loop. An empty array still installs an adapter
                // with zero rows.
                setRvadapter(lstTips);

            }


        }, new Response.ErrorListener() {
            // On failure nothing is done: no adapter is set and the list stays blank.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A new queue is built on each call, using the application context. getActivity() is
        // non-null here because this runs while the view is being created.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        requestQueue.add(ArrayRequest);

    }

    public void setRvadapter(List<tips> lstTips) {
        RecyclerViewTips recyclerViewTipsAdapter = new RecyclerViewTips(getContext(), lstTips);
        // A span count of 1 makes the grid a single column, one tip per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(recyclerViewTipsAdapter);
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
