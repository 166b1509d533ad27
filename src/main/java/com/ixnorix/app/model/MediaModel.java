/*
 * Plain holder for one media item: id, image URL, type and position in a sequence.
 */
package com.ixnorix.app.model;

public class MediaModel {
    public int id;
    public String imageUrl;
    public String type;
    public int sequence;
}
