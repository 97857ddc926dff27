/*
 * Wraps one reply of the events feed: the events, a last transaction id, available volume values
 * and an API spec number.
 */
package com.elmera.commons.model.events;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetEventsResponse {
  @SerializedName(value = "apiSpec")
  private Integer apiSpec;
  @SerializedName(value = "lastTransactionId")
  private int lastTransactionId;
  @SerializedName(value = "events")
  private List<Event> events;
  @SerializedName(value = "availableVolumes")
  private List<Integer> availableVolumes;

  /**
   * apiSpec is boxed so a missing key stays null, and then the getter reports 1; for example a
   * reply without "apiSpec" gives 1, and one with 2 gives 2.
   */
  public int getApiSpec() {
    return apiSpec != null ? apiSpec : 1;
  }

  public List<Integer> getAvailableVolumes() {
    return availableVolumes;
  }

  public List<Event> getEvents() {
    return events;
  }

  public int getLastTransactionId() {
    return lastTransactionId;
  }
}
