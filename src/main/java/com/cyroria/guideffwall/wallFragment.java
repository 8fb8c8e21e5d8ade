/*
 * Fetches a JSON array of wallpaper entries with Volley once the view exists, turns each object
 * into a wall, and shows them in a three-column grid through RecyclerViewWall. The request and its
 * queue live as long as the view: onViewCreated starts them and onDestroyView cancels and stops
 * them.
 */
package com.cyroria.guideffwall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class wallFragment extends Fragment {

    private RecyclerView recyclerView;
    private ArrayList<wall> lstWall;
    private RequestQueue requestQueue;
    private JsonArrayRequest ArrayRequest;
    private String URL_JASON = "https://content-host.example/freefire/wall.json";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall,container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.recyclerview_id);
        // A new list for each view, so recreating the view does not append to the entries of an
        // earlier fetch.
        lstWall = new ArrayList<>();
        jsoncall();
    }

    private void jsoncall() {
        ArrayRequest = new JsonArrayRequest(URL_JASON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Volley delivers this on the main thread, so the adapter can be set here. The try
                // sits inside the loop: an object missing img, img2 or fuente throws JSONException
                // and only that entry is dropped, so 10 objects with one lacking img2 give 9
                // walls.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        wall wallpaper = new wall();

                        wallpaper.setImage_url_1(jsonObject.getString("img"));
                        wallpaper.setImage_url_2(jsonObject.getString("img2"));
                        wallpaper.setFuente(jsonObject.getString("fuente"));
                        lstWall.add(wallpaper);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                setRvadapter(lstWall);
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so after a failed fetch the grid gets no adapter and stays
            // empty.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A new queue is created and started on each call; getActivity() is non-null here because
        // jsoncall runs from onViewCreated.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        requestQueue.add(ArrayRequest);
    }

    public void  setRvadapter(List<wall> lstWall){
        RecyclerViewWall myadapter = new RecyclerViewWall(getContext(),lstWall);
        // Three columns: 7 entries fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(myadapter);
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
