/*
 * Immutable value holder for one carousel entry: the constructor fixes the tag, display name and
 * image resource id, and the getters only return them; nothing is checked, so a null name passes
 * through unchanged.
 */
package com.galralor.lancy.ktv.entity;

/**
 * One entry of the gallery-style home carousel: the tag is the page type opened on click.
 */
public class CategoryItem {

    private final int tag;
    private final String name;
    private final int imageResource;

    public CategoryItem(int tag, String name, int imageResource) {
        this.tag = tag;
        this.name = name;
        this.imageResource = imageResource;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }
}
