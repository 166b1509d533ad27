package com.ixnorix.app.model.tracker;

import java.util.List;

/**
 * One of the top users of the weight tracker, built by FetchTrendingAchivers from a weight_loss
 * document: loss_gain in KG and the user's (up to three) photo URLs.
 */
public class Trending {

    private String name;
    private String userId;
    private Long loss_gain;
    private List<String> image;

    public Trending(String name, String userId, Long loss_gain, List<String> image) {
        this.name = name;
        this.userId = userId;
        this.loss_gain = loss_gain;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Long getLoss_gain() {
        return loss_gain;
    }

    public List<String> getImage() {
        return image;
    }
}
