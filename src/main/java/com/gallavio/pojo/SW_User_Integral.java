/*
 * Records one points change for a user: the points added this time, the total points, a state, a
 * row timestamp and the time the points were added, using getters and setters only.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 用户积分
 */
public class SW_User_Integral implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;// 用户id
  /**
   * add_integral and total_integral are separate strings, and nothing here adds one to the other,
   * so the writer computes the new total itself: a total of "100" plus an addition of "20" must be
   * stored as "120".
   */
  private String add_integral;// 本次增加积分
  private String total_integral;// 总积分
  private String state;
  private Date sysdate;
  private Date add_date;// 增加时间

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

  public String getAdd_integral() {
    return add_integral;
  }

  public void setAdd_integral(String add_integral) {
    this.add_integral = add_integral;
  }

  public String getTotal_integral() {
    return total_integral;
  }

  public void setTotal_integral(String total_integral) {
    this.total_integral = total_integral;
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

  public Date getAdd_date() {
    return add_date;
  }

  public void setAdd_date(Date add_date) {
    this.add_date = add_date;
  }

}
