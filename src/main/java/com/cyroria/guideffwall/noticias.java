package com.cyroria.guideffwall;

/**
 * One news entry. NoticiasFragment fills nombre from "nombre", titulo from "titulo", vidainfo from
 * "vidainfo", fecha from "fecha" and imagen from "imagen".
 */
public class noticias {
    private String nombre;
    private String titulo;
    private String vidainfo;
    private String fecha;
    private String imagen;

    public noticias(){

    }

    public String getNombre() {
        return nombre;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getVidainfo() {
        return vidainfo;
    }

    public String getFecha() {
        return fecha;
    }

    public String getImagen() {
        return imagen;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setVidainfo(String vidainfo) {
        this.vidainfo = vidainfo;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }
}
