/*
 * Holds one owner record as Gson reads it from a JSON response, with a getter and setter per field
 * and no other logic. Each field is bound to the JSON key named in its @SerializedName, and
 * @Expose marks it for a Gson instance set to take only exposed fields. Fields typed Object take
 * whatever Gson builds from the value, so a caller must check the runtime type before casting.
 * Nothing here validates fields or links them to each other; each setter just stores its argument.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Owner_ {

    /**
     * Kept as a String; Gson's string reading also accepts a JSON number here and stores its text,
     * so a numeric id still binds.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surname")
    @Expose
    private String surname;
    /**
     * With an Object type, Gson maps a JSON object to a map, an array to a list, a number to a
     * Double and a string to a String; a JSON null or a missing key leaves null.
     */
    @SerializedName("schoolList")
    @Expose
    private Object schoolList;
    @SerializedName("pointType")
    @Expose
    private Object pointType;
    /**
     * Like the other Object fields, a date keeps the raw form it had in the JSON; no date parsing
     * happens in this class.
     */
    @SerializedName("birthDate")
    @Expose
    private Object birthDate;
    @SerializedName("gsm")
    @Expose
    private Object gsm;
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("cityId")
    @Expose
    private Object cityId;
    @SerializedName("townId")
    @Expose
    private Object townId;
    @SerializedName("schoolNumber")
    @Expose
    private Object schoolNumber;
    @SerializedName("schoolTerm")
    @Expose
    private Object schoolTerm;
    @SerializedName("phone")
    @Expose
    private Object phone;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("address")
    @Expose
    private Object address;
    @SerializedName("profession")
    @Expose
    private Object profession;
    @SerializedName("userCategory")
    @Expose
    private Object userCategory;
    /**
     * Boxed Boolean, so an absent or null key gives null rather than false; a caller that unboxes
     * it needs a null check first.
     */
    @SerializedName("firstLogin")
    @Expose
    private Boolean firstLogin;
    @SerializedName("createdate")
    @Expose
    private Object createdate;
    @SerializedName("sharedGroup")
    @Expose
    private Object sharedGroup;
    /**
     * Integer, so a JSON number with a fraction or outside int range makes Gson fail the whole
     * parse instead of just this field.
     */
    @SerializedName("organizationId")
    @Expose
    private Integer organizationId;
    @SerializedName("educated")
    @Expose
    private Boolean educated;
    @SerializedName("permission")
    @Expose
    private Integer permission;
    @SerializedName("pswdReset")
    @Expose
    private Boolean pswdReset;
    @SerializedName("updatedate")
    @Expose
    private Object updatedate;
    @SerializedName("examCategoryList")
    @Expose
    private Object examCategoryList;
    @SerializedName("extraExamCategoryList")
    @Expose
    private Object extraExamCategoryList;
    /**
     * Read from its own key and not built from name and surname, so the three values can disagree
     * if the JSON does.
     */
    @SerializedName("nameAndSurname")
    @Expose
    private String nameAndSurname;

    public String getId() {
        return id;
    }

    /**
     * Each setter stores its argument as given, null included, with no checks and no effect on any
     * other field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Object getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(Object schoolList) {
        this.schoolList = schoolList;
    }

    public Object getPointType() {
        return pointType;
    }

    public void setPointType(Object pointType) {
        this.pointType = pointType;
    }

    public Object getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Object birthDate) {
        this.birthDate = birthDate;
    }

    public Object getGsm() {
        return gsm;
    }

    public void setGsm(Object gsm) {
        this.gsm = gsm;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public Object getTownId() {
        return townId;
    }

    public void setTownId(Object townId) {
        this.townId = townId;
    }

    public Object getSchoolNumber() {
        return schoolNumber;
    }

    public void setSchoolNumber(Object schoolNumber) {
        this.schoolNumber = schoolNumber;
    }

    public Object getSchoolTerm() {
        return schoolTerm;
    }

    public void setSchoolTerm(Object schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getProfession() {
        return profession;
    }

    public void setProfession(Object profession) {
        this.profession = profession;
    }

    public Object getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(Object userCategory) {
        this.userCategory = userCategory;
    }

    public Boolean getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public Object getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Object createdate) {
        this.createdate = createdate;
    }

    public Object getSharedGroup() {
        return sharedGroup;
    }

    public void setSharedGroup(Object sharedGroup) {
        this.sharedGroup = sharedGroup;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public Boolean getEducated() {
        return educated;
    }

    public void setEducated(Boolean educated) {
        this.educated = educated;
    }

    public Integer getPermission() {
        return permission;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

    public Boolean getPswdReset() {
        return pswdReset;
    }

    public void setPswdReset(Boolean pswdReset) {
        this.pswdReset = pswdReset;
    }

    public Object getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Object updatedate) {
        this.updatedate = updatedate;
    }

    public Object getExamCategoryList() {
        return examCategoryList;
    }

    public void setExamCategoryList(Object examCategoryList) {
        this.examCategoryList = examCategoryList;
    }

    public Object getExtraExamCategoryList() {
        return extraExamCategoryList;
    }

    public void setExtraExamCategoryList(Object extraExamCategoryList) {
        this.extraExamCategoryList = extraExamCategoryList;
    }

    /**
     * Returns the value as received or as last set; it is null when the key was absent from the
     * JSON.
     */
    public String getNameAndSurname() {
        return nameAndSurname;
    }

    public void setNameAndSurname(String nameAndSurname) {
        this.nameAndSurname = nameAndSurname;
    }

}
