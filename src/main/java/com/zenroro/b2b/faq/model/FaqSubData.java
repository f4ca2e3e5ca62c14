/*
 * Holds one FAQ subsection's heading and its ordered list of answer lines.
 */
package com.zenroro.b2b.faq.model;

import java.util.List;

public class FaqSubData {


  private String subTitle;
  private List<String> subData;

  public String getSubTitle() {
    return subTitle;
  }

  public List<String> getSubData() {
    return subData;
  }
}
