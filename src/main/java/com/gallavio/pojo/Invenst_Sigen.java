/*
 * Stores one activation code tied to a merchant, together with a state, as nullable fields behind
 * plain accessors.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 投资激活码
 */
public class Invenst_Sigen implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商家id
  private String sigen;// 激活码
  /**
   * state has no codes defined here; it is a free String that starts null, and sigen is likewise
   * stored without checks.
   */
  private String state;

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

  public String getSigen() {
    return sigen;
  }

  public void setSigen(String sigen) {
    this.sigen = sigen;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

}
