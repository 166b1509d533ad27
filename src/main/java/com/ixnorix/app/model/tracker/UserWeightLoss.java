/*
 * Holder for a two-level map from string keys to WeightLoss entries, read and replaced whole
 * through its one getter and setter.
 */
package com.ixnorix.app.model.tracker;

import java.util.Map;

public class UserWeightLoss {
  private Map<String, Map<String, WeightLoss>> user_weight;

  public Map<String, Map<String, WeightLoss>> getUser_weight() {
    return this.user_weight;
  }

  public void setUser_weight(Map<String, Map<String, WeightLoss>> user_weight) {
    this.user_weight = user_weight;
  }

}
