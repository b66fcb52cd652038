package com.bravovik.smarterspro.model;

import java.util.Objects;

/** A category whose content is locked behind the parental PIN (AppConst.adultCategoryIDList). */
public class AdultBlockContentModel {
    private final String categoryID;
    private final String categoryName;

    public AdultBlockContentModel(String categoryID, String categoryName) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    /** Equal when id and name are, so the block list keeps one entry per category. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdultBlockContentModel)) return false;
        AdultBlockContentModel o = (AdultBlockContentModel) other;
        return Objects.equals(categoryID, o.categoryID) && Objects.equals(categoryName, o.categoryName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryID, categoryName);
    }
}
