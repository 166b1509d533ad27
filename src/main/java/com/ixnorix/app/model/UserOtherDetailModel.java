/*
 * Holds a user's extra profile fields, visibility switches, MQ request state and list of role
 * names. canCreatePost decides from a role list whether posting is allowed. UserModel stores an
 * instance of this class as JSON in its table.
 */
package com.ixnorix.app.model;

import java.util.ArrayList;
import java.util.List;

public class UserOtherDetailModel {
    private String country;
    private String state;
    private String currentCity;
    private String profession;
    private String blogUrl;
    private String about;
    private String fbLink;
    private String twitLink;
    private String instaLink;
    private boolean isShowPhone;
    private boolean isShowEmail;
    /**
     * New instances start in the DEFAULT state.
     */
    private String mqState = MQState.DEFAULT;
    /**
     * Starts with only the plain user role. The double-brace form builds an anonymous ArrayList
     * subclass, which is still a mutable list.
     */
    private List<String> roles = new ArrayList<String>() {{
        add(UserRoles.USER);
    }};
    private boolean following;

    /**
     * Allows posting when any of admin, editor, moderator or queen is present; author or user
     * alone do not. A null or empty list returns false, so ["user","editor"] gives true while
     * ["author"] gives false.
     */
    public static boolean canCreatePost(List<String> roles) {
        if (roles == null || roles.size() <= 0) {
            return false;
        }
        return roles.contains(UserRoles.ADMIN) || roles.contains(UserRoles.EDITOR) ||
                roles.contains(UserRoles.MODERATOR) || roles.contains(UserRoles.QUEEN);
    }

    /**
     * Plain String constants rather than an enum, so setMqState accepts any text, including values
     * outside this set.
     */
    public interface MQState {
        public static final String DEFAULT = "default";
        public static final String PENDING = "pending";
        public static final String APPROVED = "approved";
    }

    public interface UserRoles {
        public static final String ADMIN = "admin";
        public static final String MODERATOR = "moderator";
        public static final String EDITOR = "editor";
        public static final String AUTHOR = "author";
        public static final String USER = "user";
        public static final String QUEEN = "queen";
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBlogUrl() {
        return blogUrl;
    }

    public void setBlogUrl(String blogUrl) {
        this.blogUrl = blogUrl;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getFbLink() {
        return fbLink;
    }

    public void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public String getTwitLink() {
        return twitLink;
    }

    public void setTwitLink(String twitLink) {
        this.twitLink = twitLink;
    }

    public String getInstaLink() {
        return instaLink;
    }

    public void setInstaLink(String instaLink) {
        this.instaLink = instaLink;
    }

    public String getMqState() {
        return mqState;
    }

    public void setMqState(String mqState) {
        this.mqState = mqState;
    }

    /**
     * Returns the held list itself, so a caller's changes alter this model's roles.
     */
    public List<String> getRoles() {
        return roles;
    }

    /**
     * Accepts null, which canCreatePost treats as having no roles.
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isShowPhone() {
        return isShowPhone;
    }

    public void setShowPhone(boolean showPhone) {
        isShowPhone = showPhone;
    }

    public boolean isShowEmail() {
        return isShowEmail;
    }

    public void setShowEmail(boolean showEmail) {
        isShowEmail = showEmail;
    }


}
