package com.cyroria.guideffwall;

/**
 * One offer entry. OfertasFragment fills imagen_url from "images".
 */
public class ofertas {
    private String imagen_url;

    public ofertas(){

    }

    public String getImagen_url() {
        return imagen_url;
    }

    public void setImagen_url(String imagen_url) {
        this.imagen_url = imagen_url;
    }
}
