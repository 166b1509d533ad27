package com.ixnorix.app.model.tracker;

/**
 * One weight entry of weight_loss/{userId}/data, as PostAddWeightJob writes it: weight in whole
 * KG, created_at in epoch seconds, image the URL of the photo taken with it ("" for none).
 */
public class WeightLoss {

    private String id;
    private String image;
    private int weight;
    private long created_at;

    public WeightLoss() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
