package com.cyroria.guideffwall;

/**
 * One clan entry. ClanesFragment fills nombre from "nombre", lvl from "lvl", region from "region",
 * id from "id" and descripcion from "descripcion", all as Strings.
 */
public class clanes {
    private String nombre;
    private String lvl;
    private String region;
    private String id;
    private String descripcion;

    public clanes(){

    }

    public String getNombre() {
        return nombre;
    }

    public String getLvl() {
        return lvl;
    }

    public String getRegion() {
        return region;
    }

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
