/*
 * Plain holder for one wallpaper entry; wallFragment fills image_url_1 from the JSON key img,
 * image_url_2 from img2 and fuente from fuente.
 */
package com.cyroria.guideffwall;

public class wall {
    private String image_url_1;
    private String image_url_2;
    private String fuente;

    /**
     * Used by wallFragment, which then fills each field through its setter.
     */
    public wall(){

    }

    public wall(String image_url_1, String image_url_2, String fuente) {
        this.image_url_1 = image_url_1;
        this.image_url_2 = image_url_2;
        this.fuente = fuente;
    }

    public String getImage_url_1() {
        return image_url_1;
    }

    public String getImage_url_2() {
        return image_url_2;
    }
    public String getFuente() {
        return fuente;
    }

    public void setImage_url_1(String image_url_1) {
        this.image_url_1 = image_url_1;
    }

    public void setImage_url_2(String image_url_2) {
        this.image_url_2 = image_url_2;
    }

    public void setFuente(String fuente) {
        this.fuente = fuente;
    }
}
