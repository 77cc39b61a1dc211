package com.peltadex.wuyuan.route.model;

import java.io.Serializable;

/**
 * A point chosen for a trip. type is 1 ss, 2 tiyan, 3 meishi, 4 gouwu, 5 yule or other.
 * Lists of it travel through Intent extras, so it is Serializable.
 */
public class SelectedFavModel implements Serializable {

    private int id;
    private int type;
    private String name;
    private String recomm_time_str;
    private String seasontag;
    private String tags;

    public int getId() {
        return id;
    }

    /**
     * id and type feed equals and hashCode; changing either while the model sits in a HashSet or
     * as a HashMap key loses it there.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecomm_time_str() {
        return recomm_time_str;
    }

    public void setRecomm_time_str(String recomm_time_str) {
        this.recomm_time_str = recomm_time_str;
    }

    public String getSeasontag() {
        return seasontag;
    }

    public void setSeasontag(String seasontag) {
        this.seasontag = seasontag;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * The same point is the same id of the same type. The selection managers find, remove and
     * skip duplicates with freshly built copies (contains, remove, removeAll), so this must not
     * compare identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedFavModel)) return false;
        SelectedFavModel other = (SelectedFavModel) o;
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        // Matches equals: id 7, type 2 gives 219. Different points may share a hash (id 0, type 31
        // and id 1, type 0 both give 31), which equals then tells apart.
        return 31 * id + type;
    }
}
