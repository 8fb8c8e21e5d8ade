/*
 * Plain holder for four strings, nombre, titulo, testimonio and fecha, each with a getter and
 * setter and no checks; fecha is kept as text and never parsed.
 */
package com.cyroria.guideffwall;

public class tips {
    private String nombre;
    private String titulo;
    private String testimonio;
    private String fecha;

    /**
     * Fields stay null until set when this constructor is used.
     */
    public tips(){

    }

    public tips(String nombre, String titulo, String testimonio, String fecha) {
        this.nombre = nombre;
        this.titulo = titulo;
        this.testimonio = testimonio;
        this.fecha = fecha;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTestimonio() {
        return testimonio;
    }

    public String getFecha() {
        return fecha;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setTestimonio(String testimonio) {
        this.testimonio = testimonio;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
