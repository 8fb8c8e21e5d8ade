/*
 * Builds a nickname from three spinner picks and a typed word, and lets the user copy it.
 * onViewCreated fills each spinner from a string-array resource. Each spinner listener or text
 * change stores its part in a field and rebuilds the preview in nicknamecreado1 in this order:
 * first pick, second pick, text, second pick again, third pick. The copy button reads whatever the
 * preview currently shows, so it copies the last rebuilt text.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class NickNameFragment extends Fragment {

    private Spinner lista1;
    private Spinner lista2;
    private Spinner lista3;
    /**
     * These hold the current picks of the three spinners and the last typed text. All four
     * listeners share them, so a change to one part rebuilds the preview with the other parts
     * kept.
     */
    String listado1, listado2, listado3, escribirfinal = "";
    private EditText escribir;
    private TextView nicknamecreado1;
    private Button botoncopiar1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nick_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lista1 = view.findViewById(R.id.lista1);
        lista2 = view.findViewById(R.id.lista2);
        lista3 = view.findViewById(R.id.lista3);

        escribir = view.findViewById(R.id.escribir);
        nicknamecreado1 = view.findViewById(R.id.nicknamecreado1);

        botoncopiar1 = view.findViewById(R.id.botoncopiar1);

        //Adaptador
        ArrayAdapter<CharSequence> adaptador1 =
                ArrayAdapter.createFromResource(getContext(), R.array.listadouno,
                        android.R.layout.simple_spinner_item);


        ArrayAdapter<CharSequence> adaptador2 =
                ArrayAdapter.createFromResource(getContext(), R.array.listados,
                        android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> adaptador3 =
                ArrayAdapter.createFromResource(getContext(), R.array.listatres,
                        android.R.layout.simple_spinner_item);

        lista1.setAdapter(adaptador1);
        lista2.setAdapter(adaptador2);
        lista3.setAdapter(adaptador3);

        lista1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                listado1 = adapterView.getItemAtPosition(i).toString();

                // The second pick appears twice, on both sides of the text: with picks "A", "B",
                // "C" and text "x", the preview reads "ABxBC".
                nicknamecreado1.setText(adapterView.getItemAtPosition(i).toString() +
                        listado2 +
                        escribirfinal +
                        listado2 +
                        listado3);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        lista2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                listado2 = adapterView.getItemAtPosition(i).toString();

                // Uses the new second pick on both sides of the text, so changing lista2 replaces
                // both copies at once.
                nicknamecreado1.setText(listado1 +
                        adapterView.getItemAtPosition(i).toString() +
                        escribirfinal +
                        adapterView.getItemAtPosition(i).toString() +
                        listado3);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        lista3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                listado3 = adapterView.getItemAtPosition(i).toString();

                // The stored second pick is still used twice here; only the last part changes.
                nicknamecreado1.setText(listado1 +
                        listado2 +
                        escribirfinal +
                        listado2 +
                        adapterView.getItemAtPosition(i).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        escribir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the whole current text, not just the edit, so the preview
                // follows each keystroke even though escribirfinal is not updated until
                // afterTextChanged.
                nicknamecreado1.setText(listado1 +
                        listado2 +
                        charSequence +
                        listado2 +
                        listado3);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged. The spinner listeners use this saved copy, so the
                // preview keeps the typed text when a pick changes later.
                escribirfinal = escribir.getText().toString();
            }
        });

        botoncopiar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the preview text as shown rather than rebuilding it from the fields.
                String nickname = nicknamecreado1.getText().toString();
                // Below API 11 only the android.text ClipboardManager exists, and it takes
                // setText. From API 11 on, the android.content ClipboardManager takes a ClipData,
                // here plain text with the label "label". Both paths show the same toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard =
                            (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(nickname);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.idnickname), Toast.LENGTH_SHORT).show();
                } else {
                    android.content.ClipboardManager clipboard =
                            (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip =
                            android.content.ClipData.newPlainText("label", nickname);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.idnickname), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
