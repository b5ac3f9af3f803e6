/*
 * Holds a small exchange-order record made of an id, the merchant mid and a status string, with
 * plain accessors.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 用户兑换订单
 */
public class User_Exchange implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商户id
  /**
   * status accepts any string, null included.
   */
  private String status;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

}
