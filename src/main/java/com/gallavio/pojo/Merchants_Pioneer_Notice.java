/*
 * Holds a notice's id and view count, each behind a plain getter and setter.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 先锋公告
 */
public class Merchants_Pioneer_Notice implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * The count is a String, so incrementing it means parsing, adding one and setting it back.
   */
  private String count;// 浏览次数

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }

}
