/*
 * Keeps one member entry for a merchant: the merchant mid, the member name and mobile, a state and
 * a timestamp, through plain accessors.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家会员
 */
public class Merchants_Vip implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商家id
  private String vipname;// 会员名称
  /**
   * mobile has no format or uniqueness check here, so nothing in this class stops the same number
   * from being stored twice under one merchant or under several merchants.
   */
  private String mobile;// 手机号
  private String state;
  private Date sysdate;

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

  public String getVipname() {
    return vipname;
  }

  public void setVipname(String vipname) {
    this.vipname = vipname;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}
