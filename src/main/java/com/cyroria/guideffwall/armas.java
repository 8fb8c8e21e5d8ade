/*
 * Holds the data for one weapon as plain strings: two image addresses, a name, a description, a
 * set of stat values and the attachment fields. An instance is filled either all at once through
 * the fifteen-argument constructor or by the no-argument constructor followed by the setters, and
 * it is read back through the matching getters. No value is parsed or checked.
 */
package com.cyroria.guideffwall;

public class armas {




    /**
     * Two separate image addresses are kept, read through getImage_url_1 and getImage_url_2.
     */
    private String image_url_1;
    private String image_url_2;
    private String nombre;
    private String descripcion;
    /**
     * From here down every stat and attachment value is stored as text, so numbers keep whatever
     * format the source supplied.
     */
    private String dano;
    private String rango;
    private String cartucho;
    private String veldisparo;
    private String velcarga;
    private String punteria;
    private String silenciador;
    private String bocapistola;
    private String astil;
    private String cargador;
    private String mira;






    /**
     * Leaves every field null until its setter is called, so any getter read before that returns
     * null.
     */
    public armas() {
    }

    /**
     * Arguments are assigned in field order; since all fifteen are Strings, two values passed in
     * the wrong places still compile and simply end up in the wrong fields.
     */
    public armas(String image_url_1, String image_url_2, String nombre, String descripcion, String dano, String rango, String cartucho, String veldisparo, String velcarga, String punteria, String silenciador, String bocapistola, String astil, String cargador, String mira) {
        this.image_url_1 = image_url_1;
        this.image_url_2 = image_url_2;
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.dano = dano;
        this.rango = rango;
        this.cartucho = cartucho;
        this.veldisparo = veldisparo;
        this.velcarga = velcarga;
        this.punteria = punteria;
        this.silenciador = silenciador;
        this.bocapistola = bocapistola;
        this.astil = astil;
        this.cargador = cargador;
        this.mira = mira;
    }


    /**
     * Each getter returns the stored reference as is, or null if the field was never set.
     */
    public String getImage_url_1() {
        return image_url_1;
    }

    /**
     * Setters take any value, including null or an empty string, without checking it.
     */
    public void setImage_url_1(String image_url_1) {
        this.image_url_1 = image_url_1;
    }

    public String getImage_url_2() {
        return image_url_2;
    }

    public void setImage_url_2(String image_url_2) {
        this.image_url_2 = image_url_2;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDano() {
        return dano;
    }

    public void setDano(String dano) {
        this.dano = dano;
    }

    public String getRango() {
        return rango;
    }

    public void setRango(String rango) {
        this.rango = rango;
    }

    public String getCartucho() {
        return cartucho;
    }

    public void setCartucho(String cartucho) {
        this.cartucho = cartucho;
    }

    public String getVeldisparo() {
        return veldisparo;
    }

    public void setVeldisparo(String veldisparo) {
        this.veldisparo = veldisparo;
    }

    public String getVelcarga() {
        return velcarga;
    }

    public void setVelcarga(String velcarga) {
        this.velcarga = velcarga;
    }

    public String getPunteria() {
        return punteria;
    }

    public void setPunteria(String punteria) {
        this.punteria = punteria;
    }

    public String getSilenciador() {
        return silenciador;
    }

    public void setSilenciador(String silenciador) {
        this.silenciador = silenciador;
    }

    public String getBocapistola() {
        return bocapistola;
    }

    public void setBocapistola(String bocapistola) {
        this.bocapistola = bocapistola;
    }

    public String getAstil() {
        return astil;
    }

    public void setAstil(String astil) {
        this.astil = astil;
    }

    public String getCargador() {
        return cargador;
    }

    public void setCargador(String cargador) {
        this.cargador = cargador;
    }

    public String getMira() {
        return mira;
    }

    public void setMira(String mira) {
        this.mira = mira;
    }





}
