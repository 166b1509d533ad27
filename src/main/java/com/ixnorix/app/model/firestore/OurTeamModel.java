package com.ixnorix.app.model.firestore;

import java.io.Serializable;

/**
 * An our_team document. Serializable because TeamDetailActivity receives it as an Intent extra.
 * The text fields are read directly by the screens, the pictures through their getters.
 */
public class OurTeamModel implements Serializable {

    public String name;
    public String designation;
    public String description;
    private String profile_pic;
    private String bg_profile_pic;

    public OurTeamModel() {
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getBg_profile_pic() {
        return bg_profile_pic;
    }

    public void setBg_profile_pic(String bg_profile_pic) {
        this.bg_profile_pic = bg_profile_pic;
    }
}
