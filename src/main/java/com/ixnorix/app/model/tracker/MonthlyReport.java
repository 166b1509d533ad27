package com.ixnorix.app.model.tracker;

/**
 * A monthly or yearly summary of weight_loss/{userId}/{type}: id names the month ("jan", "feb",
 * ...) and end_weight is the weight at its end, stored as text.
 */
public class MonthlyReport {

    private String id;
    private String end_weight;

    public MonthlyReport() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnd_weight() {
        return end_weight;
    }

    public void setEnd_weight(String end_weight) {
        this.end_weight = end_weight;
    }
}
