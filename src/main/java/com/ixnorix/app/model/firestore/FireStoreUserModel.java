/*
 * Carries one user's profile between Firestore, a Gson copy and Android components. The Parcel
 * constructor and writeToParcel must read and write the same fields in exactly the same order,
 * because a Parcel stores no field names, only a stream of values. CREATOR is the hook Android
 * uses to rebuild the object from that stream. Fields absent from a document keep their Java
 * defaults: null for references and false for the booleans.
 */
package com.ixnorix.app.model.firestore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;

import java.util.ArrayList;

/**
 * A users document, keyed by the sign-in uid; id is the app's own user id (the uid for new users,
 * the old id for migrated ones). Firestore maps it through the getter/setter pairs, Gson (the copy
 * kept in AppPreference) through the fields. Parcelable so that BasicDetailsActivity can receive
 * an old user's profile as an Intent extra.
 */
public class FireStoreUserModel implements Parcelable {

    private String uid;
    private String id;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String about;
    private String profession;
    private String city;
    private String state;
    private String country;
    private String profile_image;
    private String blog_link;
    private String facebook_link;
    private String instagram_link;
    private String twitter_link;
    /**
     * These three flags become false when a document lacks them, because the setter is then never
     * called; a missing value cannot be told apart from a stored false.
     */
    private boolean show_email;
    private boolean show_phone;
    private boolean comment_enabled;
    /**
     * Roles may be null when the document has no such array; the Parcel code carries a null list
     * through unchanged.
     */
    private ArrayList<String> roles;
    /**
     * Timestamp is not written to the Parcel as an object; writeToParcel splits it into its
     * seconds and nanoseconds.
     */
    private Timestamp created_at;

    public FireStoreUserModel() {
    }

    /**
     * Reads values in the order writeToParcel writes them. A field added to one side but not the
     * other shifts every later read, so the rebuilt profile is wrong or reading throws.
     */
    protected FireStoreUserModel(Parcel in) {
        uid = in.readString();
        id = in.readString();
        name = in.readString();
        username = in.readString();
        email = in.readString();
        phone = in.readString();
        about = in.readString();
        profession = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        profile_image = in.readString();
        blog_link = in.readString();
        facebook_link = in.readString();
        instagram_link = in.readString();
        twitter_link = in.readString();
        // Each boolean travels as one byte, and any nonzero value reads as true, matching the 1 or
        // 0 written by writeToParcel.
        show_email = in.readByte() != 0;
        show_phone = in.readByte() != 0;
        comment_enabled = in.readByte() != 0;
        // Reads back what writeStringList wrote: a null list comes back as null, not as an empty
        // list.
        roles = in.createStringArrayList();
        // created_at travels as its seconds and nanoseconds, after a flag telling whether it is set.
        if (in.readByte() != 0) {
            // For example, a flag of 1 followed by 90 and 500 rebuilds Timestamp(90, 500); with a
            // flag of 0, nothing more is read and created_at stays null.
            created_at = new Timestamp(in.readLong(), in.readInt());
        }
    }

    /**
     * Android finds this field by its exact name, and it must stay public static final for the
     * Intent extra to be rebuilt.
     */
    public static final Creator<FireStoreUserModel> CREATOR = new Creator<FireStoreUserModel>() {
        @Override
        public FireStoreUserModel createFromParcel(Parcel in) {
            return new FireStoreUserModel(in);
        }

        @Override
        public FireStoreUserModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // arrays of this type.
            return new FireStoreUserModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads against.
        dest.writeString(uid);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(about);
        dest.writeString(profession);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(profile_image);
        dest.writeString(blog_link);
        dest.writeString(facebook_link);
        dest.writeString(instagram_link);
        dest.writeString(twitter_link);
        dest.writeByte((byte) (show_email ? 1 : 0));
        dest.writeByte((byte) (show_phone ? 1 : 0));
        dest.writeByte((byte) (comment_enabled ? 1 : 0));
        // Parcel writes a null list as a marker, so createStringArrayList returns null on the
        // other side.
        dest.writeStringList(roles);
        // The flag byte comes first so the reader knows whether a long and an int follow. Without
        // it, a null created_at could not be told apart, and the reader would take the next bytes
        // as a time.
        dest.writeByte((byte) (created_at != null ? 1 : 0));
        if (created_at != null) {
            dest.writeLong(created_at.getSeconds());
            dest.writeInt(created_at.getNanoseconds());
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getBlog_link() {
        return blog_link;
    }

    public void setBlog_link(String blog_link) {
        this.blog_link = blog_link;
    }

    public String getFacebook_link() {
        return facebook_link;
    }

    public void setFacebook_link(String facebook_link) {
        this.facebook_link = facebook_link;
    }

    public String getInstagram_link() {
        return instagram_link;
    }

    public void setInstagram_link(String instagram_link) {
        this.instagram_link = instagram_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public boolean isShow_email() {
        return show_email;
    }

    public void setShow_email(boolean show_email) {
        this.show_email = show_email;
    }

    public boolean isShow_phone() {
        return show_phone;
    }

    public void setShow_phone(boolean show_phone) {
        this.show_phone = show_phone;
    }

    public boolean isComment_enabled() {
        return comment_enabled;
    }

    public void setComment_enabled(boolean comment_enabled) {
        this.comment_enabled = comment_enabled;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this profile.
     */
    public ArrayList<String> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    /**
     * Null when the document had no created_at or when the Parcel flag was 0.
     */
    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }
}
