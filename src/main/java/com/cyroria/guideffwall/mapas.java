/*
 * Plain holder for four strings, an image URL, a nombre and two mapa values, with a getter and
 * setter for each and no checks on any of them.
 */
package com.cyroria.guideffwall;

public class mapas {
    private String image_url_1;
    private String nombre;
    private String mapa1;
    private String mapa2;

    /**
     * Leaves every field null until its setter runs.
     */
    public mapas(){

    }

    public mapas(String image_url_1, String nombre, String mapa1, String mapa2) {
        this.image_url_1 = image_url_1;
        this.nombre = nombre;
        this.mapa1 = mapa1;
        this.mapa2 = mapa2;
    }

    public String getImage_url_1() {
        return image_url_1;
    }

    public String getNombre() {
        return nombre;
    }

    public String getMapa1() {
        return mapa1;
    }
    public String getMapa2() {
        return mapa2;
    }

    public void setImage_url_1(String image_url_1) {
        this.image_url_1 = image_url_1;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setMapa1(String mapa1) {
        this.mapa1 = mapa1;
    }

    public void setMapa2(String mapa2) {
        this.mapa2 = mapa2;
    }
}
