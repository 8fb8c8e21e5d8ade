/*
 * Plain holder for thirteen String fields describing one personaje, with a getter and a setter for
 * each and no validation, so any field may hold null or any text.
 */
package com.cyroria.guideffwall;

public class personajes {
    private String nombre;
    /**
     * The five fields whose names begin with image or img hold plain strings; nothing here checks
     * that they are valid URLs or loads them.
     */
    private String image_url_1;
    private String image_url_personaje;
    private String image_fondo_personaje;
    /**
     * txt_edad and txt_fnac are kept as text like the rest, so any caller that needs them as
     * another type must parse them itself.
     */
    private String txt_edad;
    private String txt_fnac;
    private String txt_descripcion;
    private String txt_hab_titulo;
    private String img_hab_icon;
    private String txt_habilidad;
    private String txt_hab_desc;
    private String txt_combinacion;
    private String img_combinacion;

    /**
     * With this constructor every field starts as null, and each getter returns null until its
     * setter has been called.
     */
    public personajes(){

    }

    /**
     * Takes all thirteen values in the order the fields are declared; since every parameter is a
     * String, swapping two arguments still compiles and stores the values in the wrong fields.
     */
    public personajes(String nombre, String image_url_1, String image_url_personaje, String image_fondo_personaje, String txt_edad, String txt_fnac, String txt_descripcion, String txt_hab_titulo, String img_hab_icon, String txt_habilidad, String txt_hab_desc, String txt_combinacion, String img_combinacion) {
        this.nombre = nombre;
        this.image_url_1 = image_url_1;
        this.image_url_personaje = image_url_personaje;
        this.image_fondo_personaje = image_fondo_personaje;
        this.txt_edad = txt_edad;
        this.txt_fnac = txt_fnac;
        this.txt_descripcion = txt_descripcion;
        this.txt_hab_titulo = txt_hab_titulo;
        this.img_hab_icon = img_hab_icon;
        this.txt_habilidad = txt_habilidad;
        this.txt_hab_desc = txt_hab_desc;
        this.txt_combinacion = txt_combinacion;
        this.img_combinacion = img_combinacion;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * Each setter overwrites the previous value without any check, and each getter returns exactly
     * what was last stored.
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getImage_url_1() {
        return image_url_1;
    }

    public void setImage_url_1(String image_url_1) {
        this.image_url_1 = image_url_1;
    }

    public String getImage_url_personaje() {
        return image_url_personaje;
    }

    public void setImage_url_personaje(String image_url_personaje) {
        this.image_url_personaje = image_url_personaje;
    }

    public String getImage_fondo_personaje() {
        return image_fondo_personaje;
    }

    public void setImage_fondo_personaje(String image_fondo_personaje) {
        this.image_fondo_personaje = image_fondo_personaje;
    }

    public String getTxt_edad() {
        return txt_edad;
    }

    public void setTxt_edad(String txt_edad) {
        this.txt_edad = txt_edad;
    }

    public String getTxt_fnac() {
        return txt_fnac;
    }

    public void setTxt_fnac(String txt_fnac) {
        this.txt_fnac = txt_fnac;
    }

    public String getTxt_descripcion() {
        return txt_descripcion;
    }

    public void setTxt_descripcion(String txt_descripcion) {
        this.txt_descripcion = txt_descripcion;
    }

    public String getTxt_hab_titulo() {
        return txt_hab_titulo;
    }

    public void setTxt_hab_titulo(String txt_hab_titulo) {
        this.txt_hab_titulo = txt_hab_titulo;
    }

    public String getImg_hab_icon() {
        return img_hab_icon;
    }

    public void setImg_hab_icon(String img_hab_icon) {
        this.img_hab_icon = img_hab_icon;
    }

    public String getTxt_habilidad() {
        return txt_habilidad;
    }

    public void setTxt_habilidad(String txt_habilidad) {
        this.txt_habilidad = txt_habilidad;
    }

    public String getTxt_hab_desc() {
        return txt_hab_desc;
    }

    public void setTxt_hab_desc(String txt_hab_desc) {
        this.txt_hab_desc = txt_hab_desc;
    }

    public String getTxt_combinacion() {
        return txt_combinacion;
    }

    public void setTxt_combinacion(String txt_combinacion) {
        this.txt_combinacion = txt_combinacion;
    }

    public String getImg_combinacion() {
        return img_combinacion;
    }

    public void setImg_combinacion(String img_combinacion) {
        this.img_combinacion = img_combinacion;
    }
}
