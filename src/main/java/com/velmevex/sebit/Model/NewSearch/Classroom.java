/*
 * Gson target for a classroom record, reached through Exam's classroom field, whereas Node,
 * NodeList and ChildNode carry only an Integer classroom. Unlike most sibling models its fields
 * are private. Gson writes them by reflection, while other code reads and changes them only
 * through the getter and setter pairs, which store and return values as given with no checks or
 * conversion.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Classroom {

    /**
     * Boxed types throughout, so a key missing from the JSON or sent as null leaves the field
     * null; unboxing getId() or a Boolean getter into a primitive would then throw a
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("locked")
    @Expose
    private Boolean locked;
    @SerializedName("base")
    @Expose
    private Boolean base;
    @SerializedName("nodeId")
    @Expose
    private Object nodeId;
    @SerializedName("velmevex")
    @Expose
    private Boolean velmevex;
    @SerializedName("corpYearlyPlan")
    @Expose
    private Object corpYearlyPlan;
    @SerializedName("iyproducible")
    @Expose
    private Boolean iyproducible;
    @SerializedName("ssproducible")
    @Expose
    private Boolean ssproducible;
    @SerializedName("associatedWithPointType")
    @Expose
    private Boolean associatedWithPointType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public Boolean getBase() {
        return base;
    }

    public void setBase(Boolean base) {
        this.base = base;
    }

    public Object getNodeId() {
        return nodeId;
    }

    public void setNodeId(Object nodeId) {
        this.nodeId = nodeId;
    }

    public Boolean getVelmevex() {
        return velmevex;
    }

    public void setVelmevex(Boolean velmevex) {
        this.velmevex = velmevex;
    }

    public Object getCorpYearlyPlan() {
        return corpYearlyPlan;
    }

    public void setCorpYearlyPlan(Object corpYearlyPlan) {
        this.corpYearlyPlan = corpYearlyPlan;
    }

    public Boolean getIyproducible() {
        return iyproducible;
    }

    public void setIyproducible(Boolean iyproducible) {
        this.iyproducible = iyproducible;
    }

    public Boolean getSsproducible() {
        return ssproducible;
    }

    public void setSsproducible(Boolean ssproducible) {
        this.ssproducible = ssproducible;
    }

    public Boolean getAssociatedWithPointType() {
        return associatedWithPointType;
    }

    public void setAssociatedWithPointType(Boolean associatedWithPointType) {
        this.associatedWithPointType = associatedWithPointType;
    }

}
