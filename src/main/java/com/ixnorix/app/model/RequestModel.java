/*
 * Plain holder for one request from a user: contact details, profile image and the request time.
 */
package com.ixnorix.app.model;

public class RequestModel {
    public int id;
    public String username;
    public String name;
    public String phone;
    public String email;
    public String profileImage;
    public long mqRequestTime;
}
