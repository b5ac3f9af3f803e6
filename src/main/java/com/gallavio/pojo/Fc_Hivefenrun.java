/*
 * Records one profit-share entry: the merchant and user it belongs to, the promoting merchant and
 * promoter, the points shared, the level, and when they were gained. All fields are nullable and
 * pass through plain getters and setters.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 蜂窝分润
 */
public class Fc_Hivefenrun implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;// 商家id
  private String uid;// 用户id
  private String tgmid;// 推广商家id
  private String tguid;// 推广人
  /**
   * Points and level are both Strings, so ordering by level or summing points requires parsing
   * them first.
   */
  private String integral;// 分润积分
  private String type;// 级别
  /**
   * Because the field is named getdate, its accessors are getGetdate and setGetdate.
   */
  private Date getdate;// 获得时间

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

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getTgmid() {
    return tgmid;
  }

  public void setTgmid(String tgmid) {
    this.tgmid = tgmid;
  }

  public String getTguid() {
    return tguid;
  }

  public void setTguid(String tguid) {
    this.tguid = tguid;
  }

  public String getIntegral() {
    return integral;
  }

  public void setIntegral(String integral) {
    this.integral = integral;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Date getGetdate() {
    return getdate;
  }

  public void setGetdate(Date getdate) {
    this.getdate = getdate;
  }

}
