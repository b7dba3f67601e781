/*
 * Pairs a category id with a display name.
 */
package com.lanvatro.Models;

public class FilterCate {

    private String cateName;
    private String cateId;

    public FilterCate(String cateId, String cateName){
        this.cateId = cateId;
        this.cateName = cateName;
    }

    /**
     * Matches on id alone, ignoring case and name; a null argument or a null id on the argument
     * throws NullPointerException, while a null id here just gives false.
     */
    public boolean compare(FilterCate object){
        return object.cateId.equalsIgnoreCase(cateId);
    }

    public String getCateName() {
        return cateName;
    }

    public String getCateId() {
        return cateId;
    }

}
