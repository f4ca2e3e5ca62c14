/*
 * Holds one FAQ section's title and its list of subsections, read through getters.
 */
package com.zenroro.b2b.faq.model;

import java.util.List;

public class FaqData {

  private String title;
  private List<FaqSubData> faqData;

  public String getTitle() {
    return title;
  }

  public List<FaqSubData> getFaqData() {
    return faqData;
  }
}
