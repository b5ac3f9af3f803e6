/*
 * Records one cash change for a user: the amount added this time, the total amount, a state, the
 * time of the addition and a row timestamp, using getters and setters only.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 用户现金
 */
public class SW_User_Money implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;// 用户id
  /**
   * add_money is not applied to total_money here, so with a total of "50" and an addition of "5"
   * the caller must set "55" itself; add_date and sysdate are also set separately.
   */
  private String add_money;// 本次增加金额
  private String total_money;// 总金额
  private String state;
  private Date add_date;// 增加时间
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

  public String getAdd_money() {
    return add_money;
  }

  public void setAdd_money(String add_money) {
    this.add_money = add_money;
  }

  public String getTotal_money() {
    return total_money;
  }

  public void setTotal_money(String total_money) {
    this.total_money = total_money;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Date getAdd_date() {
    return add_date;
  }

  public void setAdd_date(Date add_date) {
    this.add_date = add_date;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}
