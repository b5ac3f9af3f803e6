/*
 * Links a user uid and an inviting user tuid to one sigen string and a state, using plain
 * accessors.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;

/*
 * 用户推广码
 */
public class SW_User_Sigen implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;// 用户id
  private String tuid;// 邀请人id
  /**
   * The code is stored exactly as given and is never computed from a phone number here, so the
   * rule in the comment must be applied by whoever calls setSigen.
   */
  private String sigen;// 推广码（手机号MD5的前8位）
  private String state;// 1：未审核 0：有效

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getTuid() {
    return tuid;
  }

  public void setTuid(String tuid) {
    this.tuid = tuid;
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
