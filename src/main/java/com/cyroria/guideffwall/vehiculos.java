package com.cyroria.guideffwall;

/**
 * One vehicle entry. VehiculosFragment fills image_url from "img", nombre from "nombre",
 * descripcion from "descripcion", resistencia from "resistencia", velocidad from "velocidad",
 * torque from "torque" and angulo from "angulo". The four stats stay Strings; infovehiculos parses
 * them.
 */
public class vehiculos {
    private String image_url;
    private String nombre;
    private String descripcion;
    private String resistencia;
    private String velocidad;
    private String torque;
    private String angulo;

    public vehiculos(){

    }

    public String getImage_url() {
        return image_url;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getResistencia() {
        return resistencia;
    }

    public String getVelocidad() {
        return velocidad;
    }

    public String getTorque() {
        return torque;
    }

    public String getAngulo() {
        return angulo;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setResistencia(String resistencia) {
        this.resistencia = resistencia;
    }

    public void setVelocidad(String velocidad) {
        this.velocidad = velocidad;
    }

    public void setTorque(String torque) {
        this.torque = torque;
    }

    public void setAngulo(String angulo) {
        this.angulo = angulo;
    }
}
