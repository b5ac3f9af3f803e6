/*
 * Records one promotion rebate entry: the user, the inviting user, the rebate amount, a state, a
 * type and a timestamp. All are nullable fields behind plain getters and setters.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 推广明细
 */
public class CF_Tg_Detail implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;// 用户id
  private String tuid;// 邀请人id
  /**
   * The amount is a String, so a total over several entries must parse each value first.
   */
  private String money;// 返利金额
  private String state;
  /**
   * state and type are free Strings with no codes defined here.
   */
  private String type;
  private Date sysdate;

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

  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}
